/*
 * Lists service groups, each a titled row with a five-column ServiceAdapter grid that shows at
 * most five items until its arrow is tapped. The group's show flag holds the expanded state.
 * convert and the arrow's click handler both read it to choose between the first five items and
 * all of them. Grid item taps go to the single onChildClick listener, and edit taps go through the
 * adapter's child-click listener.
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

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListModel.ListBean,BaseViewHolder> {
    private onChildClick mChildClick;

    public ServiceListAdapter(List<ServiceListModel.ListBean> data) {
        super(R.layout.item_service_list_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListModel.ListBean item) {
        //我的常用显示编辑，其他的无编辑
        if (TextUtils.equals("常用服务",item.getName())){
            // Only a group whose name equals 常用服务 shows tv_service_edit; every other group hides
            // it.
            helper.setGone(R.id.tv_service_edit,true);
        }else {
            helper.setGone(R.id.tv_service_edit,false);
        }
        // The arrow appears only for more than five items, so a group of five or fewer is always
        // shown whole.
        helper.setText(R.id.tv_title,item.getName())
                .addOnClickListener(R.id.tv_service_edit)
                .setGone(R.id.iv_service_arrow,item.getData().size()> 5);//大于5个显示箭头
        RecyclerView rvMyService = helper.getView(R.id.rv_my_service);
        rvMyService.setLayoutManager(new GridLayoutManager(mContext, 5));

        List<ServiceListModel.ListBean.DataBean> data = item.getData();
        List<ServiceListModel.ListBean.DataBean> dataTemp = new ArrayList<>();//截取前五条
        // subList is a view backed by the group's data, so the grid shows the same objects, not
        // copies.
        // An expanded group stays expanded when its row is bound again.
        helper.setImageResource(R.id.iv_service_arrow, item.isShow() ? R.mipmap.icon1 : R.mipmap.icon2);
        // Example: 8 items collapsed shows items 0 to 4; 8 items expanded, or 3 items in either
        // state, shows all of them.
        if (data.size()>5 && !item.isShow()){
             dataTemp = data.subList(0, 5);
        }else {
            dataTemp = data;
        }
        ServiceAdapter serviceAdapter = new ServiceAdapter(dataTemp);
        rvMyService.setAdapter(serviceAdapter);
        rvMyService.setNestedScrollingEnabled(false);
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mChildClick!=null){
                    mChildClick.onClick(adapter,view,position);
                }
            }
        });
        // The listener is set again on each bind and captures this row's item and inner adapter,
        // so a tap acts on the group the row currently shows.
        helper.getView(R.id.iv_service_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Both branches decide by the state before the tap: they change the arrow image and
               // grid contents first, and the flag is flipped only at the end.
               if (item.isShow()){//收起，只显示前五条
                   helper.setImageResource(R.id.iv_service_arrow,R.mipmap.icon2);
                   List<ServiceListModel.ListBean.DataBean> data = item.getData();
                   List<ServiceListModel.ListBean.DataBean> dataTemp = new ArrayList<>();//截取前五条
                   if (data.size()>5){
                       dataTemp = data.subList(0, 5);
                   }else {
                       dataTemp = data;
                   }
                   serviceAdapter.setNewData(dataTemp);
               }else {//显示全部数据
                   helper.setImageResource(R.id.iv_service_arrow,R.mipmap.icon1);
                   serviceAdapter.setNewData(item.getData());
               }
                // Flipping the flag keeps the next bind of this row in the same collapsed or
                // expanded state.
                item.setShow(!item.isShow());
            }
        });
    }

    public void setChildClick(onChildClick childClick) {
        mChildClick = childClick;
    }

    public interface onChildClick{
        void onClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }
}
