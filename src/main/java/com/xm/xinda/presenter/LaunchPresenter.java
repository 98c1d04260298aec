/*
 * Drives the launch screen with two independent requests. sendBanner fetches the service banner
 * from BASE_URL2 with an empty JSON body. sendLogin checks a mobile token against the BASE_URL
 * service and picks the main or the login screen. Both deliver on the main thread and skip the
 * view when it is gone.
 */
package com.xm.xinda.presenter;

import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.LaunchContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LaunchPresenter extends BasePresenter<LaunchContract.View> implements LaunchContract.Presenter {

    @Override
    public void sendBanner() {
        Map<String, Object> map = new HashMap<>();
        // An empty HashMap serializes to the JSON text {}, so the banner request still carries a
        // body, just with no fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendBanner(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        mView.showServiceBanner(bean.getData());
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    /**
     * Checks the stored mobile_token with the auth server: a profile opens main, anything else login.
     */
    public void sendLogin(String appId, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("mobile_token", token);
        // The token check passes the map itself rather than a JSON body, and it goes to BASE_URL
        // rather than BASE_URL2.
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL).sendToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // A 200 code with no data still counts as not signed in, so it falls through
                    // to showLogin.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        mView.showMain();
                    } else {
                        mView.showLogin();
                    }
                }, throwable -> {
                    // A failed request also ends on the login screen after the toast, so launch
                    // does not stall on a network error.
                    if (mView == null) return;
                    mView.showToast("网络错误");
                    mView.showLogin();
                }));
    }
}
