/*
 * Filters the service catalogue passed in the launching Intent by a typed keyword and shows the
 * matching services in a five-column grid. Tapping a match opens WebActivity with that service's
 * link. A search runs from the keyboard's search action or from the search button, and both routes
 * call showSearch. showSearch refills mList, which the adapter shares, and initListener uses
 * mAdapter, so it relies on initView having created it first.
 */
package com.xm.xinda.service.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.xm.base.bean.ServiceListModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.service.adapter.ServiceAdapter;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends MyBaseActivity {
    @BindView(R.id.net_search)
    NoEmojiEdittextView mNetSearch;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;

    /**
     * This backing list is shared with the adapter, so showSearch clears and refills this same
     * instance instead of replacing it.
     */
    private List<ServiceListModel.ListBean.DataBean> mList = new ArrayList<>();
    private ServiceAdapter mAdapter;
    private ServiceListModel mModel;

    @Override
    protected void initIntent(Intent intent) {
        // Holds the full catalogue, and only showSearch reads it.
        mModel = (ServiceListModel) intent.getSerializableExtra(IntentConstant.SERVICE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init();
        // The status bar was made transparent, so the top bar is padded by its height to keep its
        // content from sitting underneath it.
        mLlTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mRvSearch.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new ServiceAdapter(mList);
        mRvSearch.setAdapter(mAdapter);
        mRvSearch.setNestedScrollingEnabled(false);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's data, which is mList as last filled by
                // showSearch.
                ServiceListModel.ListBean.DataBean dataBean = (ServiceListModel.ListBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                intent.putExtra(IntentConstant.WEB_URL, dataBean.getLinks());
                ActivityUtils.startActivity(intent);
            }
        });
        mNetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showSearch();
                }
                // Returning false leaves the editor's default handling of the action in place
                // after the search runs.
                return false;
            }
        });
    }

    /**
     * Rebuilds the results by checking every service in every group of mModel, keeping model
     * order, against the trimmed keyword with a case-sensitive contains. For example, the input "
     * bank " becomes "bank", which matches "My bank card" but not "Bank". An empty or all-space
     * keyword leaves the list empty, which clears the grid.
     */
    private void showSearch() {
        mList.clear();
        String keyword = mNetSearch.getText().toString().trim();
        if (!keyword.isEmpty()) {
            for (ServiceListModel.ListBean listBean : mModel.getList()) {
                for (ServiceListModel.ListBean.DataBean dataBean : listBean.getData()) {
                    String title = dataBean.getName();
                    if (title.contains(keyword))
                        mList.add(dataBean);
                }
            }
        }

        // This hands back the same list instance the adapter holds so that it redraws from the new
        // contents.
        mAdapter.setNewData(mList);
    }

    @OnClick({R.id.iv_black, R.id.tv_search})
    public void onViewClicked(View view) {
        // iv_black closes the screen, and tv_search runs the same filter as the keyboard search
        // action.
        switch (view.getId()) {
            case R.id.iv_black:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_search:
                showSearch();
                break;
        }
    }
}
