/*
 * Hosts a web page with an AndroidJs object exposed to its scripts and lets the page receive
 * files. A page file input reaches onShowFileChooser, which keeps the WebView's callback in
 * mFileCallback and opens the system picker. OpenFileEvent and OpenPhotoEvent open the picker or
 * the camera. Either activity reports back to onActivityResult, which turns the result into a Uri
 * array, answers the stored callback once and clears it.
 */
package com.xm.xinda.service.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.xm.base.BasePresenter;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.model.OpenFileEvent;
import com.xm.xinda.model.OpenPhotoEvent;
import com.xm.xinda.service.js.AndroidJs;
import com.xm.xinda.utils.Utils;
import com.xm.xinda.widget.MyWebView;
import com.xm.xinda.widget.TitleToolBar;

/**
 * 网页：服务、待办、消息推送打开的链接，页面可通过 xjdx 调用 AndroidJs
 */
public class WebActivity extends MyBaseActivity<BasePresenter> {
    /**
     * These request codes let onActivityResult tell a picked file from a taken photo.
     */
    private static final int REQUEST_FILE = 101;
    private static final int REQUEST_PHOTO = 102;
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    @BindView(R.id.webview)
    MyWebView mWebView;
    private String mUrl, mTitle;
    //页面选择文件的回调
    private ValueCallback<Uri[]> mFileCallback;
    /**
     * Where the last camera capture is written; set in openPhoto before the camera starts and read
     * when REQUEST_PHOTO returns.
     */
    private Uri mPhotoUri;

    @Override
    protected void initIntent(Intent intent) {
        mUrl = intent.getStringExtra(IntentConstant.WEB_URL);
        mTitle = intent.getStringExtra(IntentConstant.TITLE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        mTtb.setTitle(mTitle);
        mWebView.addJavascriptInterface(new AndroidJs(), "xjdx");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Callers that pass no title get the page's own.
                if (TextUtils.isEmpty(mTitle)) {
                    mTtb.setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback, and onActivityResult answers it.
                mFileCallback = filePathCallback;
                openFile();
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Cookies are stored before loadUrl so the first request can carry the saved login state.
        Utils.setCookies(mUrl, SPUtils.getInstance().getString(SpConstant.SP_COOKIE));
        mWebView.loadUrl(mUrl);
    }

    private void openFile() {
        // Asks for any file that can be opened as a stream, offered through a chooser.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE);
    }

    private void openPhoto() {
        // The camera starts only after the CAMERA permission is granted; a refusal shows a toast
        // and starts nothing.
        PermissionUtils.permission(Manifest.permission.CAMERA).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // The photo is written to a new media store entry, whose uri goes back to the page.
                mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to mPhotoUri; insert can return null, which
                // onActivityResult checks.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                startActivityForResult(intent, REQUEST_PHOTO);
            }

            @Override
            public void onDenied() {
                showToast("拒绝此权限，将不能使用拍照功能");
            }
        }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no page callback waiting there is nowhere to deliver the result, so it is dropped.
        if (mFileCallback == null) {
            return;
        }
        Uri[] result = null;
        // A cancelled picker leaves result null; a file picked under REQUEST_FILE gives a
        // one-element array holding data.getData().
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PHOTO && mPhotoUri != null) {
                result = new Uri[]{mPhotoUri};
            } else if (requestCode == REQUEST_FILE && data != null && data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
        }
        // The page's callback is answered once, with null when nothing was picked.
        mFileCallback.onReceiveValue(result);
        // Cleared so a later result cannot answer the same callback again.
        mFileCallback = null;
    }

    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof OpenFileEvent) {
            openFile();
        } else if (event instanceof OpenPhotoEvent) {
            openPhoto();
        }
    }
}
