/*
 * Shows a paged list of tasks: those the user started (type 1) or those already done (type 2),
 * chosen by the TASK_TITLE extra. initData asks TaskPresenter for one page of the matching kind.
 * The presenter answers through showTask, which replaces the list after a refresh and appends a
 * page otherwise. Tapping a row opens TaskDetailActivity for type 1 or WebActivity for other
 * types, both with request code 123, and any return with that code reloads from page 1. isRefresh,
 * mRvView and mSrlLayout are inherited.
 */
package com.xm.xinda.upcoming.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xm.base.bean.FlowRecordModel;
import com.xm.base.bean.UpItemModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.TaskContract;
import com.xm.xinda.presenter.TaskPresenter;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.upcoming.adapter.UpItemAdapter;
import com.xm.xinda.widget.TitleToolBar;

import java.util.List;

public class TaskActivity extends MyBaseActivity<TaskPresenter> implements TaskContract.View {
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    private UpItemAdapter mAdapter;
    private int mType;  //1.我发起的 2.已办事务
    private int page = 1;
    /**
     * Rows asked for per page. showTask treats a reply shorter than this as the last page.
     */
    private int size = 50;

    @Override
    protected void createPresenter() {
        mPresenter = new TaskPresenter();
    }

    @Override
    protected void initIntent(Intent intent) {
        // Defaults to 1 when the extra is missing, and any value other than 1 is handled as done
        // tasks.
        mType = intent.getIntExtra(IntentConstant.TASK_TITLE,1);
    }


    @Override
    protected void initView() {
        if (mType == 1){
            mTtb.setTitle("我发起的");
        }else {
            mTtb.setTitle("已办任务");
        }
        setRefresh(true);
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, and rows arrive through showTask.
        mAdapter = new UpItemAdapter(null,mType);
        mRvView.setAdapter(mAdapter);
    }

    private boolean isShow = false;

    @Override
    protected void initData() {
        // page is sent as it stands, so callers set it first: refreshAllData resets it to 1 and
        // load-more adds 1.
        if (mType == 1){
            mPresenter.sendMy(page,size);
        }else{
            mPresenter.sendDone(page,size);
        }
    }

    @Override
    public void showFlowRecord(List<FlowRecordModel.Datas> list) {

    }

    @Override
    public void showTask(List<UpItemModel.DataBean> list) {
        // A refresh replaces the list. Otherwise the page is appended. Either way load-more stays on
        // only while a full page came back, e.g. 50 rows keeps it on, 49 turns it off.
        if (isRefresh){
            hideRefreshView();
            page = 1;
            mAdapter.setNewData(list);
            mSrlLayout.setEnableLoadMore(list.size() >= size);
            mSrlLayout.finishLoadMore();
            isRefresh = false;
        }else {
            mAdapter.addData(list);
            if (list.size() >= size){
                mSrlLayout.setEnableLoadMore(true);
                mSrlLayout.finishLoadMore();
            }else {
                mSrlLayout.setEnableLoadMore(false);
            }
        }
        // Checked after the adapter has the rows, so an empty reply sets the empty-view layout.
        if (list == null || list.size() <= 0) {
            mAdapter.setEmptyView(R.layout.item_empty_view);
        }
    }

    @Override
    public void refreshAllData() {
        // isRefresh makes the next showTask replace the list instead of appending to it.
        page = 1;
        isRefresh = true;
        initData();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UpItemModel.DataBean bean = (UpItemModel.DataBean) adapter.getItem(position);
                if (mType == 1){
                    Intent intent = new Intent(getApplicationContext(), TaskDetailActivity.class);
                    intent.putExtra(IntentConstant.BEAN,bean);
                    ActivityUtils.startActivityForResult(TaskActivity.this,intent,123);
                }else {
                    Intent intent =new Intent(getApplicationContext(), WebActivity.class);
                    // OA rows open a fixed done-task detail address filled with the row's app id
                    // and task id. Other rows open their own form address, using
                    // FORM_MOBILE_URL_VIEW and falling back to PROCESS_INSTANCE_FORM_VIEW only
                    // when it is null.
                    if (TextUtils.equals(bean.getBIZ_DOMAIN(),"OA")){
                        intent.putExtra(IntentConstant.WEB_URL, String.format("https://ehall.campus.example/newoa/sys/newoaydapp/Capacity/mobile.do#/donetask/detail?appId=%s&taskId=%s&mobileurl=1", bean.getAPP_ID(), bean.getTASK_ID()));
                    }else {
                        intent.putExtra(IntentConstant.WEB_URL,bean.getFORM_MOBILE_URL_VIEW() == null ? bean.getPROCESS_INSTANCE_FORM_VIEW() : bean.getFORM_MOBILE_URL_VIEW());
                    }
                    // Passes the list type on to the web page screen.
                    intent.putExtra(IntentConstant.TYPE,mType);
                    ActivityUtils.startActivityForResult(TaskActivity.this,intent,123);
                }
            }
        });

        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page, which showTask appends because isRefresh is false
                // outside a refresh.
                page += 1;
                initData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so leaving the detail screen by back or with RESULT_OK
        // refreshes the list either way.
        if (requestCode == 123){
            refreshAllData();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_task;
    }
}
