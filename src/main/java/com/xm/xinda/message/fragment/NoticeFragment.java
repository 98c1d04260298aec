/*
 * Shows one paged list of feed items, either notices or publicity reports depending on mType, and
 * opens a details or search screen from it. initData asks NoticePresenter for page start of size
 * num under a feed code, and the presenter answers through showMeaasge. That method either
 * replaces the list after a refresh or appends to it after a load-more. mModel gathers every
 * loaded page so JumpSearch can hand the whole list to the search screen.
 */
package com.xm.xinda.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xm.base.bean.HomeModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.contract.NoticeContract;
import com.xm.xinda.home.activity.HomeDetailsActivity;
import com.xm.xinda.home.activity.SearchHomeActivity;
import com.xm.xinda.home.adapter.HomeAdapter;
import com.xm.xinda.presenter.NoticePresenter;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends MyBaseFragment<NoticePresenter> implements NoticeContract.View {

    private int mType;
    private List<String> list = new ArrayList<>();
    private HomeAdapter mAdapter;
    /**
     * Page size sent to the presenter; a reply with fewer items than this is taken as the last
     * page.
     */
    private int num = 10;
    /**
     * One-based page index; load-more increments it and a refresh resets it to 1.
     */
    private int start = 1;
    private boolean isShow = false;
    private HomeModel mModel;
    private String fbtypes;

    /**
     * mType is kept on the instance and the arguments bundle is left empty; 1 selects the notice
     * feed, any other value the publicity feed.
     */
    public static NoticeFragment newInstance(int type) {
        NoticeFragment fragment = new NoticeFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new NoticePresenter();
    }

    @Override
    protected void initView() {
        mRvView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeAdapter(null);
        mRvView.setAdapter(mAdapter);
        setRefresh(true);

    }

    @Override
    protected void initData() {
        // The feed code is picked once from mType and reused for every later page request.
        if (fbtypes == null) {
            if (mType == 1) {
                fbtypes = "BMXX";
            } else {
                fbtypes = "XNXX";
            }

        }
        mPresenter.sendMessage(start, num, fbtypes);
    }

    @Override
    protected void initListener() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.ResultsBean item = (HomeModel.ResultsBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, HomeDetailsActivity.class);
                intent.putExtra(IntentConstant.DETAILS, item);
                // The details screen gets a section label matching the feed the item came from.
                if (mType == 1) {
                    intent.putExtra(IntentConstant.TYPE, "通知公告");
                } else {
                    intent.putExtra(IntentConstant.TYPE, "宣传报道");
                }
                ActivityUtils.startActivity(intent);
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance to the next page before requesting it, so showMeaasge appends the reply.
                start++;
                initData();
            }
        });
    }

    @Override
    public void showMeaasge(HomeModel model) {
        isShow = true;
        // isRefresh comes from the base fragment; in refresh mode the list and mModel are
        // replaced, the page index resets, and the flag is flipped back so later replies append.
        if (isRefresh) {
            hideRefreshView();
            start = 1;
            mModel = model;
            mAdapter.setNewData(new ArrayList<>(model.getResults()));
            isRefresh = !isRefresh;
        } else {
            mAdapter.addData(model.getResults());
            if (mModel == null) {
                mModel = model;
            } else {
                // mModel keeps every loaded page together for JumpSearch.
                mModel.getResults().addAll(model.getResults());
            }
        }

        // With num at 10, a page of 10 items keeps load-more enabled, while a page of 7 disables
        // it.
        if (model.getResults().size() >= num) {
            mSrlLayout.setEnableLoadMore(true);
            mSrlLayout.finishLoadMore();//完成加载
        } else {
            mSrlLayout.setEnableLoadMore(false);
        }
        if (model.getResults() == null || model.getResults().size() <= 0) {
            mAdapter.setEmptyView(R.layout.item_empty_view);
        }
    }

    @Override
    public void refreshAllData() {
        // Restart from the first page; the reply replaces the list when isRefresh is set.
        start = 1;
        initData();

    }

    public void JumpSearch(String title) {
        Intent intent = new Intent(mContext, SearchHomeActivity.class);
        // Passes every page loaded so far; mModel is still null if no reply has arrived.
        intent.putExtra(IntentConstant.BEAN, mModel);
        intent.putExtra(IntentConstant.TITLE, title);
        ActivityUtils.startActivity(intent);
    }
}
