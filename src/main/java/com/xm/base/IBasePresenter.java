/*
 * Contract a view uses on its presenter: attach and detach, track or drop Rx disposables, and
 * refresh data.
 */
package com.xm.base;

import io.reactivex.disposables.Disposable;

public interface IBasePresenter<T extends IBaseView> {
    void attachView(T view);

    void addSubscribe(Disposable disposable);

    void delSubscribe(Disposable disposable);

    /**
     * 解绑presenter
     */
    void detachView();

    void destroyView();


    /**
     * 刷新页面全部数据
     */
    void refreshAllData();
}
