/*
 * Shows a document attachment on this screen, downloading it first when there is no local copy.
 * initIntent takes the URL and file name, initView fixes the cache directory, and initData checks
 * storage permissions and then calls sendDownPdf. A cached file opens at once. Otherwise the
 * presenter downloads mUrl and returns the stream through showFile, which writes it to the same
 * path and opens it once writing reports full progress. Both paths find the file through
 * resolveLocalFile and open it through showTbsView.
 */
package com.xm.xinda.service.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.WebContract;
import com.xm.xinda.presenter.WebPresenter;
import com.xm.xinda.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 预览文件，需要先下载到本地
 */
public class WordActivity extends MyBaseActivity<WebPresenter> implements WebContract.View {
    /**
     * Set only once showTbsView gets past its zip check, so onDestroy must test it for null.
     */
    private TbsReaderView mTbsReaderView;
    //本地缓存目录
    String pathName = "";
    @BindView(R.id.ll_word)
    LinearLayout mLlWord;
    /**
     * mName is both the cache file name and the source of the extension that picks a viewer.
     */
    private String mUrl, mName;
    //******************************* intent
    @Override
    protected void initIntent(Intent intent) {
        mUrl = intent.getStringExtra(IntentConstant.HTML_URL);
        mName = intent.getStringExtra(IntentConstant.HTML_NAME);
    }
    //******************************* view
    @Override
    protected int initLayout() {
        return R.layout.activity_word;
    }
    @Override
    protected void createPresenter() {
        mPresenter = new WebPresenter();
    }
    @Override
    protected void initView() {
        // resolveLocalFile and showTbsView both read pathName, so it must be set before initData
        // starts a load.
        pathName = getExternalFilesDir("") + "/wps";
    }
    @Override
    protected void initData() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Permissions are requested at runtime only from Android 6 on; if the user denies them, a
        // toast is shown and nothing loads.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGranted(permissions)) {
                sendDownPdf();
            } else {
                PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        sendDownPdf();
                    }
                    @Override
                    public void onDenied() {
                        showToast("决绝此权限将不能下载附件");
                    }
                }).request();
            }
        } else {
            // Below Android 6 the storage permissions are granted at install.
            sendDownPdf();
        }
    }
    //******************************* sub
    private File resolveLocalFile() {
        File base = new File(pathName);
        File file = new File(base, mName);
        try {
            // Accepts the name only if its canonical path stays inside the cache directory: with
            // pathName .../wps, "a.docx" gives .../wps/a.docx, while "../a.docx" lands outside and
            // yields null. The added separator stops a sibling such as .../wps2/a.docx from
            // passing the prefix test.
            String basePath = base.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException e) {
            // A failed canonicalization is treated like a name that escapes the directory, and the
            // caller stops.
            return null;
        }
        return null;
    }
    private void sendDownPdf() {
        File file = resolveLocalFile();
        // A rejected name ends the load silently, with no download and no message.
        if (file == null) {
            return;
        }
        if (file.exists()) {
            //直接读取
            showTbsView(file);
        } else {
            //下载文件
            mPresenter.downPdf(mUrl);
        }
    }
    @Override
    public void showFile(InputStream is) {
        File file = resolveLocalFile();
        if (file == null) {
            return;
        }
        // Checked again because a copy may already exist when the download stream arrives; in that
        // case the stream is not written.
        if (file.exists()) {
            //直接读取
            showTbsView(file);
        } else {
            //写入文件，完成后再读取
            FileUtils.writeFileFromIS(file,is,true,new FileIOUtils.OnProgressUpdateListener(){
                @Override
                public void onProgressUpdate(double progress) {
                    // Opens only when the listener reports exactly 1 and the file is on disk, so a
                    // partial write shows nothing.
                    if (progress == 1 && file.exists()) {
                        showTbsView(file);
                    }
                }
            });
        }
    }
    @Override
    public void showFile2(InputStream is) {
    }
    private void showTbsView(File file) {
        //获取拓展名,筛选参数
        String fileType = mName.substring(mName.lastIndexOf(".") + 1, mName.length());
        // Any extension that contains zip returns before a reader is created, so nothing is shown.
        if (fileType.contains("zip")) {
            return;
        }
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
            }
        });
        // If the embedded reader accepts the type, it fills its parent, uses pathName as its temp
        // path and is added to mLlWord. Otherwise the file is passed by absolute path to
        // QbSdk.openFileReader.
        if (mTbsReaderView.preOpen(fileType, false)) {
            //添加布局
            mTbsReaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Bundle bundle = new Bundle();
            bundle.putString("filePath", file.getPath());
            bundle.putString("tempPath", pathName);
            mTbsReaderView.openFile(bundle);
            mLlWord.addView(mTbsReaderView);
        }else{
            QbSdk.openFileReader(this,  file.getAbsolutePath(), new HashMap<>(), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }
    //******************************* life cycle
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when no file reached showTbsView or the file was a zip.
        if(mTbsReaderView!=null){
            mTbsReaderView.onStop();
        }
    }
    @Override
    protected void initListener() {
    }
}
