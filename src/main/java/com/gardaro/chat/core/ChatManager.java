/*
 * Singleton that connects app code to a bound ClientService through the IRemoteClient binder
 * interface; init must run once before getInstance or any other call. Remote callbacks arrive on
 * binder threads and are re-posted to the main looper, where they fan out to the listener lists
 * inherited from ListenerRegistry. Database writes for sent messages, received messages and
 * send-status changes are queued to one HandlerThread, so they run in the order they were posted.
 * Server address, listeners and stored auth info are pushed to the service again on every
 * successful bind.
 */
package com.gardaro.chat.core;

import com.fenrovex.xxzc.util.Logger2;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenrovex.common.lib.util.GsonUtil;
import com.gardaro.chat.IRemoteClient;
import com.gardaro.chat.bean.AuthInfo;
import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.ReceivedInfo;
import com.gardaro.chat.bean.SendMsgBody;
import com.gardaro.chat.cache.UserCache;
import com.gardaro.chat.dao.ChatRoomDao;
import com.gardaro.chat.dao.MessageDao;
import com.gardaro.chat.database.entity.ChatRoomEntity;
import com.gardaro.chat.database.entity.MessageEntity;
import com.gardaro.chat.listener.ConnectionStatusCallback;
import com.gardaro.chat.listener.IOnConnectionStatusChangeListener;
import com.gardaro.chat.listener.IOnReceiveMessageListener;
import com.gardaro.chat.listener.IOnSendMsgListener;
import com.gardaro.chat.service.ClientService;
import com.gardaro.chat.storage.DaoManager;

import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatManager extends ListenerRegistry
  implements ConnectionStatusCallback
{
  /**
   * These what-codes select the branch in workHandler's switch; they only need to differ from each
   * other.
   */
  private static final int MSG_SAVE_RECEIVED = 257;
  private static final int MSG_SAVE_SENT = 258;
  private static final int MSG_UPDATE_SEND_STATUS = 259;
  private static final String TAG = "com.gardaro.chat.core.c";
  private static ChatManager instance;
  private static Context appContext;
  /**
   * Null until onServiceConnected runs and again after a disconnect, so every remote call must
   * check it or catch the failure.
   */
  private static IRemoteClient remoteClient;
  private HandlerThread handlerThread;
  private Handler workHandler;
  private ChatRoomDao chatRoomRepository;
  private MessageDao messageRepository;
  private Handler mainHandler;
  private final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
      // A RemoteException in any call below skips the remaining setup steps for this bind.
      ChatManager.remoteClient = IRemoteClient.Stub.asInterface(binder);
      try
      {
       // Binding finishes asynchronously, so the address, the three listeners and any stored auth
       // info are applied here
       // on every (re)connect. A restarted service gets them again.
       ChatManager.remoteClient.setServerAddress(ChatManager.this.serverAddress, ChatManager.this.serverPort);
        ChatManager.remoteClient.setOnConnectionStatusChangeListener(new IOnConnectionStatusChangeListener.Stub()
        {
          @Override
          public void onConnectionStatusChange(int status)
          {
            ChatManager.this.dispatchConnectionStatus(status);
          }
        });
        ChatManager.remoteClient.setOnReceiveMessageListener(new IOnReceiveMessageListener.Stub()
        {
          @Override
          public void onReceiveMessage(int eventCode, String content)
          {
            ChatManager.this.dispatchReceiveMessage(eventCode, content);
          }
        });
        ChatManager.remoteClient.setOnSendResultListener(new IOnSendMsgListener.Stub()
        {
          @Override
          public void onSendMsgResult(String msgId, int resultCode, String message)
          {
            ChatManager.this.dispatchSendResult(msgId, resultCode, message);
          }
        });
        // setAuthInfo stores pendingAuthInfo before its own remote call. Auth set while binding
        // was still in progress is therefore delivered here.
        if (!TextUtils.isEmpty(ChatManager.this.pendingAuthInfo)) {
          ChatManager.remoteClient.setAuthInfo(ChatManager.this.pendingAuthInfo);
        }
        return;
      }
      catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
      Logger2.info(ChatManager.TAG, "service disconnected..." + name.getPackageName() + "...class Name..." + name.getClassName());
      ChatManager.remoteClient = null;
      // remoteClient is cleared first so ensureServiceBound takes its bindService branch and
      // starts a rebind at once.
      ChatManager.this.ensureServiceBound();
    }
  };
  private NetworkMonitor networkMonitor;
  private final String serverAddress;
  private final int serverPort;
  private String pendingAuthInfo;
  
  /**
   * Hands the body to the worker thread, where saveSentMessage inserts it as an outgoing row. A
   * null body is ignored.
   */
  private void postSendMsg(SendMsgBody body)
  {
    if (body != null)
    {
      Message msg = new Message();
      msg.obj = body;
      msg.what = MSG_SAVE_SENT;
      workHandler.sendMessage(msg);
    }
  }
  
  /**
   * Runs the listener loop on the main thread. Both the remote status listener and the
   * NetworkMonitor callback end up here.
   */
  private void dispatchConnectionStatus(final int status)
  {
    mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (ChatManager.this.connectionChangeListeners != null) {
          for (int i = 0; i < ChatManager.this.connectionChangeListeners.size(); i++) {
            ChatManager.this.connectionChangeListeners.get(i).onConnectionStatusChange(status);
          }
        }
      }
    });
  }
  
  /**
   * A push with eventCode AUTH_RESULT_ERROR goes straight to the receive listeners. Any other
   * payload is parsed and routed by its type field: 0 is send feedback and any other value is an
   * incoming message. An unparsable payload, or one whose obj is not a ReceivedInfo, is dropped.
   */
  private void dispatchReceiveMessage(final int pushCode, final String payload)
  {
    mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (pushCode == ConnectionConstants.Operation.AUTH_RESULT_ERROR)
        {
          BaseResult<ReceivedInfo> result = ChatManager.this.parseIncomingMessageEager(payload);
          ChatManager.this.notifyReceiveListeners(pushCode, result);
          return;
        }
        
        BaseResult<?> result = ChatManager.this.parseIncomingMessage(payload);
        
        if (result == null) {
          return;
        }
        
        Object obj = result.obj;
        if ((obj instanceof ReceivedInfo))
        {
          ReceivedInfo receivedInfo = (ReceivedInfo)obj;
       
          if (receivedInfo.result == ConnectionConstants.Operation.AUTH_RESULT_ERROR)
          {
            // The listener receives AUTH_RESULT_ERROR as its code in this case, not the original
            // pushCode.
            ChatManager.this.notifyReceiveListeners(ConnectionConstants.Operation.AUTH_RESULT_ERROR, result);
          }
          else
          {
            android.os.Message workMessage = new android.os.Message();
            //0表示发送反馈 1表示接收
            if (result.type == 0)
            {
              workMessage.obj = result.obj;
              workMessage.what = MSG_UPDATE_SEND_STATUS;
              ChatManager.this.workHandler.sendMessage(workMessage);
              // For example, feedback with result -3 marks the row -1 with the server msg and
              // reports onEventReported(-3, msg, msg_id). With 0 the row is marked sent and
              // onInfoReceived fires. With a positive result, no listener is notified.
              if (receivedInfo.result < 0)
              {
                //失败  业务处理
                ChatManager.this.dispatchSendResult(receivedInfo.msg_id, receivedInfo.result, receivedInfo.msg);
              }
              else if (receivedInfo.result == 0)
              {
                //成功  业务处理
                ChatManager.this.notifyReceivedInfoListeners(receivedInfo);
              }
              
            }
            else
            {
              // The whole BaseResult is queued because saveReceivedMessage unwraps obj itself.
              workMessage.obj = result;
              workMessage.what = MSG_SAVE_RECEIVED;
              ChatManager.this.workHandler.sendMessage(workMessage);
              ChatManager.this.notifyReceiveListeners(pushCode, result);
            }
            return;
          } 
        }
      }
    });
  }
  
  /**
   * Runs on the main thread inside the posted runnable. Each listener call is wrapped so that one
   * listener throwing does not stop the rest.
   */
  private void notifyReceiveListeners(int code, BaseResult<?> result)
  {
    if (receiveMessageListeners != null)
    {
      if (receiveMessageListeners.size() <= 0) {}
    }
    else {
      return;
    }
    
    int count = receiveMessageListeners.size();
    for (int i = 0; i < count; i++)
    {
      try
      {
        receiveMessageListeners.get(i).onReceiveMessage(code, result);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Posts to the main thread, so it is safe to call from binder threads or from the main-thread
   * dispatcher. Note the argument order onEventReported(result, message, msgId).
   */
  private void dispatchSendResult(final String msgId, final int result, final String message)
  {
    mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (ChatManager.this.sendMessageListeners != null) {
          for (int i = 0; i < ChatManager.this.sendMessageListeners.size(); i++) {
            ChatManager.this.sendMessageListeners.get(i).onEventReported(result, message, msgId);
          }
        }
      }
    });
  }
  
  private void notifyReceivedInfoListeners(ReceivedInfo receivedInfo)
  {
    if (sendMessageListeners != null)
    {
      if (sendMessageListeners.size() <= 0) {}
    }
    else {
      return;
    }
    
    for (int i = 0; i < sendMessageListeners.size(); i++) {
      sendMessageListeners.get(i).onInfoReceived(receivedInfo);
    }
  }
  
  /**
   * The address and port are fixed for the instance's lifetime, and onServiceConnected re-sends
   * them on every bind.
   */
  private ChatManager(String serverAddress, int port)
  {
    this.serverAddress = serverAddress;
    this.serverPort = port;
  }
/**
 * 初始化
 * @param context
 * @param serverAddress 服务器地址
 * @param serverPort 服务器端口号
 */
  public static void init(Context context, String serverAddress, int serverPort)
  {
    // Only the first call takes effect; a later call with a different address or port is ignored.
    if (instance != null) { return;
    }
    
    instance = new ChatManager(serverAddress, serverPort);
    appContext = context.getApplicationContext();
    
    // Repositories exist only when a user id is stored. Otherwise they stay null until
    // reinitStorage runs while logged in.
    if (instance.isLoggedIn())
    {
      DaoManager.getInstance().getDaoMaster();
      instance.chatRoomRepository = new ChatRoomDao();
      instance.messageRepository = new MessageDao();
    }
    
    instance.networkMonitor = new NetworkMonitor((Application)appContext);
    instance.mainHandler = new Handler(Looper.getMainLooper());
    instance.handlerThread = new HandlerThread("HandlerMsg");
    // The thread must be started before getLooper, which returns null for a thread that is not
    // alive.
    instance.handlerThread.start();
    
    UserCache.getInstance().ensureStringCache();
    // All database writes run in order on the single HandlerThread.
    instance.workHandler = new Handler(instance.handlerThread.getLooper())
    {
      @Override
      public void handleMessage(@NonNull Message msg)
      {
        // Each case casts msg.obj to the type its poster placed there: BaseResult, SendMsgBody or
        // ReceivedInfo.
        switch (msg.what)
        {
        case MSG_SAVE_RECEIVED: 
          ChatManager.instance.saveReceivedMessage(msg);
          break;
        case MSG_SAVE_SENT: 
          ChatManager.instance.saveSentMessage(msg);
          break;
        
        case MSG_UPDATE_SEND_STATUS: 
          ChatManager.instance.updateSendStatus((ReceivedInfo)msg.obj);
        }
        
      }
    };
    instance.ensureServiceBound();
    // remoteClient is still null on this first call, so the remote call fails and the exception is
    // swallowed. onServiceConnected applies the address once binding completes.
    instance.setServerAddress(serverAddress, serverPort);
    instance.networkMonitor.registerActivityCallbacks();
    
    // Network status changes reach the same main-thread dispatch as status changes from the
    // service.
    instance.networkMonitor.setOnConnectListener(instance);
    
    if (instance.isLoggedIn())
    {
      String authJson = instance.buildAuthInfoJson();
      // Stores the JSON as pendingAuthInfo so it is sent when the bind completes.
      instance.setAuthInfo(authJson);
    }
  }
  
  private boolean isLoggedIn()
  {
    // The default is "0" when no id is stored. For example, "1234" means logged in, while a
    // missing value or "0" means logged out.
    String mid = (String)PreferenceUtil.get(appContext, "userId", "0");
    return (!TextUtils.equals(mid, "0")) && (!TextUtils.isEmpty(mid));
  }
  
  private BaseResult<ReceivedInfo> parseIncomingMessage(String payload)
  {
    try
    {
      Gson gson = new Gson();
      JSONObject jsonObject = new JSONObject(payload);
      // optString turns a nested "data" object into its JSON text, so data may be an object or a
      // string. A missing "type" yields 0, which dispatchReceiveMessage treats as send feedback.
      String dataJson = jsonObject.optString("data");
      
      int type = jsonObject.optInt("type");
      BaseResult<ReceivedInfo> result = new BaseResult();
      //发送还是接受  1 接收 0 发送
      result.obj = gson.fromJson(dataJson, ReceivedInfo.class);
      result.type = type; return result;
    }
    catch (JSONException | JsonSyntaxException e)
    {
      e.printStackTrace();
    }
    return null;
  }
  
  /**
   * Same parsing as parseIncomingMessage. It is used only for pushes whose event code is
   * AUTH_RESULT_ERROR.
   */
  private BaseResult<ReceivedInfo> parseIncomingMessageEager(String payload)
  {
    try
    {
      Gson gson = new Gson();
      BaseResult<ReceivedInfo> result = new BaseResult();
      JSONObject jsonObject = new JSONObject(payload);
      String dataJson = jsonObject.optString("data");
      int type = jsonObject.optInt("type");
      result.obj = gson.fromJson(dataJson, ReceivedInfo.class);
      result.type = type;
      return result;
    } catch (JSONException | JsonSyntaxException e) {
      e.printStackTrace();
    }
    return null;
  }
  
  /**
   * A negative result stores the failed status -1 with the message, and 0 stores success with no
   * message. Any other value leaves the row untouched and logs 0.
   */
  private void updateSendStatus(ReceivedInfo info)
  {
    if (info == null) {
      return;
    }
    
    long rowId = 0L;
    if (info.result < 0)
    {
      // Runs on the worker thread after any insert queued earlier, so the row it targets has
      // normally been written already.
      rowId = messageRepository.updateSendStatus(info.msg_id, -1, info.msg);
    } else if (info.result == 0)
    {
      rowId = messageRepository.updateSendStatus(info.msg_id, 0, null);
    }
    Logger2.info(TAG, "update send msg status..." + rowId);
  }
  
  private void saveReceivedMessage(android.os.Message message)
  {
    @SuppressWarnings("unchecked")
      BaseResult<ReceivedInfo> result = (BaseResult<ReceivedInfo>)message.obj;

    // The row is stored with status 0. A message whose sender_id equals the stored user id goes
    // through insertOutgoing, and all others go through insertIncoming.
    ReceivedInfo info = (result).obj;
    
    MessageEntity entity = new MessageEntity();
    entity.msgId = info.msg_id;
    entity.msgContent = info.content;
    entity.msgTime = info.time;
    entity.msgType = info.content_type;
    entity.chatType = info.session_type;
    entity.talkerId = info.sender_id;
    entity.roomId = info.sid;
    entity.extra = info.params;
    entity.status = 0;
    
    long rowId;
    String myMid = (String)PreferenceUtil.get(appContext, "userId", "0");
    if (TextUtils.equals(myMid, info.sender_id)) {
      rowId = messageRepository.insertOutgoing(entity);
    } else {
      rowId = messageRepository.insertIncoming(entity);
    }
    Logger2.info(TAG, "add receiver row..." + rowId);
  }
  
  /**
   * Inserts the outgoing row and then points the chat room's last message id at it. The log shows
   * the insert id and the number of rooms updated.
   */
  private void saveSentMessage(android.os.Message msg)
  {
    SendMsgBody body = (SendMsgBody)msg.obj;
    
    MessageEntity entity = new MessageEntity();
    entity.msgId = body.msg_id;
    entity.msgContent = body.content;
    entity.msgTime = body.send_time;
    entity.msgType = body.content_type;
    entity.chatType = body.session_type;
    entity.talkerId = (body.mid + "");
    entity.roomId = body.sid;
    entity.status = body.send_status;
    entity.failMsg = body.fail_msg;
    
    long outgoingId = messageRepository.insertOutgoing(entity);
    long updateRows = chatRoomRepository.updateLastMsgId(body.sid, body.msg_id);
    Logger2.info(TAG, "add send row..." + outgoingId + "...result..." + updateRows);
  }
  
  /**
   * Returns true when already bound. Otherwise it returns the bindService result, which only means
   * binding started, so remoteClient can still be null right after a true.
   */
  private boolean ensureServiceBound()
  {
    // Before init there is no context to bind with, so this reports not bound.
    if (instance == null) {
      return false;
    }
    if (remoteClient == null)
    {
      Intent intent = new Intent(appContext, ClientService.class);
      return appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
    return true;
  }
  /**
   * 构造鉴权数据
   * @return
   */
  public String buildAuthInfoJson()
  {
    // A missing token becomes an empty string. A stored user id that is not numeric makes parseInt
    // throw to the caller.
    String userId = (String)PreferenceUtil.get(appContext, "userId", "0");
    
    String token = (String)PreferenceUtil.get(appContext, "token", "");
    AuthInfo info = new AuthInfo();
    info.token = token;
    info.mid = Integer.parseInt(userId != null ? userId : "0");
    // A fresh AuthInfo is built on each call, so these three codes are added once per JSON.
    info.accepts.add(Integer.valueOf(1000));
    info.accepts.add(Integer.valueOf(1001));
    info.accepts.add(Integer.valueOf(1002));
    return new Gson().toJson(info);
  }
  
  public static ChatManager getInstance()
  {
    // Throws NullPointerException when init has not run.
    return Objects.<ChatManager>requireNonNull(instance);
  }
  
  public int getRetryCount()
  {
    // -99 means binding could not even be started. -98 means the remote call threw, which includes
    // remoteClient still being null while binding.
    if (!ensureServiceBound()) {
      return -99;
    }
    
    try
    {
      return remoteClient.getRetryCount();
    } catch (Throwable e) {
      e.printStackTrace(); }
    return -98;
  }
  
  /**
   * 是否屏蔽某房间消息
   * @param roomId
   * @return
   */
  public int getChatRoomSilent(String roomId)
  {
    try
    {
      // Cache first. On a miss, the room's isSilent is read from the database and cached as text;
      // a cached "1", for example, returns 1. If the cache is empty and no room is found, parseInt
      // fails and the catch returns 0.
      String str = UserCache.getInstance().getCachedString(roomId);
      if (TextUtils.isEmpty(str)) {
        ChatRoomEntity room = chatRoomRepository.findByRoomId(roomId);
        if (room != null) {
          UserCache.getInstance().cacheString(roomId, room.isSilent + "");
          return room.isSilent;
        }
      }
      
      return Integer.parseInt(str);
    } catch (Exception ignored) {} return 0;
  }
  
  public void release()
  {
    if (!ensureServiceBound()) {
      return;
    }
    try
    {
      // Failures are ignored, including remoteClient being null while a bind is still pending.
      remoteClient.release();
    }
    catch (Exception ignored) {}
  }
  
  /**
   * 发送消息
   * @param sendMsgBody 消息内容
   */
  public void sendMessage(SendMsgBody sendMsgBody)
  {
    // The JSON is built before send_status and fail_msg are changed below, so the payload keeps
    // the body's earlier values.
    String json = GsonUtil.getGson().toJson(sendMsgBody);
    final String msg_id = sendMsgBody.msg_id;
    if (!ensureServiceBound() || remoteClient == null) {
      // When the service cannot be bound or is still binding, the failed message is persisted
      // only if send listeners exist.
      if (sendMessageListeners != null) {
        sendMsgBody.send_status = -1;
        sendMsgBody.fail_msg = "信息发送失败";
        postSendMsg(sendMsgBody);
      }
      return;
    }
    
    // The row is queued with status 1 before the remote send. Later feedback or a failure update
    // is queued behind this insert on the same thread, so it finds the row.
    sendMsgBody.send_status = 1;
    postSendMsg(sendMsgBody);
    try
    {
      remoteClient.send(msg_id, json);
    }
    catch (RemoteException e) {
      e.printStackTrace();
      // Marks the already queued row as failed on the worker thread, then reports -1 to the send
      // listeners on the main thread.
      workHandler.post(new Runnable()
      {
        @Override
        public void run()
        {
          messageRepository.updateSendStatus(msg_id, -1, "信息发送失败");
        }
      });
      dispatchSendResult(msg_id, -1, "信息发送失败");
    }
  }
  
  /**
   * Builds JSON holding msg_id, token (which carries roomId) and is_batch. Unlike most calls here,
   * it does not start binding; it simply returns when no client is connected.
   */
  public void sendReplyMessage(String msgId, String roomId, int isOnlyAll)
  {
    Gson gson = new Gson();
    Map<String, Object> map = new HashMap();
    map.put("msg_id", msgId);
    map.put("token", roomId);
    map.put("is_batch", Integer.valueOf(isOnlyAll));
    
    String json = gson.toJson(map);
    if (remoteClient == null) {
      return;
    }
    try
    {
      Logger2.info(TAG, "replay..msg.." + json);
      remoteClient.sendReplyMsg(msgId, json);
    }
    catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public void setAuthInfo(String authInfo)
  {
    if (!ensureServiceBound()) {
      return;
    }
    // An empty value is dropped and the stored pendingAuthInfo is kept.
    if (TextUtils.isEmpty(authInfo)) {
      return;
    }
    // Stored before the remote call so that it is replayed on the next bind even if this call
    // fails.
    pendingAuthInfo = authInfo;
    try
    {
      remoteClient.setAuthInfo(authInfo);
    }
    catch (Exception ignored) {}
  }
  
  public void setServerAddress(String serverAddress, int serverPort)
  {
    if (!ensureServiceBound()) {
      return;
    }
    try
    {
      // Only the current remote gets this address. After a rebind, onServiceConnected sends the
      // constructor's address again.
      remoteClient.setServerAddress(serverAddress, serverPort);
    }
    catch (Exception ignored) {}
  }
  
  /**
   * 重置dao
   */
  public void reinitStorage()
  {
    // Does nothing when logged out. Otherwise it rebuilds the repositories and clears the string
    // cache before releasing the remote client.
    if (isLoggedIn())
    {
      DaoManager.getInstance().reset();
      messageRepository = new MessageDao();
      chatRoomRepository = new ChatRoomDao();
      UserCache.getInstance().reset();
      release();
    }
  }
  
  public void clearQueue()
  {
    try
    {
      if (!ensureServiceBound()) {
        return;
      }
      if (remoteClient == null)
        return;
      // Tells the service to clear its queue; a RemoteException is printed and otherwise ignored.
      remoteClient.clearQueue();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public void connect()
  {
    if (!ensureServiceBound()) {
      return;
    }
    
    if (remoteClient == null) {
      return;
    }
    try
    {
      // Already running means no-op. Otherwise the retry count is reset to 0 and the state is set
      // to CLOSED before connect is called.
      if (remoteClient.isRunning()) {
        return;
      }
      remoteClient.setRetryCount(0);
      
      remoteClient.setConnectState(ConnectionConstants.State.CLOSED);
      remoteClient.connect();
    }
    catch (Throwable e) {
      e.printStackTrace();
    }
  }
  
  public void disconnect()
  {
    try
    {
      if (!ensureServiceBound()) {
        return;
      }
      // A null remoteClient during binding throws here and is caught with everything else.
      remoteClient.disconnect(false);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  

  
  @Override
  public void onConnectionStatusChange(int status) {
    dispatchConnectionStatus(status);
  }
}
