/*
 * Butter Knife binder for SettingActivity. It has no field bindings and only wires click listeners
 * for the five ids in the activity's @OnClick list. Each debounced listener forwards the clicked
 * view to target.onViewClicked, which chooses the action by view id. The views are kept in fields
 * so unbind can detach the listeners. As in the other binders, the base binding is created first
 * and released last.
 */
package com.xm.xinda.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * One field per clickable view; these exist only so unbind can remove the listeners.
   */
  private View bindView;
  private View ivBindView;
  private View ivBindArrowView;
  private View switchView;
  private View outView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The string describes the binding for the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    bindView = view;
    // Debouncing filters rapid repeat clicks, so logout or navigation is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind, "method 'onViewClicked'");
    ivBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_arrow, "method 'onViewClicked'");
    ivBindArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields are cleared here because this binder assigned none; clearing the target
    // is what blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener removes the view's path back to the activity.
    bindView.setOnClickListener(null);
    bindView = null;
    ivBindView.setOnClickListener(null);
    ivBindView = null;
    ivBindArrowView.setOnClickListener(null);
    ivBindArrowView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    outView.setOnClickListener(null);
    outView = null;

    super.unbind();
  }
}
