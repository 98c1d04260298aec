/*
 * Turns each BindModel into an item_bind_adapter row showing its name and login name.
 */
package com.xm.xinda.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.BindModel;
import com.xm.xinda.R;

import java.util.List;

/**
 * 描述    已绑定账号列表：姓名、账号，"解绑"（tv_untie）交给 OnItemChildClickListener
 */
public class BindAdapter extends BaseQuickAdapter<BindModel, BaseViewHolder> {
    public BindAdapter(@Nullable List<BindModel> data) {
        super(R.layout.item_bind_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindModel item) {
        // Registers tv_untie as a child click, so a tap reaches the adapter's
        // OnItemChildClickListener instead of the row's item click.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_login_name, item.getLoginName())
                .addOnClickListener(R.id.tv_untie);
    }
}
