/*
 * Binds workflow items into item_upsystem_adapter rows, with the mType passed at construction
 * choosing one of three ways to fill the status, title and date views.
 */
package com.xm.xinda.upcoming.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.base.bean.UpItemModel;
import com.xm.xinda.R;

import java.util.List;

public class UpItemAdapter extends BaseQuickAdapter<UpItemModel.DataBean, BaseViewHolder> {
    /**
     * 1 and 2 pick the first two branches of convert; any other value, such as the 3 used by the
     * to-do list, picks the red to-do style.
     */
    private final int mType;
    public UpItemAdapter(List<UpItemModel.DataBean> data,int type) {
        super(R.layout.item_upsystem_adapter, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpItemModel.DataBean item) {
        // Titles prefer the lower-case node name, then the upper-case one, then fall back to the
        // process name; with no lower-case node name, SUBJECT Leave and NODE_NAME Review give
        // Leave-Review.
        if(mType==1){
            // TextUtils.equals treats null as unequal to RUNNING, so a missing status shows the
            // finished label.
            helper .setText(R.id.tv_data, TextUtils.equals(item.getPROCESS_INSTANCE_STATUS(),"RUNNING")?"办理中":"已办结")
                    .setText(R.id.tv_name, item.getNode_name()==null?(item.getNODE_NAME()==null?item.getPROCESS_NAME():item.getSUBJECT() + "-" + item.getNODE_NAME()):item.getSubject() + "-" + item.getNode_name())
                    .setText(R.id.tv_content, item.getPROCESS_INSTANCE_START_DATE()== null ?"":item.getPROCESS_INSTANCE_START_DATE());
        }else if(mType==2){
            String time = item.getCREATED_ON()==null?"":item.getCREATED_ON();
            helper .setText(R.id.tv_data, (TextUtils.equals(item.getPROCESS_INSTANCE_STATUS(),"COMPLETE")?"已办结":"进行中"))
                    .setText(R.id.tv_name, item.getNode_name()==null?(item.getNODE_NAME()==null?item.getPROCESS_NAME():item.getSUBJECT() + "-" + item.getNODE_NAME()):item.getSubject() + "-" + item.getNode_name())
                    .setText(R.id.tv_content, "发起时间："+time);
        }else{
            helper.setText(R.id.tv_data ,"待办").setTextColor(R.id.tv_data, Color.RED)
                    .setText(R.id.tv_name, item.getSubject()==null ?"":item.getSubject())
                    .setText(R.id.tv_content, item.getCreated_on()== null ?"":item.getCreated_on());
        }
    }
}
