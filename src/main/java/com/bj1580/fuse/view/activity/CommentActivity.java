/*
 * Screen where a user rates a coach for one order and writes a comment. Views are bound into
 * fields, and ARouter injection in initView fills the order identifiers. setListener sends clicks
 * on the submit button and five preset tags to onClick. Tapping a tag highlights it and appends a
 * fixed sentence to the comment box. Submitting posts the trimmed text, the whole-star rating and
 * orderId to the server, and on success returns the order identifiers to the caller as the
 * activity result.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * des：评价教练
 */
@Route(path = "/activity/comment")
public class CommentActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar communicationToolBar;
    @BindView(R.id.ratingbar_score)
    RatingBar ratingbarScore;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.bt_comment_submit)
    Button btCommentSubmit;
    @BindView(R.id.tag_attitude_good)
    TextView tagAttitudeGood;
    @BindView(R.id.tag_level_good)
    TextView tagLevelGood;
    @BindView(R.id.tag_experience_rich)
    TextView tagExperienceRich;
    @BindView(R.id.tag_patience_good)
    TextView tagPatienceGood;
    @BindView(R.id.tag_strict)
    TextView tagStrict;
    @Autowired
    long orderId;
    /**
     * -1 survives when the launching intent has no orderType extra, because injection uses the
     * current value as its default.
     */
    @Autowired
    int orderType = -1;
    @Autowired
    int orderStatus;

    @Override
    protected void initView(Bundle savedInstanceState) {
        communicationToolBar.finish(this);
        // Fills orderId, orderType and orderStatus; these must be set before submit, since the
        // request and the success result both read them.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        btCommentSubmit.setOnClickListener(this);
        tagAttitudeGood.setOnClickListener(this);
        tagLevelGood.setOnClickListener(this);
        tagExperienceRich.setOnClickListener(this);
        tagPatienceGood.setOnClickListener(this);
        tagStrict.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_comment_submit:
                // Trimmed so that input made only of whitespace counts as empty and is rejected
                // with a toast instead of being sent.
                String content = etCommentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The cast drops any fraction, so a rating of 3.5 stars is sent as 3.
                    int score = (int) ratingbarScore.getRating();
                    sendComment(score, content);
                } else {
                    ToastUtil.showToast(this, "请先填写评价内容~~");
                }
                break;
            case R.id.tag_attitude_good:
                changeTag(tagAttitudeGood);
                addTagsToET("教练的态度不错，学得慢也不骂人，很和气。");
                break;
            case R.id.tag_level_good:
                changeTag(tagLevelGood);
                addTagsToET("教练讲得很清楚，很细致，很重视学员。");
                break;
            case R.id.tag_experience_rich:
                changeTag(tagExperienceRich);
                addTagsToET("教练教学经验很丰富，能够因材施教。");
                break;
            case R.id.tag_patience_good:
                changeTag(tagPatienceGood);
                addTagsToET("教练能够耐心纠正学员的错误，脾气很好。");
                break;
            case R.id.tag_strict:
                changeTag(tagStrict);
                addTagsToET("教练不苟言笑，有点严厉，平时比较严肃。");
                break;
        }
    }


    /**
     * Highlights the tag as selected with white text; nothing in this class clears the selection
     * or restores the colour.
     */
    private void changeTag(TextView tagStrict) {
        tagStrict.setSelected(true);
        tagStrict.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Appends to the existing text rather than replacing it, so tapping the same tag twice adds
     * its sentence twice. The cursor then moves to the end of the new text.
     */
    private void addTagsToET(String tag) {
        String content = etCommentContent.getText().toString() + tag;
        etCommentContent.setText(content);
        etCommentContent.setSelection(content.length());
    }

    private void sendComment(int score, String content) {
        // Without a network no request is made; the network tip toast and the error view are shown
        // instead.
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        showLoading();


        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("starLevel", score);
        params.put("orderId", orderId);

        // The request body is a JSON object with the keys content, starLevel and orderId, for
        // example {"content":"...","starLevel":4,"orderId":12}.
        String jsonParams = GsonUtil.Map2Json(params);
        EcarCallBack<BaseBean, List<Object>> callBack = new EcarCallBack<BaseBean, List<Object>>() {
            @Override
            protected void onSucess(List<Object> data) {
                hideLoading();
                // Echoes the injected order identifiers back so the calling screen can tell which
                // order was commented on.
                Intent intent = new Intent();
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderStatus", orderStatus);
                CommentActivity.this.setResult(RESULT_OK, intent);
                CommentActivity.this.finish();



            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                // A failure only ends the loading state; the screen stays open with its text
                // intact, so the user can submit again.
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall("/oa/orderComment/save", jsonParams, callBack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }
}
