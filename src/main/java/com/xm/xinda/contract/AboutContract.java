/*
 * Pairs a view that displays an AboutModel through showAbout with a presenter, typed to that view
 * by IBasePresenter, that exposes sendAbout.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.AboutModel;

/**
 * 描述    关于 接口
 */
public interface AboutContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showAbout(AboutModel model);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendAbout();
    }

}
