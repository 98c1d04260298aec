/*
 * Binds rv_system into UpSystemFragment.mRvSystem, failing if the layout lacks it, and clears it
 * again on unbind.
 */
package com.xm.xinda.upcoming.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment_ViewBinding;

public class UpSystemFragment_ViewBinding extends MyBaseFragment_ViewBinding {
    private UpSystemFragment target;

    @UiThread
    public UpSystemFragment_ViewBinding(UpSystemFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRvSystem = Utils.findRequiredViewAsType(source, R.id.rv_system, "field 'mRvSystem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UpSystemFragment target = this.target;
        // The target is cleared before the field, so a second unbind throws instead of touching a
        // released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRvSystem = null;

        super.unbind();
    }
}
