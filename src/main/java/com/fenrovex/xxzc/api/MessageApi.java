package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.ListBean;
import com.gardaro.chat.database.entity.MessageEntity;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import rx.Observable;

/**
 * Sends a fixed header named host with the literal value chat_host on every call. Null sid, mid or
 * msgId are omitted.
 */
public interface MessageApi {
    /**
     * 获取未读消息
     */
    @GET("/goim/message/unreadList")
    @Headers("host:chat_host")
    Observable<ListBean<MessageEntity>> getUnreadMessages(@Query("sid") String sid,
                                                          @Query("mid") String mid,
                                                          @Query("msg_id") String msgId,
                                                          @Query("session_type") int sessionType);
}
