/*
 * Runs the app's question-bank queries and writes against the database named by the bank-name
 * preference, through one DBHelper per instance. Each method opens a connection, runs its SQL,
 * copies rows into beans or returns a row id or count, and closes the cursor and connection before
 * returning. Most methods take a subject flag and turn it into a kemu value, with 0 giving 1 and
 * any other value giving 4. The license type is matched as a substring with LIKE.
 */
package com.bj1580.fuse.dao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bj1580.fuse.bean.ChapterBean;
import com.bj1580.fuse.bean.ErrorBookBean;
import com.bj1580.fuse.bean.QuestionBankBean;
import com.bj1580.fuse.global.FuseApplication;
import com.sylatia.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionSqlManager {
    /**
     * Read during field initialisation, before the constructor creates mDBHelper with it.
     */
    private String mDataBaseName = PreferenceManager.getString(FuseApplication.mContext,
            "com.synedex.student.question_bank_name", "");
    private DBHelper mDBHelper;
    private Context context;

    public QuestionSqlManager(Context context) {
        super();
        this.context = context;
        mDBHelper = new DBHelper(context, mDataBaseName);
    }

    /**
     * 获取章节
     */
    public List<ChapterBean> getChapter(int subject, String licenseType) {
        // A null license type throws NullPointerException here, before any connection is opened.
        licenseType.length();
        int kemu;
        // Subject 0 selects kemu 1; any other value, for example 1 or 3, selects kemu 4.
        if (subject == 0) {
            kemu = 1;
        } else {
            kemu = 4;
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        String sql;
        if (kemu == 1) {
            // The inner join on chapterId means a chapter with no matching questions gives no row,
            // and shuliang counts the matching questions per chapter.
            sql = "select ch.id,ch.title,count(web.id) as shuliang from web_note web ,Chapter ch where " +
                    "ch.id = web.chapterId and web.kemu = " + kemu + " and web.license_type like ?"
                    + " group by ch.id";
        } else {
            // For kemu 4, only chapters 28 to 34 are listed, the same set the kemu 4 exam draws
            // from.
            sql = "select ch.id,ch.title,count(web.id) as shuliang from web_note web ,Chapter ch where " +
                    "ch.id = web.chapterId and web.kemu = " + kemu +
                    " and web.license_type like ? and ch.id in " +
                    "(28,29,30,31,32,33,34)  " +
                    "group by ch.id";
        }
        // The license type is bound rather than concatenated and wrapped in %, so it can match
        // anywhere in license_type; "C1" matches a value such as "A1,C1".
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + licenseType + "%"});
        List<ChapterBean> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            ChapterBean item = new ChapterBean();
            item.id = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.allNumber = cursor.getInt(2);
            items.add(item);
        }
        cursor.close();
        db.close();
        return items;
    }

    /**
     * 获取章节详情
     *
     * @param chapterid   章节id
     * @param licenseType
     * @param subject     科目
     * @param type        1 取全部题目，其他取错题
     * @return
     */
    public List<QuestionBankBean> getChapterDetail(int chapterid, String licenseType, int subject, int type) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        String sql = null;
        int kemu;
        if (subject == 0) {
            kemu = 1;
        } else {
            kemu = 4;
        }
        Cursor cursor;
        if (type == 1) {
            sql = "select id , type , question ,answer1,answer2,answer3,answer4,answer_true,explain," +
                    "kemu,chapterid,img_url,video_url,diff_degree from web_note where chapterId = " + chapterid +
                    " and kemu = " + kemu + " and license_type like ? " +
                    "order by id";
            cursor = db.rawQuery(sql, new String[]{"%" + licenseType + "%"});
        } else {
            // Any type other than 1 joins error_book on webnoteid, taking chapter and kemu from
            // the error_book row and the license filter from the question row.
            sql = "select web.id , web.type , web.question , web.answer1, web.answer2, web.answer3, " + "" +
                    "web.answer4, web.answer_true, web.explain, web.kemu, web.chapterid, web.img_url, " +
                    "web.video_url,web.diff_degree from web_note web , error_book err where  err.chapterId = " +
                    chapterid + " and err.kemu = " + kemu + " and web.id = err.webnoteid and web" +
                    ".license_type like ? order by web.id";
            cursor = db.rawQuery(sql, new String[]{"%" + licenseType + "%"});
        }
        List<QuestionBankBean> items = new ArrayList<>();
        // Both queries select the same 14 columns in the same order, so the positional reads below
        // serve either branch; here kemu is column 9 and chapterid is column 10.
        while (cursor != null && cursor.moveToNext()) {
            QuestionBankBean item = new QuestionBankBean();
            item.id = cursor.getInt(0);
            item.type = cursor.getInt(1);
            item.question = cursor.getString(2);
            item.an1 = cursor.getString(3);
            item.an2 = cursor.getString(4);
            item.an3 = cursor.getString(5);
            item.an4 = cursor.getString(6);
            item.answerTrue = cursor.getString(7);
            item.explain = cursor.getString(8);
            item.kemu = cursor.getInt(9);
            item.chapterid = cursor.getInt(10);
            item.img_url = cursor.getString(11);
            item.video_url = cursor.getString(12);
            // diff_degree is looked up by name; with the select lists above, it resolves to column
            // 13.
            item.diff_degree = cursor.getInt(cursor.getColumnIndex("diff_degree"));
            items.add(item);
        }
        cursor.close();
        db.close();
        return items;
    }

    /**
     * 插入错题
     *
     * @param bankBean
     * @return
     */
    public long insertToErrorBook(QuestionBankBean bankBean) {
        // No existence check is made here, so whether a repeated question adds a second row
        // depends on the table's own constraints. Like SQLiteDatabase.insert, this returns the new
        // row id, or -1 if the insert fails.
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("chapterid", bankBean.chapterid);
        cv.put("webnoteid", bankBean.id);
        cv.put("kemu", bankBean.kemu);
        long result = db.insert("error_book", null, cv);
        db.close();
        return result;
    }

    /**
     * 将错题集存放到新数据库
     */
    public void copyToErrorBook(List<ErrorBookBean> items) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // An empty list skips the transaction, so the connection is only opened and closed.
        if (items.size() > 0) {
            List<String> sqlList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                // The beans' int ids are concatenated into one insert statement per item.
                sqlList.add("insert into error_book (chapterid,webnoteid,kemu) values (" +
                        items.get(i).chapterId + ","
                        + items.get(i).webNoteId + "," + items.get(i).kemu + ")");
            }

            // All inserts share one transaction. If any execSQL throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every insert. With three items and a
            // failing second insert, none is kept, and the exception is only printed, so the
            // caller gets no signal.
            db.beginTransaction();  //手动设置开始事务,批量执行

            try {
                for (String sql : sqlList) {
                    db.execSQL(sql);
                }
                // 设置事务标志为成功，当结束事务时就会提交事务
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 结束事务
                db.endTransaction();
            }
        }
        db.close();
    }


    /**
     * 插入成绩
     *
     * @param chenji
     * @param usetime
     * @return
     */
    public long insertScroe(int chenji, String usetime, Long date, String userId, int subject) {
        // The subject maps to kemu as elsewhere (0 to 1, otherwise 4). The date is stored as given
        // in riqi, and the usetime string is stored unchanged.
        int kemu;
        if (subject == 0) {
            kemu = 1;
        } else {
            kemu = 4;
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("chenji", chenji);
        cv.put("riqi", date);
        cv.put("usetime", usetime);
        cv.put("uid", userId);
        cv.put("kemu", kemu);
        // Returns the new row id, or -1 if the insert fails.
        long result = db.insert("score", null, cv);
        db.close();
        return result;
    }


    /**
     * 清除（固定科目的）错题
     */
    public void clearErrorBook(int subject) {
        int kemu;
        if (subject == 0) {
            kemu = 1;
        } else {
            kemu = 4;
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // Removes every error row of that kemu, across all chapters and license types.
        String sql = "DELETE FROM error_book where kemu = " + kemu;
        db.execSQL(sql);
        db.close();
    }

    /**
     * 清除科目成绩
     */
    public void clearScoreByKemuID(int kemu) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        String sql = "DELETE FROM score where kemu = " + kemu;
        db.execSQL(sql);
        db.close();
    }


    /**
     * 删除错题
     *
     * @param id 题库id
     * @return
     */
    public int deleteErrorBookFromId(int id) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // Deletes by question id alone, so that question's rows under any chapter or kemu are
        // removed. The result is the number of rows deleted, 0 when none matched.
        int result = db.delete("error_book", "webnoteid = " + id, null);
        db.close();
        return result;
    }


    /**
     * 获取错题章节
     */
    public List<ChapterBean> getErrorChapter(int subject, String licenseType) {
        int kemu;
        if (subject == 0) {
            kemu = 1;
        } else {
            kemu = 4;
        }
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // Counts error_book rows per chapter, joined to web_note so the license filter applies to
        // the question itself. A chapter with no recorded errors for this kemu and license gives
        // no row.
        String sql = "select ch.id,ch.title,count(web.id) as shuliang from error_book web ,Chapter ch,web_note wn" +
                " where ch.id = web.chapterId and wn.id=web.webnoteid " +
                "and web.kemu = " + kemu +
                " and wn.license_type like ? group by ch.id";
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + licenseType + "%"});
        List<ChapterBean> items = new ArrayList<>();

        while (cursor.moveToNext()) {
            ChapterBean item = new ChapterBean();
            item.id = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.allNumber = cursor.getInt(2);
            items.add(item);
        }
        cursor.close();
        db.close();
        return items;
    }


    /**
     * 获取考试题目
     */
    public List<QuestionBankBean> getExaminationQuestionsKemu1(String licenseType) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        StringBuffer s = new StringBuffer();
        // For kemu 1 and types 1 or 2, draws up to 33, 33, 23 and 11 random questions from
        // chapters 1 to 4, 100 in all, then shuffles the union once more. A chapter with fewer
        // matches yields fewer questions, and UNION drops identical rows.
        String sql = s.append(" select * from ( ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4,answer_true").
                append("  ,explain,chapterid,img_url,video_url,kemu FROM web_note  where kemu=1 ").
                append(" and license_type like ? and chapterid=1 and (type=1 or type=2) ").
                append("order by random() limit 0,33)").
                append(" union ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4,").
                append(" answer_true,explain,chapterid,img_url,video_url ,kemu FROM web_note  ").
                append(" where kemu=1 and license_type like ? and chapterid=2 and ").
                append(" (type=1 or type=2) order by random() limit 0,33)").
                append(" union").
                append(" select * from (SELECT id,type,question,answer1,answer2,").
                append(" answer3,answer4,answer_true,explain,chapterid,img_url,").
                append(" video_url ,kemu FROM web_note  where kemu=1 and license_type ").
                append(" like ? and chapterid=3 and (type=1 or type=2)  order by random() limit 0,23)").
                append(" union").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,").
                append(" answer4,answer_true,explain,chapterid,img_url,video_url ,kemu ").
                append(" FROM web_note  where kemu=1 and license_type ").
                append(" like ? and chapterid=4 and (type=1 or type=2)  order by random() limit 0,11) )").
                append(" order by random() ").toString();
        String likeArg = "%" + licenseType + "%";
        // One bound argument per placeholder, four in all, one for each chapter draw.
        Cursor cursor = db.rawQuery(sql, new String[]{likeArg, likeArg, likeArg, likeArg});
        List<QuestionBankBean> items = new ArrayList<>();

        while (cursor.moveToNext()) {
            QuestionBankBean item = new QuestionBankBean();
            item.id = cursor.getInt(0);
            item.type = cursor.getInt(1);
            item.question = cursor.getString(2);
            item.an1 = cursor.getString(3);
            item.an2 = cursor.getString(4);
            item.an3 = cursor.getString(5);
            item.an4 = cursor.getString(6);
            item.answerTrue = cursor.getString(7);
            item.explain = cursor.getString(8);
            item.chapterid = cursor.getInt(9);
            item.img_url = cursor.getString(10);
            item.video_url = cursor.getString(11);
            // kemu is the last selected column, index 12, unlike getChapterDetail, where it is
            // index 9.
            item.kemu = cursor.getInt(12);
            items.add(item);
        }
        cursor.close();
        db.close();
        return items;
    }

    /**
     * 获取考试题目
     */
    public List<QuestionBankBean> getExaminationQuestionsKemu4(String licenseType) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        StringBuffer s = new StringBuffer();
        System.currentTimeMillis();
        // Draws up to 5, 12, 4, 6, 10, 6 and 2 random type 1 or 2 questions from chapters 28 to 34
        // (45 in all), plus up to 5 type 3 questions from any of those chapters, for 50. The
        // computed column o is 1 for type 3 and 0 otherwise, so the final order by o puts the type
        // 3 questions after the others.
        String sql = s.append(" select * from (select * from ( ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4, ").
                append(" answer_true,explain,chapterid,img_url,video_url,(select case type when 3 then 1 else 0 end) ").
                append(" as o ,kemu FROM web_note  where kemu=4 and license_type like  ? and chapterid=28 and  ").
                append(" (type=1 or type=2) order by random() limit 0,5) ").
                append(" union ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4, ").
                append(" answer_true,explain,chapterid,img_url,video_url,(select case type when 3 then 1 else 0 end)  ").
                append(" as o  ,kemu FROM web_note  where kemu=4 and license_type like ? and chapterid=29 and (type=1 or type=2)  ").
                append(" order by random() limit 0,12)").
                append(" union ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3, ").
                append(" answer4,answer_true,explain,chapterid,img_url,video_url,(select case type when 3 then 1 else 0 end)  ").
                append(" as o  ,kemu FROM web_note  where kemu=4 and license_type like ? and chapterid=30 and (type=1 or type=2)  ").
                append(" order by random() limit 0,4) ").
                append(" union ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4, ").
                append(" answer_true,explain,chapterid,img_url,video_url,(select case type when 3 then  ").
                append(" 1 else 0 end) as o  ,kemu FROM web_note  where kemu=4 and license_type like  ").
                append(" ? and chapterid=31 and (type=1 or type=2)  ").
                append(" order by random() limit 0,6) ").
                append(" union ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4,answer_true, ").
                append(" explain,chapterid,img_url,video_url,(select case type when 3 then 1 else 0 end)  ").
                append(" as o  ,kemu FROM web_note  where kemu=4 and license_type like ? and chapterid=32 and  ").
                append(" (type=1 or type=2)  order by random() limit 0,10) ").
                append(" union ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4, ").
                append(" answer_true,explain,chapterid,img_url,video_url,(select case type when 3 then 1 else 0 end)  ").
                append("          as o  ,kemu FROM web_note  where kemu=4 and license_type like ? and chapterid=33 and (type=1 or type=2) ").
                append("            order by random() limit 0,6) ").
                append(" union ").
                append(" select * from (SELECT id,type,question,answer1,answer2,answer3,answer4,answer_true, ").
                append("                explain,chapterid,img_url,video_url,(select case type when 3 then 1 else 0 end)  ").
                append("                as o  ,kemu FROM web_note  where kemu=4 and license_type like ? and chapterid=34  ").
                append("                and (type=1 or type=2) ").
                append(" order by random() limit 0,2)) ").
                append(" union ").
                append("         select * from (SELECT id,type,question,answer1,answer2,answer3,answer4,answer_true ").
                append("  ,explain,chapterid,img_url,video_url,(select case type when 3 then 1 else 0 end) ").
                append("               as o  ,kemu FROM web_note  where kemu=4 and license_type like ? and chapterid in  ").
                append("               (28,29,30,31,32,33,34) and type=3 order by random() limit 0,5) ").
                append("       ) order by o ").toString();
        String likeArg = "%" + licenseType + "%";
        // Eight placeholders: seven chapter draws plus the type 3 draw.
        Cursor cursor = db.rawQuery(sql, new String[]{likeArg, likeArg, likeArg, likeArg,
                likeArg, likeArg, likeArg, likeArg});
        List<QuestionBankBean> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            QuestionBankBean item = new QuestionBankBean();
            item.id = cursor.getInt(0);
            item.type = cursor.getInt(1);
            item.question = cursor.getString(2);
            item.an1 = cursor.getString(3);
            item.an2 = cursor.getString(4);
            item.an3 = cursor.getString(5);
            item.an4 = cursor.getString(6);
            item.answerTrue = cursor.getString(7);
            item.explain = cursor.getString(8);
            item.chapterid = cursor.getInt(9);
            item.img_url = cursor.getString(10);
            item.video_url = cursor.getString(11);
            // Index 12 holds the computed o column, so kemu is read from index 13.
            item.kemu = cursor.getInt(13);
            items.add(item);
        }
        cursor.close();
        db.close();
        return items;
    }

    /**
     * 修改题库数据
     *
     * @param id 题库id
     */
    public void updateTimu(int id) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();

        ContentValues cv = new ContentValues();
        // Marks the question by setting useFlag to "1". The id is bound as a string argument, and
        // an id with no matching row updates nothing.
        cv.put("useFlag", "1");
        db.update("web_note", cv, "id =  ?", new String[]{String.valueOf(id)});
        db.close();
    }
}
