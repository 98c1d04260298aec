/*
 * Lets the user add services to or remove them from their frequently used ones. The intent's
 * ServiceListModel is split into the current selection and the groups to pick from, and both go to
 * the list adapter. Tapping a child item stores it in mItem and asks the presenter to toggle it by
 * id. showEdit, the presenter's answer, flips the item's mark, updates the selection, refreshes
 * the list and posts EditSuccessEvent.
 */
package com.xm.xinda.service.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xm.base.bean.EditServiceModel;
import com.xm.base.bean.ServiceListModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.EditServiceContract;
import com.xm.xinda.model.EditSuccessEvent;
import com.xm.xinda.presenter.EditServicePresenter;
import com.xm.xinda.service.adapter.EditServiceListAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑常用服务：点击服务加入或移出常用服务
 */
public class EditServiceActivity extends MyBaseActivity<EditServicePresenter> implements EditServiceContract.View {
    /**
     * Groups other than the frequently used one, shown as the list to pick from.
     */
    private List<ServiceListModel.ListBean> mList = new ArrayList<>();
    //常用服务（已选中）
    private List<ServiceListModel.ListBean.DataBean> mSelects = new ArrayList<>();
    private EditServiceListAdapter mAdapter;
    /**
     * The item last tapped; showEdit reads it, so a click must set it before the presenter
     * answers.
     */
    private ServiceListModel.ListBean.DataBean mItem;

    @Override
    protected void initIntent(Intent intent) {
        ServiceListModel model = (ServiceListModel) intent.getSerializableExtra(IntentConstant.SERVICE_BEAN);
        // The "常用服务" group holds the user's own services; the other groups are listed to pick from.
        for (ServiceListModel.ListBean bean : model.getList()) {
            if (TextUtils.equals("常用服务", bean.getName())) {
                // mSelects is the list object later handed to the adapter, so showEdit changes
                // that same list in place.
                mSelects.addAll(bean.getData());
            } else {
                mList.add(bean);
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_service;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EditServicePresenter();
    }

    @Override
    protected void initView() {
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditServiceListAdapter(mList, mSelects);
        mRvView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mAdapter.setChildClick(new EditServiceListAdapter.onRecycleviewChildClick() {
            @Override
            public void onChildClick(BaseQuickAdapter adapter, View view, int position) {
                mItem = (ServiceListModel.ListBean.DataBean) adapter.getItem(position);
                // Only the id goes to the presenter; whether the item is added or removed is
                // decided locally from getOr in showEdit.
                mPresenter.sendEditService(mItem.getId());
            }
        });
    }

    @Override
    public void showEdit(EditServiceModel model) {
        // The tapped service was added or removed: flip its mark and the local selection.
        if (mItem.getOr() == 2) {
            mItem.setOr(1);
            for (int i = 0; i < mSelects.size(); i++) {
                if (TextUtils.equals(mSelects.get(i).getId(), mItem.getId())) {
                    mSelects.remove(i);
                    // Stops at the first id match, so only one entry is removed even if duplicates
                    // exist.
                    break;
                }
            }
        } else {
            mItem.setOr(2);
            mSelects.add(mItem);
        }
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EditSuccessEvent());
    }
}
