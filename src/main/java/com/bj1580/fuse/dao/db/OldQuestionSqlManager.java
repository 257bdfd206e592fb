/*
 * Loads the error_book table of the bank database into ErrorBookBean objects, one bean per row,
 * opening a readable connection per call and closing the cursor and connection before returning.
 */
package com.bj1580.fuse.dao.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bj1580.fuse.bean.ErrorBookBean;
import com.bj1580.fuse.global.FuseApplication;
import com.sylatia.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the error book from the question bank database named under the
 * "com.synedex.student.question_bank_name" preference, as read when the object is created.
 */
public class OldQuestionSqlManager {
	/**
	 * Initialised before the constructor body runs, so the helper built there opens whatever name
	 * the preference held at construction.
	 */
	private String mDataBaseName = PreferenceManager.getString(FuseApplication.mContext, "com.synedex.student.question_bank_name", "");
	private DBHelper mDBHelper;
	private Context context;

	public OldQuestionSqlManager(Context context) {
		super();
		this.context = context;
        mDBHelper = new DBHelper(context,mDataBaseName);
    }

	/**
	 * 获取错题章节
	 * @return
	 */
	public List<ErrorBookBean> getErrorChapter(){
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		String sql = "select * from error_book";
		Cursor cursor = db.rawQuery(sql, null);
		List<ErrorBookBean> items = new ArrayList<>();

		while(cursor.moveToNext()){
			ErrorBookBean item = new ErrorBookBean();
			// Column 0 is skipped; columns 1 to 3 of select * are read as chapter, question and
			// subject ids, so this relies on the table's column order.
			item.chapterId = cursor.getInt(1);
			item.webNoteId = cursor.getInt(2);
			item.kemu = cursor.getInt(3);
			items.add(item);
		}
		cursor.close();
		db.close();
		return items;
	}
}
