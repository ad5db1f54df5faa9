/*
 * Declares the Retrofit endpoints of the chat backend: user and session lists, single user and
 * session details, do-not-disturb and speaking-permission switches, the push session list, and the
 * one-to-one chat check. Every method carries the static header host:chat_host and a /goim path.
 * Users are identified by mid and sessions by sid. Requests run only when the returned RxJava
 * Observable is subscribed.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.common.bean.SingleChatInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.SessionInfo;
import com.fenrovex.xxzc.bean.chat.ChatMember;
import com.fenrovex.xxzc.bean.chat.PushConfig;
import com.gardaro.chat.bean.gson.RoomInfo;
import com.gardaro.chat.database.entity.UserEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * getSessionList takes an int named user_id but sends it as mid, while the other methods take mid
 * as a String. getUserList passes update_time as a boxed Long; if it is null, Retrofit omits that
 * query parameter. getSessionInfo's sids and getUserInfoList's mids are single strings, so several
 * IDs must be joined into one string before the call.
 */
public interface ChatService {

    /**
     * 获取用户列表
     */
    @GET(value = "/goim/session/userList")
    @Headers(value = "host:chat_host")
    Observable<ListBean<UserEntity>> getUserList(@Query("sid") String sid, @Query("update_time") Long update_time,
                                                 @Query("mid") String mid);

    /**
     * 获取会话列表
     */
    @GET(value = "/goim/session/list")
    @Headers(value = "host:chat_host")
    Observable<ListBean<SessionInfo>> getSessionList(@Query("mid") int user_id);

    /**
     * 设置会话状态
     */
    @POST(value = "/goim/session_member/set_session_disturb_status")
    @FormUrlEncoded
    @Headers(value = "host:chat_host")
    Observable<BaseResultBean> setSessionDisturbStatus(@Field("mid") String mid, @Field("sid") String sid,
                                                       @Field("status") int status);

    /**
     * Takes only mid and returns that user's PushConfig, with the same chat host header as the
     * other methods.
     */
    @GET(value = "/goim/app_push/umengPushSidList")
    @Headers(value = "host:chat_host")
    Observable<PushConfig> getUmengPushSidList(@Query("mid") String mid);

    /**
     * 查询单个用户信息
     */
    @GET(value = "/goim/session_member/user_info")
    @Headers(value = "host:chat_host")
    Observable<ChatMember> getUserInfo(@Query(value = "mid") String mid, @Query("sid") String sid);

    /**
     * 判断是否可以跟其他用户聊天
     */
    @GET(value = "/goim/session/single_chat")
    @Headers(value = "host:chat_host")
    Observable<SingleChatInfo> getSingleChat(@Query(value = "mid") String mid, @Query(value = "to_mid") String to_mid);

    /**
     * 获取会话信息
     */
    @GET(value = "/goim/session/info")
    @Headers(value = "host:chat_host")
    Observable<ListBean<RoomInfo>> getSessionInfo(@Query("sids") String sids,
                                                  @Query("mid") String mid);


    /**
     * 设置会话群发言状态
     */
    @FormUrlEncoded
    @POST(value = "/goim/session_member/edit_send_msg_status")
    @Headers(value = "host:chat_host")
    Observable<BaseResultBean> editSendMsgStatus(@Field("sid") String sid,
                                                 @Field("mid") String mid,
                                                 @Field("user_id") String user_id,
                                                 @Field("status") int status
    );

    /**
     * 获取用户信息
     */
    @GET(value = "/goim/user/info")
    @Headers("host:chat_host")
    Observable<ListBean<UserEntity>> getUserInfoList(@Query("mids") String mids);
}
