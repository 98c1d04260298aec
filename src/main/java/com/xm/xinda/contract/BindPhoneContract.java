/*
 * Declares a view with four argument-free callbacks and a presenter whose sendSms takes a phone
 * and whose sendCheckCode adds a code, an int type and a bind flag.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;

/**
 * 描述    绑定手机号码 接口
 */
public interface BindPhoneContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showCode();

        void showBind();

        void showLogin();

        void showMain();
    }

    interface Presenter extends IBasePresenter<View> {
        void sendSms(String phone);

        void sendCheckCode(String phone, String code, int type, boolean isBind);
    }

}
