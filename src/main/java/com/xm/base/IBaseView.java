/*
 * Contract between presenters and screens: show or hide loading, error and refresh views, show
 * toasts and snackbars by text or resource id, route to login, tie Rx disposables to the screen's
 * lifecycle, and switch display state.
 */
package com.xm.base;

import android.view.View;

import io.reactivex.disposables.Disposable;

public interface IBaseView {
    void showLodingView();

    void hideLodingView();

    void showErrorView();

    void hideErrorView();

    void showRefreshView();

    void hideRefreshView();

    void setRefresh(boolean isRefresh);

    void showToast(String msg);

    void showToast(int msg);

    void showSnack(String msg);

    void showSnack(int msg);

    void showSnack(View view, int msg);

    void showSnack(View view, String msg);

    void toLoginView();

    void addRxDestroy(Disposable disposable);

    void remove(Disposable disposable);

    /**
     * resetState returns to the initial state; the state methods switch among loading, error,
     * empty and main displays.
     */
    void resetState();

    void stateLoading();

    void stateError();

    void stateEmpty();

    void stateMain();
}
