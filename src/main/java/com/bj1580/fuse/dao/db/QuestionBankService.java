/*
 * Installs a downloaded question bank as a started service: onCreate reads the new version code,
 * shows a notification and hands the archive to a worker thread. That thread checks the archive's
 * MD5 against FuseApplication.questionBankMd5, unpacks it, copies the new database into place,
 * moves the old error book across through copyErrorBook, records the new version and reports the
 * result on notification 0. Success and failure both clear FuseApplication.questionBankIsLoading,
 * delete the archive and stop the service.
 */
package com.bj1580.fuse.dao.db;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ErrorBookBean;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.utils.QuestionBankUtil;
import com.sylatia.utils.MD5Util;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.SDCardUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

public class QuestionBankService extends Service {
	private String TAG = QuestionBankService.class.getSimpleName();
	private NotificationManager mNotificationManager;
	private NotificationCompat.Builder mBuilder;

	@Override
	public void onCreate() {
		super.onCreate();

		String questionBankVersionCode = PreferenceManager.getString(getApplicationContext(), "new_question_bank_version_code", "");
		// The archive path is the app file directory joined directly with the version code and
		// .zip; for code v2 that is the directory followed by v2.zip, with no separator added
		// here.
		String saveFileName = SDCardUtil.getAppFileDir() + questionBankVersionCode + ".zip";

		// Must run before the thread starts, because the thread uses mBuilder and
		// mNotificationManager, which are set up there.
		showNotification();

		// Hashing, unpacking and copying run on a worker thread, off the main thread.
		new Thread(() -> {
			QuestionBankUtil questionBankUtil = new QuestionBankUtil(getApplicationContext());
			File file = new File(saveFileName);

			String md5 = MD5Util.getFileMD5String(file);
			if (file.isFile() && md5.equals(FuseApplication.questionBankMd5)) {
				// Both steps must succeed; the && skips the copy when unpacking fails, and either
				// failure is reported as an unpack failure.
				if (questionBankUtil.unpackZip(file, questionBankUtil.getUnZipPath()) && questionBankUtil.copyNewDbToDatabases()) {
					// 迁移错题集. copyErrorBook reads the old version from this key to build the path of
					// the old database file it deletes, so the new version is recorded after it.
					copyErrorBook();
					PreferenceManager.putString(getApplicationContext(), "old_question_bank_version_code", questionBankVersionCode);
					mBuilder.setContentText("更新完成，当前题库已是最新！");
					mNotificationManager.notify(0, mBuilder.build());
					FuseApplication.questionBankIsLoading = false;
				} else {
					fileDownLoadFail("解压失败");
				}
			} else {
				fileDownLoadFail("文件签名不一致");
			}

			// Reached on success and on failure alike, so the archive is removed after each run.
			if (file.exists()) {
				file.delete();
			}

			// The service stops itself as soon as the work has finished.
			stopSelf();
		}).start();
	}

	/**
	 * 迁移错题集数据
	 */
	private void copyErrorBook() {
		// 拿到旧错题集数据
		OldQuestionSqlManager oldQuestionSqlManager = new OldQuestionSqlManager(getApplicationContext());
		List<ErrorBookBean> items = oldQuestionSqlManager.getErrorChapter();

		// 迁移到新错题集
		QuestionSqlManager questionSqlManager = new QuestionSqlManager(getApplicationContext());
		questionSqlManager.copyToErrorBook(items);

		// 删除老题库
		String questionBankName = PreferenceManager.getString(getApplicationContext(), "old_question_bank_version_code", "");
		// Builds the old database file's path inside the app's databases directory from the
		// package name and the old version code, which is still the previous value at this point.
		String questionBankPath = "/data/data/" + PackageUtils.getPackageName
				(new SoftReference<Context>(getApplicationContext())) + "/databases/" + questionBankName;
		File file = new File(questionBankPath);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 题库更新失败
	 *
	 * @param msg
	 */
	private void fileDownLoadFail(String msg) {
		mBuilder.setContentText(msg);
		mNotificationManager.notify(0, mBuilder.build());
		FuseApplication.questionBankIsLoading = false;
	}

	/**
	 * 显示题库更新通知
	 */
	private void showNotification() {
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(this);
		mBuilder.setContentTitle("题库更新").setContentText("").setTicker("题库解压中")
				.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
				.setOngoing(false).setDefaults(Notification.DEFAULT_SOUND).setSmallIcon(R.mipmap.ic_launcher);
		mNotificationManager.notify(0, mBuilder.build());
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
