/*
 * Shows the approval flow of one task, received as the BEAN extra. initData asks TaskPresenter for
 * the flow record by app id and process instance id. showFlowRecord turns each record into a
 * TaskDetailModel row, reverses the rows, adds a closing row when the process is complete and
 * hands the list to TaskAdapter. Going back sets RESULT_OK.
 */
package com.xm.xinda.upcoming.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xm.base.bean.FlowRecordModel;
import com.xm.base.bean.UpItemModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.TaskContract;
import com.xm.xinda.model.TaskDetailModel;
import com.xm.xinda.presenter.TaskPresenter;
import com.xm.xinda.upcoming.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskDetailActivity extends MyBaseActivity<TaskPresenter> implements TaskContract.View {
    @BindView(R.id.rv_task_detail)
    RecyclerView mRvTaskDetail;
    private UpItemModel.DataBean mBean;
    /**
     * The adapter holds this same list, which it receives in initView and again in showFlowRecord.
     */
    private  List<TaskDetailModel> mList = new ArrayList<>();
    private TaskAdapter mAdapter;
    @Override
    protected void initIntent(Intent intent) {
        mBean = (UpItemModel.DataBean) intent.getSerializableExtra(IntentConstant.BEAN);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new TaskPresenter();
    }

    @Override
    protected void initView() {
        mRvTaskDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskAdapter(mList);
        mRvTaskDetail.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.sendFlowRecord(mBean.getAPP_ID(),mBean.getPROCESS_INSTANCE_ID());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void refreshAllData() {

    }

    @Override
    public void showFlowRecord(List<FlowRecordModel.Datas> list) {
        if (list != null  && list.size() > 0){
            for (FlowRecordModel.Datas datas : list) {
                String date = "";
                String time = "";
                // endOn is split by position. date takes characters 0 to 9, the character at index
                // 10 is skipped, and time takes the rest from index 11, so yyyy-MM-dd HH:mm:ss
                // gives yyyy-MM-dd and HH:mm:ss. An empty endOn leaves both strings empty.
                if (!datas.endOn.isEmpty()){
                    date = datas.endOn.substring(0, 10);
                    time = datas.endOn.substring(11, datas.endOn.length());
                }
                // Only the first assignee of each node is shown.
                TaskDetailModel model = new TaskDetailModel(time, date, datas.nodeName, datas.assigns.get(0) ,datas.status);
                mList.add(model);
            }
        }
        // The list is reversed before the closing row is added, so that row stays last.
        Collections.reverse(mList);
        // A complete process gets an extra 已办结 row, dated with the instance end date and naming
        // the initiator. The date is split the same way as above.
        if (TextUtils.equals(mBean.getPROCESS_INSTANCE_STATUS(),"COMPLETE")){
            String endDate = mBean.getPROCESS_INSTANCE_ENT_DATE();
            String date = "";
            String time = "";
            if (endDate != null && !endDate.isEmpty()){
                date = endDate.substring(0, 10);
                time = endDate.substring(11, endDate.length());
            }
            TaskDetailModel model = new TaskDetailModel(time, date, "已办结", mBean.getPROCESS_INSTANCE_INITIATOR(), mBean.getPROCESS_INSTANCE_STATUS());
            mList.add(model);
        }
        mAdapter.setNewData(mList);

    }

    @Override
    public void showTask(List<UpItemModel.DataBean> list) {

    }
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
