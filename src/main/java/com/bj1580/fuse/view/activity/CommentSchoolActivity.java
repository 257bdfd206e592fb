/*
 * Screen where a user rates a driving school and writes a comment. initView injects schoolId
 * through ARouter, and setListener routes the submit button and six preset tags to onClick. A tag
 * tap marks the tag selected and appends a fixed sentence to the text box. Submit sends the
 * trimmed text, the integer star step and schoolId to the school evaluation endpoint. On success
 * it posts a sticky BaseOrderDetail event so order views can refresh, sets RESULT_OK and closes.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.widget.RatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * des：评价驾校
 */
@Route(path = "/activity/Comment_school")
public class CommentSchoolActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar communicationToolBar;
    @BindView(R.id.tv_score_tag)
    TextView tvScoreTag;
    @BindView(R.id.ratingbar_score)
    RatingBar ratingbarScore;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tag_charge_reasonable)
    TextView tagChargeReasonable;
    @BindView(R.id.tag_good_patience)
    TextView tagGoodPatience;
    @BindView(R.id.tag_tools_enough)
    TextView tagToolsEnough;
    @BindView(R.id.tag_car_clean)
    TextView tagCarClean;
    @BindView(R.id.tag_coach_good)
    TextView tagCoachGood;
    @BindView(R.id.tag_much_strict)
    TextView tagMuchStrict;
    @BindView(R.id.bt_comment_submit)
    Button btCommentSubmit;

    /**
     * Filled only by the injection in initView; it stays 0 when the intent has no "schoolId"
     * extra.
     */
    @Autowired
    long schoolId;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Runs before any click can reach sendComment, which reads schoolId.
        ARouter.getInstance().inject(this);

        communicationToolBar.finish(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        btCommentSubmit.setOnClickListener(this);
        tagChargeReasonable.setOnClickListener(this);
        tagGoodPatience.setOnClickListener(this);
        tagToolsEnough.setOnClickListener(this);
        tagCarClean.setOnClickListener(this);
        tagCoachGood.setOnClickListener(this);
        tagMuchStrict.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_comment_submit:
                //提交
                String content = etCommentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // Uses the custom RatingBar's getStarStep, and the cast to int drops any
                    // fraction.
                    int score = (int) ratingbarScore.getStarStep();
                    sendComment(score, content);
                } else {
                    ToastUtil.showToast(this, "请先填写评价内容~~");
                }
                break;

            case R.id.tag_car_clean:
                changeTag(tagCarClean);
                addTagsToET("教练车车身干净，室内整洁");
                break;
            case R.id.tag_charge_reasonable:
                changeTag(tagChargeReasonable);
                addTagsToET("收费合理，没有乱收费的现象");
                break;
            case R.id.tag_coach_good:
                changeTag(tagCoachGood);
                addTagsToET("教练教龄长、技术好、态度好、责任感很强，对出错的学员能够耐心的解释纠正");
                break;
            case R.id.tag_good_patience:
                changeTag(tagGoodPatience);
                addTagsToET("在售前服务方面比较重视，能够细致耐心的解答相关学车事宜");
                break;
            case R.id.tag_much_strict:
                changeTag(tagMuchStrict);
                addTagsToET("在教学过程中对待学员的态度有点太过严厉，脾气有点大，还望师傅收点儿火气啊");
                break;
            case R.id.tag_tools_enough:
                changeTag(tagToolsEnough);
                addTagsToET("场地规划比较规范，各种设施齐全，环境也比较优雅");
                break;
            default:
                break;
        }
    }

    /**
     * Only sets the selected state; unlike the coach screen, the text colour is left to the view's
     * own styling.
     */
    private void changeTag(TextView tagStrict) {
        tagStrict.setSelected(true);
    }

    /**
     * Appends rather than replaces, so repeated taps repeat the sentence; the cursor is placed
     * after the last character.
     */
    private void addTagsToET(String tag) {
        String content = etCommentContent.getText().toString() + tag;
        etCommentContent.setText(content);
        etCommentContent.setSelection(content.length());
    }

    /**
     * @param score   评分
     * @param content 评价内容
     */
    private void sendComment(int score, String content) {

        // Loading is shown before the network check and hidden again on the offline path, where
        // the tip toast and the error view are shown instead.
        showLoading();
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // This endpoint takes the text under "remark", while the coach comment request uses
        // "content".
        params.put("remark", content);
        params.put("starLevel", score);
        params.put("schoolId", schoolId);
        // The body becomes a JSON object such as {"remark":"...","starLevel":5,"schoolId":7}.
        String jsonParams = GsonUtil.Map2Json(params);
        EcarCallBack<BaseBean, List<Object>> callBack = new EcarCallBack<BaseBean, List<Object>>() {
            @Override
            protected void onSucess(List<Object> data) {
                hideLoading();
                //刷新订单状态
                EventBus.getDefault().postSticky(new BaseOrderDetail());
                // The result carries no data, unlike the coach screen, which returns the order
                // identifiers.
                CommentSchoolActivity.this.setResult(RESULT_OK);
                CommentSchoolActivity.this.finish();

            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                // A failure only hides the loading state, leaving the typed comment in place so
                // the user can retry.
                hideLoading();
            }
        };

        HttpUtils.getInstance().getCall("/oa/evaluation/saveSchool", jsonParams, callBack);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_school_new;
    }
}
