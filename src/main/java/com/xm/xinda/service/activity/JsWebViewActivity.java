/*
 * Shows an image or a PDF opened from a web page, titled with the intent's name. initIntent reads
 * the url, type and name that initView and initData use, and the type picks the branch. For
 * example, "image/png" contains "image" and is loaded by Glide into the image view.
 * "application/pdf" instead hides the image view and asks WebPresenter to download the file, whose
 * stream comes back through showFile and is rendered by the PDF view.
 */
package com.xm.xinda.service.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.WebContract;
import com.xm.xinda.presenter.WebPresenter;
import com.xm.xinda.utils.GlideUtils;
import com.xm.xinda.widget.TitleToolBar;

import java.io.InputStream;

/**
 * 网页中打开的图片和 pdf
 */
public class JsWebViewActivity extends MyBaseActivity<WebPresenter> implements WebContract.View {
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.pdf)
    PDFView mPdf;
    private String mUrl, mType, mName;

    @Override
    protected void initIntent(Intent intent) {
        mUrl = intent.getStringExtra(IntentConstant.HTML_URL);
        mType = intent.getStringExtra(IntentConstant.HTML_TYPE);
        mName = intent.getStringExtra(IntentConstant.HTML_NAME);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_js_web_view;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WebPresenter();
    }

    @Override
    protected void initView() {
        mTtb.setTitle(mName);
    }

    @Override
    protected void initData() {
        if (mType.contains("image")) {
            mPdf.setVisibility(View.GONE);
            GlideUtils.setImageView(this, mUrl, mIvImg);
        } else {
            mIvImg.setVisibility(View.GONE);
            mPresenter.downPdf(mUrl);
        }
    }

    @Override
    public void showFile(InputStream is) {
        // Opens on page 0 with swiping enabled; after the first render reports the page count,
        // fitToWidth(0) is applied.
        mPdf.fromStream(is)
                .defaultPage(0)
                .enableSwipe(true)
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                        mPdf.fitToWidth(0);
                    }
                })
                .load();
    }

    @Override
    public void showFile2(InputStream is) {

    }
}
