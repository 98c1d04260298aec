/*
 * Lists the FJBean entries of a HomeModel.ResultsBean, one row each from the
 * item_home_detail_adapter layout.
 */
package com.xm.xinda.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.HomeModel;
import com.xm.xinda.R;

import java.util.List;

public class HomeDetailsAdapter extends BaseQuickAdapter<HomeModel.ResultsBean.FJBean, BaseViewHolder> {
    public HomeDetailsAdapter(@Nullable List<HomeModel.ResultsBean.FJBean> data) {
        super(R.layout.item_home_detail_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.ResultsBean.FJBean item) {
        // The name is the only value bound, so the row layout must contain tv_name and no other
        // FJBean field reaches the screen.
        helper.setText(R.id.tv_name, item.getName());
    }
}
