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
         * showUI receives two Strings, bhr and bbh, in that order.
         */
        void showUI(String bhr, String bbh);
    }

    interface Presenter extends IBasePresenter<View> {
        void UntiePhone();
    }

}
