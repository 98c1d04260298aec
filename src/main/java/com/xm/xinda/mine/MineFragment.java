/*
 * Shows the user's profile page and routes its menu taps to other screens or to presenter calls.
 * initView places the header below the status bar and fills in the name, initial, cache size and
 * version from shared preferences and the disk cache. initData asks the presenter for a sign line,
 * which comes back through showBh. An update tap calls the presenter's updata, whose result
 * arrives in showUpdata. showUpdata saves any newer version to preferences, and initView reads
 * that saved version later to decide whether to show the update badge.
 */
package com.xm.xinda.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xm.base.bean.UpdataModel;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.base.dialog.BaseDialog;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.contract.MineFContract;
import com.xm.xinda.mine.activity.AboutActivity;
import com.xm.xinda.mine.activity.MessageWebActivity;
import com.xm.xinda.mine.activity.MineWebActivity;
import com.xm.xinda.mine.activity.SetPasswordActivity;
import com.xm.xinda.mine.activity.SettingActivity;
import com.xm.xinda.presenter.MineFPresenter;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.splash.adapter.UpdataAdapter;
import com.xm.xinda.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view half of the mine contract: the presenter built in createPresenter calls back
 * into showBh and showUpdata.
 */
public class MineFragment extends MyBaseFragment<MineFPresenter> implements MineFContract.View {

    @BindView(R.id.iv_head_bg)
    ImageView mIvHeadBg;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_caching_right)
    TextView mTvCachingRight;
    @BindView(R.id.tv_nice)
    TextView mTvNice;
    @BindView(R.id.tv_tine2)
    TextView mTvTine2;
    @BindView(R.id.iv_red)
    ImageView mIvRed;
    @BindView(R.id.tv_code_name)
    TextView mTvCodeName;

    /**
     * Sets an empty argument bundle, so getArguments() is non-null even though nothing is passed
     * in.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MineFPresenter();
    }

    @Override
    protected void initView() {
        // Each header view is pushed down by the status bar height; e.g. at density 3 with a 24 px
        // bar, the background becomes 234 dp = 702 px + 24 = 726 px tall.
        ConstraintLayout.LayoutParams headBgParams = (ConstraintLayout.LayoutParams) mIvHeadBg.getLayoutParams();
        headBgParams.height = SizeUtils.dp2px(234) + BarUtils.getStatusBarHeight();
        mIvHeadBg.setLayoutParams(headBgParams);
        ConstraintLayout.LayoutParams settingParams = (ConstraintLayout.LayoutParams) mIvSetting.getLayoutParams();
        settingParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        mIvSetting.setLayoutParams(settingParams);
        ConstraintLayout.LayoutParams headParams = (ConstraintLayout.LayoutParams) mRivHead.getLayoutParams();
        // The avatar keeps a 44 dp gap measured from below the status bar rather than from the top
        // of the screen.
        headParams.setMargins(0, SizeUtils.dp2px(44) + BarUtils.getStatusBarHeight(), 0, 0);
        mRivHead.setLayoutParams(headParams);
        String alias = SPUtils.getInstance().getString(SpConstant.SP_ALIAS);
        mTvCachingRight.setText(CacheDiskUtils.getInstance().getCacheSize() + "M");
        mTvName.setText(alias);
        // The avatar circle shows only the alias's first character, so the alias must be non-empty
        // here.
        mTvNice.setText(alias.substring(0, 1));
        mTvTine2.setText("当前版本：" + Utils.getAppVersionName(mContext));
        int versionCode = SPUtils.getInstance().getInt(SpConstant.SP_VERSION_CODE);
        String codeName = SPUtils.getInstance().getString(SpConstant.SP_CODE_NAME);
        // The red dot and upgrade label stay hidden unless a version code saved by showUpdata is
        // above the installed one; e.g. saved 12 against installed 10 shows them, and after
        // updating to 12 the same saved value no longer does.
        if (versionCode > Utils.getAppVersionCode(mContext)) {
            mIvRed.setVisibility(View.VISIBLE);
            mTvCodeName.setVisibility(View.VISIBLE);
            mTvCodeName.setText("可更新至V" + codeName + "版本");
        }
    }

    @Override
    protected void initData() {
        mPresenter.sendBh();
    }

    @Override
    public void showBh(String content) {
        mTvSign.setText(content);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Each row's label, icon and arrow share one case, so a tap anywhere on a row triggers the
     * same action.
     */
    @OnClick({R.id.iv_setting, R.id.riv_head, R.id.tv_caching_right, R.id.tv_info, R.id.iv_info, R.id.iv_info_arrow,
            R.id.tv_pwd, R.id.iv_pwd, R.id.iv_pwd_arrow, R.id.tv_caching, R.id.iv_caching,
            R.id.tv_update, R.id.iv_update, R.id.iv_update_arrow,
            R.id.tv_about, R.id.iv_about, R.id.iv_about_arrow,
            R.id.tv_help, R.id.iv_help, R.id.iv_help_arrow,R.id.tv_tine1,R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info:
            case R.id.iv_info:
            case R.id.iv_info_arrow:
                ActivityUtils.startActivity(MineWebActivity.class);
                break;
            case R.id.tv_pwd:
            case R.id.iv_pwd:
            case R.id.iv_pwd_arrow:
                ActivityUtils.startActivity(SetPasswordActivity.class);
                break;
            case R.id.tv_caching:
            case R.id.tv_caching_right:
            case R.id.iv_caching:
                CacheDiskUtils.getInstance().clear();
                showToast("清除缓存完成");
                break;
            case R.id.tv_update:
            case R.id.iv_update_arrow:
            case R.id.iv_update:
                // The check runs asynchronously; both the newer-version and the already-latest
                // outcomes are handled in showUpdata.
                mPresenter.updata();
                break;
            case R.id.tv_about:
            case R.id.iv_about:
            case R.id.iv_about_arrow:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.tv_help:
            case R.id.iv_help:
            case R.id.iv_help_arrow:
                Intent intent = new Intent(mContext,WebActivity.class);
                intent.putExtra(IntentConstant.WEB_URL,"https://ehall.campus.example/psfw/sys/swmtzggapp/*default/index.do");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.iv_setting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tv_message:
                ActivityUtils.startActivity(MessageWebActivity.class);
                break;
        }
    }

    /**
     * Only a server version code strictly above the installed one opens the dialog; an equal or
     * lower code shows an already-latest toast.
     */
    @Override
    public void showUpdata(UpdataModel updataModel) {
        LogUtils.d("https://203.0.113.10/" + updataModel.getDownPath());
        if (Utils.getAppVersionCode(mContext) < updataModel.getVersionCode()) {
            // Saves the newer version's name and code so initView can show the update badge on
            // later visits, even if this dialog is dismissed.
            SPUtils.getInstance().put(SpConstant.SP_CODE_NAME, updataModel.getVersionName());
            SPUtils.getInstance().put(SpConstant.SP_VERSION_CODE, updataModel.getVersionCode());
            // sign == 0: the update is optional and the dialog may be closed
            BaseDialog baseDialog = new BaseDialog.Builder()
                    .setLayout(R.layout.dialog_updata_item)
                    .layoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                    .animType(BaseDialog.AnimInType.CENTER)
                    .Gravity(Gravity.CENTER)
                    .canceledOnTouchOutside(updataModel.sign == 0)
                    .cancelable(updataModel.sign == 0)
                    .addOnClickListener(R.id.iv_close, (dialog, view) -> {
                        // With a non-zero sign the close icon is hidden and this listener does
                        // nothing, so with back and outside taps also disabled only the download
                        // button acts.
                        if (updataModel.sign == 0) {
                            dialog.dismiss();
                        }
                    })
                    .addOnClickListener(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                    .addOnClickListener(R.id.tv_success, (dialog, view) -> {
                        // Downloads the APK from the model's path; for a mandatory update the
                        // dialog stays open afterwards.
                        DownloadManager.getInstance(mContext)
                                .setApkName("掌上校园" + Utils.getAppVersionName(mContext) + ".apk")
                                .setApkUrl("https://203.0.113.10/" + updataModel.getDownPath())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .download();
                        if (updataModel.sign == 0) {
                            dialog.dismiss();
                        }
                    })
                    .create(mContext);
            // The texts are filled in after show(), and their views are looked up on the dialog
            // itself because they belong to its layout, not the fragment's.
            baseDialog.show();
            TextView tv_current = baseDialog.findViewById(R.id.tv_current);
            tv_current.setText("当前版本：V" + Utils.getAppVersionName(mContext));
            TextView tv_new = baseDialog.findViewById(R.id.tv_new);
            tv_new.setText("最新版本：V" + updataModel.getVersionName());
            TextView tv_data = baseDialog.findViewById(R.id.tv_data);
            // Keeps the first ten characters of the publish date, so pubdate must be at least ten
            // characters long.
            tv_data.setText("版本发布时间：" + updataModel.getPubdate().substring(0, 10));
            RecyclerView rv_content = baseDialog.findViewById(R.id.rv_content);
            // Release notes become one row per semicolon-separated piece; e.g. "a;b;c" gives three
            // rows, and String.split drops trailing empty pieces.
            List<String> list = Arrays.asList(updataModel.getContent().split(";"));
            rv_content.setLayoutManager(new LinearLayoutManager(mContext));
            rv_content.setAdapter(new UpdataAdapter(list));
            TextView tv_cancel = baseDialog.findViewById(R.id.tv_cancel);
            // Cancel and close are visible only for optional updates (sign 0), matching the
            // cancelable flags set on the builder.
            tv_cancel.setVisibility(updataModel.sign == 0 ? View.VISIBLE : View.GONE);
            ImageView iv_close = baseDialog.findViewById(R.id.iv_close);
            iv_close.setVisibility(updataModel.sign == 0 ? View.VISIBLE : View.GONE);
        } else {
            showToast("已经是最新版本了");
        }
    }
}
