/*
 * Loads one page of messages of a given kind from the BASE_URL1 service and hands the whole
 * response model to showMeaasge on the main thread. A failure calls hideRefreshView and shows a
 * fixed toast.
 */
package com.xm.xinda.presenter;

import com.xm.base.BasePresenter;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.NoticeContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticePresenter extends BasePresenter<NoticeContract.View> implements NoticeContract.Presenter {

    /**
     * keyword is the kind of message (BMXX notices, XNXX reports), sent as the sign query.
     */
    @Override
    public void sendMessage(int start, int num, String keyword) {
        Map<String, Object> map = new HashMap<>();
        // The page values go as numbers, so start 1 and num 10 stay 1 and 10 in the map.
        map.put("pageNumber", start);
        map.put("pageSize", num);
        // keyword is passed to the service as its own argument, not inside the page map.
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).sendNoticeMessage(map, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // There is no code check here: any response reaches the view, and the success
                    // path does not call hideRefreshView.
                    if (mView != null) mView.showMeaasge(model);
                }, throwable -> {
                    if (mView == null) return;
                    mView.hideRefreshView();
                    mView.showToast("网络错误");
                }));
    }
}
