/*
 * Shows the details of one notice passed in through the intent: title, publisher, unit and date,
 * an inline PDF body when the item has one, and a list of attachments. initData asks the presenter
 * to download the body, and the presenter hands the stream back through showFile, which renders it
 * in the PDF view. Tapping an attachment sets isWord and mName and opens WordActivity with the
 * attachment's name and URL. While isWord is set, a stream arriving in showFile is saved under
 * external storage as mName instead, then handed to an outside viewer app. Both save paths go
 * through fileInFolder, which keeps the saved file inside the external storage folder.
 */
package com.xm.xinda.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.xm.base.bean.HomeModel;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.WebContract;
import com.xm.xinda.home.adapter.HomeDetailsAdapter;
import com.xm.xinda.presenter.WebPresenter;
import com.xm.xinda.service.activity.WordActivity;
import com.xm.xinda.utils.FileUtils;
import com.xm.xinda.utils.StringUtils;
import com.xm.xinda.widget.TitleToolBar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：消息-公告-详情页
 */
public class HomeDetailsActivity extends MyBaseActivity<WebPresenter> implements WebContract.View {

    //控件
    @BindView(R.id.ttb)
    TitleToolBar mTtb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.pdf)
    PDFView mPdf;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.rv_word)
    RecyclerView mRvWord;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    //变量
    private HomeModel.ResultsBean mItem;
    private HomeDetailsAdapter mAdapter;
    private String mTitle;
    /**
     * Switches showFile between rendering a PDF (false) and saving an attachment (true); an
     * attachment tap sets it, and it is cleared once showFile has handled a stream.
     */
    private boolean isWord = false;
    /**
     * File name for the saved attachment, set on each attachment tap; until the first tap it is
     * null, and fileInFolder then returns null so nothing is saved.
     */
    private String mName;


    @Override
    protected void createPresenter() {
        mPresenter = new WebPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_home_details;
    }

    @Override
    protected void initIntent(Intent intent) {
        mItem = (HomeModel.ResultsBean) intent.getSerializableExtra(IntentConstant.DETAILS);
        mTitle = intent.getStringExtra(IntentConstant.TYPE);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(mItem.getTITLE());
        String unit = mItem.getDEPART_NAME() == null ? "" : mItem.getDEPART_NAME();
        // The date prefers FBRQ and falls back to PUBLISH_TIME; unlike publisher and unit, the
        // date row is never hidden.
        String date = mItem.getFBRQ() == null ? mItem.getPUBLISH_TIME() : mItem.getFBRQ();
        // Null publisher and unit become empty strings so that a single isEmpty check below
        // decides whether each row is hidden.
        String name = mItem.getPUBLISHER_NAME() == null ? "" : mItem.getPUBLISHER_NAME();
        //发布人
        if (name.isEmpty()) {
            mTvName.setVisibility(View.GONE);
        } else {
            mTvName.setText("发布人：" + name);
        }
        //发布单位
        if (unit.isEmpty()) {
            mTvUnit.setVisibility(View.GONE);
        } else {
            mTvUnit.setText("发布单位：" + unit);
        }
        //发布时间
        mTvDate.setText("发布时间：" + date);
        mTtb.setTitle(mTitle);
        mRvWord.setLayoutManager(new LinearLayoutManager(this));

        // With at least one attachment the list, header, divider and icon are shown, and the
        // header carries the count, so three attachments give a header ending in （3). With none,
        // no adapter is created, and initListener relies on that.
        if (mItem.getFJ() != null && mItem.getFJ().size() > 0) {
            mRvWord.setVisibility(View.VISIBLE);
            mTvWord.setVisibility(View.VISIBLE);
            mVLine.setVisibility(View.VISIBLE);
            mIvIcon.setVisibility(View.VISIBLE);
            mTvWord.setText("附件：" + "（" + mItem.getFJ().size() + ")");
            mAdapter = new HomeDetailsAdapter(mItem.getFJ());
            mRvWord.setAdapter(mAdapter);
        } else {
            mIvEmpty.setVisibility(View.GONE);
            mVLine.setVisibility(View.GONE);
            mIvIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        //判断pdf组合类型或无
        if (mItem.getZW() != null && mItem.getZW().size() > 0) {
            mPdf.setVisibility(View.VISIBLE);
            mIvEmpty.setVisibility(View.GONE);

            //文档地址有两个：pdfurl和url，优先使用pdfurl
            String ZW = mItem.getZW().get(0).getPdfurl() == null ? mItem.getZW().get(0).getUrl() : mItem.getZW().get(0).getPdfurl();
            // The download result comes back through showFile; with isWord still false at this
            // point, it is rendered as a PDF.
            mPresenter.downPdf("newoa" + ZW);

            //设置附件框高度
            mRvWord.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(120)));
        } else {
            mPdf.setVisibility(View.GONE);
            mIvEmpty.setVisibility(View.VISIBLE);

            //设置附件框全屏
            mRvWord.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

    }

    @Override
    protected void initListener() {
        // mAdapter exists only when initView found attachments, so with none no tap handler is
        // set.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Setting the flag here makes the next stream reaching showFile be saved as an
                    // attachment instead of rendered as a PDF.
                    isWord = true;
                    HomeModel.ResultsBean.FJBean item = mAdapter.getItem(position);
                    // Names that pass StringUtils.isLetterDigit are rewritten by stripDigits, and
                    // other names are kept. mName becomes the file name under external storage.
                    if (StringUtils.isLetterDigit(item.getName()) && item.getName().contains(".")) {
                        mName = stripDigits(item.getName());
                    } else {
                        mName = item.getName();
                    }

                    Intent intent = new Intent(HomeDetailsActivity.this, WordActivity.class);
                    intent.putExtra(IntentConstant.HTML_NAME, mName);
                    intent.putExtra(IntentConstant.HTML_URL, item.getUrl());
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showFile(InputStream is) {
        if (isWord) {
            String sdCardPath = Environment.getExternalStorageDirectory().getPath();
            // A null result means no name was set or the name resolves outside the storage folder;
            // the flag is reset and the stream is ignored.
            File file = fileInFolder(sdCardPath, mName);
            if (file == null) {
                isWord = false;
                return;
            }
            // An existing file of that name is opened as it is and the stream is left unread;
            // otherwise the stream is written to it, and the viewer opens once progress reaches 1
            // and the file exists.
            if (file.exists()) {
                JumpWps(file);
            } else {
                //下载附件
                FileUtils.writeFileFromIS(file, is, true, new FileIOUtils.OnProgressUpdateListener() {
                    @Override
                    public void onProgressUpdate(double progress) {
                        if (progress == 1 && file.exists()) {
                            JumpWps(file);
                        }
                    }
                });
            }
            // Cleared right after the write starts, so the next stream goes back to the PDF path.
            isWord = false;
        } else {
            //显示InputStream类型流
            mPdf.fromStream(is).
                    //设置pdf加载到第几页(0开始)
                            defaultPage(0).
                    //在横向上手指拖动时，显示的是上一页和下一页的样式,而不是直接就跳到上一页或下一页，默认false
                            enableSwipe(true).
                    // 初次渲染的监听函数
                            onRender(new OnRenderListener() {
                                @Override
                                public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                    //fitToWidth(page)锁定适配页面的最适方式(根据 pdf 的尺寸比例)
                                    mPdf.fitToWidth(0);
                                }
                            }).
                    load();
        }
    }


    @Override
    public void showFile2(InputStream is) {
        // Unlike showFile, this always saves the stream as mName, without checking isWord or
        // whether the file already exists.
        String sdCardPath = Environment.getExternalStorageDirectory().getPath();
        File file = fileInFolder(sdCardPath, mName);
        if (file == null) {
            return;
        }
        //下载附件
        FileIOUtils.writeFileFromIS(file, is, new FileIOUtils.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(double progress) {
                if (progress == 1 && file.exists()) {
                    JumpWps(file);
                }
            }
        });
    }

    //返回目录下的文件，文件名指向目录之外时返回null
    private File fileInFolder(String folder, String name) {
        // Both paths are made canonical, which resolves .. parts and links, and the file path must
        // then start with the folder path. For example, folder /sdcard with name ../a.pdf resolves
        // to /a.pdf, fails the prefix test and gives null, while name a.pdf gives /sdcard/a.pdf
        // and is returned. An IOException while resolving also gives null.
        if (name == null) {
            return null;
        }
        File file = new File(folder, name);
        try {
            String basePath = new File(folder).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Appending the separator stops a sibling such as /sdcard2/a.pdf from counting as
            // inside /sdcard; a base that already ends with one, such as /, is used unchanged.
            if (filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    //跳转WPS打开
    private void JumpWps(File file) {
        // The file is opened only when a package with the name checked here is installed. When it
        // is missing, or when starting the view intent throws, a toast asks the user to install
        // the viewer.
        if (isAvilible(this, "cn.wps.moffice_eng")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromFile(file));
            try {
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                showToast("请安装第三方wps软件,查看附件");
            }
        } else {
            showToast("请安装第三方wps软件，查看附件");
        }
    }

    //QbSdk
    private void showTbsView(File file) {
        TbsReaderView tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());  //filePath
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath()); //tempPath
        String extension = mName.substring(mName.lastIndexOf(".", mName.length()));
        boolean result = tbsReaderView.preOpen(extension, false);
        if (result) {
            tbsReaderView.openFile(bundle);
        }
    }


    private boolean isAvilible(Context context, String packageName) {
        //获取手机系统的所有APP包名，然后进行一一比较
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            // Compares package names ignoring case; returns false when none of the installed
            // packages matches.
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    //去掉文件名中全部数字和符号，保留文件名称部分
    private String stripDigits(String name) {
        // Removes every digit from the whole name, takes the suffix from the original name
        // starting at its last dot, cuts the digit-free name at its own last dot and drops any
        // dots left in the base. For example, ab12.c3.pdf gives ab.c.pdf, suffix .pdf and base
        // abc, so abc.pdf. a1.mp4 gives a.mp4 because the suffix keeps its digits. The name must
        // contain a dot, which the caller checks.
        String regEx = "[0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(name);
        String noDigits = m.replaceAll("").trim();
        //获取文件后缀名
        String suffix = name.substring(name.lastIndexOf("."), name.length());
        //去掉后缀名
        int dotIndex = noDigits.lastIndexOf(".");
        String baseName = noDigits.substring(0, dotIndex);

        //去掉文件名中的.
        String baseNameNoDots = baseName.replace(".", "");
        //去掉文件名中全部的数字 // @@@0000@@@.xls -> @@@@@@.xls
        return baseNameNoDots + suffix;
    }
}
