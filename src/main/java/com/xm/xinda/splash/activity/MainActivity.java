/*
 * Hosts a five-tab bottom navigation in which each tab has an icon, a label and a count badge, and
 * a click on a tab's background view swaps which of five lazily created fragments is shown in
 * rl_main. initView reads the stored identity type, hides the first two tabs for types 2 and 3,
 * fills mViews in tab order and opens tab 2. initData then asks the presenter for pending tasks,
 * an update check and a version report, whose answers arrive in showTask and showUpdata. The
 * upcoming badge and a stored count are kept in step from both showTask and TaskEvent messages.
 * Back must be pressed twice within two seconds to leave.
 */
package com.xm.xinda.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.aaid.HmsInstanceId;
import com.xm.base.bean.UpItemModel;
import com.xm.base.bean.UpdataModel;
import com.xm.base.constant.SpConstant;
import com.xm.base.dialog.BaseDialog;
import com.xm.xinda.R;
import com.xm.xinda.app.MyApp;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.MainContract;
import com.xm.xinda.home.HomeFragment;
import com.xm.xinda.message.MessageFragment;
import com.xm.xinda.mine.MineFragment;
import com.xm.xinda.model.TaskEvent;
import com.xm.xinda.presenter.MainPresenter;
import com.xm.xinda.service.ServiceFragment;
import com.xm.xinda.splash.adapter.UpdataAdapter;
import com.xm.xinda.splash.service.KeepService;
import com.xm.xinda.upcoming.fragment.UpItemFragment;
import com.xm.xinda.utils.LauncherUtils;
import com.xm.xinda.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MainActivity extends MyBaseActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_num_home)
    TextView mTvNumHome;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_num_message)
    TextView mTvNumMessage;
    @BindView(R.id.iv_service)
    ImageView mIvService;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_num_service)
    TextView mTvNumService;
    @BindView(R.id.iv_upcoming)
    ImageView mIvUpcoming;
    @BindView(R.id.tv_upcoming)
    TextView mTvUpcoming;
    @BindView(R.id.tv_num_upcoming)
    TextView mTvNumUpcoming;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.tv_num_mine)
    TextView mTvNumMine;
    @BindView(R.id.v_home_bg)
    View mVHomeBg;
    @BindView(R.id.v_message_bg)
    View mVMessageBg;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press is always far enough apart to only show the hint.
     */
    private long firstBackTime;
    /**
     * Each tab fragment stays null until its tab is first opened; switchFragment then creates and
     * adds it once, and afterwards only hides or shows it.
     */
    private HomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;

    private ServiceFragment mServiceFragment;
    private UpItemFragment mUpcomingFragment;
    private MineFragment mMineFragment;
    private FragmentManager mFragmentManager;

    /**
     * Index of the tab currently shown, 0 to 4 in the order home, message, service, upcoming,
     * mine; it starts at 2 so the service tab opens first, and a click on the current tab skips
     * the fragment swap.
     */
    private int lastClickId = 2;
    /**
     * Three views per tab in tab order (icon, label, badge), so view i belongs to tab i / 3;
     * showOrHineView depends on this exact order.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Identity type read from preferences, -1 when nothing is stored; values 2 and 3 hide the home
     * and message tabs.
     */
    private int mUserType;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MainPresenter();
    }

    @Override
    protected void initView() {
        LogUtils.d("JPushInterface", JPushInterface.getRegistrationID(MyApp.getAppContext()));
        mUserType = SPUtils.getInstance().getInt(SpConstant.SP_IDENTITY_TYPE, -1);
        // The push token is fetched on an I/O pool thread rather than the main thread, and any
        // failure is only logged, so startup continues either way.
        ThreadUtils.getIoPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    LogUtils.e("JPushInterface", token);
                } catch (Exception e) {
                    LogUtils.e("JPushInterface", e.getMessage());
                }
            }
        });
        // Must be set before switchFragment runs at the end of this method.
        mFragmentManager = getSupportFragmentManager();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color86) //修改颜色
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        // For identity types 2 and 3 the home and message tabs, including their clickable
        // backgrounds, are removed from view, so only service, upcoming and mine remain and
        // service stays the start tab.
        if (mUserType == 2 || mUserType == 3) {
            lastClickId = 2;
            mIvHome.setVisibility(View.GONE);
            mTvHome.setVisibility(View.GONE);
            mTvNumHome.setVisibility(View.GONE);
            mVHomeBg.setVisibility(View.GONE);
            mIvMessage.setVisibility(View.GONE);
            mTvMessage.setVisibility(View.GONE);
            mTvNumMessage.setVisibility(View.GONE);
            mVMessageBg.setVisibility(View.GONE);
        }
        // Order must match the indices switchFragment uses: home 0, message 1, service 2, upcoming
        // 3, mine 4.
        mViews.add(mIvHome);
        mViews.add(mTvHome);
        mViews.add(mTvNumHome);

        mViews.add(mIvMessage);
        mViews.add(mTvMessage);
        mViews.add(mTvNumMessage);

        mViews.add(mIvService);
        mViews.add(mTvService);
        mViews.add(mTvNumService);

        mViews.add(mIvUpcoming);
        mViews.add(mTvUpcoming);
        mViews.add(mTvNumUpcoming);

        mViews.add(mIvMine);
        mViews.add(mTvMine);
        mViews.add(mTvNumMine);

        // With lastClickId still 2 this creates and adds the service fragment and marks its three
        // views selected.
        switchFragment(lastClickId);
        startService(new Intent(this, KeepService.class));
    }

    @Override
    protected void initSave(Bundle savedInstanceState) {
        // Removing the saved fragment state keeps the framework from restoring old fragment
        // instances that the null fields here would not know about; switchFragment builds the tabs
        // afresh instead.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
    }

    @Override
    protected void initData() {
        // The task request is answered in showTask and the update check in showUpdata; the version
        // report sends the installed version name, the current time formatted by TimeUtils and the
        // stored user id.
        mPresenter.sendTodoTask(1, 110);
        mPresenter.updata();
        mPresenter.sendVersion(Utils.getAppVersionName(this), TimeUtils.date2String(new Date()), SPUtils.getInstance().getString(SpConstant.SP_UID));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 and 11500 ms are 1500 ms apart, so the second closes the
        // screen; a second press at 13000 ms instead is over 2000 ms later, shows the hint again
        // and restarts the window.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstBackTime > 2000) {
            showToast("再次点击退出");
            firstBackTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.v_home_bg, R.id.v_service_bg, R.id.v_upcoming_bg, R.id.v_mine_bg, R.id.v_message_bg})
    public void onViewClicked(View view) {
        // Every tab click records the new index and resets the status bar: the service tab gets a
        // coloured bar with content fitted below it, the other four a transparent bar with content
        // drawn under it.
        switch (view.getId()) {
            case R.id.v_home_bg:
                if (lastClickId != 0) {
                    switchFragment(0);
                }
                lastClickId = 0;

                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .init();
                break;
            case R.id.v_message_bg:
                if (lastClickId != 1) {
                    switchFragment(1);
                }
                lastClickId = 1;

                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .init();
                break;
            case R.id.v_service_bg:
                if (lastClickId != 2) {
                    switchFragment(2);
                }
                lastClickId = 2;
                ImmersionBar.with(this)
                        .statusBarColor(R.color.color86) //修改颜色
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(true)
                        .init();
                break;
            case R.id.v_upcoming_bg:
                if (lastClickId != 3) {
                    switchFragment(3);
                }
                lastClickId = 3;
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .init();

                break;
            case R.id.v_mine_bg:
                if (lastClickId != 4) {
                    switchFragment(4);
                }
                lastClickId = 4;
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .init();
                break;
        }
    }

    private void switchFragment(int clickId) {
        // One transaction first hides every fragment created so far, then adds the chosen one if
        // new or shows it, so at most one tab fragment is visible after commit; an index outside 0
        // to 4 leaves all hidden but still updates the selection state.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        showOrHineView(clickId);
        switch (clickId) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.rl_main, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance();
                    transaction.add(R.id.rl_main, mMessageFragment);
                } else {
                    transaction.show(mMessageFragment);
                }
                break;
            case 2:
                if (mServiceFragment == null) {
                    mServiceFragment = ServiceFragment.newInstance();
                    transaction.add(R.id.rl_main, mServiceFragment);
                } else {
                    transaction.show(mServiceFragment);
                }
                break;
            case 3:
                if (mUpcomingFragment == null) {
                    mUpcomingFragment = UpItemFragment.newInstance();
                    transaction.add(R.id.rl_main, mUpcomingFragment);
                } else {
                    transaction.show(mUpcomingFragment);
                }
                break;
            case 4:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                    transaction.add(R.id.rl_main, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }
        if (mServiceFragment != null) {
            transaction.hide(mServiceFragment);
        }
        if (mUpcomingFragment != null) {
            transaction.hide(mUpcomingFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    /**
     * Selects the three views of the chosen tab and unselects the rest; for clickId 3, indices 9,
     * 10 and 11 give 9 / 3 = 3 and so on, which are the upcoming icon, label and badge.
     */
    private void showOrHineView(int clickId) {
        for (int i = 0; i < mViews.size(); i++) {
            if (mUserType == 2 || mUserType == 3) {
                if ((i / 3) == clickId) {
                    mViews.get(i).setSelected(true);
                } else {
                    mViews.get(i).setSelected(false);
                }
            } else {
                if ((i / 3) == clickId) {
                    mViews.get(i).setSelected(true);
                } else {
                    mViews.get(i).setSelected(false);
                }
            }
        }
    }

    /*任务数接口*/
    @Override
    public void showTask(final List<UpItemModel.DataBean> data) {
        // Posting to the badge view runs the update on the UI thread; a null or empty list hides
        // the badge, otherwise it shows the list size.
        mTvNumUpcoming.post(new Runnable() {
            @Override
            public void run() {
                if (data != null && data.size() > 0) {
                    mTvNumUpcoming.setVisibility(View.VISIBLE);
                    mTvNumUpcoming.setText("" + data.size());
                } else {
                    mTvNumUpcoming.setVisibility(View.GONE);
                }
                // The launcher count is pushed and the stored count rewritten only when the count
                // differs from the stored one; for example stored 3 and five tasks now calls
                // closeNumNotification with 5 and stores 5.
                int count = data != null ? data.size() : 0;
                if (SPUtils.getInstance().getInt(SpConstant.SP_MESSAGE_NUM) != count) {
                    LauncherUtils.closeNumNotification(MainActivity.this, count);
                    SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, count);
                }
            }
        });


    }

    /*升级*/
    @Override
    public void showUpdata(final UpdataModel model) {
        LogUtils.d("MainActivity", "https://203.0.113.10/" + model.getDownPath());
        // Nothing is shown unless the server's version code is higher than the installed one; the
        // new version name and code are stored before the dialog is built.
        if (Utils.getAppVersionCode(this) < model.getVersionCode()) {
            SPUtils.getInstance().put(SpConstant.SP_CODE_NAME, model.getVersionName());
            SPUtils.getInstance().put(SpConstant.SP_VERSION_CODE, model.getVersionCode());

            // The dialog cannot be cancelled by back or an outside touch, so its buttons are the
            // only way out; when sign is non-zero the close and cancel views are hidden and the
            // download button leaves the dialog open, so it stays up.
            BaseDialog dialog = new BaseDialog.Builder()
                    .setLayout(R.layout.dialog_updata_item)
                    .layoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    .animType(BaseDialog.AnimInType.CENTER)
                    .Gravity(Gravity.CENTER)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .addOnClickListener(R.id.iv_close, new BaseDialog.BaseOnClickListener() {
                        @Override
                        public void onDialogClickListener(BaseDialog dialog, View view) {
                            /*非强制更新时才可关闭*/
                            if (model.sign == 0) {
                                dialog.dismiss();
                            }

                        }
                    })
                    .addOnClickListener(R.id.tv_cancel, new BaseDialog.BaseOnClickListener() {
                        @Override
                        public void onDialogClickListener(BaseDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .addOnClickListener(R.id.tv_success, new BaseDialog.BaseOnClickListener() {
                        @Override
                        public void onDialogClickListener(BaseDialog dialog, View view) {
                            // The APK file name uses the installed version name, and the download
                            // path comes from the model.
                            DownloadManager manager = DownloadManager.getInstance(MainActivity.this);
                            manager.setApkName("掌上新大" + Utils.getAppVersionName(MainActivity.this) + ".apk")
                                    .setApkUrl("https://203.0.113.10/" + model.getDownPath())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .download();
                            /*非强制更新时才可关闭*/
                            if (model.sign == 0) {
                                dialog.dismiss();
                            }

                        }
                    })
                    .create(this);
            dialog.show();


            String text = "当前版本：V" + Utils.getAppVersionName(this);
            TextView versionTv = dialog.findViewById(R.id.tv_current);
            versionTv.setText(text);
            TextView newTv = dialog.findViewById(R.id.tv_new);
            newTv.setText("最新版本：V" + model.getVersionName());

            TextView dataTv = dialog.findViewById(R.id.tv_data);
            // Keeps the first ten characters of the publish date, so pubdate must be at least that
            // long or substring throws.
            dataTv.setText("版本发布时间：" + model.getPubdate().substring(0, 10));

            RecyclerView rvContent = dialog.findViewById(R.id.rv_content);
            // Release notes arrive as one semicolon-separated string and each part becomes one
            // row; for example "a;b" gives two rows.
            List<String> dataList = Arrays.asList(model.getContent().split(";"));
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            UpdataAdapter adapter = new UpdataAdapter(dataList);
            rvContent.setAdapter(adapter);


            TextView cancelTv = dialog.findViewById(R.id.tv_cancel);
            cancelTv.setVisibility(model.sign == 0 ? View.VISIBLE : View.GONE);
            ImageView closeIv = dialog.findViewById(R.id.iv_close);
            closeIv.setVisibility(model.sign == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handles TaskEvent the same way showTask handles a list, with num as the count: a positive
     * num shows on the badge, zero or less hides it, and a changed count updates the launcher and
     * stored value; other event types are ignored.
     */
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof TaskEvent) {
            int num = ((TaskEvent) event).num;
            if (num > 0) {
                mTvNumUpcoming.setVisibility(View.VISIBLE);
                mTvNumUpcoming.setText("" + num);
            } else {
                mTvNumUpcoming.setVisibility(View.GONE);
            }
            if (SPUtils.getInstance().getInt(SpConstant.SP_MESSAGE_NUM) != num) {
                LauncherUtils.closeNumNotification(MainActivity.this, num);
                SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, num);
            }
        }
    }

}
