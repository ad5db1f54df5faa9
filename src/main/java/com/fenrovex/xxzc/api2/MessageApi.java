/*
 * Fetches unread messages for a session through the message service. Unlike the sibling wrappers
 * it applies no schedulers, so the caller must choose the threads.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.gardaro.chat.database.entity.MessageEntity;

import rx.Observable;

public class MessageApi {
  public Observable<ListBean<MessageEntity>> getMessages(String sid, String mid, String msgId,
      int sessionType) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.MessageApi.class).getUnreadMessages(sid, mid, msgId, sessionType);
  }
}
