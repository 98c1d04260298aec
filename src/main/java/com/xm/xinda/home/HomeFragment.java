/*
 * Shows the home document list in a paged RecyclerView and opens detail or search screens from it.
 * initData asks HomePresenter for page start of num items, and showHomeList, the HomeContract view
 * callback, either replaces the list after a refresh or appends to it after a load-more. mModel
 * accumulates every page shown so the search screen can be handed all of it. The paging state,
 * start plus the inherited isRefresh flag, is shared by the load-more listener, initData and
 * showHomeList.
 */
package com.xm.xinda.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xm.base.bean.HomeModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.contract.HomeContract;
import com.xm.xinda.home.activity.HomeDetailsActivity;
import com.xm.xinda.home.activity.SearchHomeActivity;
import com.xm.xinda.home.adapter.HomeAdapter;
import com.xm.xinda.presenter.HomePresenter;
import com.xm.xinda.widget.TitleToolBar;

import java.util.ArrayList;

/**
 * @desc 首页
 */
public class HomeFragment extends MyBaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    private HomeAdapter mAdapter;
    /**
     * Page number sent to sendHomeList; the load-more listener increments it and showHomeList
     * resets it to 1 after a refresh.
     */
    private int start = 1;
    /**
     * Page size, also the threshold for deciding whether more pages may exist.
     */
    private int num = 100;
    /**
     * Every result shown so far; null until the first showHomeList, so the search menu may pass a
     * null extra before then.
     */
    private HomeModel mModel;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new HomePresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the toolbar's back row clear of the
        // status bar.
        mTtb.getRlBack().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mTtb.setMenu(R.menu.search_menu);
        mRvView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows arrive only through showHomeList.
        mAdapter = new HomeAdapter(null);
        mRvView.setAdapter(mAdapter);
        setRefresh(true);
    }

    @Override
    protected void initData() {
        // Sends the current start, so calling this again after start++ requests the next page
        // rather than repeating the first.
        mPresenter.sendHomeList(start, num);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are HomeModel.ResultsBean items, passed whole to the details screen
                // together with the fixed type label.
                HomeModel.ResultsBean item = (HomeModel.ResultsBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, HomeDetailsActivity.class);
                intent.putExtra(IntentConstant.DETAILS, item);
                intent.putExtra(IntentConstant.TYPE, "公文");
                ActivityUtils.startActivity(intent);
            }
        });

        //上拉加载
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increment first, then reload: with start at 1 after a refresh, the first
                // load-more asks for page 2.
                start++;
                initData();
            }
        });
        mTtb.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_search:
                        Intent intent = new Intent(mContext, SearchHomeActivity.class);
                        // Passes the accumulated model, so search works over every page loaded,
                        // not just the latest.
                        intent.putExtra(IntentConstant.BEAN, mModel);
                        intent.putExtra(IntentConstant.TITLE, "公文");
                        ActivityUtils.startActivity(intent);
                        // Returning true marks the search item as handled; any other item falls
                        // through to false.
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showHomeList(HomeModel homeModel) {
        // A refresh replaces everything shown; otherwise the page is appended to both the adapter
        // and mModel.
        if (isRefresh) {
            hideRefreshView();
            start = 1;//下次加载从第一页开始
            mModel = homeModel;
            // The copy keeps the adapter's list separate from mModel's results list, so the two
            // appends in the else branch don't add each item twice to one list.
            mAdapter.setNewData(new ArrayList<>(homeModel.getResults()));
            isRefresh = false;
        } else {
            mAdapter.addData(homeModel.getResults());
            if (mModel == null) {
                mModel = homeModel;
            } else {
                mModel.getResults().addAll(homeModel.getResults());
            }
        }

        //上拉加载
        if (homeModel.getResults().size() >= num) {
            // A full page, for example 100 results with num at 100, may mean more exist, so
            // load-more stays on; 37 results would switch it off below.
            mSrlLayout.setEnableLoadMore(true);//启用加载
            mSrlLayout.finishLoadMore();//完成加载
        } else {
            mSrlLayout.setEnableLoadMore(false);//禁止加载
        }

        // An empty page shows the placeholder view instead of an empty list.
        if (homeModel.getResults() == null || homeModel.getResults().size() <= 0) {
            mAdapter.setEmptyView(R.layout.item_empty_view);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
