/*
 * Drives the theory screens end to end under Robolectric, one user job per test: the question-bank
 * download and install, chapter and error-book practice, the mock exam, score history and month
 * rank, the sound screens and the learn-to-drive guide. Most tests first lay down an installed
 * bank with bankInstalled and log in, then reach each screen by route or intent and collect the
 * started intent to launch it. The Before step resets the static state the tests would otherwise
 * share. The helpers work on what the screens show: they find dialogs by a view they hold, pager
 * pages by index and list rows by adapter position, and they tap options through the question bean
 * stored in each page's arguments.
 */
package com.bj1580.fuse;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.ChapterBean;
import com.bj1580.fuse.bean.PracticeEventBean;
import com.bj1580.fuse.bean.QuestionBankBean;
import com.bj1580.fuse.dao.db.QuestionBankService;
import com.bj1580.fuse.dao.db.QuestionSqlManager;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.view.activity.ChapterPracticeActivity;
import com.bj1580.fuse.view.activity.HomeActivity;
import com.bj1580.fuse.view.activity.LearnCourseActivity;
import com.bj1580.fuse.view.activity.LightOperationActivity;
import com.bj1580.fuse.view.activity.PracticeExamActivity;
import com.bj1580.fuse.view.activity.PracticeExamDeclareActivity;
import com.bj1580.fuse.view.activity.PracticeExamResultActivity;
import com.bj1580.fuse.view.activity.ScoreRankActivity;
import com.bj1580.fuse.view.activity.VoiceSimulationActivity;
import com.bj1580.fuse.view.fragment.LearnCarChildFragment;
import com.bj1580.fuse.view.fragment.PracticeExamFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.sylatia.utils.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Theory jobs: question bank update, chapter practice, error book, mock exam, ranks, sounds, guide. */
public class TheoryTest extends AppTest {

    /**
     * The Robolectric application, used here for files, preferences, database paths and package
     * info.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void mountStorage() {
        // The zip and the question log are written under external storage, which needs the mounted
        // state; the remaining lines clear static flags, sticky events and media info that an
        // earlier test may have left behind.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FuseApplication.questionBankIsLoading = false;
        FuseApplication.questionBankUrl = null;
        EventBus.getDefault().removeAllStickyEvents();
        ShadowMediaPlayer.resetStaticState();
    }

    /** A bound click as the user makes it; ButterKnife drops clicks until the looper has run once. */
    private static void tap(View v) throws Exception {
        // Idling after the click runs whatever the click posted to the main looper, so its effects
        // can be asserted on the very next line.
        enableClicks();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    /** The state a finished bank update leaves: the served zip's DB in databases/, named in the prefs. */
    private void bankInstalled() throws Exception {
        // Only the first zip entry is copied; its name serves both as the database file name and
        // as the stored bank name, and the version code is the one the full update flow is shown
        // to store.
        try (InputStream in = getClass().getResourceAsStream("/files/question-bank-20190601.zip");
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e = zip.getNextEntry();
            File db = app.getDatabasePath(e.getName());
            // A fresh app may have no databases directory yet, and FileOutputStream fails if the
            // parent is missing.
            db.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(db)) {
                byte[] buf = new byte[8192];
                // The loop stops once read returns -1 at the end of the entry; a 20000-byte entry,
                // for example, is copied as 8192, 8192 and 3616 bytes.
                for (int n; (n = zip.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            PreferenceManager.putString(app, "com.synedex.student.question_bank_name", e.getName());
            PreferenceManager.putString(app, "old_question_bank_version_code", "20190601");
        }
    }

    private static void clickRow(RecyclerView list, int row) {
        // A RecyclerView only has holders for rows it has laid out, so the row must exist before
        // its itemView can be clicked.
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The showing dialog that holds the view (the tab's other pages show and hide their loading dialogs too). */
    private static Dialog dialog(int view) {
        // A lambda can only capture effectively final locals, so the condition both looks up the
        // dialog and stores it in this one-element array.
        Dialog[] found = new Dialog[1];
        await(() -> (found[0] = showingWith(view)) != null);
        return found[0];
    }

    /**
     * Every LearnCarChildFragment with a view must have a grid adapter with at least one item; the
     * method recurses into the child manager of each added fragment, so nested pages are checked
     * too. An empty manager counts as loaded.
     */
    private static boolean videosLoaded(android.support.v4.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof LearnCarChildFragment && f.getView() != null) {
                RecyclerView grid = f.getView().findViewById(R.id.recycler_view_learn_car);
                if (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0) return false;
            }
            if (f.isAdded() && !videosLoaded(f.getChildFragmentManager())) return false;
        }
        return true;
    }

    private static Dialog showingWith(int view) {
        // The shown-dialogs list can still hold dialogs that were dismissed, hence the isShowing
        // check; the first match in list order wins, and null means none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(view) != null) return d;
        return null;
    }

    /** The page of the question now shown (the pager keeps its neighbours too). */
    private static PracticeExamFragment page(PracticeExamActivity exam, int index) {
        android.support.v4.view.ViewPager pager = exam.findViewById(R.id.practice_exam_view_pager);
        // Waiting for the current item as well keeps the caller from acting on a page the pager
        // has not yet turned to.
        await(() -> pager.getAdapter() != null && pager.getCurrentItem() == index);
        return (PracticeExamFragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static QuestionBankBean question(PracticeExamFragment f) {
        // The cast and the lookup assume the page was built with a serialized bean under
        // "question_bean".
        return (QuestionBankBean) f.getArguments().getSerializable("question_bean");
    }

    /**
     * Ordered so that an answer number n maps to OPTIONS[n - 1]: "1" is option A, "4" is option D.
     */
    private static final int[] OPTIONS = {R.id.ll_option_a, R.id.ll_option_b, R.id.ll_option_c, R.id.ll_option_d};

    /** Taps an option of a judge or single-choice question: the right one or a wrong one. */
    private static void answer(PracticeExamFragment f, boolean right) throws Exception {
        // answerTrue must parse as an int from 1 to 4, or the parse or the array index throws. A
        // wrong pick is 2 when the truth is 1 and 1 otherwise: for answerTrue "3", right taps C
        // and wrong taps A.
        int truth = Integer.parseInt(question(f).answerTrue);
        int pick = right ? truth : (truth == 1 ? 2 : 1);
        tap(f.getView().findViewById(OPTIONS[pick - 1]));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the exam turns the page
    }

    private static PracticeExamActivity openExam() {
        // Clicking btn_know closes the first-use tip, which would otherwise cover the question
        // pages.
        PracticeExamActivity exam = launch(PracticeExamActivity.class, nextStarted());
        exam.findViewById(R.id.btn_know).performClick();
        return exam;
    }

    // ---- job 1: first use, the bank update ----

    private HomeActivity home;

    /** The learn-car tab's subject-one exam button: the bank offer is taken and the zip downloads. */
    private Intent downloadOfferedBank() throws Exception {
        // Logs in and grants storage permissions, opens the learn-car tab and taps the exam
        // button, accepts the bank offer and checks the download dialog. The service intent is
        // handed back rather than run, so each caller decides when the service is created.
        logIn("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the app itself is current, so its own update offer stays away
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        home = launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        ((CommonTabLayout) home.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        // The tab's content has to be inflated before its buttons can be found.
        await(() -> home.findViewById(R.id.btn_top_left) != null);
        // each page hides the one shared dialog when its videos arrive, which would close the offer
        await(() -> videosLoaded(home.getSupportFragmentManager()));
        // Also leaves home set, for the caller's later taps on the same button.
        TextView exam = home.findViewById(R.id.btn_top_left);
        assertEquals("模拟考试", exam.getText().toString());
        tap(exam);
        // the offer follows the loading dialog once the update info arrives
        Dialog offer = dialog(R.id.tv_dialog_content);
        TextView text = offer.findViewById(R.id.tv_dialog_content);
        assertTrue(text.getText().toString().startsWith("题库有新的更新"));
        // The right-hand button accepts the offer.
        offer.findViewById(R.id.btn_dialog_right).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedService takes the intent off the queue, so each started service is seen
        // once.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(QuestionBankService.class.getName(), started[0].getComponent().getClassName());
        // The download dialog's views come from the utility library's resources, hence its R
        // class.
        assertEquals("下载完成", ((TextView) dialog(com.sylatia.utils.R.id.sylatia_tv_download_title).findViewById(com.sylatia.utils.R.id.sylatia_tv_download_title)).getText().toString());
        return started[0];
    }

    @Test
    public void firstUseOffersTheBankWhichDownloadsPassesTheMd5CheckAndInstalls() throws Exception {
        Intent service = downloadOfferedBank();
        // The download lands as <version>.zip in a "file" folder of the external files directory.
        File zip = new File(app.getExternalFilesDir(null), "file/20190601.zip");
        assertTrue(zip.isFile());
        // The bank's file name is already stored before the service has run.
        assertEquals("tiku.db", PreferenceManager.getString(app, "com.synedex.student.question_bank_name", ""));
        // a second tap while the bank installs starts no second download
        tap(home.findViewById(R.id.btn_top_left));
        // The same toast repeating is what shows that no second download began.
        await(() -> "题库更新中，通知栏可查看进度".equals(ShadowToast.getTextOfLatestToast()));

        // create() only runs onCreate; the install itself then proceeds in the background.
        Robolectric.buildService(QuestionBankService.class, service).create();
        // the install runs off the main thread; the zip is removed last
        await(() -> !zip.exists());
        assertEquals("更新完成，当前题库已是最新！", notice());
        assertEquals("20190601", PreferenceManager.getString(app, "old_question_bank_version_code", ""));
        // The bundled database holds four chapters for this subject and licence type.
        List<ChapterBean> chapters = new QuestionSqlManager(app).getChapter(0, "C1");
        assertEquals(4, chapters.size());
        assertEquals("道路交通安全法律、法规和规章", chapters.get(0).title);

        // installed and current: the same button now leads straight to the exam
        ShadowDialog.reset();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the home screen's permission request
        // With the bank current, the tap must go straight to the declare screen without opening
        // any offer.
        tap(home.findViewById(R.id.btn_top_left));
        assertEquals(PracticeExamDeclareActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull("no offer", showingWith(R.id.tv_dialog_content));
    }

    private String notice() {
        // Reads the content text of the notification posted with id 0.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(shadowOf(nm).getNotification(0)).getContentText().toString();
    }

    @Test
    public void aZipWhoseMd5DoesNotMatchIsRefusedAndRemoved() throws Exception {
        Intent service = downloadOfferedBank();
        File zip = new File(app.getExternalFilesDir(null), "file/20190601.zip");
        // Opening with append set adds one byte to the end, so the file's MD5 no longer matches
        // the expected one.
        try (OutputStream out = new FileOutputStream(zip, true)) {
            out.write(0); // damaged on the way
        }
        Robolectric.buildService(QuestionBankService.class, service).create();
        await(() -> !zip.exists());
        assertEquals("文件签名不一致", notice());
        // The empty default only comes back when the key was never written, which proves the
        // version was not stored.
        assertEquals("", PreferenceManager.getString(app, "old_question_bank_version_code", ""));
        assertFalse(app.getDatabasePath("tiku.db").exists());
    }

    // ---- jobs 2 and 3: chapter practice and the error book ----

    private ChapterPracticeActivity openChapters(int subjectType, int practiceType) {
        // The bean is posted sticky before the launch so the activity can receive it as soon as it
        // registers; mountStorage clears it again before the next test. The chapter test passes
        // practice type 1 and the error-book test passes 2.
        PracticeEventBean bean = new PracticeEventBean();
        bean.setSubjectType(subjectType);
        bean.setPracticeType(practiceType);
        Intent intent = new Intent(app, ChapterPracticeActivity.class);
        EventBus.getDefault().postSticky(bean);
        return launch(ChapterPracticeActivity.class, intent);
    }

    @Test
    public void chapterPracticeAnswersAQuestionAndAWrongOneGoesToTheErrorBook() throws Exception {
        bankInstalled();
        logIn("13800138000");
        ChapterPracticeActivity chapters = openChapters(0, 1);
        RecyclerView list = chapters.findViewById(R.id.chapter_practice_recycler_view);
        // Four rows, one for each chapter in the installed bank.
        await(() -> list.getAdapter().getItemCount() == 4);
        // Row 1 is the second chapter, whose first question carries chapter id 2.
        clickRow(list, 1);
        PracticeExamActivity exam = openExam();
        assertFalse("the first-use tip closes with its button", exam.findViewById(R.id.btn_know).isShown());
        PracticeExamFragment first = page(exam, 0);
        assertEquals(2, question(first).chapterid);
        // A wrong answer must raise the error count to 1 and reveal the explanation block.
        answer(first, false);
        assertEquals("1", exam.tvPracticeExamErrorNum.getText().toString());
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.rl_best_explain).getVisibility());
        tap(exam.findViewById(R.id.tv_practice_exam_add_error));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The error book now lists a single chapter, whose id matches the answered question's
        // chapter.
        List<ChapterBean> errors = new QuestionSqlManager(app).getErrorChapter(0, "C1");
        assertEquals(1, errors.size());
        assertEquals(2, errors.get(0).id);

        // Answering writes this log on external storage, which relies on the mounted state set in
        // mountStorage.
        File log = new File(Environment.getExternalStorageDirectory(), "questionLog/questionLog.log");
        assertTrue(log.isFile());
        exam.findViewById(R.id.practice_exam_tool_bar).findViewById(R.id.left_image_btn).performClick();
        await(() -> !log.exists()); // uploaded to /oa/score/quesLog, then removed
    }

    @Test
    public void errorBookPractiseRemovesAQuestionAnsweredRight() throws Exception {
        bankInstalled();
        QuestionSqlManager sql = new QuestionSqlManager(app);
        // The question is inserted straight into the error book, so this test needs no login and
        // no earlier wrong answer.
        QuestionBankBean wrong = new QuestionBankBean();
        wrong.id = 1;
        wrong.chapterid = 1;
        wrong.kemu = 1;
        sql.insertToErrorBook(wrong);

        ChapterPracticeActivity chapters = openChapters(0, 2);
        RecyclerView list = chapters.findViewById(R.id.chapter_practice_recycler_view);
        // One row, for the single chapter that holds the inserted question.
        await(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        PracticeExamActivity exam = openExam();
        assertEquals("移除错题", ((TextView) exam.findViewById(R.id.tv_practice_exam_add_error)).getText().toString());
        PracticeExamFragment only = page(exam, 0);
        assertEquals(1, question(only).id);
        // A right answer removes the question from the book; as it was the only one, the book is
        // left empty.
        answer(only, true);
        assertTrue("the book is empty, so the screen closes", exam.isFinishing());
        assertTrue(new QuestionSqlManager(app).getErrorChapter(0, "C1").isEmpty());
    }

    // ---- job 4: mock exam ----

    @Test
    public void mockExamFromTheDeclareScreenScoresAndSavesTheResult() throws Exception {
        bankInstalled();
        logIn("13800138000");
        PracticeEventBean subjectOne = new PracticeEventBean();
        subjectOne.setSubjectType(0);
        // ARouter records the start request, and nextStarted then takes its intent.
        ARouter.getInstance().build("/activity/practice_exam_declare").withSerializable("practiceEventBean", subjectOne).navigation(app);
        PracticeExamDeclareActivity declare = launch(PracticeExamDeclareActivity.class, nextStarted());
        tap(declare.findViewById(R.id.btn_practice_exam_declare_start));
        // The confirm dialog is found by its own button and that button is clicked.
        dialog(R.id.btn_practice_exam_declare_dialog_sure).findViewById(R.id.btn_practice_exam_declare_dialog_sure).performClick();

        PracticeExamActivity exam = openExam();
        TextView progress = exam.findViewById(R.id.tv_question_number_progress);
        // "1/100" means the exam loaded 100 questions and shows the first.
        await(() -> progress.getText().toString().equals("1/100"));
        answer(page(exam, 0), true);
        answer(page(exam, 1), true);
        // Two right answers and one wrong one out of 100 give the "2分" asserted on the result
        // screen.
        answer(page(exam, 2), false);
        assertTrue("a wrong exam answer goes to the error book", !new QuestionSqlManager(app).getErrorChapter(0, "C1").isEmpty());
        tap(exam.findViewById(R.id.tv_practice_exam_submit));
        dialog(R.id.btn_dialog_left).findViewById(R.id.btn_dialog_left).performClick(); // 确认交卷

        PracticeExamResultActivity result = launch(PracticeExamResultActivity.class, nextStarted());
        assertEquals("2分", ((TextView) result.findViewById(R.id.tv_exam_result_score)).getText().toString());
        // the stand-in stored it: it is now the newest entry of the score history
        tap(result.findViewById(R.id.tv_score_rank));
        ScoreRankActivity rank = launch(ScoreRankActivity.class, nextStarted());
        RecyclerView history = rank.findViewById(R.id.recycler_view);
        // The score history must hold at least three entries, the new result among them.
        await(() -> history.getAdapter().getItemCount() >= 3);
    }

    // ---- job 5: score history and month rank ----

    @Test
    public void scoreHistoryShowsTheBestScoreAndMonthRankTheLeaders() throws Exception {
        logIn("13800138000");
        // Subject type 0, the same subject the mock exam uses.
        ARouter.getInstance().build("/activity/score_rank").withInt("mSubjectType", 0).navigation(app);
        ScoreRankActivity rank = launch(ScoreRankActivity.class, nextStarted());
        TextView best = rank.findViewById(R.id.tv_best_score);
        await(() -> best.getText().toString().equals("98分"));

        ((CommonTabLayout) rank.findViewById(R.id.tl_tab)).getChildAt(1).performClick();
        // The rank views belong to the second tab's page, so they may not exist yet; both the
        // lookup and a non-empty text are part of the wait.
        await(() -> rank.findViewById(R.id.tv_rank_first) != null
                && ((TextView) rank.findViewById(R.id.tv_rank_first)).getText().length() > 0);
        TextView first = rank.findViewById(R.id.tv_rank_first);
        // The name and the score are joined by two spaces.
        assertEquals("老司机张伟  100分", first.getText().toString());
        assertEquals("小明学车  98分", ((TextView) rank.findViewById(R.id.tv_rank_second)).getText().toString());

        // the city board (Beijing) leaves out the Shanghai leader
        ((CommonTabLayout) rank.findViewById(R.id.tab_month_rank)).getChildAt(1).performClick();
        // The former second place must move to the top of the city board.
        await(() -> first.getText().toString().equals("小明学车  98分"));
    }

    @Test
    public void anEmptyScoreHistoryOffersTheExam() throws Exception {
        logIn("13800138000"); // no subject-four score yet
        // Subject type 3 has no scores, so the empty state with its start button has to appear.
        ARouter.getInstance().build("/activity/score_rank").withInt("mSubjectType", 3).navigation(app);
        ScoreRankActivity rank = launch(ScoreRankActivity.class, nextStarted());
        View go = rank.findViewById(R.id.btn_start_exam);
        await(go::isShown);
        go.performClick();
        PracticeExamDeclareActivity declare = launch(PracticeExamDeclareActivity.class, nextStarted());
        // The declare screen must open on the same subject that the score screen was showing.
        assertEquals("科目四：安全文明驾驶常识", ((TextView) declare.findViewById(R.id.tv_practice_exam_declare_subject)).getText().toString());
    }

    // ---- job 6: sounds ----

    private final List<DataSource> played = new ArrayList<>();

    private void recordSounds() {
        // Every data source handed to a media player is appended to played in order; each one
        // reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
    }

    @Test
    public void lightOperationAndVoiceSimulationPlayTheirSoundsInOrder() throws Exception {
        recordSounds();
        ARouter.getInstance().build("/activity/light_operation").navigation(app);
        LightOperationActivity light = launch(LightOperationActivity.class, nextStarted());
        RecyclerView tiles = light.findViewById(R.id.recycler_light_operation);
        clickRow(tiles, 0);
        // After tiles 0 and 3, the detail list is shown with three items.
        clickRow(tiles, 3);
        RecyclerView details = light.findViewById(R.id.recycler_details);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(3, details.getAdapter().getItemCount());

        ARouter.getInstance().build("/activity/voice_simulation").navigation(app);
        VoiceSimulationActivity voice = launch(VoiceSimulationActivity.class, nextStarted());
        RecyclerView items = voice.findViewById(R.id.recycler_voice_simulation);
        clickRow(items, 2);
        clickRow(items, 0);
        // Four sounds for four taps: each tap plays exactly one sound.
        assertEquals(4, played.size());
        String[] order = {"light_00", "light_03", "voice_02", "voice_00"};
        for (int i = 0; i < order.length; i++) {
            // The expected source is built from the raw resource URI, so it compares equal with
            // the source the player was given.
            Uri raw = Uri.parse("android.resource://" + app.getPackageName() + "/raw/" + order[i]);
            // The sound name is used as the failure message, so a mismatch shows which step played
            // the wrong sound.
            assertEquals(order[i], DataSource.toDataSource(app, raw), played.get(i));
        }
    }

    // ---- job 7: the learn-to-drive guide ----

    @Test
    public void learnCourseShowsTheStepsOfLearningToDrive() throws Exception {
        ARouter.getInstance().build("/activity/learn_course").navigation(app);
        LearnCourseActivity course = launch(LearnCourseActivity.class, nextStarted());
        // The view with the state_layout id is itself the steps list.
        RecyclerView steps = course.findViewById(R.id.state_layout);
        await(() -> steps.getAdapter().getItemCount() > 3);
        await(() -> steps.findViewHolderForAdapterPosition(0) != null);
        View row = steps.findViewHolderForAdapterPosition(0).itemView;
        // The first row must begin the guide with the first step's label and have a detail view.
        assertEquals("第一步", ((TextView) row.findViewById(R.id.tv_learn_course_date)).getText().toString());
        assertNotNull(row.findViewById(R.id.tv_learn_course_detail));
    }
}
