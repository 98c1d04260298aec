/*
 * Supplies the banner's page holders: each holder makes one center-cropped ImageView and, on bind,
 * loads the ServiceModel's imgs path from a fixed server through GlideUtils.
 */
package com.xm.xinda.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.xm.base.bean.ServiceModel;
import com.xm.xinda.utils.GlideUtils;

/**
 * 描述    轮播图：每页一张图片，图片地址为 ServiceModel 的 imgs（图片服务器上的相对路径）
 */
public class BannerAdapter implements HolderCreator<BannerViewHolder> {

    @Override
    public BannerViewHolder createViewHolder() {
        // Each call returns a new holder, so every page keeps its own ImageView in mImageView.
        return new BannerViewHolder<ServiceModel>() {
            private ImageView mImageView;

            @Override
            public View createView(Context context) {
                mImageView = new ImageView(context);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return mImageView;
            }

            @Override
            public void onBind(Context context, int position, ServiceModel data) {
                // Needs createView to have run for this holder, since mImageView is only set
                // there; imgs is appended after the prefix's trailing slash exactly as it is.
                GlideUtils.setImageView(context, "http://203.0.113.10/" + data.getImgs(), mImageView);
            }
        };
    }
}
