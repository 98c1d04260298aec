/*
 * Binds a phone number to the signed-in user. sendBindUser posts the stored uid and the given
 * phone as a JSON body to the BASE_URL2 service on an io thread, and the reply comes back on the
 * main thread. A 200 code calls showBind, any other code shows the server message, and a failed
 * request shows a fixed toast.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.BindContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPresenter extends BasePresenter<BindContract.View> implements BindContract.Presenter {

    @Override
    public void sendBindUser(String phone) {
        Map<String, Object> map = new HashMap<>();
        // The uid comes from preferences rather than from a parameter, so it must already have
        // been stored before this call.
        map.put("uid", SPUtils.getInstance().getString(SpConstant.SP_UID));
        map.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendBindUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The reply arrives later on the main thread, so the view is checked again
                    // here; if there is no view, the result is dropped.
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        mView.showBind();
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
