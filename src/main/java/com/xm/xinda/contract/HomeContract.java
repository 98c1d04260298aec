/*
 * Pairs a view receiving a whole HomeModel through showHomeList with a presenter whose
 * sendHomeList takes a start and a count for paging.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.HomeModel;

/**
 * 描述    首页 接口
 */
public interface HomeContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showHomeList(HomeModel homeModel);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendHomeList(int start, int num);
    }

}
