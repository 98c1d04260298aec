/*
 * Defines a modal loading dialog in the BaseDialog style that, once created, shows the
 * dialog_loding layout and cannot be dismissed by the back key or by touching outside it.
 */
package com.xm.xinda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.xm.xinda.R;

/**
 * 描述    加载 dialog
 */
public class LodingDialog extends Dialog {
    private Context mContext;
    private static LodingDialog mDialog;

    /**
     * The context is kept so onCreate can inflate the layout with it later.
     */
    public LodingDialog(Context context) {
        super(context, R.style.BaseDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_loding, null));
        setCancelable(false);//返回键是否可以取消
        setCanceledOnTouchOutside(false);//灰区是否可以取消
    }
}
