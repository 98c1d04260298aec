/*
 * Binds the rv_task_detail RecyclerView of TaskDetailActivity into mRvTaskDetail and sets it back
 * to null on unbind. The lookup uses the decor view when only the activity is given. The parent
 * binding covers the fields of MyBaseActivity.
 */
package com.xm.xinda.upcoming.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;

public class TaskDetailActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_detail, "field 'mRvTaskDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTaskDetail = null;

    super.unbind();
  }
}
