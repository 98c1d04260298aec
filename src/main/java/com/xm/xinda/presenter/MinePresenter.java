/*
 * Backs the profile screen with two requests to BASE_URL2, both keyed by the uid stored in
 * preferences. UntiePhone unbinds the phone, and sendMine loads the phone and the name. Replies
 * are read on the main thread; a non-200 code shows the server message and a failed request shows
 * a fixed toast.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.MineContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Unbinds the user's phone number; on success showPhone opens the bind-phone screen.
     */
    @Override
    public void UntiePhone() {
        Map<String, Object> map = new HashMap<>();
        // UntiePhone takes no argument, so it always acts on the uid currently stored in
        // preferences.
        map.put("uid", SPUtils.getInstance().getString(SpConstant.SP_UID));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendUntiePhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // Only a 200 code leads to showPhone; any other code just shows the server
                    // message.
                    if (bean.getCode() == 200) {
                        mView.showPhone();
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    /**
     * The profile (app/backBasicMessage): showUI gets the phone number, then the name.
     */
    public void sendMine() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SPUtils.getInstance().getString(SpConstant.SP_UID));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendMine(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // The response data is read only when the code is 200.
                    if (bean.getCode() == 200) {
                        mView.showUI(bean.getData().phone, bean.getData().name);
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
