/*
 * Binds the six views a RankScoreFragment uses from its inflated layout and clears them again
 * through ButterKnife's Unbinder contract; no listeners are attached here, so unbind only has
 * fields to release.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.ui.CircleImageView;

public class RankScoreFragment_ViewBinding implements Unbinder {
  private RankScoreFragment target;

  /**
   * Must run on the UI thread; each lookup throws if its id is absent under source or the view is
   * not of the requested type.
   */
  @UiThread
  public RankScoreFragment_ViewBinding(RankScoreFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_score_pk_head, "field 'mIvHead'", CircleImageView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_score_pk_sex, "field 'mIvSex'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_score_pk_name, "field 'mTvName'", TextView.class);
    target.mTvBestScore = Utils.findRequiredViewAsType(source, R.id.tv_best_score, "field 'mTvBestScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing means a second unbind throws IllegalStateException rather
    // than running twice.
    RankScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateLayout = null;
    target.mIvHead = null;
    target.mIvSex = null;
    target.mTvName = null;
    target.mTvBestScore = null;
  }
}
