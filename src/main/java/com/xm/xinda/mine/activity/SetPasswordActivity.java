/*
 * Placeholder activity that only inflates activity_set_password; no presenter, view setup or data
 * loading.
 */
package com.xm.xinda.mine.activity;

import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;

public class SetPasswordActivity extends MyBaseActivity {
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_set_password;
    }
}
