/*
 * Connects MineFragment's annotated fields and click handler to the views of an inflated layout,
 * and later undoes that link. The constructor looks up each required view by id and casts it into
 * the fragment's field. For clickable ids, it also installs a debouncing listener that forwards to
 * onViewClicked, and keeps those views in private fields. unbind relies on those fields to detach
 * every listener and to null the fragment's fields, then hands off to the base binding. For that
 * reason it can run only once per constructed binding.
 */
package com.xm.xinda.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment_ViewBinding;

public class MineFragment_ViewBinding extends MyBaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind; unbind treats its null state as proof of an earlier
   * call.
   */
  private MineFragment target;

  /**
   * One field per view that received a click listener, kept so unbind can remove it; views that
   * only fill a fragment field need no entry here.
   */
  private View settingView;
  private View rivHeadView;
  private View tvInfoView;
  private View ivInfoView;
  private View ivInfoArrowView;
  private View tvPwdView;
  private View ivPwdView;
  private View ivPwdArrowView;
  private View tvCachingView;
  private View ivCachingView;
  private View tvUpdateView;
  private View ivUpdateView;
  private View ivUpdateArrowView;
  private View tvAboutView;
  private View ivAboutView;
  private View ivAboutArrowView;
  private View tvHelpView;
  private View ivHelpView;
  private View ivHelpArrowView;
  private View tvTine1View;
  private View tvMessageView;
  private View cachingRightView;

  /**
   * source is the root of the fragment's layout, and every id below must be present in it, or the
   * lookup fails with an error naming the field or method from the description string.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // The base binding runs first, so views declared by the base fragment are bound before this
    // class binds its own.
    super(target, source);

    this.target = target;

    // Views used only as fields are found and cast in one step.
    target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
    View view;
    // For an id that is both a field and a click target, the view is found once, cast for the
    // field, then reused for the listener; castView fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    // The debouncing listener ignores a tap that follows the previous one before the main thread's
    // next pass, then hands the clicked view to onViewClicked, whose switch picks the action by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-click pattern for the avatar, cast to RoundedImageView.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'mRivHead' and method 'onViewClicked'");
    target.mRivHead = Utils.castView(view, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    // The cache size label is both a field and a click target, so it is also stored in
    // cachingRightView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_caching_right, "field 'mTvCachingRight' and method 'onViewClicked'");
    target.mTvCachingRight = Utils.castView(view, R.id.tv_caching_right, "field 'mTvCachingRight'", TextView.class);
    cachingRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNice = Utils.findRequiredViewAsType(source, R.id.tv_nice, "field 'mTvNice'", TextView.class);
    target.mTvTine2 = Utils.findRequiredViewAsType(source, R.id.tv_tine2, "field 'mTvTine2'", TextView.class);
    target.mIvRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mIvRed'", ImageView.class);
    target.mTvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'mTvCodeName'", TextView.class);
    // From here on the ids are click targets only: the fragment has no field for them, so this
    // class keeps the only reference it needs for unbind.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_arrow, "method 'onViewClicked'");
    ivInfoArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "method 'onViewClicked'");
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd, "method 'onViewClicked'");
    ivPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_arrow, "method 'onViewClicked'");
    ivPwdArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_caching, "method 'onViewClicked'");
    tvCachingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_caching, "method 'onViewClicked'");
    ivCachingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three update-row views forward to onViewClicked, which maps each of them to the same
    // presenter call.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update, "method 'onViewClicked'");
    ivUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_arrow, "method 'onViewClicked'");
    ivUpdateArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about, "method 'onViewClicked'");
    ivAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about_arrow, "method 'onViewClicked'");
    ivAboutArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help_arrow, "method 'onViewClicked'");
    ivHelpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tine1, "method 'onViewClicked'");
    tvTine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target; any id added to the handler's annotation also needs a lookup and a
    // stored field here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and cleared first, so a second call throws IllegalStateException instead of
   * touching views that were already released.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so they are not held past
    // unbind.
    target.mIvHeadBg = null;
    target.mIvSetting = null;
    target.mRivHead = null;
    target.mTvName = null;
    target.mTvSign = null;
    target.mTvCachingRight = null;
    target.mTvNice = null;
    target.mTvTine2 = null;
    target.mIvRed = null;
    target.mTvCodeName = null;

    // Each stored view loses its listener before its reference is dropped, so a late tap no longer
    // reaches the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    cachingRightView.setOnClickListener(null);
    cachingRightView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    ivInfoArrowView.setOnClickListener(null);
    ivInfoArrowView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    ivPwdView.setOnClickListener(null);
    ivPwdView = null;
    ivPwdArrowView.setOnClickListener(null);
    ivPwdArrowView = null;
    tvCachingView.setOnClickListener(null);
    tvCachingView = null;
    ivCachingView.setOnClickListener(null);
    ivCachingView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    ivUpdateView.setOnClickListener(null);
    ivUpdateView = null;
    ivUpdateArrowView.setOnClickListener(null);
    ivUpdateArrowView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    ivAboutView.setOnClickListener(null);
    ivAboutView = null;
    ivAboutArrowView.setOnClickListener(null);
    ivAboutArrowView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    ivHelpArrowView.setOnClickListener(null);
    ivHelpArrowView = null;
    tvTine1View.setOnClickListener(null);
    tvTine1View = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;

    // The base binding is released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
