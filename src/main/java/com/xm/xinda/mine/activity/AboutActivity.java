/*
 * Shows the about page: initData asks AboutPresenter for the content, and showAbout renders the
 * returned HTML string in the bound WebView.
 */
package com.xm.xinda.mine.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.xm.base.bean.AboutModel;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.AboutContract;
import com.xm.xinda.presenter.AboutPresenter;

/**
 * 关于我们
 */
public class AboutActivity extends MyBaseActivity<AboutPresenter> implements AboutContract.View {
    /**
     * Filled when ButterKnife.bind runs, so it is null before then.
     */
    @BindView(R.id.web_about)
    WebView mWebAbout;

    @Override
    protected int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AboutPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter.sendAbout();
    }

    @Override
    public void showAbout(AboutModel model) {
        // With a null base URL, relative links and images in the HTML have no server to resolve
        // against.
        mWebAbout.loadDataWithBaseURL(null, model.getContent(), "text/html", "utf-8", null);
    }
}
