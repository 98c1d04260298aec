/*
 * Pairs a view whose showBind takes no data with a presenter, typed to that view, whose
 * sendBindUser takes a phone string.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;

/**
 * 描述    绑定手机号 接口
 */
public interface BindContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showBind();
    }

    interface Presenter extends IBasePresenter<View> {
        void sendBindUser(String phone);
    }

}
