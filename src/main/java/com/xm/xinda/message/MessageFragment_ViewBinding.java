/*
 * Connects MessageFragment's annotated fields to views found by id in the given root, and routes
 * taps on both tab labels to onViewClicked. The constructor requires each listed view to exist and
 * have the declared type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears the fragment's fields and those listeners, then delegates to the base
 * binding.
 */
package com.xm.xinda.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;

public class MessageFragment_ViewBinding extends MyBaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind call finds null and throws
   * IllegalStateException.
   */
  private MessageFragment target;

  private View tvNoticeView;

  private View tvReportView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onViewClicked'");
    target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    tvNoticeView = view;
    // The debouncing listener filters rapid repeated taps and forwards the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onViewClicked'");
    target.mTvReport = Utils.castView(view, R.id.tv_report, "field 'mTvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'mFlMessage'", FrameLayout.class);
    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotice = null;
    target.mTvReport = null;
    target.mFlMessage = null;
    target.mTtb = null;

    // Removing the listeners and dropping the stored views means these views no longer call into
    // the fragment after unbinding.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;

    super.unbind();
  }
}
