/*
 * Couples a view that receives a list of BindModel entries through showBinds with a presenter
 * offering senduserInfos and sendUnBind, the latter keyed by an id string.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.BindModel;

import java.util.List;

/**
 * 描述    已关联列表 接口
 */
public interface BindListContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showBinds(List<BindModel> binds);
    }

    interface Presenter extends IBasePresenter<View> {
        void senduserInfos();
        void sendUnBind(String id);
    }

}
