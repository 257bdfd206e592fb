/*
 * Binds the PDF view and toolbar of ElectronAgreementActivity by resource id and releases them on
 * unbind. Both ids must exist in the layout with the expected types, or binding fails. unbind may
 * be called only once, because a second call throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.github.barteksc.pdfviewer.PDFView;

public class ElectronAgreementActivity_ViewBinding implements Unbinder {
  private ElectronAgreementActivity target;

  @UiThread
  public ElectronAgreementActivity_ViewBinding(ElectronAgreementActivity target) {
    // Searches the whole window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronAgreementActivity_ViewBinding(ElectronAgreementActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_enrollment_detail, "field 'mToolBar'", GuaguaToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to both views.
    target.pdfView = null;
    target.mToolBar = null;
  }
}
