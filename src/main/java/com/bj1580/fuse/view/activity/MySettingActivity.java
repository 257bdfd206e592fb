package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LoginFlagBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.ValidateBean;
import com.bj1580.fuse.bean.register.Sex;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.MySettingPresenter;
import com.bj1580.fuse.view.inter.IMySettingView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.SoftKeyboard;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.log.L;
import com.sylatia.utils.photo.PhotoUtils;
import com.sylatia.utils.ui.CircleImageView;
import com.jude.rollviewpager.Util;

import org.greenrobot.eventbus.EventBus;

// CHECKSTYLE.OFF: TypeName
// CHECKSTYLE.OFF: DesignForExtension
// CHECKSTYLE.OFF: MethodName
@Route(path = "/activity/setting")
public class MySettingActivity extends BaseActivity<MySettingPresenter, IMySettingView>
    implements IMySettingView {
  /**
   * Result code the school-binding page returns after authentication; onActivityResult reloads the
   * screen when it arrives for request code 2.
   */
  public static final int AUTHENTICATION_SUCESS = 3;
  private static final int REQUEST_AUTHENTICATION = 2;
  @BindView(R.id.re_my_setting_nick_name) RelativeLayout rlNickName;
  @BindView(R.id.re_my_setting_school) RelativeLayout reSettingSchool;
  @BindView(R.id.re_my_setting_phone) RelativeLayout reSettingPhone;
  @BindView(R.id.my_setting_tool_bar) GuaguaToolBar mySettingToolBar;
  @BindView(R.id.iv_my_setting_head) CircleImageView mIvHead;
  @BindView(R.id.tv_my_setting_nick_name) EditText mEtNickName;
  @BindView(R.id.tv_my_setting_school_name) TextView mTvSchoolName;
  @BindView(R.id.tv_my_setting_phone) TextView mTvPhone;
  @BindView(R.id.btn_my_setting_logout) Button mLogout;
  @BindView(R.id.rb_male) RadioButton rbMale;
  @BindView(R.id.rb_female) RadioButton rbFemale;
  @BindView(R.id.rg_my_setting_sex) RadioGroup rgSex;
  @BindView(R.id.tv_my_setting_sex_forbid_update) TextView tvSexForbidUpdate;
  private LinearLayout activityRootLayout;
  private SoftKeyboard softKeyboard;
  /**
   * Not used to start any screen shown here; onActivityResult still matches it, paired with result
   * code 1001.
   */
  private final int CHOOSE_SCHOOL_REQUEST_CODE = 103;
  private String TAG = MySettingActivity.class.getSimpleName();
  private UserBasicInfoBean userInfo;
  /**
   * Copied from userInfo.isAuth() in initData. When true, sex is shown read-only and the school
   * row opens the transfer-info page instead of binding.
   */
  private boolean authenticationState = false;

  /**
   * 上次的用户昵称
   */
  private String mLastName;
  /**
   * 上次的头像服务器地址
   */
  private String mLastHeadUrl;

  /**
   * 上次的学校名字
   */
  private String mLastSchoolName;

  /**
   * 当前的性别
   */
  private String mSex;

  /**
   * Created in initView and used in onActivityResult to turn camera or gallery results into a file
   * path for mTakePhotoCallBack.
   */
  private PhotoUtils mPhotoUtils;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_setting;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    mPhotoUtils = new PhotoUtils(mActivity);
    // The root layout is what SoftKeyboard watches; setListener registers its callback, so
    // initView must run first.
    activityRootLayout = (LinearLayout) findViewById(R.id.my_setting_root_layout);
    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    softKeyboard = new SoftKeyboard(activityRootLayout, manager);
  }

  @Override
  protected void initData() {
    // Every field below is read only when a stored user exists; with no user, only the school
    // validation request is sent.
    userInfo = DaoManager.getInstance().getUserBasicInfoBean();
    if (userInfo != null) {
      String sex = userInfo.getSex();
      GlideImgManager.getInstance()
          .loadHeadImageView(mActivity, userInfo.getLogo(), mIvHead, sex);
      mLastName = userInfo.getNickName();
      mEtNickName.setText(TextUtils.isEmpty(mLastName) ? "" : mLastName);
      authenticationState = userInfo.isAuth();
      // Authenticated users cannot change sex, so the radio group is swapped for a plain text
      // label.
      if (authenticationState) {
        rgSex.setVisibility(View.GONE);
        tvSexForbidUpdate.setVisibility(View.VISIBLE);
      } else {
        rgSex.setVisibility(View.VISIBLE);
        tvSexForbidUpdate.setVisibility(View.GONE);
      }
      mSex = sex;
      // Any value other than the FEMALE string, including null, falls through to male. For
      // example, sex == null checks rbMale and labels it "男".
      if (Sex.FEMALE.toString().equals(mSex)) {
        rbFemale.setChecked(true);
        tvSexForbidUpdate.setText("女");
      } else {
        rbMale.setChecked(true);
        tvSexForbidUpdate.setText("男");
      }
      mTvPhone.setText(StringUtils.replacePhone(userInfo.getPhone()));
    }
    // The answer arrives in getValidateSchoolResult, which returns early if userInfo is still
    // null.
    presenter.validateSchool();
  }

  /**
   * Maps the clicked radio button to both the local sex string and the server code. Case 1 gives
   * MALE and "1". Any other value gives FEMALE and "2".
   */
  private void setCheckBoxSelected(int sceneCode) {
    if (sceneCode == 1) {
      mSex = Sex.MALE.toString();
      presenter.updateUserInfo(null, null, "1", null);
    } else {
      mSex = Sex.FEMALE.toString();
      presenter.updateUserInfo(null, null, "2", null);
    }
  }

  @Override
  public void setListener() {
    super.setListener();
    mySettingToolBar.finish(this);
    softKeyboard.setSoftKeyboardCallback(new SoftKeyboard.SoftKeyboardChanged() {
      @Override
      public void onSoftKeyboardHide() {
        // Takes the edited nickname when the keyboard closes, trimmed, so "  Tom " becomes "Tom".
        // It is sent only if non-empty and different from the stored name, which avoids a request
        // for an unchanged name.
        mLastName = mEtNickName.getText().toString().trim();
        if (!VerifyUtil.isEmpty(mLastName)) {
          if (!mLastName.equals(userInfo.getNickName())) {
            presenter.updateUserInfo(null, mLastName, null, null);
          }
        }
        L.t(TAG).i("onSoftKeyboardHide: 隐藏了软键盘");
      }

      @Override
      public void onSoftKeyboardShow() {
        L.t(TAG).i("onSoftKeyboardHide: 打开了软键盘");
      }
    });
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Posted sticky on each pause, so subscribers that register later still receive the latest
    // LoginFlagBean.
    EventBus.getDefault().postSticky(new LoginFlagBean(true));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the keyboard callback so it no longer fires into this destroyed activity.
    softKeyboard.unRegisterSoftKeyboardCallback();
  }

  @Override
  public void logoutSucceed() {
    // Ends the loading shown by the logout dialog's confirm button. It then removes the two login
    // preference keys and the stored user record before closing.
    hideLoading();
    PreferenceManager.remove(mActivity, "isLoginFlag");
    PreferenceManager.remove(mActivity, "issignedFlag");
    DaoManager.getInstance().deleteUserBasicInfoBean();
    ToastUtil.showToast(mActivity, "退出登录成功");
    finish();
  }

  @Override
  public void upLoadHeadPhotoSucceed(String headUrl) {
    hideLoading();
    // Kept so updateUserInfoResult can copy the new URL into userInfo; the image is shown at once
    // without waiting for that result.
    mLastHeadUrl = headUrl;
    presenter.updateUserInfo(headUrl, null, null, null);
    GlideImgManager.getInstance().loadHeadImageView(mActivity, headUrl, mIvHead, mSex);
  }

  @Override
  public void upLoadHeadPhotoFailed(Throwable e) {
    hideLoading();
    ToastUtil.showToast(mActivity, e);
  }

  @Override
  public void updateUserInfoResult() {
    // Only non-empty pending values overwrite userInfo, so fields never edited keep their stored
    // values. initData runs before the record is saved, re-rendering the views from DaoManager.
    if (!VerifyUtil.isEmpty(mLastName)) {
      userInfo.setNickName(mLastName);
    }
    if (!VerifyUtil.isEmpty(mLastHeadUrl)) {
      userInfo.setLogo(mLastHeadUrl);
    }
    if (!VerifyUtil.isEmpty(mLastSchoolName)) {
      userInfo.setSchoolName(mLastSchoolName);
    }
    if (!VerifyUtil.isEmpty(mSex)) {
      userInfo.setSex(mSex);
    }
    initData();
    DaoManager.getInstance().updateUserBasicInfoBean(userInfo);
  }

  @Override
  public void getValidateSchoolResult(ValidateBean validateBean) {
    if (validateBean == null) {
      return;
    }
    if (userInfo == null) {
      return;
    }
    // When the flag is true, the row gets a placeholder if the school is empty, plus a right arrow
    // with 20dp padding. When false, the stored name is shown as plain text.
    if (validateBean.isFlag()) {
      if (VerifyUtil.isEmpty(userInfo.getSchoolName())) {
        mTvSchoolName.setText("请选择驾校");
      } else {
        mTvSchoolName.setText(userInfo.getSchoolName());
      }
      Drawable drawable = getResources().getDrawable(R.mipmap.icon_right_arrow);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      mTvSchoolName.setCompoundDrawables(null, null, drawable, null);
      mTvSchoolName.setCompoundDrawablePadding(Util.dip2px(this, 20.0F));
    } else {
      mTvSchoolName.setText(userInfo.getSchoolName());
    }
  }

  @Override
  public void logOutFailed(int errCode) {
    hideLoading();
    // Only error code 402 closes the screen; other failures just drop the loading indicator and
    // stay.
    if (errCode == 402) {
      finish();
    }
  }

  private PhotoUtils.OnPickPhotoFinishback mTakePhotoCallBack =
      new PhotoUtils.OnPickPhotoFinishback() {
        @Override
        public void onPickSuccessed(String photPath) {
          // The loading shown here is hidden in upLoadHeadPhotoSucceed or upLoadHeadPhotoFailed.
          showLoading();
          presenter.upLoadHead(photPath);
        }

        @Override
        public void onPickFailed() {
        }
      };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // 100 and 101 are the photo request codes handled by PhotoUtils
    if (requestCode == PhotoUtils.REQUEST_TAKE_PHOTO || requestCode == PhotoUtils.REQUEST_PICK_PHOTO) {
      mPhotoUtils.onActivityResult(requestCode, resultCode, intent, mTakePhotoCallBack);
    } else if (requestCode == CHOOSE_SCHOOL_REQUEST_CODE && resultCode == 1001) {
      mLastSchoolName = intent.getStringExtra("schoolName");
      Long schoolId = intent.getLongExtra("schoolId", 0L);
      mTvSchoolName.setText(mLastSchoolName);
      presenter.updateUserInfo(null, null, null, schoolId);
    } else if (requestCode == 2 && resultCode == AUTHENTICATION_SUCESS) {
      initData();
    }
  }

  /**
   * 显示退出登录
   */
  private void showLogoutDialog() {
    NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
    builder.setTitleText("提示");
    builder.setTitleTextColor(R.color.main_color);
    builder.setTitleBackgroundRes(R.drawable.shape_dialog_title_prectice);
    builder.setContentText("是否退出账号？");
    builder.setLeftButtonText("取消");
    builder.setRightButtonText("确定");
    builder.setLeftButtonTextColor(R.color.main_color);
    builder.setRightButtonTextColor(R.color.main_color);

    // The left button only dismisses. The right one dismisses, shows loading and starts
    // presenter.logout, whose result goes to logoutSucceed or logOutFailed.
    DialogManager.getInstance()
        .showAlertDialog(builder, true, new DialogOnClickListener() {
          @Override
          public void clickLeftButton(View view, BaseDialog dialog) {
            DialogManager.getInstance().dismissDialog();
          }

          @Override
          public void clickRightButton(View view, BaseDialog dialog) {
            DialogManager.getInstance().dismissDialog();
            showLoading();
            presenter.logout();
          }
        });
  }

  @OnClick({ R.id.btn_my_setting_logout, R.id.rb_female, R.id.rb_male, R.id.re_my_setting_nick_name, R.id.re_my_setting_school, R.id.re_my_setting_phone, R.id.re_my_setting_pwd })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_my_setting_logout:
        mobclickAgentEvent("ST548");
        showLogoutDialog();
        break;
      case R.id.rb_male:
        mobclickAgentEvent("ST543");
        setCheckBoxSelected(1);
        break;
      case R.id.rb_female:
        mobclickAgentEvent("ST543");
        setCheckBoxSelected(2);
        break;
      case R.id.re_my_setting_nick_name:
        mobclickAgentEvent("ST542");
        // Puts the cursor after the last character of the nickname. For "Tom", the selection is
        // set to 3.
        mEtNickName.setCursorVisible(true);
        String nickName = mEtNickName.getText().toString();
        mEtNickName.setSelection(nickName.length());
        break;
      case R.id.re_my_setting_phone:
        mobclickAgentEvent("ST546");
        startActivity(new Intent(mActivity, UpDatePhoneActivity.class));
        break;
      case R.id.re_my_setting_pwd:
        //设置登录密码
        ARouter.getInstance().build("/activity/settingpassword").navigation();
        break;
      case R.id.re_my_setting_school:
        // Authenticated users open trans_info without waiting for a result. Others open
        // binding_school with request code 2 so onActivityResult can react.
        if (authenticationState) {
          ARouter.getInstance().build("/activity/setting/trans_info").navigation();
        } else {
          ARouter.getInstance().build("/activity/setting/binding_school").navigation(this, 2);
        }
        break;
      default:
        break;
    }
  }
}
// CHECKSTYLE.ON: MethodName
// CHECKSTYLE.ON: DesignForExtension
// CHECKSTYLE.ON: TypeName
