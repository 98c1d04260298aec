/*
 * Pairs a view that receives a list of UpItemModel.DataBean entries through showTask with a
 * presenter whose sendTodoTask takes a start and a count, the same pair MainContract declares.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.UpItemModel;

import java.util.List;

/**
 * 描述    任务页面 待办 主页待办 接口
 */
public interface UpItemContract {
    interface Model {

    }

    interface View extends IBaseView {

        //待办条目
        void showTask(List<UpItemModel.DataBean> models);
    }

    interface Presenter extends IBasePresenter<View> {

        //待办
        void sendTodoTask(int start, int num);
    }

}
