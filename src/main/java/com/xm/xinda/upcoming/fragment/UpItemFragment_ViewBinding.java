/*
 * Wires UpItemFragment's views: the constructor looks up the toolbar into mTtb and attaches click
 * listeners on tv_mine and tv_done that forward to onViewClicked, keeping those two views so
 * unbind can detach them. unbind clears the target first, so a second call throws, then drops the
 * field and listeners before the base class unbinds its own.
 */
package com.xm.xinda.upcoming.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;

public class UpItemFragment_ViewBinding extends MyBaseFragment_ViewBinding {
    private UpItemFragment target;
    private View view7f080303;
    private View view7f0802ec;

    @UiThread
    public UpItemFragment_ViewBinding(UpItemFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the layout lacks the id or
        // the view is not a TitleToolBar.
        target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
        view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
        view7f080303 = view;
        // The debouncing listener drops rapid repeat taps, so one click starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
        view7f0802ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTtb = null;
        view7f080303.setOnClickListener(null);
        view7f080303 = null;
        view7f0802ec.setOnClickListener(null);
        view7f0802ec = null;

        super.unbind();
    }
}
