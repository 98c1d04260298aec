/*
 * Binds the search page's four views by resource ID and wires clicks on iv_black and tv_search to
 * onViewClicked through debouncing listeners. The two clicked views are kept in fields so unbind
 * can remove their listeners. unbind throws if it is called twice, and it nulls the bound fields
 * and listeners before the base class unbinds.
 */
package com.xm.xinda.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

public class SearchHomeActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private SearchHomeActivity target;

  /**
   * Held only so unbind can detach the click listener set on it; the next field serves tv_search
   * the same way.
   */
  private View view7f080138;

  private View view7f08031c;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mNetSearch = Utils.findRequiredViewAsType(source, R.id.net_search, "field 'mNetSearch'", NoEmojiEdittextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
    view7f080138 = view;
    // The debouncing listener forwards the click to onViewClicked, which tells the two views apart
    // by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f08031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearch = null;
    target.mNetSearch = null;
    target.mLlTop = null;
    target.mTvTitle = null;

    // Removing the listeners drops their references to the target activity.
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
    view7f08031c.setOnClickListener(null);
    view7f08031c = null;

    super.unbind();
  }
}
