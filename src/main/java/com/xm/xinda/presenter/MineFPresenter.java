/*
 * Backs a screen with two requests. updata fetches update data from BASE_URL2 with an empty JSON
 * body, in the same way as MainPresenter. sendBh looks up the signed-in user's unit on the
 * BASE_URL4 gateway. Both read their reply on the main thread and show a fixed toast when the
 * request fails.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.MineFContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineFPresenter extends BasePresenter<MineFContract.View> implements MineFContract.Presenter {

    /**
     * Sent as the appId header of the gateway request in sendBh, together with the stored access
     * token.
     */
    private static final String APPID = "YOUR_APP_ID";

    @Override
    public void updata() {
        Map<String, Object> map = new HashMap<>();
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

    /**
     * The user's unit (apis gateway api_zsxd_rydw), shown under the name.
     */
    @Override
    public void sendBh() {
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", APPID);
        // The token comes from preferences under MOBILE_TOKEN and USERID comes from SP_UID, so
        // both must be stored before sendBh runs.
        headers.put("accessToken", SPUtils.getInstance().getString(SpConstant.MOBILE_TOKEN));
        Map<String, Object> map = new HashMap<>();
        map.put("USERID", SPUtils.getInstance().getString(SpConstant.SP_UID));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL4).sendBh(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (mView == null) return;
                    boolean found = model.dataSet != null && !model.dataSet.isEmpty();
                    // Only the first record's DWMC is used; a null or empty dataSet passes the
                    // empty string rather than null.
                    mView.showBh(found ? model.dataSet.get(0).DWMC : "");
                }, throwable -> {
                    // On failure showBh is not called at all, so whatever the view showed before
                    // stays as it was.
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
