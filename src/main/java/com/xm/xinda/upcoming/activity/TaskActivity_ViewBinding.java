/*
 * Binds TaskActivity's title bar from its layout into mTtb and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the source, and the parent binding
 * handles the base-class fields.
 */
package com.xm.xinda.upcoming.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;

public class TaskActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtb = null;

    super.unbind();
  }
}
