/*
 * Shows the paged to-do list and reports its size. Each reload (onResume, onHiddenChanged) resets
 * page to 1 and sets the inherited isRefresh flag before asking UpItemPresenter for a page, while
 * load-more bumps page instead. The presenter answers through showTask, which replaces the adapter
 * data while isRefresh is set and appends otherwise, enables load-more only after a full page and
 * posts a TaskEvent. Tapping a row opens its form in WebActivity for a result, and the two header
 * buttons open TaskActivity with different titles.
 */
package com.xm.xinda.upcoming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xm.base.bean.UpItemModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.contract.UpItemContract;
import com.xm.xinda.model.TaskEvent;
import com.xm.xinda.presenter.UpItemPresenter;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.upcoming.activity.TaskActivity;
import com.xm.xinda.upcoming.adapter.UpItemAdapter;
import com.xm.xinda.widget.TitleToolBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpItemFragment extends MyBaseFragment<UpItemPresenter> implements UpItemContract.View {
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    /**
     * page is the 1-based page number sent to the presenter; size is both the requested page
     * length and the full-page threshold in showTask.
     */
    private int page = 1, size = 50;
    private boolean isShow = false;
    private UpItemAdapter mAdapter;

    @Override
    protected void createPresenter() {
        mPresenter = new UpItemPresenter();
    }

    public static UpItemFragment newInstance() {
        UpItemFragment fragment = new UpItemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView() {
        //解决状态栏与Toolbar重叠
        mTtb.getRlBack().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        setRefresh(true);
        mRvView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty with type 3, so rows use UpItemAdapter's red to-do style.
        mAdapter = new UpItemAdapter(null,3);
        mRvView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before each request so showTask treats the reply as a fresh first page rather than
        // appending it.
        page = 1;
        isRefresh = true;
        mPresenter.sendTodoTask(page,size);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UpItemModel.DataBean item = (UpItemModel.DataBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra(IntentConstant.WEB_URL, item.getForm_mobile_url());
                // Request code 123 is the one onActivityResult checks when the web page closes.
                startActivityForResult(intent, 123);
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances page before requesting; isRefresh stays false here, so showTask appends
                // the reply.
                page++;
                mPresenter.sendTodoTask(page,size);
            }
        });
    }
    @Override
    public void showTask(List<UpItemModel.DataBean> data) {
        if (isRefresh) {
            hideRefreshView();
            page = 1;
            mAdapter.setNewData(data);
            isRefresh = false;
        } else {
            mAdapter.addData(data);
        }
        // A full page of 50 rows means more may exist; 30 rows marks the last page and turns
        // load-more off.
        if (data.size() >= size) {
            mSrlLayout.setEnableLoadMore(true);
            mSrlLayout.finishLoadMore();
        } else {
            mSrlLayout.setEnableLoadMore(false);
        }

        // The empty view is set only for an empty batch; the TaskEvent posted after it carries
        // this batch's size, not the adapter's total.
        if (data==null||data.size()<=0){
            mAdapter.setEmptyView(R.layout.item_empty_view,mRvView);
        }

        //传递消息的数量
        EventBus.getDefault().post(new TaskEvent(data.size()));
    }

    //我的 已办
    @OnClick({R.id.tv_mine, R.id.tv_done})
    public void onViewClicked(View view) {

        // tv_mine passes TASK_TITLE 1 and tv_done passes 2 to the same TaskActivity.
        switch (view.getId()) {
            case R.id.tv_mine:
                Intent intent = new Intent(mContext, TaskActivity.class);
                intent.putExtra(IntentConstant.TASK_TITLE,1);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_done:
                Intent intent1 = new Intent(mContext, TaskActivity.class);
                intent1.putExtra(IntentConstant.TASK_TITLE,2);
                ActivityUtils.startActivity(intent1);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs whether the fragment is being hidden or shown, restarting from page 1 each time.
        page = 1;
        isRefresh = true;
        mPresenter.sendTodoTask(page,size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used by the row click; resetting page and setting isRefresh
        // makes the next showTask replace the list.
        if (requestCode == 123) {
            page = 1;
            isRefresh = true;
            initData();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_up_item;
    }

}
