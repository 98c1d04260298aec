/*
 * A Dialog whose look and behaviour come from a Builder. The caller chains setters, calls create,
 * then shows the dialog, and onCreate applies the layout, cancel rules, gravity, size, offset,
 * dim, click handlers and animation. The dialog keeps the builder and reads it only in onCreate,
 * which Dialog runs on the first show. Builder changes made after create but before that show
 * therefore still apply, while later ones do not. Click handlers are kept as two parallel lists,
 * view ids and listeners, paired by index.
 */
package com.xm.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xm.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 基础dialog
 */
public class BaseDialog extends Dialog {
    private Builder mBuilder;

    public BaseDialog(Context context, Builder builder) {
        this(context, R.style.BaseDialog, builder);
    }

    public BaseDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        this.mBuilder = builder;
        // Must run before setContentView. Calling it in the constructor guarantees it precedes
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // mLayoutId defaults to 0, which names no layout, so setLayout must be called before the
        // first show.
        setContentView(mBuilder.mLayoutId);

        // Both flags default to false, so without cancelable(true) the back button does not close
        // the dialog.
        setCancelable(mBuilder.mIsCancelable);//点击系统后退按钮dialog是否消失
        setCanceledOnTouchOutside(mBuilder.mCanceledOnTouchOutside);//点击dialog外部dialog是否消失
        window.setGravity(mBuilder.mGravity);//可设置dialog的位置
        // Without layoutParams the window is full width and wraps its height. With them, only
        // their width and height are used.
        if (mBuilder.mParams == null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            window.setLayout(mBuilder.mParams.width, mBuilder.mParams.height);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.x = mBuilder.mX;
        attr.y = mBuilder.mY;
        // A dim of 0 means "not set" here and keeps the theme's dim, so dimAmount(0f) cannot
        // switch dimming off.
        if (mBuilder.mDimAmount != 0) {
            attr.dimAmount = mBuilder.mDimAmount;
        }

        // addOnClickListener always appends to both lists, so index i of mOnClickIds pairs with
        // index i of mListeners. Each id must exist in the layout, because the found view is used
        // without a null check.
        if (mBuilder.mOnClickIds.size() > 0) {
            for (int i = 0; i < mBuilder.mOnClickIds.size(); i++) {
                // The anonymous listener can capture only an effectively final value, and i
                // changes on every pass, so each pass copies its own index.
                final int finalI = i;
                findViewById(mBuilder.mOnClickIds.get(finalI)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the dialog and the clicked view. Nothing here
                        // dismisses the dialog, so the listener must do that if needed.
                        mBuilder.mListeners.get(finalI).onDialogClickListener(BaseDialog.this, v);
                    }
                });
            }
        }

        // Applied last; with no type set, the window keeps the theme's animations.
        if (mBuilder.mAnimInType != null) {
            animType(mBuilder.mAnimInType);
        }
    }

    /**
     * 设置动画
     */
    public BaseDialog animType(AnimInType animInType) {
        // Maps intType 0–4 to a window animation style; for example BOTTOM has 4 and selects
        // dialog_anim_bottom. Any other value leaves the animation unchanged. It returns this, so
        // it can also be chained on a created dialog before show.
        switch (animInType.getIntType()) {
            case 0:
                getWindow().setWindowAnimations(R.style.dialog_zoom);
                break;

            case 1:
                getWindow().setWindowAnimations(R.style.dialog_anim_left);
                break;

            case 2:
                getWindow().setWindowAnimations(R.style.dialog_anim_top);
                break;

            case 3:
                getWindow().setWindowAnimations(R.style.dialog_anim_right);
                break;

            case 4:
                getWindow().setWindowAnimations(R.style.dialog_anim_bottom);
                break;
        }
        return this;
    }

    public static class Builder {
        private int mLayoutId;
        private boolean mIsCancelable;
        private List<Integer> mOnClickIds = new ArrayList<>();
        private List<BaseOnClickListener> mListeners = new ArrayList<>();
        private boolean mCanceledOnTouchOutside;
        private int mGravity;
        private int mX;
        private int mY;
        private AnimInType mAnimInType;
        private ViewGroup.LayoutParams mParams;
        private float mDimAmount;

        /**
         * Set on every create call. Each call builds a new BaseDialog that reads this same
         * builder, so dialogs from one builder share all their settings.
         */
        private BaseDialog mDialog;

        public Builder() {
        }

        /**
         * 设置Dialog的布局
         *
         * @param layoutId 布局id
         */
        public Builder setLayout(int layoutId) {
            this.mLayoutId = layoutId;
            return this;
        }

        /**
         * 点击系统后退按钮dialog是否消失例:.cancelable(false)
         */
        public Builder cancelable(boolean value) {
            this.mIsCancelable = value;
            return this;
        }

        /**
         * 点击dialog外部dialog是否消失例:.canceledOnTouchOutside(false)
         */
        public Builder canceledOnTouchOutside(boolean value) {
            this.mCanceledOnTouchOutside = value;
            return this;
        }

        /**
         * @param viewId   控件的点击事件
         * @param listener 点击实现事件[见BaseOnClickListener]
         */
        public Builder addOnClickListener(int viewId, BaseOnClickListener listener) {
            // Appends to both lists together to keep them the same length and aligned by index.
            mOnClickIds.add(viewId);
            mListeners.add(listener);
            return this;
        }

        /**
         * dialog位置属性例:.Gravity(Gravity.CENTER)
         */
        public Builder Gravity(int value) {
            this.mGravity = value;
            return this;
        }

        /**
         * dialog偏移位置属性
         */
        public Builder offset(int x, int y) {
            // Written to the window's x and y attributes, which offset the dialog from the
            // position chosen by gravity.
            this.mX = x;
            this.mY = y;
            return this;
        }

        public Builder animType(AnimInType animType) {
            this.mAnimInType=animType;
            return this;
        }

        /**
         * 自定义dialog的参数[宽高]
         */
        public Builder layoutParams(ViewGroup.LayoutParams params) {
            this.mParams = params;
            return this;
        }

        /**
         * 设置dim的数值属性，例:.dimAmount(0.5f)
         */
        public Builder dimAmount(float value) {
            this.mDimAmount = value;
            return this;
        }

        public BaseDialog create(Context context) {
            mDialog = new BaseDialog(context, this);
            return mDialog;
        }

        /**
         * Uses the given theme in place of R.style.BaseDialog.
         */
        public BaseDialog create(Context context, int style) {
            mDialog = new BaseDialog(context, style, this);
            return mDialog;

        }
    }

    public interface BaseOnClickListener {
        void onDialogClickListener(BaseDialog mDialog, View v);
    }

    //动画类型
    public enum AnimInType {
        /**
         * Each intType value matches one case of BaseDialog.animType's switch.
         */
        CENTER(0), LEFT(1), TOP(2), RIGHT(3), BOTTOM(4);
        final int intType;

        AnimInType(int intType) {
            this.intType = intType;
        }

        public int getIntType() {
            return intType;
        }
    }
}
