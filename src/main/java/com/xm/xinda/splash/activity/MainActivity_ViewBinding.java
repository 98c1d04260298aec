/*
 * Wires MainActivity's annotated fields and tab click handler to views found under a root view,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and assigns
 * it to the activity's field. For the five tab background views it also installs a debouncing
 * listener that forwards to onViewClicked, keeping those views here so unbind can detach them.
 * unbind may run only once: it clears the fields, removes the listeners and then lets the base
 * class release its own bindings.
 */
package com.xm.xinda.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a null value marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Held only so unbind can remove the click listeners; the service, upcoming and mine backgrounds
   * have no activity field at all.
   */
  private View homeBgView;
  private View messageBgView;
  private View serviceBgView;
  private View upcomingBgView;
  private View mineBgView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is missing or the view has
    // the wrong type, instead of leaving the field null.
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvNumHome = Utils.findRequiredViewAsType(source, R.id.tv_num_home, "field 'mTvNumHome'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvNumMessage = Utils.findRequiredViewAsType(source, R.id.tv_num_message, "field 'mTvNumMessage'", TextView.class);
    target.mIvService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'mIvService'", ImageView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    target.mTvNumService = Utils.findRequiredViewAsType(source, R.id.tv_num_service, "field 'mTvNumService'", TextView.class);
    target.mIvUpcoming = Utils.findRequiredViewAsType(source, R.id.iv_upcoming, "field 'mIvUpcoming'", ImageView.class);
    target.mTvUpcoming = Utils.findRequiredViewAsType(source, R.id.tv_upcoming, "field 'mTvUpcoming'", TextView.class);
    target.mTvNumUpcoming = Utils.findRequiredViewAsType(source, R.id.tv_num_upcoming, "field 'mTvNumUpcoming'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mTvNumMine = Utils.findRequiredViewAsType(source, R.id.tv_num_mine, "field 'mTvNumMine'", TextView.class);
    // Home and message backgrounds are both stored in an activity field, which initView hides for
    // identity types 2 and 3, and also given the click forwarder.
    view = Utils.findRequiredView(source, R.id.v_home_bg, "field 'mVHomeBg' and method 'onViewClicked'");
    target.mVHomeBg = view;
    homeBgView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so rapid
    // taps do not run onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_message_bg, "field 'mVMessageBg' and method 'onViewClicked'");
    target.mVMessageBg = view;
    messageBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_service_bg, "method 'onViewClicked'");
    serviceBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_upcoming_bg, "method 'onViewClicked'");
    upcomingBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_mine_bg, "method 'onViewClicked'");
    mineBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws rather than clearing already released bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHome = null;
    target.mTvHome = null;
    target.mTvNumHome = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
    target.mTvNumMessage = null;
    target.mIvService = null;
    target.mTvService = null;
    target.mTvNumService = null;
    target.mIvUpcoming = null;
    target.mTvUpcoming = null;
    target.mTvNumUpcoming = null;
    target.mIvMine = null;
    target.mTvMine = null;
    target.mTvNumMine = null;
    target.mVHomeBg = null;
    target.mVMessageBg = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // callbacks.
    homeBgView.setOnClickListener(null);
    homeBgView = null;
    messageBgView.setOnClickListener(null);
    messageBgView = null;
    serviceBgView.setOnClickListener(null);
    serviceBgView = null;
    upcomingBgView.setOnClickListener(null);
    upcomingBgView = null;
    mineBgView.setOnClickListener(null);
    mineBgView = null;

    // Base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
