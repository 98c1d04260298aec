/*
 * Searches, in memory, the notice list passed in through the intent and shows the matching notices
 * in a list; tapping one opens HomeDetailsActivity. No presenter or network call is used:
 * showSearch filters the HomeModel's results by title and replaces the adapter data. It runs both
 * from the keyboard's search action and from the search button. The page title and the TYPE extra
 * sent to the details page both come from the TITLE extra.
 */
package com.xm.xinda.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.xm.base.bean.HomeModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.home.adapter.HomeAdapter;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告-搜索
 */
public class SearchHomeActivity extends MyBaseActivity {
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.net_search)
    NoEmojiEdittextView mNetSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private HomeAdapter mAdapter;
    /**
     * Source of every search; read from the BEAN extra and not changed on this page.
     */
    private HomeModel mModel;
    private String mTitle;
    /**
     * Result buffer reused across searches; it is cleared at the start of each search and then
     * handed to the adapter.
     */
    private List<HomeModel.ResultsBean> mList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_search_home;
    }

    @Override
    protected void initIntent(Intent intent) {
        mModel = (HomeModel) intent.getSerializableExtra(IntentConstant.BEAN);
        mTitle = intent.getStringExtra(IntentConstant.TITLE);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true).init();
        // The status bar is made transparent, so the top bar is padded down by the status bar
        // height to stay clear of it.
        mLlTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        // The list stays empty until the first search.
        mAdapter = new HomeAdapter(null);
        mRvSearch.setAdapter(mAdapter);
        mTvTitle.setText(mTitle + "搜索");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.ResultsBean item = (HomeModel.ResultsBean) adapter.getItem(position);
                Intent i = new Intent(SearchHomeActivity.this, HomeDetailsActivity.class);
                // These are the same DETAILS and TYPE extras that HomeDetailsActivity reads in
                // initIntent.
                i.putExtra(IntentConstant.DETAILS, item);
                i.putExtra(IntentConstant.TYPE, mTitle);
                ActivityUtils.startActivity(i);
            }
        });

        mNetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showSearch();
                }
                // Returning false leaves the editor's own handling of the action in place after
                // the search runs.
                return false;
            }
        });
    }

    //搜索展示结果data
    private void showSearch() {
        // Matching is a case-sensitive substring test on the title, so keyword ab keeps the title
        // xaby but not xABy. An empty or blank keyword gives an empty list rather than every
        // notice.
        mList.clear();
        String keyword = mNetSearch.getText().toString().trim();
        if (!keyword.isEmpty()) {
            for (HomeModel.ResultsBean item : mModel.getResults()) {
                if (item.getTITLE().contains(keyword)) {
                    mList.add(item);
                }
            }
        }
        mAdapter.setNewData(mList);
    }

    @OnClick({R.id.iv_black, R.id.tv_search})
    public void onViewClicked(View view) {
        // iv_black closes this page; tv_search runs the same search as the keyboard action.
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
