/*
 * Binds and releases the four view fields of ServiceFragment. The constructor looks each one up by
 * id in the source view after the base class binds its own, and unbind nulls them before handing
 * off to the base unbind.
 */
package com.xm.xinda.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment_ViewBinding;

public class ServiceFragment_ViewBinding extends MyBaseFragment_ViewBinding {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mNetSearch = Utils.findRequiredViewAsType(source, R.id.net_search, "field 'mNetSearch'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind fails fast, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvService = null;
    target.mLlTop = null;
    target.mNetSearch = null;
    target.mIvCode = null;

    super.unbind();
  }
}
