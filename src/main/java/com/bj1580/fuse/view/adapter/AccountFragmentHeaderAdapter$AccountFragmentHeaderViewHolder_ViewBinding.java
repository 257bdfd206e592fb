/*
 * Wires the six header views of an AccountFragmentHeaderViewHolder. Each view is found under
 * source, cast to its declared type and stored in the holder. It also gets a debouncing click
 * listener that forwards to the holder's onViewClicked. References to the same views are kept here
 * so unbind can remove the listeners after nulling the holder's fields, and a second unbind
 * throws.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.sylatia.utils.ui.CircleImageView;

public class AccountFragmentHeaderAdapter$AccountFragmentHeaderViewHolder_ViewBinding implements Unbinder {
  private AccountFragmentHeaderAdapter.AccountFragmentHeaderViewHolder target;

  private View view2131296676;

  private View view2131296681;

  private View view2131297415;

  private View view2131296675;

  private View view2131297450;

  private View view2131297546;

  @UiThread
  public AccountFragmentHeaderAdapter$AccountFragmentHeaderViewHolder_ViewBinding(
      final AccountFragmentHeaderAdapter.AccountFragmentHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and castView fails if the view is not
    // a CircleImageView.
    view = Utils.findRequiredView(source, R.id.image_account_avater, "field 'imageAccountAvater' and method 'onViewClicked'");
    target.imageAccountAvater = Utils.castView(view, R.id.image_account_avater, "field 'imageAccountAvater'", CircleImageView.class);
    view2131296676 = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_gender, "field 'imageGender' and method 'onViewClicked'");
    target.imageGender = Utils.castView(view, R.id.image_gender, "field 'imageGender'", ImageView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The associator image is wired like the others, so its clicks also arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_account_associator, "field 'imageAccountAssociator' and method 'onViewClicked'");
    target.imageAccountAssociator = Utils.castView(view, R.id.image_account_associator, "field 'imageAccountAssociator'", ImageView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_school, "field 'tvChooseSchool' and method 'onViewClicked'");
    target.tvChooseSchool = Utils.castView(view, R.id.tv_choose_school, "field 'tvChooseSchool'", TextView.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName' and method 'onViewClicked'");
    target.tvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local because the field is cleared before the holder's view fields
    // are nulled.
    AccountFragmentHeaderAdapter.AccountFragmentHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAccountAvater = null;
    target.imageGender = null;
    target.imageAccountAssociator = null;
    target.tvChooseSchool = null;
    target.tvAccountName = null;
    target.tvLogin = null;

    // The holder's fields are already null at this point, so these kept references are the only
    // way left to reach the views and remove their listeners.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
  }
}
