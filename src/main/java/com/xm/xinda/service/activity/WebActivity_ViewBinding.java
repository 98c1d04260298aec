/*
 * Assigns WebActivity's title bar and web view from the ttb and webview ids and releases both in
 * unbind; without a source view the window's decor view is searched. A repeated unbind throws,
 * because target is nulled on the first call.
 */
package com.xm.xinda.service.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.MyWebView;
import com.xm.xinda.widget.TitleToolBar;

public class WebActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtb = null;
    target.mWebView = null;

    super.unbind();
  }
}
