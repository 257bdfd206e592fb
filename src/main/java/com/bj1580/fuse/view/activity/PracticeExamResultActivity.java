/*
 * Shows the outcome of a practice exam and offers follow-up actions. `initView` first injects the
 * route extras, then renders score and time, picks the subject label and code, and asks the
 * presenter for header data. If requested, it also uploads the score behind a loading indicator.
 * The presenter answers through `setHeadBackground`, which fills the rank views and builds the
 * share URL, and through `upLoadScoreSucceed`/`upLoadScoreFailed`, which close that indicator. The
 * buttons in `onViewClicked` go to a retake, a wrong-question review, the rank screen or a share
 * dialog that uses the URL built earlier.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PracticeEventBean;
import com.bj1580.fuse.bean.PracticeExamResultBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.OnShareClickListenerImpl;
import com.bj1580.fuse.presenter.PracticeExamResultPresenter;
import com.bj1580.fuse.view.inter.IPracticeExamResultView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ShareDialog;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.ui.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/practice_exam_result")
public class PracticeExamResultActivity extends BaseActivity<PracticeExamResultPresenter, IPracticeExamResultView>
		implements IPracticeExamResultView {

	/**
	 * Set by `ARouter.inject` from a serialized extra; `initView` and every button handler
	 * dereference it.
	 */
	@Autowired
	PracticeExamResultBean resultBean;
	@BindView(R.id.practice_exam_result_tool_bar)
	GuaguaToolBar mToolBar;
	@BindView(R.id.iv_exam_result_head)
	CircleImageView mIvHead;
	@BindView(R.id.iv_exam_result_head_bg)
	ImageView mIvHeadBackground;
	@BindView(R.id.tv_exam_result_score)
	TextView mExamScore;
	@BindView(R.id.tv_exam_result_cost_time)
	TextView mTvUseTime;
	@BindView(R.id.tv_exam_result_random_describe)
	TextView mTvRandomDescribe;
	@BindView(R.id.iv_exam_result_big_rank)
	ImageView mIvRank;


	private int score;
	private String costTime;
	private UserBasicInfoBean userBasicInfo;
	/**
	 * Kept as "C1" when there is no stored user info or the stored permit is null.
	 */
	private String drivingType = "C1";
	private String subject = "";
	private String subjectType;
	@Autowired
	boolean isNeedUpLoadScore;
	/**
	 * Assigned only when an upload starts; the retry button in `upLoadScoreFailed` reuses this
	 * value.
	 */
	private String districtCode;

	private String TAG = PracticeExamResultActivity.class.getSimpleName();
	private String shareUrlHead = "";
	/**
	 * Stays empty until the presenter calls `setHeadBackground`; the share button uses whatever
	 * value it holds at click time.
	 */
	private String shareUrl = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_practice_exam_result;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Must precede the lines below, which read `resultBean` and `isNeedUpLoadScore`.
		ARouter.getInstance().inject(this);
		shareUrlHead = "http://share.example";
		GlideImgManager.getInstance().loadHeadImageView(mActivity, resultBean.getHeadUrl(), mIvHead, resultBean.getSex());
		//分数
		score = resultBean.getScore();
		String titleScore = score + "分";
		// The digits are passed as the keyword so only they take the score colour, e.g. score 92
		// gives "92分" with "92" styled.
		mExamScore.setText(StringUtils.changeKeyWordColor(getResources().getColor(R.color.exam_result_score), new float[]{2.3f}, titleScore, score + ""));
		//用时
		String usedTime = resultBean.getUsedTime();
		// Splits the time at its first colon, e.g. "12:05" becomes "用时12分05秒"; the raw string is
		// kept for the upload.
		costTime = "用时" + usedTime.substring(0, usedTime.indexOf(":")) + "分"
				+ usedTime.substring(usedTime.indexOf(":") + 1, usedTime.length()) + "秒";
		mTvUseTime.setText(costTime);

		userBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
		if (userBasicInfo != null) {
			drivingType = userBasicInfo.getDrivingPermitted();
			if (drivingType == null) {
				drivingType = "C1";
			}
		}
		// Type 0 maps to label 科目一 and code "ONE"; any other value maps to 科目四 and "FOUR". The
		// label feeds the share URL and text, and the code feeds the upload.
		if (resultBean.getSubjectType() == 0) {
			subject = "科目一";
			subjectType = "ONE";
		} else {
			subject = "科目四";
			subjectType = "FOUR";
		}
		// The presenter replies through `setHeadBackground`.
		presenter.getHeadBackgroundData(this,score);
		// Uploads only when the caller asked for it and the score is above zero, so a score of 0
		// is never sent. The loading shown here is hidden by either upload callback.
		if (isNeedUpLoadScore && score >0) {
			// The district code is stored as an int preference (11 when absent) and sent as a
			// string.
			districtCode = String.valueOf(PreferenceManager.getInt(mActivity, "districtCode", 11));
			showLoading();
			presenter.upLoadScore(subjectType, score, usedTime, districtCode);
		}
	}

	@Override
	public void setListener() {
		super.setListener();
		mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//分享回调
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void upLoadScoreSucceed(Boolean ret) {
		hideLoading();
	}

	@Override
	public void upLoadScoreFailed() {
		hideLoading();
		// The right button resubmits the same subject code, score, raw time and district code; a
		// repeated failure comes back here and shows the dialog again.
		NormalAlertDialog.Builder dialogBuilder = new NormalAlertDialog.Builder(mActivity);
		dialogBuilder.setContentText("成绩同步未成功");
		dialogBuilder.setLeftButtonText("取消");
		dialogBuilder.setRightButtonText("重新提交");
		dialogBuilder.setLeftButtonTextColor(R.color.main_color);
		dialogBuilder.setRightButtonTextColor(R.color.main_color);
		DialogManager.getInstance().showAlertDialog(dialogBuilder, true, new DialogOnClickListener() {
			@Override
			public void clickLeftButton(View clickedView, BaseDialog dialog) {
				DialogManager.getInstance().dismissDialog();
			}

			@Override
			public void clickRightButton(View clickedView, BaseDialog dialog) {
				DialogManager.getInstance().dismissDialog();
				presenter.upLoadScore(subjectType, score, resultBean.getUsedTime(), districtCode);
			}
		});

	}

	@Override
	public void setHeadBackground(String describe, int percent, int bgResourceId, int rankDescribeRecourceId) {
		//背景图
		String randomDescribe = "您击败了" + percent + "%的学员\n" + describe;
		SpannableString spannableString = StringUtils.changeKeyWordColor(getResources().getColor(R.color.exam_result_percent), randomDescribe, percent + "%");
		mTvRandomDescribe.setText(spannableString);
		mIvHeadBackground.setImageResource(bgResourceId);
		//排名描述
		mIvRank.setImageResource(rankDescribeRecourceId);

		//分享参数
		String nickName = userBasicInfo != null ? userBasicInfo.getNickName() : "";
		// Every text parameter, including costTime and describe, is URL-encoded before it is
		// appended.
		shareUrl = shareUrlHead + "/static/app/subjectOne.html?name=" + Uri.encode(nickName) + "&avatar=" + Uri.encode(resultBean.getHeadUrl()) + "&subject="
				+ Uri.encode(drivingType + "·" + subject) + "&score=" + score + "&time=" + Uri.encode(costTime) + "&percent=" + percent + "&tip=" + Uri.encode(describe);
	}

	@OnClick({R.id.tv_exam_again, R.id.tv_look_error_question, R.id.tv_score_rank, R.id.tv_score_share})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_exam_again://模拟考试
				if (resultBean.getSubjectType() == 0) {
					mobclickAgentEvent("ST3314");
				} else {
					mobclickAgentEvent("ST3614");
				}
				// Posts a sticky event so PracticeExamActivity receives subject type with 3 and 1
				// even if it registers after the post; finishing removes this screen from the back
				// stack.
				startActivity(new Intent(mActivity, PracticeExamActivity.class));
				EventBus.getDefault().postSticky(new PracticeEventBean(resultBean.getSubjectType(), 3, 1));
				finish();
				break;
			case R.id.tv_look_error_question://查看错题
				if (resultBean.getSubjectType() == 0) {
					mobclickAgentEvent("ST3315");
				} else {
					mobclickAgentEvent("ST3615");
				}
				startActivity(new Intent(mActivity, ChapterPracticeActivity.class));
				// Wrong-question review uses practice type 2 and, unlike retake, leaves this
				// screen open.
				PracticeEventBean mPracticeEventBean = new PracticeEventBean();
				mPracticeEventBean.setSubjectType(resultBean.getSubjectType());
				mPracticeEventBean.setPracticeType(2);
				EventBus.getDefault().postSticky(mPracticeEventBean);
				break;
			case R.id.tv_score_rank://成绩排名
				// The rank screen receives the subject type under the key "mSubjectType".
				ARouter.getInstance().build("/activity/score_rank").withInt("mSubjectType", resultBean.getSubjectType()).navigation();
				break;
			case R.id.tv_score_share://成绩分享
				if (resultBean.getSubjectType() == 0) {
					mobclickAgentEvent("ST3313");
				} else {
					mobclickAgentEvent("ST3613");
				}

				// The share text is the format string filled with the subject label. The link is
				// the current `shareUrl`, and the dialog's listener only shows a toast on success;
				// results returned to `onActivityResult` are forwarded to UMShareAPI.
				String title = String.format(getResources().getString(R.string.rank_pk_share_content), subject);
				UMWeb web = new UMWeb(shareUrl);
				web.setTitle(getResources().getString(R.string.app_name));
				web.setDescription(title);
				web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
				ShareAction shareAction = new ShareAction(mActivity).withMedia(web);
				final ShareDialog shareDialog = new ShareDialog(mActivity);
				shareDialog.setOnShareClickListener(new OnShareClickListenerImpl(mActivity, shareDialog, shareAction) {
					@Override
					public void onResult(SHARE_MEDIA platform) {
						ToastUtil.showToast(mActivity, "分享成功！");
					}
				});
				shareDialog.show();
				break;
		}
	}
}
