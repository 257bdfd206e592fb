/*
 * Fills the four view fields of an AccoutFragmentCountViewHolder from its item view and clears
 * them again. The constructor looks up each id under source and casts it to the declared widget
 * type. It fails if a view is missing or is of another type. unbind clears the holder reference
 * first, so a repeat call throws, and then nulls the four fields.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class AccountFragmentCountAdapter$AccoutFragmentCountViewHolder_ViewBinding implements Unbinder {
  private AccountFragmentCountAdapter.AccoutFragmentCountViewHolder target;

  @UiThread
  public AccountFragmentCountAdapter$AccoutFragmentCountViewHolder_ViewBinding(
      AccountFragmentCountAdapter.AccoutFragmentCountViewHolder target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAccountCategory = Utils.findRequiredViewAsType(source, R.id.tv_account_category, "field 'tvAccountCategory'", TextView.class);
    target.imageAccountCategory = Utils.findRequiredViewAsType(source, R.id.image_account_category, "field 'imageAccountCategory'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local because the field is cleared before the holder's own fields
    // are nulled.
    AccountFragmentCountAdapter.AccoutFragmentCountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvAccountCategory = null;
    target.imageAccountCategory = null;
    target.tvUnit = null;
  }
}
