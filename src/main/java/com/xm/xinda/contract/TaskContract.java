package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.FlowRecordModel;
import com.xm.base.bean.UpItemModel;

import java.util.List;

/**
 * 描述    任务页面 已办 我发起接口
 */
public interface TaskContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showTask(List<UpItemModel.DataBean> datas);
        void showFlowRecord(List<FlowRecordModel.Datas> datas);
        void refreshAllData();
    }

    /**
     * sendDone and sendMy page with start and num and answer via showTask; sendFlowRecord needs
     * both the app id and the process instance id and answers via showFlowRecord.
     */
    interface Presenter extends IBasePresenter<View> {
        //已办
        void sendDone(int start, int num);

        void sendMy(int start, int num);

        void sendFlowRecord(String appId, String processInstanceId);
    }

}
