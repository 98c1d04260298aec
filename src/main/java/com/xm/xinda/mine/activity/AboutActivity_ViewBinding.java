/*
 * Puts AboutActivity's web view into its mWebAbout field after the base binding has run. On unbind
 * it clears that field, then hands off to the base unbind.
 */
package com.xm.xinda.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends MyBaseActivity_ViewBinding {

    private AboutActivity target;
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mWebAbout = Utils.findRequiredViewAsType(source, R.id.web_about, "field 'mWebAbout'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind finds target null and throws, so unbind may run only once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebAbout = null;
        super.unbind();
    }
}
