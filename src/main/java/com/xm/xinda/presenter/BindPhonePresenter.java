/*
 * Drives phone verification: sendSms requests a code for a phone number, and sendCheckCode submits
 * that code with the screen type, the stored current and old user ids and the bind flag. Both post
 * JSON to the second base address, run on an IO thread and answer on the main thread. After a
 * check, success leads to the bind or main screen depending on isBind, while any failure sends the
 * view to login.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.BindPhoneContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    @Override
    public void sendSms(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendSms(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        // Only a 200 reply tells the view a code was sent; otherwise the server's
                        // msg is shown.
                        mView.showCode();
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    /**
     * type is the screen's type (1 verify, 2 bind); isBind marks a bind started from the bound
     * accounts list, whose old account (sp_old_uid) gets the current one bound to it.
     */
    @Override
    public void sendCheckCode(String phone, String code, int type, boolean isBind) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", type);
        map.put("uid", SPUtils.getInstance().getString(SpConstant.SP_UID));
        // Gson writes type as a number and isBind as a JSON boolean, not as strings.
        map.put("isBind", isBind);
        // Read even when isBind is false, so the key is always sent.
        map.put("oldUid", SPUtils.getInstance().getString(SpConstant.SP_OLD_UID));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendCheckCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        // isBind is the method argument captured by the lambda, so the reply is
                        // routed by what this call sent.
                        if (isBind) {
                            mView.showBind();
                        } else {
                            mView.showMain();
                        }
                    } else {
                        mView.showToast(bean.getMsg());
                        // A rejected code ends at the login screen, the same as a network error
                        // below.
                        mView.showLogin();
                    }
                }, throwable -> {
                    if (mView == null) return;
                    mView.showToast("网络错误");
                    mView.showLogin();
                }));
    }
}
