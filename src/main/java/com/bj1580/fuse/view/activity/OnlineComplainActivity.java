/*
 * Complaint screen: the user picks the coach or the school as the target, picks one category from
 * the matching string array, writes text and submits it through the presenter. The intent extras
 * supply the session id and the school/coach pair. The chosen target is kept in type and decides
 * both the category list and which number from the pair is sent. initView reads the extras and
 * selects the coach target; clicks on the two labels switch the target, and the button runs
 * submit, whose outcome comes back through onBindView or onFailed.
 */
package com.bj1580.fuse.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.SchoolAndCoach;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CustomListView;

import butterknife.BindView;
import retrofit2.Call;

/**
 * 在线投诉：选择投诉对象（驾校/教练）和投诉类别，填写内容后提交。
 * 路由参数：pid 学时编号，schoolCoach 该学时的驾校和教练
 */
@Route(path = Const.ACTIVITY_ONLINE_COMPLAIN, extras = 1)
public class OnlineComplainActivity extends BaseActivity<SCComplaintPresenter, ICurrencyView<String>> implements ICurrencyView<String> {
    @BindView(R.id.tool_car_complain)
    GuaguaToolBar toolCarComplain;
    @BindView(R.id.tv_complain_school)
    TextView tvComplainSchool;
    @BindView(R.id.tv_complain_coach)
    TextView tvComplainCoach;
    @BindView(R.id.lvCustom)
    CustomListView lvCustom;
    @BindView(R.id.etOnlineComplain)
    EditText etOnlineComplain;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    private String pid;
    private SchoolAndCoach schoolCoach;
    /**
     * Starts on the coach; initView sets the same value again through chooseObject.
     */
    private int type = Const.TYPE_EC_COACH;
    /**
     * The array shown in the list; submit reads the label at the checked position from it, so it
     * must stay the same array the adapter holds.
     */
    private String[] complainTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_complain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pid = getIntent().getStringExtra("pid");
        schoolCoach = getIntent().getParcelableExtra("schoolCoach");
        // Without this extra, both labels keep their layout text and submit sends an empty object
        // number.
        if (schoolCoach != null) {
            tvComplainCoach.setText("投诉教练：" + schoolCoach.getCoachName());
            tvComplainSchool.setText("投诉驾校：" + schoolCoach.getSchoolName());
        }
        lvCustom.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        chooseObject(Const.TYPE_EC_COACH);
    }

    /**
     * 切换投诉对象，类别列表随之更换
     */
    private void chooseObject(int type) {
        this.type = type;
        tvComplainCoach.setSelected(type == Const.TYPE_EC_COACH);
        tvComplainSchool.setSelected(type == Const.TYPE_EC_SCHOOL);
        complainTypes = getResources().getStringArray(type == Const.TYPE_EC_COACH ? R.array.complaint_coach : R.array.complaint_school);
        lvCustom.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, complainTypes));
        // A fresh adapter plus clearChoices drops any category picked for the other target, so
        // switching from coach to school forces a new pick.
        lvCustom.clearChoices();
    }

    @Override
    public void setListener() {
        toolCarComplain.finish(this);
        tvComplainCoach.setOnClickListener(v -> chooseObject(Const.TYPE_EC_COACH));
        tvComplainSchool.setOnClickListener(v -> chooseObject(Const.TYPE_EC_SCHOOL));
        btSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        int position = lvCustom.getCheckedItemPosition();
        String content = etOnlineComplain.getText().toString().trim();
        // The category is checked before the content, so when both are missing only the category
        // message shows.
        if (position == ListView.INVALID_POSITION) {
            showToast("请选择投诉类别");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("投诉内容不能为空");
            return;
        }
        String objectNum = "";
        if (schoolCoach != null) {
            objectNum = type == Const.TYPE_EC_COACH ? schoolCoach.getCoanum() : schoolCoach.getInscode();
        }
        showLoading();
        // A null pid is passed on as null; otherwise pid must be numeric, since Integer.parseInt
        // throws on anything else.
        presenter.commitComplaint(type, objectNum, pid == null ? null : Integer.parseInt(pid), complainTypes[position], content, 0, Const.TYPE_COMPLAINT);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBindView(String obj) {
        hideLoading();
        showToast(obj);
        // Tells the calling screen the complaint went through before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String msg) {
        // The screen stays open with its input, so the user can submit again.
        hideLoading();
        showToast(msg);
    }
}
