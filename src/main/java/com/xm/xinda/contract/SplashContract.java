/*
 * Declares a view that takes a list of StartStopModel entries through showStop and has
 * argument-free showMain and showLogin, with a presenter whose sendStop takes no arguments.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.StartStopModel;

import java.util.List;

/**
 * 描述    启动页 接口
 */
public interface SplashContract {
    interface Model {

    }

    interface View extends IBaseView {
        //停服公告
        void showStop(List<StartStopModel> msgStop);
        void showMain();

        void showLogin();
    }

    interface Presenter extends IBasePresenter<View> {
        void sendStop();
    }

}
