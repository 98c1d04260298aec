/*
 * Wires BindPhoneActivity's views to its fields and sends taps on back, code and send to
 * onViewClicked, each through a debouncing listener. Back and code are both fields and click
 * targets, so each is found once as a View and then cast; send is a click target only. The three
 * clickable views are kept in private fields so that unbind can remove their listeners after
 * nulling the activity fields. The base unbind runs last.
 */
package com.xm.xinda.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

public class BindPhoneActivity_ViewBinding extends MyBaseActivity_ViewBinding {

    private BindPhoneActivity target;
    private View ivBackView;
    private View tvCodeView;
    private View tvSendView;
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The listener captures target, which is why unbind must remove it to release the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A required lookup fails with an exception naming the field if the id is absent from the
        // layout or the view has another type.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", NoEmojiEdittextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", NoEmojiEdittextView.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) {
            // Unbind is one-shot: target is null after the first call, so a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBack = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mTvTitle = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        super.unbind();
    }
}
