/*
 * Hosts two tabs inside fl_message, both built from the same NoticeFragment class and told apart
 * only by the position (1 or 2) passed to newInstance. initView reads the saved identity type and
 * picks the starting tab. The tv_notice and tv_report labels call showSwith, which creates a tab's
 * fragment the first time it is shown and afterwards only hides and shows existing instances. The
 * two fragment fields are shared state: the tab switch, the hide step and the search menu action
 * all check them to find the visible tab.
 */
package com.xm.xinda.message;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.message.fragment.NoticeFragment;
import com.xm.xinda.widget.TitleToolBar;

public class MessageFragment extends MyBaseFragment {


    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.fl_message)
    FrameLayout mFlMessage;
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    /**
     * Created lazily by showSwith(1), so it stays null until the notice tab is first shown.
     */
    private NoticeFragment mNoticeFragment;
    /**
     * The same class as the notice tab, created by showSwith(2) with position 2.
     */
    private NoticeFragment mReportFragment;
    /**
     * The child fragment manager, so both tab fragments belong to this fragment rather than to the
     * activity.
     */
    private FragmentManager mFragmentManager;
    /**
     * Read in initView, and -1 when nothing has been stored.
     */
    private int mUserType;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter() {


    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // Pads the back area of the title bar by the status-bar height so that its contents sit
        // below the status bar.
        mTtb.getRlBack().setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        mFragmentManager = getChildFragmentManager();
        mTvNotice.setSelected(true);
        // Types 2 and 3 get only the report tab: the notice label is hidden and deselected, and
        // the report tab is shown first. Any other value, including the -1 default, starts on the
        // notice tab.
        mUserType = SPUtils.getInstance().getInt(SpConstant.SP_IDENTITY_TYPE, -1);
        if (mUserType == 2 || mUserType == 3) {
            mTvNotice.setVisibility(View.GONE);
            mTvNotice.setSelected(false);
            mTvReport.setSelected(true);
            showSwith(2);
        } else {
            mTvNotice.setVisibility(View.VISIBLE);
            showSwith(1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mTtb.setMenu(R.menu.search_menu);
        mTtb.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_search:
                        // Search goes to whichever tab fragment exists and is not hidden, passing
                        // that tab's label. Because showSwith hides both fragments before showing
                        // one, at most one of these two checks passes after a switch.
                        if (mNoticeFragment!=null&&!mNoticeFragment.isHidden()){
                            mNoticeFragment.JumpSearch("通知公告");
                        }
                        if (mReportFragment!=null&&!mReportFragment.isHidden()){
                            mReportFragment.JumpSearch("宣传报道");

                        }
                        // Returning true marks the search item as handled, while any other item
                        // falls through to return false.
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick({R.id.tv_notice, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                // The isSelected check makes a tap on the already active tab a no-op, so no extra
                // transaction is committed. For example, with notice active, tapping tv_report
                // selects report, deselects notice and calls showSwith(2).
                if (!mTvNotice.isSelected()) {
                    mTvNotice.setSelected(true);
                    mTvReport.setSelected(false);
                    showSwith(1);
                }
                break;
            case R.id.tv_report:
                if (!mTvReport.isSelected()) {
                    mTvReport.setSelected(true);
                    mTvNotice.setSelected(false);
                    showSwith(2);
                }
                break;
        }
    }

    private void showSwith(int position) {
        // Hiding both fragments and then adding or showing one in the same transaction leaves only
        // the chosen tab visible after commit. For example, the first switch to 2 hides the
        // existing notice fragment and adds a new fragment built with position 2.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 1:
                if (mNoticeFragment == null) {
                    mNoticeFragment = NoticeFragment.newInstance(position);
                    transaction.add(R.id.fl_message, mNoticeFragment);
                } else {
                    transaction.show(mNoticeFragment);
                }
                break;

            case 2:
                if (mReportFragment == null) {
                    mReportFragment = NoticeFragment.newInstance(position);
                    transaction.add(R.id.fl_message, mReportFragment);
                } else {
                    transaction.show(mReportFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * The null checks are needed because each tab's fragment exists only after that tab has been
     * shown once.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (mNoticeFragment != null) {
            transaction.hide(mNoticeFragment);
        }
        if (mReportFragment != null) {
            transaction.hide(mReportFragment);
        }
    }

}
