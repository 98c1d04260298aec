/*
 * Fills item_mine_img_adapter cells from a list of image address strings.
 */
package com.xm.xinda.mine.adapter;


import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.xinda.R;
import com.xm.xinda.utils.GlideUtils;

import java.util.List;

/**
 * 描述    个人资料的图片格子：每项为图片网址，空串为空格子
 */
public class MineImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MineImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_mine_img_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Items must be non-null; an empty string skips loading and leaves iv_img as it is.
        if (!item.isEmpty()) {
            GlideUtils.setImageView(mContext, item, helper.getView(R.id.iv_img));
        }
    }
}
