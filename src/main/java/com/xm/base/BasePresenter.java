/*
 * Holds the attached view and a CompositeDisposable of Rx subscriptions. Views attach on creation;
 * detachView drops the view reference and clears the composite, which disposes every tracked
 * subscription and leaves it usable for later adds. isLogin looks up a token stored in
 * SharedPreferences.
 */
package com.xm.base;

import com.blankj.utilcode.util.SPUtils;
import com.xm.base.constant.SpConstant;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends IBaseView> implements IBasePresenter<T> {
    private CompositeDisposable mDisposable = new CompositeDisposable();
    protected T mView;

    protected BasePresenter() {
    }

    private void unSubscribe() {
        if (mDisposable != null) {
            // clear disposes the tracked subscriptions but keeps the container open, so adds after
            // a detach still work.
            mDisposable.clear();
        }
    }

    @Override
    public void addSubscribe(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    protected void addSubscribe(Disposable... disposables) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.addAll(disposables);
    }

    @Override
    public void delSubscribe(Disposable disposable) {
        if (disposable != null && mDisposable != null) {
            // delete removes the disposable without disposing it, so the subscription keeps
            // running.
            mDisposable.delete(disposable);
        }
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        unSubscribe();
    }

    @Override
    public void destroyView() {

    }

    @Override
    public void refreshAllData() {

    }

    public boolean isLogin() {
        String token = SPUtils.getInstance().getString(SpConstant.TOKEN);
        // Logged in means the string stored under SpConstant.TOKEN is non-empty.
        if (token.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
}
