/*
 * Pairs a view that receives an UpSystemModel through showModel with a presenter whose
 * sendUpSystem takes no arguments.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.UpSystemModel;

/**
 * 描述    检查系统 接口
 */
public interface UpSystemContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showModel(UpSystemModel systemModel);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendUpSystem();
    }

}
