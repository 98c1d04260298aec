/*
 * Pairs a view that shows an UpdataModel and a version string passed to showBh with a presenter
 * whose updata and sendBh take no arguments.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;
import com.xm.base.bean.UpdataModel;

public interface MineFContract {
    interface Model {

    }

    interface View extends IBaseView {

        //更新
        void showUpdata(UpdataModel updataModel);

        //版本号
        void showBh(String bh);
    }

    interface Presenter extends IBasePresenter<View> {


        void updata();

        void sendBh();
    }

}
