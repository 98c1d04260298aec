package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;

/**
 * 描述    设置 接口
 */
public interface MineContract {
    interface Model {

    }

    interface View extends IBaseView {
        //绑定手机号
        void showPhone();

        /**
         * showUI receives the phone number, then the name.
         */
        void showUI(String phone, String name);
    }

    interface Presenter extends IBasePresenter<View> {
        void UntiePhone();
    }

}
