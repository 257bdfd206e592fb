/*
 * Connects the two buttons of a WellCardSucessActivity layout to the activity's onViewClicked
 * handler and later detaches them. The constructor finds each button under the given root view,
 * keeps it in a field and installs a debouncing click listener that passes the clicked view on.
 * unbind drops the activity reference and removes both listeners, and it may run only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class WellCardSucessActivity_ViewBinding implements Unbinder {
  private WellCardSucessActivity target;

  private View view2131296417;

  private View view2131296394;

  @UiThread
  public WellCardSucessActivity_ViewBinding(WellCardSucessActivity target) {
    // With no root given, the window's decor view is searched, so the buttons are found only if
    // the activity's content view is already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WellCardSucessActivity_ViewBinding(final WellCardSucessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the member that
    // needed the view in that error.
    view = Utils.findRequiredView(source, R.id.btn_see_wellcard, "method 'onViewClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_on_see, "method 'onViewClicked'");
    view2131296394 = view;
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
    // A second call throws, so each binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
