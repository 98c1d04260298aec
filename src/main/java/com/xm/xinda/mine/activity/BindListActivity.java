/*
 * Lists the accounts bound to the current user and lets the user unbind one or switch to binding a
 * new one. initData asks BindListPresenter for the list, which comes back through showBinds into a
 * BindAdapter; a BindEvent reaching onMessageEvent reruns initData to refresh it. Unbinding an
 * item goes through a confirm dialog to sendUnBind with that item's login name. The send button
 * opens a dialog whose confirm action logs the user out locally and opens the login screen in bind
 * mode.
 */
package com.xm.xinda.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xm.base.bean.BindModel;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.base.dialog.BaseDialog;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.BindListContract;
import com.xm.xinda.mine.adapter.BindAdapter;
import com.xm.xinda.model.BindEvent;
import com.xm.xinda.presenter.BindListPresenter;
import com.xm.xinda.splash.activity.LoginActivity;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.utils.LauncherUtils;

import java.util.List;

public class BindListActivity extends MyBaseActivity<BindListPresenter> implements BindListContract.View{

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Created in initView; initListener dereferences it, so it must exist before listeners are
     * attached.
     */
    private BindAdapter mAdapter;

    @Override
    protected void createPresenter() {
        mPresenter = new BindListPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bind_list;
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BindAdapter(null);
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.senduserInfos();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks can come from any registered child view, so the view id picks the
                // action, and only the unbind view is handled.
                BindModel bindModel = (BindModel) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.tv_untie) {
                    //解绑
                    new AlertDialog.Builder(BindListActivity.this).setTitle("提醒")
                            .setMessage("确定要解绑此账号吗?").setCancelable(true)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // bindModel was fetched when the child was clicked, so
                                    // confirming unbinds that row's login name even if the list
                                    // reloads while the dialog is open.
                                    mPresenter.sendUnBind(bindModel.getLoginName());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                }
            }
        });
    }

    @Override
    public void showBinds(List<BindModel> list) {
        mAdapter.setNewData(list);
        // The empty layout is set only for a null or empty list; a non-empty result just replaces
        // the data.
        if(list == null || list.size() <=0 ) {
            mAdapter.setEmptyView(R.layout.item_empty_view);
        }
    }


    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        showBindDialog();
    }

    /**
     * 绑定
     */
    private void showBindDialog() {
        new BaseDialog
                .Builder()
                .setLayout(R.layout.dialog_bind)
                .layoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                .Gravity(Gravity.CENTER)
                .animType(BaseDialog.AnimInType.CENTER)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .addOnClickListener(R.id.tv_cancel, new BaseDialog.BaseOnClickListener() {
                    @Override
                    public void onDialogClickListener(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .addOnClickListener(R.id.tv_success, new BaseDialog.BaseOnClickListener() {
                    @Override
                    public void onDialogClickListener(BaseDialog dialog, View v) {
                        // Confirm does not call dismiss here; it goes straight to stopBind.
                        stopBind();
                    }
                })
                .create(this)
                .show();
    }

    //清除cookie即注销
    public void closeCook() {
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }
    }

    private void stopBind() {
        closeCook();
        // Copies the current uid to SP_OLD_UID before SP_UID is removed on the next line; in the
        // other order the previous uid would be lost.
        SPUtils.getInstance().put(SpConstant.SP_OLD_UID, SPUtils.getInstance().getString(SpConstant.SP_UID));
        SPUtils.getInstance().remove(SpConstant.SP_UID);
        SPUtils.getInstance().remove(SpConstant.TOKEN);
        SPUtils.getInstance().remove(SpConstant.SP_ALIAS);
        SPUtils.getInstance().remove(SpConstant.SP_ISLOGIN);
        SPUtils.getInstance().remove(SpConstant.SP_COOKIE);
        // The login screen opens with IS_BIND set to true. MainActivity, SettingActivity and this
        // screen are then finished, so none of them stays on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(IntentConstant.IS_BIND,true);
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(MainActivity.class);
        ActivityUtils.finishActivity(SettingActivity.class);
        ActivityUtils.finishActivity(this);
        // Resets the stored unread count and the launcher badge to 0, then removes the push alias
        // with sequence 1.
        SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, 0);
        LauncherUtils.closeNumNotification(this, 0);
        JPushInterface.deleteAlias(getApplicationContext(), 1);
    }

    @Override
    public void onMessageEvent(Object event) {
        // Only a BindEvent, which BindActivity and BindPhoneActivity post after a successful bind,
        // triggers a reload; other events are ignored.
        if(event instanceof BindEvent) {
            initData();
        }
    }
}
