/*
 * Pairs a view receiving an EditServiceModel through showEdit with a presenter, typed to that
 * view, whose sendEditService takes an id string.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.EditServiceModel;

/**
 * 描述    编辑服务 接口
 */
public interface EditServiceContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showEdit(EditServiceModel model);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendEditService(String id);
    }

}
