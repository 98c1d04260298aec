/*
 * Loads one page of the home list from the BASE_URL1 service, passing paging as a map, and hands
 * the whole response model to showHomeList on the main thread. On failure it calls hideRefreshView
 * and shows a fixed toast.
 */
package com.xm.xinda.presenter;

import com.xm.base.BasePresenter;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.HomeContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void sendHomeList(int start, int num) {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as strings, so start 2 and num 10 become pageNumber "2" and
        // pageSize "10".
        map.put("pageNumber", String.valueOf(start));
        map.put("pageSize", String.valueOf(num));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).sendHomeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // There is no code check here: any response that arrives goes straight to the
                    // view.
                    if (mView != null) mView.showHomeList(model);
                }, throwable -> {
                    if (mView == null) return;
                    // Only the failure path calls hideRefreshView; the success path does not.
                    mView.hideRefreshView();
                    mView.showToast("网络错误");
                }));
    }
}
