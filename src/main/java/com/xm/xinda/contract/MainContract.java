/*
 * Declares a view that shows an UpdataModel and a list of UpItemModel.DataBean entries, and a
 * presenter offering updata with no arguments and sendTodoTask with a start and a count.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.UpItemModel;
import com.xm.base.bean.UpdataModel;

import java.util.List;

/**
 * 描述    主页 接口
 */
public interface MainContract {
    interface Model {

    }

    interface View extends IBaseView {
        //更新
        void showUpdata(UpdataModel updataModel);

        //待办条目
        void showTask(List<UpItemModel.DataBean> models);
    }

    interface Presenter extends IBasePresenter<View> {
        void updata();

        //待办
        void sendTodoTask(int start, int num);
    }

}
