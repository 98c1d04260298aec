/*
 * Profile screen that shows read-only identity fields taken from SPUtils, a five-slot image grid,
 * and the phone number the presenter supplies. It offers to unbind that phone. initView builds the
 * grid and fills the nickname and code from preferences, and initData asks MinePresenter for
 * profile data. Results come back through the MineContract.View methods: showUI writes the phone
 * text. showPhone opens the rebind screen, clears the login state and badge count, finishes this
 * activity and MainActivity, and removes the push alias. The unbind dialog's confirm button hands
 * the request to the presenter.
 */
package com.xm.xinda.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.MineContract;
import com.xm.xinda.mine.adapter.MineImgAdapter;
import com.xm.xinda.presenter.MinePresenter;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.utils.LauncherUtils;
import com.xm.xinda.widget.TitleToolBar;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends MyBaseActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    @BindView(R.id.tv_head_key)
    TextView mTvHeadKey;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.iv_head_arrow)
    ImageView mIvHeadArrow;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.et_name)
    NoEmojiEdittextView mEtName;
    @BindView(R.id.tv_name_num)
    TextView mTvNameNum;
    @BindView(R.id.et_sign)
    NoEmojiEdittextView mEtSign;
    @BindView(R.id.tv_sign_num)
    TextView mTvSignNum;
    @BindView(R.id.et_gender)
    NoEmojiEdittextView mEtGender;
    @BindView(R.id.et_nickname)
    NoEmojiEdittextView mEtNickname;
    @BindView(R.id.et_code)
    NoEmojiEdittextView mEtCode;
    @BindView(R.id.et_phone)
    TextView mEtPhone;

    /**
     * Backing data for the image grid; its size alone sets how many cells the adapter shows.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void createPresenter() {
        mPresenter = new MinePresenter();
    }

    @Override
    protected void initView() {
        // Three columns, so the five placeholder entries added below fill two rows (3 + 2).
        mRvImg.setLayoutManager(new GridLayoutManager(this,3));
        // Nested scrolling is off so the grid scrolls with the surrounding page instead of on its
        // own.
        mRvImg.setNestedScrollingEnabled(false);
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        MineImgAdapter adapter = new MineImgAdapter(list);
        mRvImg.setAdapter(adapter);
        // Nickname and code come only from local preferences and are then disabled, so the user
        // cannot edit them here.
        mEtNickname.setText(SPUtils.getInstance().getString(SpConstant.SP_ALIAS));
        mEtCode.setText(SPUtils.getInstance().getString(SpConstant.SP_UID));

        mEtNickname.setEnabled(false);
        mEtCode.setEnabled(false);
    }

    @Override
    protected void initData() {
        mPresenter.sendMine();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine;
    }

    /**
     * Four views are bound to this method, but only tv_untie has a case; clicks on the head key,
     * avatar and arrow do nothing.
     */
    @OnClick({R.id.tv_head_key, R.id.riv_head, R.id.iv_head_arrow, R.id.tv_untie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_untie:
                AlertDialog alertDialog = new AlertDialog.Builder(MineActivity.this)
                        .setTitle("提醒")
                        .setMessage("确定要解绑手机号码?")
                        .setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The unbind request goes to the presenter; the screen reacts only
                                // when the presenter calls back.
                                mPresenter.UntiePhone();
                            }

                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();

                // The window attributes are changed after show(), when the dialog window exists.
                // Width is 90% of the screen, for example 1080 px gives 972 px.
                WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
                alertDialog.getWindow().setAttributes(params);
                break;
        }
    }


    @Override
    public void showPhone() {
        Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
        intent.putExtra(IntentConstant.PHONE, "");
        intent.putExtra(IntentConstant.TYPE, 2);
        ActivityUtils.startActivity(intent);

        SPUtils.getInstance().remove(SpConstant.SP_ISLOGIN);
        ActivityUtils.finishActivity(MainActivity.class);
        ActivityUtils.finishActivity(MineActivity.class);
        SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, 0);
        LauncherUtils.closeNumNotification(this, 0);
        JPushInterface.deleteAlias(getApplicationContext(), 1);//清除极光别名
    }

    @Override
    public void showUI(String phone,String name) {
        mEtPhone.setText(phone);
    }
}
