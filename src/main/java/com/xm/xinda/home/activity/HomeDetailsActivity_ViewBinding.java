/*
 * Binds the views of HomeDetailsActivity by resource ID into its fields and clears them again on
 * unbind. findRequiredViewAsType looks each view up under the source view and casts it to the
 * field's type, passing the field's name along with the lookup.
 */
package com.xm.xinda.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;
import com.xm.xinda.widget.TitleToolBar;

public class HomeDetailsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private HomeDetailsActivity target;

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    // The one-argument form binds against the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTtb = Utils.findRequiredViewAsType(source, R.id.ttb, "field 'mTtb'", TitleToolBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mPdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'mPdf'", PDFView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mRvWord = Utils.findRequiredViewAsType(source, R.id.rv_word, "field 'mRvWord'", RecyclerView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    // mVLine is declared as a plain View, so it is looked up without a type to cast to.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDetailsActivity target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven bound fields are nulled before the base class clears its own bindings.
    target.mTtb = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mPdf = null;
    target.mTvWord = null;
    target.mRvWord = null;
    target.mIvEmpty = null;
    target.mVLine = null;
    target.mIvIcon = null;
    target.mTvUnit = null;

    super.unbind();
  }
}
