/*
 * Butter Knife binder that fills MessageWebActivity.mWebView from the inflated layout and clears
 * it again on unbind. The base binding is constructed first and unbound last.
 */
package com.xm.xinda.mine.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.MyWebView;

public class MessageWebActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private MessageWebActivity target;

  public MessageWebActivity_ViewBinding(MessageWebActivity target) {
    // With no source view given, the window's decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageWebActivity_ViewBinding(MessageWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.webview or the view there is not a MyWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    MessageWebActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
