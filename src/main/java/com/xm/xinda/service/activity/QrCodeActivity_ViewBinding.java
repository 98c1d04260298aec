/*
 * Binds QrCodeActivity's scanner field to the dbv_scan view, found by default in the window's
 * decor view, and clears it in unbind, which throws if run a second time.
 */
package com.xm.xinda.service.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity_ViewBinding;

public class QrCodeActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  private QrCodeActivity target;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mDbvScan = Utils.findRequiredViewAsType(source, R.id.dbv_scan, "field 'mDbvScan'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbvScan = null;

    super.unbind();
  }
}
