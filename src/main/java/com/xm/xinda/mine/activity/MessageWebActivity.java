/*
 * Opens a message web page in a MyWebView, first applying the saved SP_COOKIE string to its URL
 * through Utils.setCookies so the page loads with the user's session. There is no presenter and no
 * data step; all work happens in initView.
 */
package com.xm.xinda.mine.activity;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.utils.Utils;
import com.xm.xinda.widget.MyWebView;

public class MessageWebActivity extends MyBaseActivity<BasePresenter> {
    @BindView(R.id.webview)
    MyWebView mWebView;
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        String URL = "https://ehall.campus.example/psfw/sys/swmxxtsapp/*default/index.do";
        // Cookies are applied before loadUrl so the first request carries them.
        Utils.setCookies(URL, SPUtils.getInstance().getString(SpConstant.SP_COOKIE));
        mWebView.loadUrl(URL);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message_web;
    }
}
