/*
 * Binds system messages into item_upsystem_adapter rows, showing subject, content and the update
 * time as a yyyy-MM-dd date.
 */
package com.xm.xinda.upcoming.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.UpSystemModel;
import com.xm.xinda.R;

import java.util.List;

public class UpSystemAdapter extends BaseQuickAdapter<UpSystemModel.MsgsNewBean, BaseViewHolder> {
    public UpSystemAdapter(@Nullable List<UpSystemModel.MsgsNewBean> data) {
        super(R.layout.item_upsystem_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpSystemModel.MsgsNewBean item) {
        helper .setText(R.id.tv_name, item.getSubject())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_data, TimeUtils.millis2String(item.getUpdateTime()*1000L, "yyyy-MM-dd"));
    }
}
