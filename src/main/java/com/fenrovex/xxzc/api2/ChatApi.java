package com.fenrovex.xxzc.api2;

import com.fenrovex.common.bean.SingleChatInfo;
import com.fenrovex.xxzc.api.ChatService;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.SessionInfo;
import com.fenrovex.xxzc.bean.chat.ChatMember;
import com.fenrovex.xxzc.bean.chat.PushConfig;
import com.fenrovex.xxzc.net2.RetrofitClient;
import com.fenrovex.xxzc.util.UserPrefs;
import com.gardaro.chat.bean.gson.RoomInfo;
import com.gardaro.chat.database.entity.UserEntity;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * These are wrappers over ChatService. Some apply subscribeOn then observeOn, the reverse order of
 * the other classes. Several return the raw service stream, so callers of those add their own
 * steps.
 */
public class ChatApi {

    /**
     * 获取会话成员数据
     */
    public Observable<ChatMember> getChatMember(String memberId, String sessionId) {
        return RetrofitClient.getInstance().create(ChatService.class).getUserInfo(memberId, sessionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息推送配置信息
     */
    public Observable<PushConfig> getPushConfig(String userId) {
        return RetrofitClient.getInstance().create(ChatService.class).getUmengPushSidList(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询会话用户列表
     */
    public Observable<ListBean<UserEntity>> getUserInfo(String mids) {
        // The raw service stream is returned; neither subscribeOn nor observeOn is applied.
        return RetrofitClient.getInstance().create(ChatService.class).getUserInfoList(mids);
    }

    /**
     * 获取会话用户列表
     */
    public Observable<ListBean<UserEntity>> getRoomMembers(String roomId, Long lastRequestTime, String userId) {
        // lastRequestTime is a boxed Long and is forwarded as given, null included.
        return RetrofitClient.getInstance().create(ChatService.class).getUserList(roomId, lastRequestTime, userId);
    }

    /**
     * 获取会话信息
     */
    public Observable<ListBean<RoomInfo>> getRoomInfo(String roomIds, String userId) {
        return RetrofitClient.getInstance().create(ChatService.class).getSessionInfo(roomIds, userId);
    }

    /**
     * 获取会话列表
     */
    public Observable<ListBean<SessionInfo>> getSessionList(int pageNo) {
        return RetrofitClient.getInstance().create(ChatService.class).getSessionList(pageNo);
    }

    public Observable<SingleChatInfo> getSingleChat(String userId, String otherUserId) {
        return RetrofitClient.getInstance().create(ChatService.class).getSingleChat(userId, otherUserId);
    }

    /**
     * 设置会话状态
     */
    public Observable<BaseResultBean> setSessionDisturbStatus(String memberId, String sessionId, int status) {
        return RetrofitClient.getInstance().create(ChatService.class).setSessionDisturbStatus(memberId, sessionId, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置会话群发言状态
     */
    public Observable<BaseResultBean> editSendMsgStatus(String memberId, String sessionId, int status) {
        // The service takes the session before the member, the reverse of this method's
        // parameters, and both are strings, so a swap still compiles. The user id is read from
        // UserPrefs at call time.
        return RetrofitClient.getInstance().create(ChatService.class).editSendMsgStatus(sessionId, memberId, UserPrefs.getUserId(), status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
