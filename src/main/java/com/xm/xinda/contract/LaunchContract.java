/*
 * Declares a view that takes a list of ServiceModel banners and has argument-free showLogin and
 * showMain, paired with a presenter that exposes sendBanner without arguments.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.ServiceModel;

import java.util.List;

/**
 * 描述    引导页 接口
 */
public interface LaunchContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showServiceBanner(List<ServiceModel> serviceBanners);
        void showLogin();
        void showMain();
    }

    interface Presenter extends IBasePresenter<View> {
        void sendBanner();
    }

}
