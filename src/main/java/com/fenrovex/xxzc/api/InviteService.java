/*
 * Declares a mixed set of Retrofit endpoints: the user-center notice, order comments, car
 * operation reports (single, map-based, Bluetooth and batch), a new token, the owner's charge
 * standard, activity clicks, invitation info and details, and a home message count. Each returns
 * an RxJava Observable that sends its request on subscription.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.InviteDetailInfo;
import com.fenrovex.xxzc.bean.InviteInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.NewChargeStandardBean;
import com.fenrovex.xxzc.bean.UserCenterNotice;
import com.fenrovex.xxzc.bean.chat.MsgCount;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Only getHomepageMsgNum carries the host:chat_host header and a /goim path. The other methods use
 * root-based /api/v3 paths, apart from the deprecated report.
 */
public interface InviteService {

    // 获取个人中心通知
    @GET("/api/v3/Index_notice/get_user_center_notice")
    Observable<UserCenterNotice> getUserCenterNotice();

    /**
     * Which fields reach the server is decided entirely by the map the caller builds.
     */
    @POST("/api/v3/comment/set_comment_for_order")
    @FormUrlEncoded
    Observable<BaseResultBean> setCommentForOrder(@FieldMap Map<String, String> params);


    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path rather than
     * the host root. The Java parameter unique_id is sent as car_unique_id.
     */
    @Deprecated
    @POST("api/Car_operation/report")
    @FormUrlEncoded
    Observable<BaseResultBean> reportCarOperation(@Field("car_unique_id") String unique_id,
                                                  @Field("result") String result, @Field("operation") String operation);

    // 获取新的Token
    @GET("/api/v3/xdt/get_new_token")
    Observable<String> getNewToken(@Query("user_id") String uid, @Query("source") String source);

    // 获取计费信息
    @GET("/api/v3/charge_standard/get_car_charge_standard_for_owner")
    Observable<NewChargeStandardBean> getCarChargeStandardForOwner(@Query("car_unique_id") String unique_id);

    // 添加车辆操作
    @POST("/api/v3/car/report_operation")
    @FormUrlEncoded
    Observable<BaseResultBean> reportOperation(@FieldMap Map<String, String> params);

    /**
     * lat and lng are strings, so the caller formats them. reportOperation and
     * reportOperationBatch post to the same report_operation path; the batch form sends is_batch
     * and a JSON array string in list instead of a field map.
     */
    @POST("/api/v3/activity/activity_click")
    @FormUrlEncoded
    Observable<BaseResultBean> activityClick(@Field("activity_id") String activity_id,
                                             @Field("lat") String lat,
                                             @Field("lng") String lng);

    // 车辆操作上报
    @POST("/api/v3/car/report_bluetooth_operation")
    @FormUrlEncoded
    Observable<BaseResultBean> reportBluetoothOperation(@Field("operations") String operations);

    /**
     * 我的邀请-邀请明细
     *
     * @param page     页码
     * @param pageSize 加载条数
     * @return
     */
    @GET("/api/v3/user/invite_share_info_detail")
    Observable<ListBean<InviteDetailInfo>> getInviteShareInfoDetail(@Query("page_num") int page, @Query("page_size") int pageSize);


    /**
     * 我的邀请-邀请有礼
     */
    @GET("/api/v3/user/invite_share_info")
    Observable<InviteInfo> getInviteShareInfo();

    /**
     * 车况日志
     */
    @POST("/api/v3/car/report_operation")
    @FormUrlEncoded
    Observable<BaseResultBean> reportOperationBatch(@Field("result") String result, //ID, uniqueID结果
                                                    @Field("is_batch") String isBatch, //0,1 是否是批量上报
                                                    @Field("operation") String operation, //1 车况
                                                    @Field("list") String list //list JSON数组

    );


    /**
     * 聊天 获取首页消息数
     */
    @GET(value = "/goim/homepagemsg/num")
    @Headers(value = "host:chat_host")
    Observable<MsgCount> getHomepageMsgNum(@Query("mid") String mid);

}
