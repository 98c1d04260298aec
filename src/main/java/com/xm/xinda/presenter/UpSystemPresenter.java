/*
 * Requests the current user's system messages from the BASE_URL3 service, whereas the other
 * presenters here use BASE_URL1. Authentication travels in two headers, the fixed app id and the
 * saved mobile token. The body is JSON built from a one-entry map, e.g. {"userId":"<saved uid>"}.
 * The whole model reaches showModel on the main thread, and a failure only shows a toast.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.UpSystemContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpSystemPresenter extends BasePresenter<UpSystemContract.View> implements UpSystemContract.Presenter {

    private static final String APPID = "YOUR_APP_ID";

    /**
     * The user's system messages from the message centre.
     */
    @Override
    public void sendUpSystem() {
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", APPID);
        headers.put("accessToken", SPUtils.getInstance().getString(SpConstant.MOBILE_TOKEN));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString(SpConstant.SP_UID));
        // Gson serialises the map, and the body is tagged with the JSON media type in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL3).sendMessage(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (mView != null) mView.showModel(model);
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
