/*
 * Handles the question bank files on disk. A downloaded zip is unpacked into getUnZipPath() and
 * keeps its folder layout, and the database inside it is then copied into the app's databases
 * directory under the name stored in preferences. compareTkIsNeedUpdate reads the same name and
 * the stored version codes to decide whether to download again. Media paths are built as
 * getImagePath() plus img_url or video_url.
 */
package com.bj1580.fuse.utils;

import android.content.Context;

import com.bj1580.fuse.global.Const;
import com.sylatia.utils.CloseableUtils;
import com.sylatia.utils.PreferenceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 题库文件工具：解压题库包、把题库数据库拷到 databases 目录、题目图片/视频所在目录
 * The zip is unpacked into getUnZipPath() with its folder structure kept; the question media are
 * read from there as getImagePath() + img_url / video_url.
 */
public class QuestionBankUtil {
    private Context context;

    public QuestionBankUtil(Context context) {
        this.context = context;
    }

    /**
     * 本地题库不存在，或已安装版本低于最新版本时需要更新
     */
    public boolean compareTkIsNeedUpdate() {
        String dbName = PreferenceManager.getString(context, Const.QUESTION_BANK_NAME, "");
        // A missing name or a missing database file forces an update whatever the version codes
        // say.
        if (dbName.isEmpty() || !context.getDatabasePath(dbName).exists()) {
            return true;
        }
        String oldCode = PreferenceManager.getString(context, Const.OLD_QUESTION_BANK_VERSION_CODE, "");
        String newCode = PreferenceManager.getString(context, Const.NEW_QUESTION_BANK_VERSION_CODE, "");
        return isNewerCode(oldCode, newCode);
    }

    /**
     * 题库版本号 newCode 是否比 oldCode 新：都是数字时按数值比较，否则按字符串比较
     */
    public static boolean isNewerCode(String oldCode, String newCode) {
        try {
            // Numeric codes compare by value: "9" vs "10" gives true.
            return Long.parseLong(oldCode) < Long.parseLong(newCode);
        } catch (NumberFormatException e) {
            // Used when either code is not a number: "a1" vs "a2" gives true, and two empty codes
            // give false.
            return oldCode.compareTo(newCode) < 0;
        }
    }

    /**
     * 解压目录，以 "/" 结尾
     */
    public String getUnZipPath() {
        return context.getFilesDir().getAbsolutePath() + "/questionBank/";
    }

    /**
     * 题目图片、视频所在目录，以 "/" 结尾
     */
    public String getImagePath() {
        return getUnZipPath();
    }

    /**
     * 解压 zip 到 destDir，成功返回 true
     */
    public boolean unpackZip(File zip, String destDir) {
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            // The trailing separator stops a sibling folder whose name starts with the target's
            // name from passing the prefix check.
            String destRoot = new File(destDir).getCanonicalPath() + File.separator;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                // An entry that resolves outside destDir ends the whole unpack with false; files
                // already written stay on disk.
                if (!target.getCanonicalPath().startsWith(destRoot)) {
                    throw new IOException("Entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created because a file entry can come before, or without, its
                // directory entry.
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    int len;
                    // read returns -1 at the end of the current entry, not the end of the zip.
                    while ((len = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    CloseableUtils.close(out);
                }
                zis.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseableUtils.close(zis);
        }
    }

    /**
     * 把解压出的题库数据库（文件名取自 com.synedex.student.question_bank_name）拷到应用的 databases 目录，覆盖同名文件
     */
    public boolean copyNewDbToDatabases() {
        String dbName = PreferenceManager.getString(context, Const.QUESTION_BANK_NAME, "");
        File source = new File(getUnZipPath(), dbName);
        File target = context.getDatabasePath(dbName);
        // The databases directory may not exist yet before any database has been opened.
        target.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A target that was opened and then failed is deleted, so no half-copied database
            // keeps the bank's name.
            if (out != null) {
                CloseableUtils.close(out);
                target.delete();
            }
            return false;
        } finally {
            CloseableUtils.close(in);
            CloseableUtils.close(out);
        }
    }
}
