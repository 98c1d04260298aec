/*
 * Declares a view taking a HomeModel through showMeaasge plus an argument-free refreshAllData, and
 * a presenter whose sendMessage takes a start, a count and a keyword.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.HomeModel;

/**
 * 描述    消息 接口
 */
public interface NoticeContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showMeaasge(HomeModel msgModel);
        void refreshAllData();
    }

    interface Presenter extends IBasePresenter<View> {
        void sendMessage(int start, int num, String keyword);
    }

}
