/*
 * Fetches the about content: posts an empty JSON object to the second base address on an IO thread
 * and hands the reply to the view on the main thread.
 */
package com.xm.xinda.presenter;

import com.google.gson.Gson;
import com.xm.base.BasePresenter;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.AboutContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    @Override
    public void sendAbout() {
        Map<String, Object> map = new HashMap<>();
        // Gson turns the empty map into {}, so the request still carries a JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL2).sendAbout(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The view may have detached while the request ran, so a null view drops the
                    // result.
                    if (mView == null) return;
                    if (bean.getCode() == 200) {
                        mView.showAbout(bean.getData());
                    } else {
                        mView.showToast(bean.getMsg());
                    }
                }, throwable -> {
                    // Any error from the call shows one fixed network-error toast.
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
