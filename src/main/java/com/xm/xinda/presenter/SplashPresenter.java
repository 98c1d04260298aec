/*
 * Drives the splash screen with two requests. sendStop fetches a notice from BASE_URL2 with an
 * empty JSON body, and sendLogin checks the mobile token against the BASE_URL service. Whenever
 * the view is present, every outcome ends in a view call: sendStop ends in showStop, and sendLogin
 * in showMain or showLogin.
 */
package com.xm.xinda.presenter;

import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.SplashContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    /**
     * A failed read of the notice goes on as "no notice" (showStop(null)).
     */
    @Override
    public void sendStop() {
        Map<String, Object> map = new HashMap<>();
        // The empty map serializes to {}, so the notice request carries a body with no fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendStop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        mView.showStop(bean.getData());
                    } else {
                        mView.showToast(bean.getMsg());
                        // The server message is shown first, and then the same null path as a
                        // failed request follows.
                        mView.showStop(null);
                    }
                }, throwable -> {
                    if (mView == null) return;
                    mView.showToast("网络错误");
                    mView.showStop(null);
                }));
    }

    /**
     * Checks the stored mobile_token with the auth server: a profile opens main, anything else login.
     */
    public void sendLogin(String appId, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("mobile_token", token);
        // The token check passes the map itself rather than a JSON body, and goes to BASE_URL
        // rather than BASE_URL2.
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL).sendToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // A 200 code with no data is treated like a rejected token and leads to
                    // showLogin.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        mView.showMain();
                    } else {
                        mView.showLogin();
                    }
                }, throwable -> {
                    if (mView == null) return;
                    // The toast comes before showLogin, so the message is raised while the view is
                    // still present.
                    mView.showToast("网络错误");
                    mView.showLogin();
                }));
    }
}
