/*
 * Fetches one page of the current user's to-do tasks and shows them on the view. The request
 * carries pageNumber, pageSize and the saved user id, runs on the io scheduler and answers on the
 * Android main thread. Success goes to showTask, and failure stops the refresh indicator and shows
 * a toast; both happen only while mView is non-null.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.xm.base.BasePresenter;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.UpItemContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpItemPresenter extends BasePresenter<UpItemContract.View> implements UpItemContract.Presenter {

    @Override
    public void sendTodoTask(int start, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", start);
        map.put("pageSize", num);
        map.put("userId", SPUtils.getInstance().getString(SpConstant.SP_UID));
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).sendTodoTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (mView != null) mView.showTask(model.getData());
                }, throwable -> {
                    if (mView == null) return;
                    mView.hideRefreshView();
                    mView.showToast("网络错误");
                }));
    }
}
