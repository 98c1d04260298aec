/*
 * Wires BindActivity's views to its fields and routes taps on the send and back views to
 * onViewClicked, each through a debouncing listener. The clickable views are kept in private
 * fields only so that unbind can detach their listeners. Unbind then nulls the activity fields and
 * runs the base unbind last.
 */
package com.xm.xinda.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

public class BindActivity_ViewBinding extends MyBaseActivity_ViewBinding {

    private BindActivity target;
    private View tvSendView;
    private View ivBackView;
    public BindActivity_ViewBinding(BindActivity target) {
        // Without an explicit root, every lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BindActivity_ViewBinding(BindActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", NoEmojiEdittextView.class);
        View view;
        // The send view is both a field and a click target, so it is found once as a plain View
        // and then cast. The description names both uses, for the error raised if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mTvSend = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        super.unbind();
    }
}
