/*
 * Declares a view with two methods that each take an InputStream, and a presenter with downPdf
 * taking a url and downPdf2 taking a url and a name.
 */
package com.xm.xinda.contract;

import com.xm.base.IBasePresenter;
import com.xm.base.IBaseView;

import java.io.InputStream;

public interface WebContract {

    interface Model {

    }

    interface View extends IBaseView {
        void showFile(InputStream is);

        void showFile2(InputStream is);
    }

    interface Presenter extends IBasePresenter<View> {
        void downPdf(String url);

        void downPdf2(String url, String name);
    }

}
