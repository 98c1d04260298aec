/*
 * Downloads a file by url through the downFiile service call and hands the response body to the
 * view as an input stream. Both methods run the download on the io scheduler and call the view on
 * the Android main thread. They differ only in which view method receives the stream, and a
 * failure shows a toast while the view is still set.
 */
package com.xm.xinda.presenter;

import com.xm.base.BasePresenter;
import com.xm.base.http.HttpManager;
import com.xm.base.http.IAppService;
import com.xm.xinda.contract.WebContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {

    /**
     * url is a full address or a path on ehall (e.g. "newoa/..."); the whole body reaches showFile.
     */
    @Override
    public void downPdf(String url) {
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).downFiile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // byteStream is handed over unread, so reading the body's bytes is left to the
                    // view.
                    if (mView != null) mView.showFile(body.byteStream());
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }

    /**
     * As downPdf, answering through showFile2; the screen names the file itself.
     */
    @Override
    public void downPdf2(String url, String name) {
        addSubscribe(HttpManager.getInstance().changeBaseUrl(IAppService.BASE_URL1).downFiile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (mView != null) mView.showFile2(body.byteStream());
                }, throwable -> {
                    if (mView != null) mView.showToast("网络错误");
                }));
    }
}
