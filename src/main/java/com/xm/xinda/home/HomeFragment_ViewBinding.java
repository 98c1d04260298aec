/*
 * Binds and unbinds HomeFragment's toolbar field: after the base binding runs, the constructor
 * looks up R.id.ttb in the source view as a TitleToolBar, failing if it is absent, and unbind
 * clears it before delegating to the base.
 */
package com.xm.xinda.home;

import android.view.View;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;

public class HomeFragment_ViewBinding extends MyBaseFragment_ViewBinding {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtb = null;

    super.unbind();
  }
}
