/*
 * Lists service groups for editing, each row a titled five-column grid of EditServiceAdapter cells
 * with the arrow and edit controls hidden. Before each grid is built, every item's or flag is
 * recomputed against the selected list passed to the constructor. Taps in any inner grid go to the
 * one onRecycleviewChildClick listener, together with the inner adapter and position.
 */
package com.xm.xinda.service.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.ServiceListModel;
import com.xm.xinda.R;

import java.util.List;

public class EditServiceListAdapter extends BaseQuickAdapter<ServiceListModel.ListBean, BaseViewHolder> {
    /**
     * Items count as selected by id alone. The list is held by reference, so changes to it show up
     * the next time a row is bound.
     */
    private List<ServiceListModel.ListBean.DataBean> mDataSelects;
    private onRecycleviewChildClick mChildClick;

    public EditServiceListAdapter(List<ServiceListModel.ListBean> data, List<ServiceListModel.ListBean.DataBean> dataSelects) {
        super(R.layout.item_service_list_adapter, data);
        this.mDataSelects = dataSelects;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListModel.ListBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setGone(R.id.iv_service_arrow, false)
                .setGone(R.id.tv_service_edit, false);//不显示编辑

        RecyclerView rvMyService = helper.getView(R.id.rv_my_service);
        rvMyService.setLayoutManager(new GridLayoutManager(mContext, 5));
        List<ServiceListModel.ListBean.DataBean> data = item.getData();
        // Sets or to 2 when an item's id matches a selected id, and to 1 otherwise (also when
        // dataSelects is empty).
        for (int i = 0; i < data.size(); i++) {
            // Resetting to 1 first keeps an item unselected when mDataSelects is empty and the
            // inner loop never runs. Example: with selected ids a and b, item b becomes 2 at j=1
            // and the loop breaks, while item c stays 1.
            data.get(i).setOr(1);
            for (int j = 0; j < mDataSelects.size(); j++) {
                //从本地选中的集合对比
                if (TextUtils.equals(mDataSelects.get(j).getId(), data.get(i).getId())) {
                    //是我已经选中
                    data.get(i).setOr(2);
                    break;
                } else {
                    if (j == mDataSelects.size() - 1) {
                        data.get(i).setOr(1);
                    }
                }
            }
        }

        // A new inner adapter is made on every bind, and the flags set above are written into the
        // group's own DataBean objects.
        EditServiceAdapter editAdapter = new EditServiceAdapter(data);
        rvMyService.setAdapter(editAdapter);
        rvMyService.setNestedScrollingEnabled(false);
        rvMyService.setHasFixedSize(true);
        editAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is within the inner grid, not the group list; with no listener set,
                // the tap is ignored.
                if (mChildClick != null) {
                    mChildClick.onChildClick(adapter, view, position);
                }
            }
        });
    }

    public onRecycleviewChildClick getChildClick() {
        return mChildClick;
    }

    public void setChildClick(onRecycleviewChildClick childClick) {
        mChildClick = childClick;
    }

    public interface onRecycleviewChildClick {
        void onChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
