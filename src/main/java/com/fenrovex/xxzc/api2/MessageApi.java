package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.gardaro.chat.database.entity.MessageEntity;

import rx.Observable;

public class MessageApi {
  public Observable<ListBean<MessageEntity>> getUnreadMessages(String lastId, String pageSize, String uid,
      int page) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.MessageApi.class).getUnreadMessages(lastId, pageSize, uid, page);
  }
}
