/*
 * Serves the main screen with three separate requests. updata fetches update data from BASE_URL2
 * with an empty JSON body. sendTodoTask loads one page of the user's to-do tasks from BASE_URL1.
 * sendVersion reports the running version to BASE_URL2. Each reply is read on the main thread, and
 * a failed request shows a fixed toast.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.MainContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void updata() {
        Map<String, Object> map = new HashMap<>();
        // The empty map becomes the JSON text {}, so the request has a body but no fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendUpdata(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        mView.showUpdata(bean.getData());
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    @Override
    public void sendTodoTask(int start, int num) {
        Map<String, Object> map = new HashMap<>();
        // These values stay numbers rather than strings as in the home list, so start 1 and num 20
        // go as 1 and 20.
        map.put("pageNumber", start);
        map.put("pageSize", num);
        // userId is read from preferences, so it is whatever uid was stored there; sendTodoTask
        // takes no user argument.
        map.put("userId", SPUtils.getInstance().getString(SpConstant.SP_UID));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).sendTodoTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // There is no code check: the data of any response that arrives is passed to
                    // showTask.
                    if (mView != null) mView.showTask(model.getData());
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    /**
     * Records which app version the user runs; nothing is shown unless it fails.
     */
    public void sendVersion(String versionName, String date, String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("versionName", versionName);
        map.put("date", date);
        map.put("uid", uid);
        // The map itself is passed to the service, not a JSON body as in updata.
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null && bean.getCode() != 200) mView.showToast(bean.getMsg());
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
