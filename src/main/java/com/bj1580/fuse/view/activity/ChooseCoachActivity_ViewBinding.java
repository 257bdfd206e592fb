/*
 * Binds eight view fields of ChooseCoachActivity to views found under a root view, and unbind
 * later clears them. The constructor fills every field at once. unbind nulls each field and
 * detaches the target, so the activity holds no view references after teardown.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;
import com.flyco.tablayout.CommonTabLayout;

public class ChooseCoachActivity_ViewBinding implements Unbinder {
  private ChooseCoachActivity target;

  @UiThread
  public ChooseCoachActivity_ViewBinding(ChooseCoachActivity target) {
    // Searching from the decor view requires the content view to be set first, because every
    // lookup below must succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCoachActivity_ViewBinding(ChooseCoachActivity target, View source) {
    this.target = target;

    // This field is filled from whichever view carries the id state_layout, cast to IRecyclerView.
    // If that view has another type, the binding throws here.
    target.recyclerChooseCoach = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'recyclerChooseCoach'", IRecyclerView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightImageButton1 = Utils.findRequiredViewAsType(source, R.id.right_image_button1, "field 'rightImageButton1'", ImageButton.class);
    target.etSearchCoach = Utils.findRequiredViewAsType(source, R.id.et_search_coach, "field 'etSearchCoach'", EditText.class);
    target.tvCancleSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancle_search, "field 'tvCancleSearch'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_choose_coach, "field 'stateLayout'", StateLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.class_type_tablayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCoachActivity target = this.target;
    // A null target means unbind already ran, and the exception makes a double teardown visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChooseCoach = null;
    target.leftBtn = null;
    target.tvTitle = null;
    target.rightImageButton1 = null;
    target.etSearchCoach = null;
    target.tvCancleSearch = null;
    target.stateLayout = null;
    target.tabLayout = null;
  }
}
