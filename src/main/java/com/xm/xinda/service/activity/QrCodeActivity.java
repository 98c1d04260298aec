/*
 * Scans one barcode with the camera view and returns its text to the caller as the CODE extra with
 * RESULT_OK, then finishes. decodeSingle delivers a single result to the callback, and the scanner
 * follows the activity's lifecycle through onResume and onPause.
 */
package com.xm.xinda.service.activity;

import android.content.Intent;

import butterknife.BindView;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.xm.base.BasePresenter;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;

/**
 * 扫描二维码，结果以 "code" 返回给 ServiceFragment
 */
public class QrCodeActivity extends MyBaseActivity<BasePresenter> {
    @BindView(R.id.dbv_scan)
    DecoratedBarcodeView mDbvScan;

    @Override
    protected int initLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        mDbvScan.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Intent intent = new Intent();
                intent.putExtra(IntentConstant.CODE, result.getText());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the scanner each time the activity returns to the foreground; onPause pauses it
        // again.
        mDbvScan.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDbvScan.pause();
    }
}
