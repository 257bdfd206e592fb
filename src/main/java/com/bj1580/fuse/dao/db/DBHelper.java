package com.bj1580.fuse.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 题库数据库，文件由题库更新拷入 databases 目录
 * onCreate only creates the tables that are missing, because a copied bank with user_version 0
 * also goes through onCreate. error_book keeps the column order (id, chapterid, webnoteid, kemu),
 * which OldQuestionSqlManager reads by position.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;

    public DBHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS web_note (id INTEGER PRIMARY KEY, type INTEGER, question TEXT, "
                + "answer1 TEXT, answer2 TEXT, answer3 TEXT, answer4 TEXT, answer_true TEXT, \"explain\" TEXT, "
                + "kemu INTEGER, chapterId INTEGER, img_url TEXT, video_url TEXT, diff_degree INTEGER, "
                + "license_type TEXT, useFlag TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Chapter (id INTEGER PRIMARY KEY, title TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS error_book (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "chapterid INTEGER, webnoteid INTEGER, kemu INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS score (id INTEGER PRIMARY KEY AUTOINCREMENT, chenji INTEGER, "
                + "riqi INTEGER, usetime TEXT, uid TEXT, kemu INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
