package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.CheckModel;

/**
 * 描述    登录 接口
 */
public interface LoginContract {
    interface Model {

    }

    interface View extends IBaseView {
        //是否登录
        void showLogin(CheckModel checkModel);
        //绑定手机号
        void showPhone(String phone, CheckModel checkModel);

        void onFail();
    }

    /**
     * checkUser takes only the name and sendLogin takes the app id and the mobile token; onFail carries no
     * detail.
     */
    interface Presenter extends IBasePresenter<View> {
        void checkUser(String name);
        void sendLogin(String appId, String mobileToken);
    }

}
