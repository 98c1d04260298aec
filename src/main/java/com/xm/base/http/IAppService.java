/*
 * Declares the remote endpoints as a Retrofit interface; HttpManager turns it into a proxy whose
 * calls build and send the requests. Most methods post a RequestBody and return a Flowable of the
 * decoded reply, often wrapped in BaseBean. Others send form fields, query maps, header maps or a
 * Gson-encoded map. Each relative path resolves against the base address the proxy was built with,
 * so the same method reaches a different server after HttpManager.changeBaseUrl.
 */
package com.xm.base.http;

import com.xm.base.bean.AboutModel;
import com.xm.base.bean.BaseBean;
import com.xm.base.bean.BindModel;
import com.xm.base.bean.CheckModel;
import com.xm.base.bean.DanWeiModel;
import com.xm.base.bean.EditServiceModel;
import com.xm.base.bean.FlowRecordModel;
import com.xm.base.bean.HomeModel;
import com.xm.base.bean.LoginModel;
import com.xm.base.bean.MineModel;
import com.xm.base.bean.NoticeModel;
import com.xm.base.bean.PhoneModel;
import com.xm.base.bean.ServiceListModel;
import com.xm.base.bean.ServiceModel;
import com.xm.base.bean.SidBean;
import com.xm.base.bean.StartStopModel;
import com.xm.base.bean.UpItemModel;
import com.xm.base.bean.UpSystemModel;
import com.xm.base.bean.UpdataModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IAppService {
    String BASE_URL = "https://authserver.university.example/";
    String BASE_URL1 = "https://ehall.university.example/";
    String BASE_URL2 = "https://203.0.113.164/";
    String BASE_URL3 = "https://message.campus.example/";
    String BASE_URL4 = "https://apis.university.example/";
    String BASE_URL5 = "https://203.0.113.128:9118/";
    String BASE_URL6 = "https://apis.university.example/";

    /**
     * A leading slash makes Retrofit keep only the scheme and host of the base address and drop
     * its path. Paths without one are appended to the base path. With a base path of /a/,
     * "/app/sendSMS" resolves to /app/sendSMS, while "app/checkUserIdAPI" resolves to
     * /a/app/checkUserIdAPI.
     */
    @POST("/app/sendSMS")
    Flowable<BaseBean<String>> sendSms(@Body RequestBody body);

    @POST("/app/CheckSMSCode")
    Flowable<BaseBean<String>> sendCheckCode(@Body RequestBody body);

    @POST("app/checkUserIdAPI")
    Flowable<BaseBean<CheckModel>> sendCheckUser(@Body RequestBody body);

    @POST("app/dockMail")
    Flowable<SidBean> sendSid(@Body RequestBody body);

    /**
     * Declared with raw BaseBean, so the reply's payload gets no model type from this signature.
     */
    @POST("userinfos/pinless")
    Flowable<BaseBean> sendBindUser(@Body RequestBody body);

    @POST("app/editServiceAPI")
    Flowable<BaseBean<EditServiceModel>> sendEditService(@Body RequestBody body);

    @POST("app/getnotice")
    Flowable<BaseBean<NoticeModel>> sendNotice(@Body RequestBody body);

    @POST("app/lookMyServiceAPI")
    Flowable<BaseBean<ServiceListModel>> sendMyService(@Body RequestBody body);

    @POST("app/appServiceMenuAPI")
    Flowable<BaseBean<ServiceListModel>> sendService(@Body RequestBody body);

    /**
     * Retrofit hands Gson the full generic type, so a JSON array payload decodes into a List of
     * StartStopModel.
     */
    @POST("app/appStartStopAPI")
    Flowable<BaseBean<List<StartStopModel>>> sendStop(@Body RequestBody body);

    @POST("app/appAboutAPI")
    Flowable<BaseBean<AboutModel>> sendAbout(@Body RequestBody body);

    @POST("app/version")
    Flowable<BaseBean<UpdataModel>> sendUpdata(@Body RequestBody body);

    @POST("userinfos/getuserinfo")
    Flowable<BaseBean<List<BindModel>>> sendUserInfos(@Body RequestBody body);

    @POST("userinfos/updUser")
    Flowable<BaseBean> sendUnBind(@Body RequestBody body);

    @POST("app/backBasicMessage")
    Flowable<BaseBean<MineModel>> sendMine(@Body RequestBody body);

    @POST("app/appGetPhotoAPI")
    Flowable<BaseBean<List<ServiceModel>>> sendBanner(@Body RequestBody body);

    @GET
    Observable<ResponseBody> downFiile(@Url String url);

    /**
     * Each map entry is added as a request header on this call only. A null map, key or value
     * makes Retrofit throw.
     */
    @POST("do/api/call/ids-telephone")
    Flowable<PhoneModel> sendPhone(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    @POST("do/api/call/api_zsxd_rydw")
    Flowable<DanWeiModel> sendBh(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**
     * Each entry becomes a URL-encoded query parameter; a null value makes Retrofit throw.
     */
    @GET("newoa/sys/newxjwj/xjwjCommonApi/getXxfwList.do")
    Flowable<HomeModel> sendHomeList(@QueryMap Map<String,String> map);


    /**
     * Gson serializes the map into a JSON object for the request body.
     */
    @POST("app/appUserVersionRecord")
    Flowable<BaseBean<String>> sendVersion(@Body Map<String, Object> map);

    //消息
    @POST("message_pocket_web/mp/restful/mobile/message/get")
    Flowable<UpSystemModel> sendMessage(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    @FormUrlEncoded
    @POST("authserver/mobile/userProfile")
    Flowable<BaseBean<LoginModel>> sendToken(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("taskcenterapp/sys/taskCenter/taskPush/getMyProcessData.do")
    Flowable<UpItemModel> sendMyTask(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("taskcenterapp/sys/taskCenter/taskPush/getDoneTaskData.do")
    Flowable<UpItemModel> sendDoneTask(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("taskcenterapp/sys/taskCenter/taskPush/getTodoTaskData.do")
    Flowable<UpItemModel> sendTodoTask(@FieldMap Map<String, Object> map);

    /**
     * Retrofit applies parameters in declaration order, so sign is appended after the map's
     * entries. The reply decodes into the same HomeModel as sendHomeList.
     */
    @GET("newoa/sys/newoaxxfb/xxfbCommonApi/getXxfbList.do")
    Flowable<HomeModel> sendNoticeMessage(@QueryMap Map<String, Object> map, @Query("sign") String sign);

    @POST("taskcenterapp/sys/taskCenter/taskNew/getFlowRecord.do")
    Flowable<FlowRecordModel> sendFlowRecord(@Body Map<String, Object> map);

    @POST("app/Untying")
    Flowable<BaseBean> sendUntiePhone(@Body RequestBody body);
}
