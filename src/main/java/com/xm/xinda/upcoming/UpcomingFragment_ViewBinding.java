/*
 * Connects UpcomingFragment to its layout. The constructor finds the toolbar and both tab labels
 * in the source view, stores them in the fragment's fields and routes clicks on both labels to
 * onViewClicked. unbind undoes all of this. Both call the parent binding, which handles the fields
 * bound for MyBaseFragment.
 */
package com.xm.xinda.upcoming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;

public class UpcomingFragment_ViewBinding extends MyBaseFragment_ViewBinding {
  private UpcomingFragment target;

  private View tvCampusView;

  private View tvSystemView;

  @UiThread
  public UpcomingFragment_ViewBinding(final UpcomingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and the method
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_campus, "field 'mTvCampus' and method 'onViewClicked'");
    target.mTvCampus = Utils.castView(view, R.id.tv_campus, "field 'mTvCampus'", TextView.class);
    tvCampusView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system, "field 'mTvSystem' and method 'onViewClicked'");
    target.mTvSystem = Utils.castView(view, R.id.tv_system, "field 'mTvSystem'", TextView.class);
    tvSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UpcomingFragment target = this.target;
    // A second unbind throws, because target is cleared the first time to mark the binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtb = null;
    target.mTvCampus = null;
    target.mTvSystem = null;

    tvCampusView.setOnClickListener(null);
    tvCampusView = null;
    tvSystemView.setOnClickListener(null);
    tvSystemView = null;

    super.unbind();
  }
}
