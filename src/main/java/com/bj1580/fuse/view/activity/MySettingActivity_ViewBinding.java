/*
 * Connects MySettingActivity's fields and click handler to its layout. The constructor looks up
 * each view by ID in a source view and stores it in the activity's field. It sends clicks from the
 * seven clickable views to target.onViewClicked through debouncing listeners, keeping those views
 * so unbind can detach them. unbind clears every field and listener and may run only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CircleImageView;

// CHECKSTYLE.OFF: TypeName
// CHECKSTYLE.OFF: DesignForExtension
// CHECKSTYLE.OFF: MethodName
public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how a second unbind is detected.
   */
  private MySettingActivity target;

  /**
   * These seven views hold the click listeners installed below; they are kept only so unbind can
   * detach them.
   */
  private View view7f0902f7;
  private View view7f0902fa;
  private View view7f0902f8;
  private View view7f090091;
  private View view7f0902ea;
  private View view7f0902e9;
  private View view7f0902f9;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Searches the whole activity window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // ID is absent from the layout.
    view = Utils.findRequiredView(source, R.id.re_my_setting_nick_name, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = Utils.castView(view, R.id.re_my_setting_nick_name, "field 'rlNickName'", RelativeLayout.class);
    view7f0902f7 = view;
    // Debouncing drops rapid repeat taps. onViewClicked then switches on the view ID to decide
    // what the tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_my_setting_school, "field 'reSettingSchool' and method 'onViewClicked'");
    target.reSettingSchool = Utils.castView(view, R.id.re_my_setting_school, "field 'reSettingSchool'", RelativeLayout.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_my_setting_phone, "field 'reSettingPhone' and method 'onViewClicked'");
    target.reSettingPhone = Utils.castView(view, R.id.re_my_setting_phone, "field 'reSettingPhone'", RelativeLayout.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and type-checked in one call, and no listener or
    // extra reference is kept for them.
    target.mySettingToolBar = Utils.findRequiredViewAsType(source, R.id.my_setting_tool_bar, "field 'mySettingToolBar'", GuaguaToolBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_head, "field 'mIvHead'", CircleImageView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_nick_name, "field 'mEtNickName'", EditText.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_setting_logout, "field 'mLogout' and method 'onViewClicked'");
    target.mLogout = Utils.castView(view, R.id.btn_my_setting_logout, "field 'mLogout'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_male, "field 'rbMale' and method 'onViewClicked'");
    target.rbMale = Utils.castView(view, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_female, "field 'rbFemale' and method 'onViewClicked'");
    target.rbFemale = Utils.castView(view, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_my_setting_sex, "field 'rgSex'", RadioGroup.class);
    target.tvSexForbidUpdate = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_sex_forbid_update, "field 'tvSexForbidUpdate'", TextView.class);
    // The password row has no field in the activity. It is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.re_my_setting_pwd, "method 'onViewClicked'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // Calling unbind twice throws instead of failing on the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the activity release its views after unbind.
    target.rlNickName = null;
    target.reSettingSchool = null;
    target.reSettingPhone = null;
    target.mySettingToolBar = null;
    target.mIvHead = null;
    target.mEtNickName = null;
    target.mTvSchoolName = null;
    target.mTvPhone = null;
    target.mLogout = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.tvSexForbidUpdate = null;

    // Each listener captures target, so removing it keeps a clickable view from holding the
    // activity.
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
// CHECKSTYLE.ON: MethodName
// CHECKSTYLE.ON: DesignForExtension
// CHECKSTYLE.ON: TypeName
