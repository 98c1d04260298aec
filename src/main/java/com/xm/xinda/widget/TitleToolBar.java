/*
 * Builds a title bar by inflating a fixed layout into itself and looking up a Toolbar, a left
 * FrameLayout, a center title, a divider line and a right text. It configures them once from XML
 * attributes in init. After that, the public setters change text, menus and click handlers
 * directly on those child views. The navigation click reads the listener field when the click
 * happens, so a listener set after construction still applies. With no listener set, the click
 * finishes the host Activity if the view's context is one.
 */
package com.xm.xinda.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.xm.xinda.R;

/**
 * 说明： 自定义ToolBar
 */
public class TitleToolBar extends FrameLayout {


    private Toolbar mTitleBar;
    private FrameLayout mRlBack;
    private TextView mTvRight;
    private View mVLine;
    private TextView mTvCenterTitle;

    /**
     * Null by default; while it is null, a navigation click finishes the Activity instead of
     * calling back.
     */
    private NavigationOnClickListener mListener;


    public TitleToolBar(Context context) {
        this(context, null);
    }

    public TitleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The other constructors end here, so init runs once per instance. From the one-argument
     * constructor attrs is null, so every attribute takes its default.
     */
    public TitleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing attachToRoot as true adds the inflated children under this FrameLayout, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.title_base_view, this, true);
        mTitleBar = findViewById(R.id.title_bar);
        mRlBack = findViewById(R.id.rl_back);
        mTvCenterTitle = findViewById(R.id.tv_center_title);
        mVLine = findViewById(R.id.v_title_line);
        mTvRight = findViewById(R.id.tv_right);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar);
        //titlebar属性
        boolean isShowLeft = typedArray.getBoolean(R.styleable.TitleToolBar_isShowLeft, true);
        int leftIcon = typedArray.getResourceId(R.styleable.TitleToolBar_leftIcon, R.mipmap.icon_back);
        String centerTitle = typedArray.getString(R.styleable.TitleToolBar_centerTitle);
        int titleColor = typedArray.getColor(R.styleable.TitleToolBar_centerTitleColor, context.getResources().getColor(R.color.white));
        float centerTitleSize = typedArray.getDimension(R.styleable.TitleToolBar_centerTitleSize, 0);

        int leftFrameLayoutColor = typedArray.getColor(R.styleable.TitleToolBar_leftFrameLayoutColor, getResources().getColor(R.color.color86));
        // -1 means no drawable was given, which selects the plain colour branch further down.
        int leftFrameLayoutBg = typedArray.getResourceId(R.styleable.TitleToolBar_leftFrameLayoutBg, -1);

        boolean isShowLine = typedArray.getBoolean(R.styleable.TitleToolBar_isShowLine, false);

        String rightText = typedArray.getString(R.styleable.TitleToolBar_rightText);
        // The array is recycled only after every attribute has been read, since it must not be
        // used afterwards.
        typedArray.recycle();


        // When isShowLeft is false, no icon or handler is installed, so a listener passed to
        // setListener is never called.
        if (isShowLeft) {
            mTitleBar.setNavigationIcon(leftIcon);
            mTitleBar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (mListener == null) {
                        // The clicked view's context is used; if that context is not an Activity,
                        // the click does nothing.
                        Context context = v.getContext();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    } else {
                        mListener.OnClickListener(v);
                    }
                }
            });
        }

        if (isShowLine) {
            mVLine.setVisibility(VISIBLE);
        } else {
            mVLine.setVisibility(GONE);
        }

        mTvCenterTitle.setText(centerTitle);
        // A value of 0 means the attribute was absent, so the layout's own size is kept.
        // getDimension already returns pixels, so the PX unit avoids scaling twice: 18sp at
        // density 2 arrives as 36px and stays 36px.
        if (centerTitleSize != 0) {
            // getDimension 返回的是像素值
            mTvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTitleSize);
        }
        mTvCenterTitle.setTextColor(titleColor);

        // A drawable resource, when given, wins over leftFrameLayoutColor.
        if (leftFrameLayoutBg == -1) {
            mRlBack.setBackgroundColor(leftFrameLayoutColor);
        } else {
            mRlBack.setBackgroundResource(leftFrameLayoutBg);
        }
        mTvRight.setText(rightText);
    }

    public void rightOnclick(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    /**
     * 设置  左Toolbar点击事件
     *
     * @param mListener
     */
    public void setListener(NavigationOnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置 Toolbar 中心文字
     *
     * @param title
     */
    public void setTitle(String title) {
        mTvCenterTitle.setText(title);
    }

    /**
     * 设置 Toolbar 左侧文字
     *
     * @param title
     */
    public void setLeftText(String title) {
        // This sets the Toolbar's own title, which is separate from the centered TextView.
        mTitleBar.setTitle(title);
    }


    /**
     * 设置 左侧文字颜色
     *
     * @param color
     */
    public void setLeftTextColor(int color) {
        mTitleBar.setTitleTextColor(color);
    }


    /**
     * 获取 FrameLayout 布局
     *
     * @return
     */
    public FrameLayout getRlBack() {
        return mRlBack;
    }


    /**
     * 左侧导航点击回调
     */
    public interface NavigationOnClickListener {
        void OnClickListener(View v);
    }


    public Toolbar getTitleBar() {
        return mTitleBar;
    }

    /**
     * 设置 Menu
     */
    public void setMenu(int menuRes) {
        // The back icon replaces the overflow icon before the menu items are inflated.
        mTitleBar.setOverflowIcon(getResources().getDrawable(R.mipmap.icon_back));
        mTitleBar.inflateMenu(menuRes);
    }

    /**
     * 设置 Menu 点击
     */
    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        mTitleBar.setOnMenuItemClickListener(listener);
    }
}
