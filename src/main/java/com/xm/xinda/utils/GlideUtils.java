/*
 * Loads images into ImageViews with Glide, either as a still image or as a gif.
 */
package com.xm.xinda.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xm.base.http.OkhttpManager;

/**
 * 描述    Glide 加载图片；网址经 OkhttpManager.redirect 转到设定的服务器
 */
public class GlideUtils {

    /**
     * @param model 图片网址（String）或资源 id 等 Glide 可加载的对象
     */
    public static void setImageView(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(redirect(model)).into(imageView);
    }

    /**
     * 加载 gif 动图
     */
    public static void setImageGifView(Context context, Object model, ImageView imageView) {
        Glide.with(context).asGif().load(redirect(model)).into(imageView);
    }

    /**
     * Only string models pass through OkhttpManager.redirect; a resource id or any other object
     * reaches Glide unchanged.
     */
    private static Object redirect(Object model) {
        return model instanceof String ? OkhttpManager.redirect((String) model) : model;
    }
}
