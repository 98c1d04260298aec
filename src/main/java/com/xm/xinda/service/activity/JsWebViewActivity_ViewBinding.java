/*
 * Connects JsWebViewActivity's title bar, image view and PDF view fields to the views with ids
 * ttb, iv_img and pdf, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType fails if a view is missing or of another type.
 * unbind may run only once: a second call throws because target is already null.
 */
package com.xm.xinda.service.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;

public class JsWebViewActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private JsWebViewActivity target;

  public JsWebViewActivity_ViewBinding(JsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JsWebViewActivity_ViewBinding(JsWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mPdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'mPdf'", PDFView.class);
  }

  @Override
  public void unbind() {
    JsWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtb = null;
    target.mIvImg = null;
    target.mPdf = null;

    super.unbind();
  }
}
