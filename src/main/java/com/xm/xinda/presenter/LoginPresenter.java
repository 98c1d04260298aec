/*
 * Runs the sign-in chain. sendLogin trades the mobile token with the BASE_URL service, stores the
 * returned uid and display name in preferences, and then calls checkUser with that uid. checkUser
 * asks the BASE_URL2 service about the user; for any type other than 0, sendPhone fetches the
 * phone on record from the BASE_URL4 gateway and then calls showPhone. Each step reports to the
 * same view on the main thread. A failure in sendLogin or checkUser calls onFail, while a failure
 * in sendPhone carries on with no number.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.bean.CheckModel;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Sent as the appId header, next to the accessToken header, on the gateway request made by
     * sendPhone.
     */
    private static final String APPID = "YOUR_APP_ID";

    /**
     * name is the user id. CheckModel type 0: the user may go in (showLogin); any other type: the
     * phone must be verified (1) or bound (2), so the number on record is looked up first.
     */
    @Override
    public void checkUser(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", name);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendCheckUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // A non-200 code stops the chain here with the server message and onFail; the
                    // response data is read only when the code is 200.
                    if (bean.getCode() != 200) {
                        mView.showToast(bean.getMsg());
                        mView.onFail();
                    } else if (bean.getData().getType() == 0) {
                        mView.showLogin(bean.getData());
                    } else {
                        // The same name argument, which is the uid, is passed on so the phone
                        // lookup asks about the same user. The CheckModel is passed along so
                        // showPhone can still tell type 1 from type 2.
                        sendPhone(name, bean.getData());
                    }
                }, throwable -> {
                    if (mView == null) return;
                    mView.showToast("网络错误");
                    mView.onFail();
                }));
    }

    /**
     * mobileToken is the mobile_token of the login redirect; the profile's uid and name are
     * stored, then the user is checked.
     */
    @Override
    public void sendLogin(String appId, String mobileToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("mobile_token", mobileToken);
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL).sendToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        // The uid is written before checkUser runs, so the presenters that read
                        // SP_UID find this user from then on.
                        SPUtils.getInstance().put(SpConstant.SP_UID, bean.getData().getUid());
                        SPUtils.getInstance().put(SpConstant.SP_ALIAS, bean.getData().getCn());
                        // checkUser gets the uid straight from the response rather than reading it
                        // back from preferences.
                        checkUser(bean.getData().getUid());
                    } else {
                        mView.showToast(bean.getMsg());
                        mView.onFail();
                    }
                }, throwable -> {
                    if (mView == null) return;
                    mView.showToast("网络错误");
                    mView.onFail();
                }));
    }

    /**
     * The phone number on record (apis gateway); none found leaves it to the user to type.
     */
    private void sendPhone(String uid, CheckModel checkModel) {
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", APPID);
        // The access token is read from preferences under MOBILE_TOKEN. Nothing in this class
        // writes it, so it must be stored before sendPhone runs.
        headers.put("accessToken", SPUtils.getInstance().getString(SpConstant.MOBILE_TOKEN));
        Map<String, Object> map = new HashMap<>();
        map.put("USERID", uid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL4).sendPhone(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (mView == null) return;
                    // Only the first record counts. For a dataSet whose first entry has
                    // TELEPHONENUMBER "x", the view gets "x"; a null or empty dataSet gives null.
                    boolean found = model.dataSet != null && !model.dataSet.isEmpty();
                    mView.showPhone(found ? model.dataSet.get(0).TELEPHONENUMBER : null, checkModel);
                }, throwable -> {
                    if (mView == null) return;
                    mView.showToast("网络错误");
                    // A failed lookup still calls showPhone with null, so the flow goes on and the
                    // user types the number.
                    mView.showPhone(null, checkModel);
                }));
    }
}
