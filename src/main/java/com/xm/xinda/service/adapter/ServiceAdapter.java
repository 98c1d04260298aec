/*
 * Fills one service grid cell with an icon loaded through GlideUtils and the item's name.
 * ServiceListAdapter creates one per group row, gives it either the whole group or its first five
 * items, and sets its click listener.
 */
package com.xm.xinda.service.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.ServiceListModel;
import com.xm.xinda.R;
import com.xm.xinda.utils.GlideUtils;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceListModel.ListBean.DataBean,BaseViewHolder> {
    public ServiceAdapter(List<ServiceListModel.ListBean.DataBean> data) {
        super(R.layout.item_service_adapter, data);
    }

    /**
     * An empty imgs shows the local placeholder; otherwise imgs is appended to the fixed host.
     */
    @Override
    protected void convert(BaseViewHolder helper, ServiceListModel.ListBean.DataBean item) {
        //显示图片
        GlideUtils.setImageView(mContext,item.getImgs().isEmpty() ? R.mipmap.button1 : "http://203.0.113.10/"+item.getImgs(),helper.getView(R.id.iv_button));
        helper.setText(R.id.tv_name,item.getName());
    }
}
