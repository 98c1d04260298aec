/*
 * Same four-state display machine for fragments. Unlike StateActivity, stateLoading has no guard,
 * so it always hides the current view and shows loading, even after main. An error request is
 * still ignored when already in error or in main, and resetState returns to init. Refreshing is
 * turned off after view creation and on when main is reached.
 */
package com.xm.base;

import android.os.Bundle;
import android.view.View;

public abstract class StateFragment<T extends IBasePresenter> extends BaseFragment<T> {

    private static final int STATE_INIT = 0;
    private static final int STATE_MAIN = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_ERROR = 3;

    private int currentState = STATE_INIT;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefresh(false);
    }

    private void hideCurrentView() {
        switch (currentState) {
            case STATE_INIT:
                break;
            case STATE_MAIN:
                hideLodingView();
                removeAllStateViews();
                break;
            case STATE_LOADING:
                hideLodingView();
                break;
            case STATE_ERROR:
                hideErrorView();
                break;
        }
    }

    @Override
    public void stateLoading() {
        // From ERROR this hides the error view first; from MAIN it clears both loading and error
        // views before showing loading again.
        hideCurrentView();
        currentState = STATE_LOADING;
        showLodingView();
    }

    @Override
    public void stateError() {
        if (currentState == STATE_ERROR || currentState == STATE_MAIN) {
            return;
        }
        hideCurrentView();
        currentState = STATE_ERROR;
        showErrorView();
    }

    @Override
    public void stateMain() {
        if (currentState == STATE_MAIN) {
            return;
        }
        // Setting MAIN first makes hideCurrentView clear the loading and error views together.
        currentState = STATE_MAIN;
        hideCurrentView();
        setRefresh(true);
    }

    @Override
    public void resetState() {
        hideLodingView();
        removeAllStateViews();
        currentState = STATE_INIT;
    }

    private void removeAllStateViews() {
        hideLodingView();
        hideErrorView();
    }
}
