/*
 * Drives the service tab. It asks the presenter for a banner, the user's common services, the full
 * service groups and a notice. The presenter answers through the show callbacks, which fill a
 * banner and a marquee text in a list header and a grouped RecyclerView. The field list is shared
 * by showServiceModel, showMyServiceModel and the edit click, so the common-services group and the
 * server groups live in the one list the adapter shows. Taps open web pages, search, editing or
 * mail, and a camera-guarded QR scan returns through onActivityResult, which routes the scanned
 * text by its key.
 */
package com.xm.xinda.service;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;
import com.xm.base.bean.NoticeModel;
import com.xm.base.bean.ServiceListModel;
import com.xm.base.bean.ServiceModel;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.base.dialog.BaseDialog;
import com.xm.xinda.R;
import com.xm.xinda.base.BannerAdapter;
import com.xm.xinda.base.MyBaseFragment;
import com.xm.xinda.contract.ServiceContract;
import com.xm.xinda.model.CodeModel;
import com.xm.xinda.model.EditSuccessEvent;
import com.xm.xinda.presenter.ServicePresenter;
import com.xm.xinda.service.activity.EditServiceActivity;
import com.xm.xinda.service.activity.MailActivity;
import com.xm.xinda.service.activity.QrCodeActivity;
import com.xm.xinda.service.activity.SearchActivity;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.service.adapter.ServiceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends MyBaseFragment<ServicePresenter> implements ServiceContract.View {

    /**
     * Request code for launching the QR scanner; onActivityResult only handles results that carry
     * it.
     */
    private static final int REQUEST_CODE = 198;
    @BindView(R.id.rv_service)
    RecyclerView mRvService;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.net_search)
    TextView mNetSearch;
    private View head;
    private Banner mHomeBanner;
    private ServiceListAdapter mListAdapter;
    /**
     * Backing list of service groups handed to the adapter. It is changed in place, so every
     * adapter refresh sees each change.
     */
    private List<ServiceListModel.ListBean> list = new ArrayList<>();
    private AppCompatTextView mTvMessage;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    /**
     * Last full service model from the presenter. It is null until showServiceModel runs and is
     * passed as is to the search screen.
     */
    private ServiceListModel mServiceModel;
    /**
     * Link of the tapped email item, kept until showSid arrives with the session id to append to
     * it.
     */
    private String mMailUrl;
    private String mCameraPermission = Manifest.permission.CAMERA;

    public static ServiceFragment newInstance() {
        Bundle args = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_service;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ServicePresenter();

    }


    @Override
    protected void initView() {

        mRvService.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new ServiceListAdapter(list);
        mRvService.setAdapter(mListAdapter);
        // The header is inflated with the RecyclerView as parent but not attached, so it gets the
        // list's layout params. The adapter then owns it, and the banner and notice views are
        // looked up inside it rather than through the fragment's bindings.
        head = getLayoutInflater().inflate(R.layout.service_head_view, mRvService, false);
        mListAdapter.addHeaderView(head);

        mHomeBanner = head.findViewById(R.id.home_banner);
        mTvMessage = head.findViewById(R.id.tv_message);
    }


    @Override
    protected void initData() {

        mPresenter.sendBanner();
        // Both service calls use the stored user id. showMyServiceModel copes with list being
        // empty or already filled, so it does not rely on which reply lands first.
        mPresenter.sendMyService(SPUtils.getInstance().getString(SpConstant.SP_UID));
        mPresenter.sendService(SPUtils.getInstance().getString(SpConstant.SP_UID));
        mPresenter.sendNotice();

    }

    private void toCode() {
        startActivityForResult(new Intent(mContext, QrCodeActivity.class), REQUEST_CODE);
    }

    @Override
    protected void initListener() {

        mIvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If the camera is already granted, the scanner opens at once. Otherwise the
                // permission is requested and the scanner opens only from onGranted; a denial just
                // shows a toast.
                if (PermissionUtils.isGranted(mCameraPermission)) {
                    toCode();
                }else {
                    PermissionUtils.permission(mCameraPermission)
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissionsGranted) {

                                    toCode();
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {

                                    showToast("拒绝此权限，将不能使用二维码功能");
                                }
                            }).request();
                }

            }
        });

        mNetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, SearchActivity.class);
                intent.putExtra(IntentConstant.SERVICE,mServiceModel);
                ActivityUtils.startActivity(intent);

            }
        });


        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {


                switch (view.getId()) {
                    case R.id.tv_service_edit:
                        //编辑
                        Intent intent = new Intent(mContext, EditServiceActivity.class);
                        // The current list, including the common-services group, is wrapped in a
                        // fresh model so the edit screen receives it as one extra.
                        ServiceListModel serviceListModel = new ServiceListModel();
                        serviceListModel.setList(list);
                        intent.putExtra(IntentConstant.SERVICE_BEAN, serviceListModel);
                        ActivityUtils.startActivity(intent);


                        break;


                }
            }

        });

        mListAdapter.setChildClick(new ServiceListAdapter.onChildClick() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {

                ServiceListModel.ListBean.DataBean item = (ServiceListModel.ListBean.DataBean) adapter.getItem(position);
                // Items whose name contains "电子邮件" need a session id first. The link is stored,
                // and showSid opens the mail page once the presenter replies. Any other item opens
                // its link directly in the web view.
                if (item.getName().contains("电子邮件")) {
                    mMailUrl = item.getLinks();
                    mPresenter.sendSid();

                } else {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra(IntentConstant.TITLE, item.getName());
                    intent.putExtra(IntentConstant.WEB_URL, item.getLinks());
                    ActivityUtils.startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showServiceBanner(List<ServiceModel> list) {
        BannerAdapter adapter = new BannerAdapter();

        mHomeBanner.setPages(list, adapter);
        mHomeBanner.start();


        mHomeBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                ServiceModel model = (ServiceModel) list.get(position);
                // Banners with an empty address open nothing when tapped.
                if (!model.getAddress().isEmpty()) {

                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra(IntentConstant.WEB_URL, model.getAddress());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }


    @Override
    public void showServiceModel(ServiceListModel serviceModel) {
        this.mServiceModel = serviceModel;

        // Boolean.parseBoolean yields true only for the text "true" in any letter case. So "TRUE"
        // shows the list, while "1", "yes" or null hide it.
        if (Boolean.parseBoolean(serviceModel.getOpflag())) {
            mRvService.setVisibility(View.VISIBLE);
            // Server groups are appended after whatever list already holds, which may include the
            // common-services group placed at index 0.
            list.addAll(serviceModel.getList());
            mListAdapter.setNewData(list);

        } else {
            mRvService.setVisibility(View.GONE);
        }

    }


    @Override
    public void showMyServiceModel(ServiceListModel serviceModel) {

        // Builds one group named "常用服务" whose data entries copy each returned item's id, image,
        // link, name and parent.
        ServiceListModel.ListBean listBean = new ServiceListModel.ListBean();
        listBean.setName("常用服务");

        List<ServiceListModel.ListBean.DataBean> datas = new ArrayList<>();
        for (ServiceListModel.ListBean bean : serviceModel.getList()) {
            ServiceListModel.ListBean.DataBean dataBean = new ServiceListModel.ListBean.DataBean();
            dataBean.setId(bean.getId());
            dataBean.setImgs(bean.getImgs());
            dataBean.setLinks(bean.getLinks());
            dataBean.setName(bean.getName());
            dataBean.setParent(bean.getParent());
            datas.add(dataBean);
        }


        listBean.setData(datas);

        // If a group with that name exists, its data are replaced in place; otherwise the new
        // group goes to index 0. Example: with groups [A, B, C] and none matching, i reaches 2,
        // the last index, and the group is inserted at the front. With [A, 常用服务, C], the match at
        // i = 1 ends the loop. The name test comes before the last-index test, so a matching last
        // group is updated rather than duplicated.
        if (!list.isEmpty()) {

            for (int i = 0; i < list.size(); i++) {

                if (TextUtils.equals(list.get(i).getName(), "常用服务")) {
                    list.get(i).setData(datas);
                    break;
                }

                if (i == list.size() - 1) {
                    list.add(0, listBean);
                    break;
                }

            }

        } else {
            list.add(0, listBean);
        }
        // A whole-list refresh is used because the change may be an insert at the head or a data
        // swap inside an existing group.
        mListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                String code = data.getStringExtra(IntentConstant.CODE);

                try {
                    //正常情况下的二维码
                    CodeModel jsonBean = new Gson().fromJson(code, CodeModel.class);
                    // The scanned text is parsed as JSON. Key "xd1" opens its url in the in-app
                    // web view, "xd2" hands the url to the system with ACTION_VIEW, and any other
                    // key shows the error dialog with the raw text.
                    switch (jsonBean.getKey()) {
                        case "xd1":
                            //打开webview
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra(IntentConstant.WEB_URL, jsonBean.getUrl());
                            ActivityUtils.startActivity(intent);

                            break;
                        case "xd2":

                            Intent intent1 = new Intent();
                            intent1.setAction(Intent.ACTION_VIEW);
                            intent1.setData(Uri.parse(jsonBean.getUrl()));
                            ActivityUtils.startActivity(intent1);

                            break;


                        default:
                            //二维码不属于本应用
                            showCodeErrorDialog(code);

                    }

                } catch (Exception e) {
                    //二维码内容识别错误  返回的是其他二维码

                    if (code.contains("update.unifound.net")) {
                        // Text that could not be read as a code model lands here. It still opens
                        // in the web view when it contains the host string checked above;
                        // otherwise the error dialog shows it.
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra(IntentConstant.WEB_URL, code);
                        ActivityUtils.startActivity(intent);

                    } else {


                        showCodeErrorDialog(code);

                    }

                }

            }
        }
    }

    /**
     * Shows a centred, cancellable dialog whose close icon dismisses it, then writes the scanned
     * text after the "扫码信息：" prefix into its error view.
     */
    public void showCodeErrorDialog(String info) {

        BaseDialog errorDialog = new BaseDialog.Builder()
                .setLayout(R.layout.dialog_code_error)
                .layoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .Gravity(Gravity.CENTER)
                .animType(BaseDialog.AnimInType.CENTER)
                .addOnClickListener(R.id.iv_close, new BaseDialog.BaseOnClickListener() {
                    @Override
                    public void onDialogClickListener(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .create(mContext);

        errorDialog.show();
        TextView error = errorDialog.findViewById(R.id.tv_error);

        error.setText("扫码信息：" + info);

    }

    private void updateRv(int position) {

    }


    @Override
    public void showNotice(NoticeModel noticeModel) {
        List<String> notices = new ArrayList<>();
        notices.add(noticeModel.getContent());
        mTvMessage.setText(noticeModel.getContent());
        // A TextView marquee only scrolls while the view is selected, so this starts the notice
        // scrolling if its layout uses marquee ellipsizing.
        mTvMessage.setSelected(true);

    }


    @Override
    public void showSid(String sid) {

        LogUtils.d(sid);
        Intent intent = new Intent(mContext, MailActivity.class);
        intent.putExtra(IntentConstant.TITLE, "电子邮件");
        // The session id is appended as the whole query string: link "a" and sid "b" give "a?b".
        intent.putExtra(IntentConstant.WEB_URL, mMailUrl + "?" + sid);
        ActivityUtils.startActivity(intent);

    }

    @Override
    public void onMessageEvent(Object message) {

        // After a successful edit, only the common-services group is reloaded, and
        // showMyServiceModel then replaces that group's data in place.
        if (message instanceof EditSuccessEvent) {
            //更新数据
            mPresenter.sendMyService(SPUtils.getInstance().getString(SpConstant.SP_UID));
        }

    }
}
