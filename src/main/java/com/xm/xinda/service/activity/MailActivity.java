/*
 * Opens a mail page in the app's web view under the title from the intent. No presenter is used,
 * so createPresenter leaves mPresenter unset.
 */
package com.xm.xinda.service.activity;

import android.content.Intent;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.xm.base.BasePresenter;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.utils.Utils;
import com.xm.xinda.widget.MyWebView;
import com.xm.xinda.widget.TitleToolBar;

/**
 * 电子邮件：打开带 sid 的邮箱链接
 */
public class MailActivity extends MyBaseActivity<BasePresenter> {
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    @BindView(R.id.webview)
    MyWebView mWebView;
    private String mUrl, mTitle;

    @Override
    protected void initIntent(Intent intent) {
        mUrl = intent.getStringExtra(IntentConstant.WEB_URL);
        mTitle = intent.getStringExtra(IntentConstant.TITLE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mail;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        mTtb.setTitle(mTitle);
        // Runs before loadUrl so the saved login cookies are already stored for the url when the
        // first request is made.
        Utils.setCookies(mUrl, SPUtils.getInstance().getString(SpConstant.SP_COOKIE));
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void initData() {

    }
}
