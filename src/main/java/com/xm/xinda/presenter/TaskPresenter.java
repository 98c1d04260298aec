/*
 * Loads paged task lists and a process's flow record for a task screen. sendDone and sendMy differ
 * only in the service call they make. Both build the same paging map in page and pass the
 * resulting Flowable to sendTasks, which runs the request on the io scheduler and answers on the
 * Android main thread. Every callback checks mView first, so nothing is called on a null view.
 */
package com.xm.xinda.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.xm.base.BasePresenter;
import com.xm.base.bean.UpItemModel;
import com.xm.base.constant.SpConstant;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.TaskContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskPresenter extends BasePresenter<TaskContract.View> implements TaskContract.Presenter {

    @Override
    public void sendDone(int start, int num) {
        sendTasks(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).sendDoneTask(page(start, num)));
    }

    @Override
    public void sendMy(int start, int num) {
        sendTasks(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).sendMyTask(page(start, num)));
    }

    /**
     * Builds the query for both task lists: e.g. page(1, 10) gives pageNumber=1, pageSize=10 and
     * userId read from the saved SP_UID preference.
     */
    private static Map<String, Object> page(int start, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", start);
        map.put("pageSize", num);
        map.put("userId", SPUtils.getInstance().getString(SpConstant.SP_UID));
        return map;
    }

    /**
     * Registers the subscription through addSubscribe. Success passes the model's data to
     * showTask, and failure stops the refresh indicator before the toast.
     */
    private void sendTasks(Flowable<UpItemModel> tasks) {
        addSubscribe(tasks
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

    @Override
    public void sendFlowRecord(String appId, String processInstanceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("processInstanceId", processInstanceId);
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).sendFlowRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (mView != null) mView.showFlowRecord(model.datas);
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
