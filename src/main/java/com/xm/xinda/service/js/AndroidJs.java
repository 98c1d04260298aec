/*
 * Exposes methods that page scripts in a WebView can call once an instance is added as a
 * JavaScript interface. Two of them only post an event on the default EventBus for whichever
 * screen subscribes, and the others start activities through ActivityUtils. Calls arrive on the
 * WebView's background thread rather than the main thread.
 */
package com.xm.xinda.service.js;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.app.MyApp;
import com.xm.xinda.model.OpenFileEvent;
import com.xm.xinda.model.OpenPhotoEvent;
import com.xm.xinda.service.activity.JsWebViewActivity;
import com.xm.xinda.service.activity.QrCodeActivity;
import com.xm.xinda.service.activity.WordActivity;

import org.greenrobot.eventbus.EventBus;

public class AndroidJs {

    @JavascriptInterface
    public void openFile(){
        LogUtils.d("html");
        // The event carries no fields, so subscribers receive nothing from the page.
        EventBus.getDefault().post(new OpenFileEvent());
    }
    @JavascriptInterface
    public void openPhoto(){
        LogUtils.e("paizhao");

        EventBus.getDefault().post(new OpenPhotoEvent());
    }


    @JavascriptInterface
    public void toBrowser(String url){
        // Clearing the component and the selector leaves only action, category and data, so the
        // system resolves the URL to any app that can browse it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 打开文件：图片和 pdf 用网页查看，其余用文档查看
     * @param url
     * @param fileName
     * @param fileType
     */
    @JavascriptInterface
    public void showFile(String url,String fileName,String fileType){
        LogUtils.d("js",url+"url + fileName"+fileName+"fileType +"+fileType);
        // Matching is by substring. "image/png" or "application/pdf" opens the web viewer with
        // url, type and name, while "application/msword" goes to WordActivity, which gets no type.
        // A null fileType throws here.
        if (fileType.contains("image") || fileType.contains("pdf")){
                Intent intent = new Intent(MyApp.getAppContext(),JsWebViewActivity.class);
                intent.putExtra(IntentConstant.HTML_URL,url);
                intent.putExtra(IntentConstant.HTML_TYPE,fileType);
                intent.putExtra(IntentConstant.HTML_NAME,fileName);
                ActivityUtils.startActivity(intent);
        }else {
            Intent intent = new Intent(MyApp.getAppContext(),WordActivity.class);
            intent.putExtra(IntentConstant.HTML_NAME,fileName);
            intent.putExtra(IntentConstant.HTML_URL,url);
            ActivityUtils.startActivity(intent);
        }
    }


    @JavascriptInterface
    public void sendScanIt() {
        ActivityUtils.startActivity(new Intent(MyApp.getAppContext(), QrCodeActivity.class));
    }


}
