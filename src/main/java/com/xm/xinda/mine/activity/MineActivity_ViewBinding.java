/*
 * Butter Knife binder for MineActivity. It assigns every @BindView field from the source view and
 * attaches click listeners for the four ids in the @OnClick list. Each listener forwards to
 * target.onViewClicked. The clickable views are also kept in fields so unbind can detach their
 * listeners after clearing the activity's references. Construction and unbind must be paired:
 * unbind can run only once.
 */
package com.xm.xinda.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

public class MineActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private MineActivity target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View headKeyView;
  private View rivHeadView;
  private View headArrowView;
  private View untieView;

  public MineActivity_ViewBinding(MineActivity target) {
    // The decor view is the default search root, covering the whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
    // Looked up as a plain View first so the same object can receive the click listener before
    // being cast to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_head_key, "field 'mTvHeadKey' and method 'onViewClicked'");
    target.mTvHeadKey = Utils.castView(view, R.id.tv_head_key, "field 'mTvHeadKey'", TextView.class);
    headKeyView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'mRivHead' and method 'onViewClicked'");
    target.mRivHead = Utils.castView(view, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_arrow, "field 'mIvHeadArrow' and method 'onViewClicked'");
    target.mIvHeadArrow = Utils.castView(view, R.id.iv_head_arrow, "field 'mIvHeadArrow'", ImageView.class);
    headArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", NoEmojiEdittextView.class);
    target.mTvNameNum = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'mTvNameNum'", TextView.class);
    target.mEtSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'mEtSign'", NoEmojiEdittextView.class);
    target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mTvSignNum'", TextView.class);
    target.mEtGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'mEtGender'", NoEmojiEdittextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", NoEmojiEdittextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", NoEmojiEdittextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    // tv_untie has no field in the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_untie, "method 'onViewClicked'");
    untieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // A second call fails, because the target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.mTtb = null;
    target.mTvHeadKey = null;
    target.mRivHead = null;
    target.mIvHeadArrow = null;
    target.mRvImg = null;
    target.mEtName = null;
    target.mTvNameNum = null;
    target.mEtSign = null;
    target.mTvSignNum = null;
    target.mEtGender = null;
    target.mEtNickname = null;
    target.mEtCode = null;
    target.mEtPhone = null;

    // Listeners are detached so the views stop calling into the activity.
    headKeyView.setOnClickListener(null);
    headKeyView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    headArrowView.setOnClickListener(null);
    headArrowView = null;
    untieView.setOnClickListener(null);
    untieView = null;

    // The base class binding is released last, mirroring the constructor, which ran super first.
    super.unbind();
  }
}
