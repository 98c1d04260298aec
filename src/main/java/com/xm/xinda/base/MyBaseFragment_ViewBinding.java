/*
 * Sets and clears the optional list and refresh fields of a MyBaseFragment from the view it is
 * given; unbind may run only once per binder.
 */
package com.xm.xinda.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.xinda.R;

/**
 * Binds the views every MyBaseFragment may have; both are optional, so a layout without them
 * leaves the fields null.
 */
public class MyBaseFragment_ViewBinding implements Unbinder {
  private MyBaseFragment target;

  @UiThread
  public MyBaseFragment_ViewBinding(MyBaseFragment target, View source) {
    this.target = target;

    // Looks only inside source, the view passed in, not the whole window as the activity binder
    // does.
    target.mRvView = Utils.findOptionalViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
    target.mSrlLayout = Utils.findOptionalViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws at the check above.
    this.target = null;

    target.mRvView = null;
    target.mSrlLayout = null;
  }
}
