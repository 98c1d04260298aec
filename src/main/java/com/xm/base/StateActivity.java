/*
 * Adds a four-state display machine (init, main, loading, error) to BaseActivity. Each transition
 * hides what the current state showed, records the new state and shows its view; once main is
 * reached, loading and error requests are ignored until resetState returns to init. onViewCreate
 * takes the decor view as root layout and turns refreshing off, and reaching main turns it on.
 */
package com.xm.base;

import android.view.ViewGroup;

public abstract class StateActivity<T extends BasePresenter> extends BaseActivity<T> {

    private static final int STATE_INIT = 0;
    private static final int STATE_MAIN = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_ERROR = 3;

    protected ViewGroup mRootLayout;
    private int currentState = STATE_INIT;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        if (mRootLayout == null) {
            mRootLayout = (ViewGroup) getWindow().getDecorView();
        }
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
        // Example: from INIT this hides nothing, sets LOADING and shows the loading view; a repeat
        // call, or one after stateMain, returns at once.
        if (currentState == STATE_LOADING || currentState == STATE_MAIN) {
            return;
        }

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
        // The state is set before hideCurrentView, so it takes the MAIN branch and clears both
        // loading and error views whichever was showing.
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
        hideErrorView();
        hideLodingView();
    }
}
