/*
 * Loads practice chapters off the main thread and delivers them through the inherited callBack.
 * getData runs the database query on a new thread, stores the list in the chapter field and
 * signals mHandler, which reports the result on the looper mHandler was created on. A null list
 * counts as failure.
 */
package com.bj1580.fuse.model;

import android.os.Handler;
import android.os.Message;

import com.bj1580.fuse.bean.ChapterBean;
import com.bj1580.fuse.dao.db.QuestionSqlManager;

import java.util.List;

public class ChapterPracticeModel extends BaseModel {
    final private int GET_DATA_SUCCEED=1;
    private List<ChapterBean> chapter;
    /**
     * Created with no Looper argument, so it runs messages on the thread that builds this model,
     * normally the main thread.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==GET_DATA_SUCCEED){
                 if(chapter==null){
                     // A null result is reported with a bare Throwable, code 0 and no call or
                     // message.
                     callBack.failed(null,new Throwable(),0,null);
                 }else{
                     callBack.successed(chapter);
                 }
            }
            }
    };
    public void getData(QuestionSqlManager questionSqlManager, int subject, String driveType,int questionType) {
        new Thread(){
        @Override
        public void run() {
            super.run();
            // A questionType of 1 loads all chapters; any other value loads chapters with wrong
            // answers.
            if(questionType==1){
                chapter= questionSqlManager.getChapter(subject,driveType);
            }else{
                chapter= questionSqlManager.getErrorChapter(subject,driveType);
            }
            mHandler.sendEmptyMessage(GET_DATA_SUCCEED);
        }
        }.start();
    }
}
