/*
 * Puts BindListActivity's RecyclerView into mRvList and routes taps on the send view to the
 * no-argument onViewClicked through a debouncing listener. The send view has no activity field, so
 * it is held here only so that unbind can detach its listener. Unbind then nulls mRvList and calls
 * the base unbind.
 */
package com.xm.xinda.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;

public class BindListActivity_ViewBinding extends MyBaseActivity_ViewBinding {

    private BindListActivity target;
    private View tvSendView;
    public BindListActivity_ViewBinding(BindListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindListActivity_ViewBinding(BindListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BindListActivity target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRvList = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        super.unbind();
    }
}
