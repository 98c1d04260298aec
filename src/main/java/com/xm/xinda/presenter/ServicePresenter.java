/*
 * Feeds the service screen with five independent requests to the BASE_URL2 service: the banner,
 * all service groups, the user's own services, the notice and the mail session. The first four
 * read a response with a code and a message; they call the matching show method on 200 and show
 * the server message otherwise. sendSid reads a success flag and return_msg instead. Every request
 * runs on an io thread, delivers on the main thread, drops the result when the view is gone, and
 * shows a fixed toast when the request fails.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.ServiceContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ServicePresenter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter {

    @Override
    public void sendBanner() {
        Map<String, Object> map = new HashMap<>();
        // The empty map serializes to {}, so the banner request sends a body with no fields.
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
     * id is the user id; the answer is the service groups.
     */
    @Override
    public void sendService(String id) {
        Map<String, Object> map = new HashMap<>();
        // The uid comes from the caller rather than from preferences, so this asks about whatever
        // id the screen passes in.
        map.put("uid", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendService(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        // The data reaches showServiceModel only on a 200 code; no other branch
                        // reads it.
                        mView.showServiceModel(bean.getData());
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    /**
     * id is the user id; the answer is the user's own services.
     */
    @Override
    public void sendMyService(String id) {
        Map<String, Object> map = new HashMap<>();
        // Same request shape as sendService; only the endpoint and the show method differ.
        map.put("uid", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendMyService(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        mView.showMyServiceModel(bean.getData());
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    @Override
    public void sendNotice() {
        Map<String, Object> map = new HashMap<>();
        // Like sendBanner, the notice request takes no fields, only an empty {} body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendNotice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        mView.showNotice(bean.getData());
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    /**
     * The mail session for the user (app/dockMail); its data is the query the mail page opens with.
     */
    public void sendSid() {
        Map<String, Object> map = new HashMap<>();
        // Unlike sendService and sendMyService, the uid here is read from preferences, so it is
        // always the stored user.
        map.put("uid", SPUtils.getInstance().getString(SpConstant.SP_UID));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendSid(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sidBean -> {
                    if (mView == null) return;
                    // This reply has no numeric code: success is a boolean, and the failure text
                    // is in return_msg rather than getMsg.
                    if (sidBean.success) {
                        // The session data is handed to showSid unchanged.
                        mView.showSid(sidBean.data);
                    } else {
                        mView.showToast(sidBean.return_msg);
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
