/*
 * Shows a list of strings in a RecyclerView, inflating recycle_item_updata for each row and
 * putting the row's string into its tv_value text view.
 */
package com.xm.xinda.splash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.xinda.R;

import java.util.List;

public class UpdataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdataAdapter(List<String> data) {
        super(R.layout.recycle_item_updata, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_value,item);
    }
}
