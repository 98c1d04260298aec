/*
 * Declares a view that takes two ServiceListModel results through separate methods, a list of
 * ServiceModel banners, a string through showSid and a NoticeModel, while the presenter has
 * sendBanner and sendNotice without arguments and sendService and sendMyService each taking an id
 * string.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.NoticeModel;
import com.xm.base.bean.ServiceListModel;
import com.xm.base.bean.ServiceModel;

import java.util.List;

/**
 * 描述    服务  接口
 */
public interface ServiceContract {
    interface Model {

    }

    interface View extends IBaseView {
        //入门
        void showServiceModel(ServiceListModel serviceModel);
        //我的
        void showMyServiceModel(ServiceListModel serviceModel);

        void showServiceBanner(List<ServiceModel> serviceBanners);

        void showSid(String sId);
        //公告
        void showNotice(NoticeModel noticeModel);


    }

    interface Presenter extends IBasePresenter<View> {
        void sendBanner();
        void sendService(String id);
        void sendMyService(String id);
        //公告
        void sendNotice();

    }

}
