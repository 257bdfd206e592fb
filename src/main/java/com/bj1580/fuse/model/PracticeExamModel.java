/*
 * Loads a practice or mock exam question set from QuestionSqlManager on a worker thread and
 * delivers it to the inherited callBack, and uploads the locally stored question log.
 * getQuestionBank writes the list into mQuestionBankData and then sends message 1. handler reads
 * that field and calls callBack.successed. upLoadQuestionLog reads the log file through
 * getQuestionLog and deletes the file only after the server reports success.
 */
package com.bj1580.fuse.model;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.bj1580.fuse.bean.QuestionBankBean;
import com.bj1580.fuse.dao.db.QuestionSqlManager;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PracticeExamModel extends BaseModel {


    /**
     * Written by the worker thread in getQuestionBank and read by handler. The message carries no
     * data, so this field is the only path the result takes.
     */
    private List<QuestionBankBean> mQuestionBankData;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this model. That thread must have a Looper, and callBack.successed runs on it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                callBack.successed(mQuestionBankData);
            }
        }
    };


    public void getQuestionBank(final QuestionSqlManager questionSqlManager, final int examModel, final int subjectType, final String drivingType,
                                final int chapterId, final int practiceType) {
        // The database query runs off the calling thread, and the message is sent only after
        // mQuestionBankData has been assigned.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // examModel 3: mock exam; subjectType 0: subject one
                if (examModel == 3) {
                    if (subjectType == 0) {
                        mQuestionBankData = questionSqlManager.getExaminationQuestionsKemu1(drivingType);
                    } else {
                        mQuestionBankData = questionSqlManager.getExaminationQuestionsKemu4(drivingType);
                    }
                } else {
                    // Any examModel other than 3 loads a single chapter, selected by chapterId,
                    // drivingType, subjectType and practiceType.
                    mQuestionBankData = questionSqlManager.getChapterDetail(chapterId, drivingType, subjectType, practiceType);

                }
                handler.sendEmptyMessage(1);
            }
        };
        thread.start();


    }

    /**
     * 上传题录
     */
    public void upLoadQuestionLog() {
        String logString = getQuestionLog();
        Map<String, Object> params = new HashMap<>();
        params.put("data", logString);

        EcarCallBack logCallback = new EcarCallBack() {
            @Override
            protected void onSucess(Object o) {
                //删除本地的题录
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Deleting only on success keeps the entries on disk for the next upload when
                    // the request fails, because onEcarFailure does nothing.
                    String fileDirPath = Environment.getExternalStorageDirectory() + "/questionLog/questionLog.log";
                    File logFile = new File(fileDirPath);
                    if (logFile.exists()) {
                        logFile.delete();
                    }

                }


            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorCode, String msg) {

            }
        };
        // getQuestionLog returns null when storage is not mounted, the file is missing or reading
        // fails. The request is sent only when VerifyUtil.isEmpty rejects logString; otherwise
        // nothing is sent and no callback runs.
        if (!VerifyUtil.isEmpty(logString)) {
            HttpUtils.getInstance().getCall("/oa/score/quesLog", GsonUtil.Map2Json(params), logCallback);
        }
    }

    /**
     * 读取题录文件
     */
    private String getQuestionLog() {
        try {

            String resultStr = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String fileDirPath = Environment.getExternalStorageDirectory() + "/questionLog/questionLog.log";
                File questionLogFile = new File(fileDirPath);
                if (questionLogFile.exists()) {
                    FileInputStream fis = new FileInputStream(fileDirPath);
                    BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                    try {
                        String tempString = "";

                        StringBuilder builder = new StringBuilder("");
                        // readLine drops line endings and lines that are exactly "|" are skipped,
                        // so the lines "a", "|", "b" give "ab" with no separator.
                        while ((tempString = br.readLine()) != null) {
                            if (!tempString.equals("|")) {
                                builder.append(tempString);
                            }
                        }
                        resultStr = builder.toString();
                    } finally {
                        br.close();
                    }
                }


            }
            return resultStr;
        } catch (Exception e) {
            // Any read error is printed and reported as null, the same result as a missing file.
            e.printStackTrace();
            return null;
        }


    }
}
