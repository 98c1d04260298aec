/*
 * Fills each row of a list of HomeModel.ResultsBean items from the item_home_adapter layout, with
 * the item's title and a date.
 */
package com.xm.xinda.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.HomeModel;
import com.xm.xinda.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeModel.ResultsBean, BaseViewHolder> {
    public HomeAdapter(@Nullable List<HomeModel.ResultsBean> data) {
        super(R.layout.item_home_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.ResultsBean item) {
        // The date prefers getFBRQ(). Only when that is null does it fall back to
        // getPUBLISH_TIME(), so an empty but non-null FBRQ is still shown as it is.
        helper.setText(R.id.tv_title, item.getTITLE())
                .setText(R.id.tv_data, item.getFBRQ()==null?item.getPUBLISH_TIME():item.getFBRQ());
    }
}
