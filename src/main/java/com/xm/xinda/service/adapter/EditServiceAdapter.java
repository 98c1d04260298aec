/*
 * Fills one edit-screen grid cell with the service's icon, its name and an iv_or icon that shows
 * the or flag: 2 gives icon_2 and any other value gives icon_1. EditServiceListAdapter recomputes
 * that flag before it passes each group's items here.
 */
package com.xm.xinda.service.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.ServiceListModel;
import com.xm.xinda.R;
import com.xm.xinda.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class EditServiceAdapter extends BaseQuickAdapter<ServiceListModel.ListBean.DataBean, BaseViewHolder> {
    /**
     * Kept apart from the displayed data; getList and setList read and replace only this reference
     * and do not change what is shown.
     */
    private List<ServiceListModel.ListBean.DataBean> mList = new ArrayList<>();

    public EditServiceAdapter(List<ServiceListModel.ListBean.DataBean> data) {
        super(R.layout.item_edit_service_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListModel.ListBean.DataBean item) {
        // An empty imgs shows the local placeholder; otherwise imgs is appended to the fixed host.
        GlideUtils.setImageView(mContext, item.getImgs().isEmpty() ? R.mipmap.button1 : "http://203.0.113.10/" + item.getImgs(), helper.getView(R.id.iv_button));
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_or, item.getOr() == 2 ? R.mipmap.icon_2 : R.mipmap.icon_1);
    }

    public List<ServiceListModel.ListBean.DataBean> getList() {
        return mList;
    }

    public void setList(List<ServiceListModel.ListBean.DataBean> list) {
        mList = list;
    }
}
