/*
 * Lists the accounts bound to the current user: initView puts an empty BindAdapter on the rv_view
 * list, initData asks SwitchPresenter for the accounts, and showBinds fills the adapter.
 */
package com.xm.xinda.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xm.base.bean.BindModel;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.SwitchContract;
import com.xm.xinda.mine.adapter.BindAdapter;
import com.xm.xinda.presenter.SwitchPresenter;

import java.util.List;

/**
 * 切换账号：列出已关联的账号
 */
public class SwitchActivity extends MyBaseActivity<SwitchPresenter> implements SwitchContract.View {
    private BindAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_switch;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SwitchPresenter();
    }

    @Override
    protected void initView() {
        // The layout must contain rv_view, because the binding leaves mRvView null without it.
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BindAdapter(null);
        mRvView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.senduserInfos();
    }

    @Override
    public void showBinds(List<BindModel> list) {
        mAdapter.setNewData(list);
        // A null or empty reply shows the empty placeholder; the new data is set first, so the
        // adapter drops its old rows either way.
        if (list == null || list.size() <= 0) {
            mAdapter.setEmptyView(R.layout.item_empty_view);
        }
    }
}
