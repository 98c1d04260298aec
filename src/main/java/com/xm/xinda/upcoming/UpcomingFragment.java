/*
 * Hosts two child pages in the fl_upcoming container: UpItemFragment under the tag campus and
 * UpSystemFragment under the tag system. The tv_campus and tv_system labels switch between them.
 * initView must run first, because it gets the child fragment manager, picks up restored pages and
 * opens the campus page. Each switch hides every page already created, then adds the chosen page
 * on first use or shows it after that, so a page is built once and keeps its state while hidden.
 * Each label's selected flag records which tab is current.
 */
package com.xm.xinda.upcoming;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.upcoming.fragment.UpItemFragment;
import com.xm.xinda.upcoming.fragment.UpSystemFragment;
import com.xm.xinda.widget.TitleToolBar;

public class UpcomingFragment extends MyBaseFragment {
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    @BindView(R.id.tv_campus)
    TextView mTvCampus;
    @BindView(R.id.tv_system)
    TextView mTvSystem;
    private UpItemFragment mCampusFragment;
    private UpSystemFragment mUpSystemFragment;
    private FragmentManager mFragmentManager;

    public static UpcomingFragment newInstance() {
        UpcomingFragment fragment = new UpcomingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        // Pushes the toolbar's back area down by the status bar height so its content starts below
        // the status bar.
        mTtb.getRlBack().setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        mFragmentManager = getChildFragmentManager();
        // Tabs the child manager restored (after a recreation) are reused, not added again.
        mCampusFragment = (UpItemFragment) mFragmentManager.findFragmentByTag("campus");
        mUpSystemFragment = (UpSystemFragment) mFragmentManager.findFragmentByTag("system");
        mTvCampus.setSelected(true);
        showSwith(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_upcoming;
    }

    /**
     * Type 1 shows the campus page and type 2 the system page. Any other value only hides both
     * pages before committing.
     */
    private void showSwith(int type){
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (type){
            case 1:
                if (mCampusFragment == null){
                    mCampusFragment = UpItemFragment.newInstance();
                    transaction.add(R.id.fl_upcoming,mCampusFragment,"campus");
                }else {
                    transaction.show(mCampusFragment);
                }
                break;
            case 2:
                if (mUpSystemFragment == null){
                    mUpSystemFragment = UpSystemFragment.newInstance();
                    transaction.add(R.id.fl_upcoming,mUpSystemFragment,"system");
                }else {
                    transaction.show(mUpSystemFragment);
                }
                break;
        }
        // commit is asynchronous, so the change is applied when the manager next runs its pending
        // transactions.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction){
        if (mCampusFragment != null){
            transaction.hide(mCampusFragment);
        }
        if (mUpSystemFragment != null){
            transaction.hide(mUpSystemFragment);
        }
    }

    @OnClick({R.id.tv_campus, R.id.tv_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_campus:
                // A tap on the tab that is already showing does nothing, so no redundant
                // transaction is committed.
                if (!mTvCampus.isSelected()){
                    mTvCampus.setSelected(true);
                    mTvSystem.setSelected(false);
                    showSwith(1);
                }
                break;
            case R.id.tv_system:
                if (!mTvSystem.isSelected()){
                    mTvSystem.setSelected(true);
                    mTvCampus.setSelected(false);
                    showSwith(2);

                }
                break;
        }
    }
}
