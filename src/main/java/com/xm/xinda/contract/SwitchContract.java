/*
 * Pairs a view that receives a list of BindModel entries through showBinds with a presenter whose
 * senduserInfos takes no arguments, the shape of BindListContract without sendUnBind.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.BindModel;

import java.util.List;

/**
 * 描述    切换手机号/邮箱 接口
 */
public interface SwitchContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showBinds(List<BindModel> binds);
    }

    interface Presenter extends IBasePresenter<View> {
        void senduserInfos();
    }

}
