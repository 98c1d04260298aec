/*
 * Screen where the user types a phone number to bind. Tapping send passes the trimmed text to
 * BindPresenter.sendBindUser, and the presenter reports success through showBind. On success it
 * shows a toast, posts a BindEvent so that listeners such as the bind list reload, and closes
 * itself. Back simply finishes the screen.
 */
package com.xm.xinda.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.BindContract;
import com.xm.xinda.model.BindEvent;
import com.xm.xinda.presenter.BindPresenter;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

import org.greenrobot.eventbus.EventBus;

public class BindActivity extends MyBaseActivity<BindPresenter> implements BindContract.View{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    NoEmojiEdittextView mEtPhone;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @Override
    protected void createPresenter() {
        mPresenter = new BindPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showBind() {
        showToast("绑定成功");
        // Posted before finishing, so a subscribed list screen refreshes even though this screen
        // is gone.
        EventBus.getDefault().post(new BindEvent());
        ActivityUtils.finishActivity(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_send:
                // Trimmed, so surrounding spaces never reach the presenter.
                String phone = mEtPhone.getText().toString().trim();
                mPresenter.sendBindUser(phone);
                break;
        }
    }
}
