/*
 * Shows system messages in a list. initView attaches an empty UpSystemAdapter, initData asks
 * UpSystemPresenter for messages, and the presenter replies through showModel, which swaps in the
 * model's message list and shows the empty view when there is none. Tapping a message opens its
 * mobile URL in WebActivity.
 */
package com.xm.xinda.upcoming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xm.base.bean.UpSystemModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.contract.UpSystemContract;
import com.xm.xinda.presenter.UpSystemPresenter;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.upcoming.adapter.UpSystemAdapter;

public class UpSystemFragment extends MyBaseFragment<UpSystemPresenter> implements UpSystemContract.View {
    @BindView(R.id.rv_system)
    RecyclerView mRvSystem;
    /**
     * Created in initView; initListener uses it, so it depends on initView having run first.
     */
    private UpSystemAdapter mAdapter;

    public static UpSystemFragment newInstance() {
        UpSystemFragment fragment = new UpSystemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new UpSystemPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_up_system;
    }

    @Override
    protected void initView() {

        mRvSystem.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UpSystemAdapter(null);
        mRvSystem.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // The only request in this fragment; there is no refresh or load-more.
        mPresenter.sendUpSystem();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the adapter's item type; the URL goes to WebActivity without a
                // result request.
                UpSystemModel.MsgsNewBean msgsNewBean = (UpSystemModel.MsgsNewBean) adapter.getItem(position);
                Intent intent = new Intent(mContext,WebActivity.class);
                intent.putExtra(IntentConstant.WEB_URL,msgsNewBean.getMobileUrl());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void showModel(UpSystemModel upSystemModel) {
        mAdapter.setNewData(upSystemModel.getMsgsNew());
        // Null and empty lists both get the empty view; the one-argument form attaches it to the
        // RecyclerView the adapter is bound to.
        if (upSystemModel.getMsgsNew()==null||upSystemModel.getMsgsNew().size()<=0){
            mAdapter.setEmptyView(R.layout.item_empty_view);
        }
    }

}
