/*
 * Runs one chat session screen around a single list of rows (messages, LongKey time tags and a
 * LoadMore row) bound to a multi-type adapter. The rows come from a local database read in pages
 * of 100, after loadRemoteData has fetched room members, room info and messages from the server
 * and stored them. initData connects the shared ChatManager and registers this activity as its
 * send, connection and receive listener. Typed text is shown at once, kept in pendingMessages
 * under a generated id, and marked sent or failed when an ack or error arrives; incoming messages
 * for the current room are appended and acknowledged. onDestroy writes still-pending sends to the
 * database as failed and unregisters every listener.
 */
package com.fenrovex.xxzc.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrovex.common.bean.DialogBackEvent;
import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.common.lib.util.NetworkUtils;
import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.activity.ChatSettingActivity;
import com.fenrovex.xxzc.activity.MessageCenterActivity;
import com.fenrovex.xxzc.activity.MyTakePhotoActivity;
import com.fenrovex.xxzc.activity.PhotoViewActivity;
import com.fenrovex.xxzc.bean.BanMsg;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.carcontrol.OssUploader;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.multitype.BanMessageItemViewBinder;
import com.fenrovex.xxzc.multitype.BaseMessageItemViewBinder;
import com.fenrovex.xxzc.multitype.EndLineItemViewBinder;
import com.fenrovex.xxzc.multitype.ImageMessageItemViewBinder;
import com.fenrovex.xxzc.multitype.LoadMoreItemViewBinder;
import com.fenrovex.xxzc.multitype.MsgTimeTagItemViewBinder;
import com.fenrovex.xxzc.multitype.TextMessageItemViewBinder;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.api2.MessageApi;
import com.fenrovex.xxzc.newcode.chat.SpeakRightManageActivity;
import com.fenrovex.xxzc.util.AlertHelper;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.ErrorHelper;
import com.fenrovex.xxzc.util.KeyboardUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.MessageConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.chat.ChatEditText;
import com.fenrovex.xxzc.view.chat.ChatKeyBoardLayout;
import com.fenrovex.xxzc.view.chat.ChatRecyclerView;
import com.fenrovex.xxzc.view.chat.FunctionLayout;
import com.fenrovex.xxzc.view.chat.MyLinearLayoutManager;
import com.jph.takephoto.model.TResult;
import com.umeng.analytics.MobclickAgent;
import com.gardaro.chat.LongKey;
import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.EndLine;
import com.gardaro.chat.bean.LoadMore;
import com.gardaro.chat.bean.Message;
import com.gardaro.chat.bean.ReceivedInfo;
import com.gardaro.chat.bean.SendMsgBody;
import com.gardaro.chat.bean.gson.RoomInfo;
import com.gardaro.chat.cache.UserCache;
import com.gardaro.chat.core.ChatManager;
import com.gardaro.chat.dao.ChatRoomDao;
import com.gardaro.chat.dao.MessageDao;
import com.gardaro.chat.dao.UserDao;
import com.gardaro.chat.database.entity.ChatRoomEntity;
import com.gardaro.chat.database.entity.MessageEntity;
import com.gardaro.chat.database.entity.UserEntity;
import com.gardaro.chat.listener.ChatEventListener;
import com.gardaro.chat.listener.ConnectionStatusCallback;
import com.gardaro.chat.listener.ReceiveMessageCallback;

import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.operators.OperatorZip;
import rx.schedulers.Schedulers;

public class ConversationActivity extends MyTakePhotoActivity implements BaseMessageItemViewBinder.MessageActionListener, ReceiveMessageCallback, ChatEventListener, ConnectionStatusCallback, FunctionLayout.FunctionPanelListener {

  private static final String TAG = "ConversationActivity";
  /**
   * Intent extra keys. start writes the session type, id, source and name; initData and
   * onNewIntent read them back. EXTRA_IS_NOTIFICATION is only read, in onNewIntent, where it
   * decides whether a new intent switches the session.
   */
  public static final String EXTRA_SESSION_TYPE = "sessionType";
  public static final String EXTRA_SESSION_ID = "sessionId";
  public static final String EXTRA_SOURCE = "source";
  public static final String EXTRA_SESSION_NAME = "sessionName";
  public static final String EXTRA_IS_NOTIFICATION = "isNotification";
  private ChatRecyclerView recyclerView;
  private ChatKeyBoardLayout keyBoardLayout;
  /**
   * Backing list handed to the adapter in initAdapter and mutated in place, oldest row first.
   * Every add or remove must be followed by the matching adapter notify call, or the RecyclerView
   * and the list drift apart.
   */
  private Items items;
  private MultiTypeAdapter adapter;
  private MessageApi messageApi;
  private ChatApi chatApi;
  /**
   * The three stores are created in initData and are used on both io and main threads by the Rx
   * chains below.
   */
  private MessageDao messageStore;
  private UserDao userStore;
  private ChatRoomDao roomStore;
  private ChatEditText editText;
  private LinearLayout helperView;
  private MyLinearLayoutManager layoutManager;
  /**
   * Outgoing text rows keyed by their msg_id. addLocalMessage puts an entry, and onInfoReceived or
   * onEventReported removes it. Whatever is left at onDestroy is written to the database as
   * failed.
   */
  private HashMap<String, Message> pendingMessages;
  private OssUploader imageUploader;
  /**
   * Zero-based index of the next database page. loadDataFromDb advances it only after a non-empty
   * page; reloadMessages and onNewIntent reset it to 0 before rereading.
   */
  private int pageNum;

  /**
   * Rows per database page. A page shorter than this tells the recycler to stop offering
   * load-more.
   */
  private static final int PAGE_SIZE = 100;
  /**
   * True between onResume and onPause; onReceiveMessage uses it to decide whether to dismiss
   * pending alerts.
   */
  private boolean isForeground;
  private String uploadDir;
  private String uploadPathTemplate;
  /**
   * -1 when the intent carries no type. Value 2 makes rows show sender nick names and lets
   * notifyMemberList refresh the room title.
   */
  private int sessionType;
  private String title;
  /**
   * Loaded lazily from UserCache by addLocalMessage the first time a message is sent; it stays
   * null if the cache has no entry.
   */
  private UserEntity currentUser;
  private String sessionId;
  //user id
  private String userId;
  //user token
  private String token;
  /**
   * Counts finished loads. A reconnect reloads messages only when this is above zero, so the
   * connect made during start-up does not repeat the first load.
   */
  private int loadCount;
  /**
   * Class name of the launching Activity, or empty when start was called with a non-Activity
   * context; onDestroy uses it to choose whether to disconnect.
   */
  private String sourceClass;
  private TextView netErrorText;
  private LinearLayout netErrorHint;

  //记录已发送成功的消息id
  private HashMap<String, String> sentMsgIds;

  /**
   * The size is read before clearing because notifyItemRangeRemoved needs the old count. For
   * example, 12 rows give the removed range starting at 0 with count 12.
   */
  private void clearItems() {
    int size = items.size();
    items.clear();
    adapter.notifyItemRangeRemoved(0, size);
  }

  /**
   * Posts the scroll instead of running it at once, so it runs after the full rebind has been laid
   * out.
   */
  private void refreshAndScroll() {
    adapter.notifyDataSetChanged();
    scheduleScrollToBottom();
  }

  /**
   * Copies the tapped helper row's text into an Editable so it passes through the same sendText
   * checks as typed input.
   */
  private void sendHelperText(View v) {
    sendEditableText(new SpannableStringBuilder(((TextView) v).getText()));
  }
  /**
   * Runs from a post in initHelperView, after the helper rows have been measured, and moves them
   * from helperView into a ScrollView inside the keyboard layout's function panel. It also wires
   * the input box and send button, so editText is only assigned once this callback has run.
   */
  private void initChatLayout(LinearLayout childView, ViewGroup.LayoutParams layoutParams, ScrollView scrollView) {
    int wordsH = childView.getMeasuredHeight();
    // childView must be detached from helperView before scrollView.addView, because an Android
    // view can only have one parent and adding it again would throw.
    helperView.removeAllViews();
    helperView.setVisibility(View.GONE);
    String log = "initChatLayout: " + wordsH;
    int keyboardH = KeyboardUtil.getKeyboardHeight(ConversationActivity.this);
    //取辅助消息高度与键盘高度中的较小值
    int height = Math.min(wordsH, keyboardH);
    String print = "initChatLayout: wordsH=" + wordsH + "\nkeyboardH=" + keyboardH;
    // Example: if the helper rows measure 900 px and the keyboard is 700 px, the panel and the
    // ScrollView become 700 px tall and the remaining rows scroll.
    layoutParams.height = height;
    scrollView.setLayoutParams(layoutParams);
    scrollView.addView(childView);
    keyBoardLayout.setFunctionLayoutHeight(height);
    keyBoardLayout.addFunctionView(scrollView);

    editText = keyBoardLayout.getEtInput();
    // A resize of the input box drops any trailing time tags and scrolls back to the bottom; the
    // size arguments themselves are ignored.
    editText.setOnSizeChangedListener((w, h, oldw, oldhh) -> onInputSizeChanged(w, h, oldw, oldhh));
    keyBoardLayout.getSendButton().setOnClickListener(v -> ConversationActivity.this.onSendClick(v));

    // Lets onHeightChanged and onHidden receive panel events; onDestroy removes this listener
    // again.
    keyBoardLayout.addOnFunctionLayoutChangeListener(ConversationActivity.this);
  }

  /**
   * Fired by the recycler when the user scrolls to the top. It shows a LoadMore row at position 0,
   * reads the next page on an io thread, then on the main thread swaps the row for the page and
   * keeps the view near where it was.
   */
  private void loadMore() {
    Logger2.debug("loadMore", "loading more...");
    final LoadMore loadingItem = new LoadMore();
    items.add(0, loadingItem);
    adapter.notifyItemInserted(0);
    //将加载更多项目滚动至可见
    recyclerView.scrollToPosition(0);

    mRxManager.add(Observable.create(new Observable.OnSubscribe<Items>() {
      @Override
      public void call(Subscriber<? super Items> subscriber) {
        emitHistoryItems(subscriber);
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<Items>(mContext, false) {
          @Override
          protected void onSuccess(Items data) {

            // The LoadMore row is removed by identity, because other rows may have been inserted
            // at the front since it was added.
            items.remove(loadingItem);
            adapter.notifyItemRemoved(0);

            //后台查询的历史记录填充至总数的头部
            items.addAll(0, data);
            if (Logger2.isLogEnabled()) {
              String json = GsonUtil.getGson().toJson(items);
              Logger2.info(TAG, "allItemsPrint: " + json);
            }
            adapter.notifyDataSetChanged();

            // Re-arms the recycler so a later scroll to the top can fire load-more again, unless
            // loadDataFromDb has blocked it.
            recyclerView.resetLoading();
            // Puts the last row of the prepended page 30 px below the top. For example, after 100
            // rows are prepended, position 99 is shown and the row that used to be first sits just
            // below it.
            layoutManager.scrollToPositionWithOffset(data.size() - 1, 30);
          }
        }));
  }

  /**
   * Only notifies the adapter; the caller must already have removed the first row from items.
   */
  private void removeLoadingItem() {
    adapter.notifyItemRemoved(0);
  }

  /**
   * Passes the member count as text. For example, three ids give "3", which refreshRoomInfo shows
   * in the group title.
   */
  private void notifyMembers(String[] memberList) {
    refreshRoomInfo(sessionId, memberList.length + "");
  }

  private void onInputSizeChanged(int w, int h, int oldw, int oldh) {
    removeTrailingTimeTag("size change");
  }

  /**
   * Sends through sendEditableText, so the empty and 200-character checks in sendText still apply.
   */
  private void onSendClick(View v) {
    if (editText.getText() == null) {
      return;
    }
    sendEditableText(editText.getText());
  }

  //加载历史记录
  private void emitHistoryItems(Subscriber subscriber) {
    // Emits one page through onNext only. The subscriber's onSuccess does the merging into the
    // visible list.
    Items results = loadDataFromDb();
    subscriber.onNext(results);
  }

  //滚动到最底部
  private void scrollToBottom() {
    // Scrolls to the last adapter position with zero offset, so the newest row is at the bottom
    // edge.
    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
  }

  // 同时拉取群成员、房间信息与历史消息，全部完成后从数据库加载消息
  private void loadRemoteData() {
    // Start time, used only for the timing log once members are fetched.
    long start = System.currentTimeMillis();
    // The stored room's modifyTime is sent as lastUserUpdateTime; it is 0 when the room is not
    // stored yet.
    ChatRoomEntity chatRoomEntity = roomStore.findByRoomId(sessionId);
    long lastUserUpdateTime = 0;
    if (chatRoomEntity != null) {
      lastUserUpdateTime = chatRoomEntity.modifyTime;
    }
    //拉取群成员列表
    Observable ob1 = chatApi.getRoomMembers(sessionId, lastUserUpdateTime, userId)
        .onErrorReturn(new Func1<Throwable, ListBean<UserEntity>>() {
          @Override
          public ListBean<UserEntity> call(Throwable throwable) {
            throwable.printStackTrace();
            ListBean<UserEntity> listBean = new ListBean<>();
            return listBean;
          }
        })
        .doOnNext(new Action1<ListBean<UserEntity>>() {
          @Override
          public void call(ListBean<UserEntity> userEntityListBean) {
            //拉完人信息后立即保存到数据库
            long end1 = System.currentTimeMillis();
            Logger2.info("LOH", "gson parse time..." + (end1 - start));
            // Saving happens inside doOnNext, before the count is worked out, so the stored room
            // read below already reflects this fetch.
            saveUsers(userEntityListBean);
          }
        })
        .flatMap(new Func1<ListBean<UserEntity>, Observable<Integer>>() {
          @Override
          public Observable<Integer> call(final ListBean<UserEntity> userEntityListBean) {
            //返回群成员个数，用于刷新群成员个数
            return Observable.create(new Observable.OnSubscribe<Integer>() {
              @Override
              public void call(Subscriber<? super Integer> subscriber) {
                // The count starts as the fetched list size. It is replaced by the number of
                // ';'-separated ids in the stored memberList when that is non-empty; for example,
                // "7;9;12" gives 3 however many users were fetched.
                int userCount = 0;
                if (userEntityListBean != null && userEntityListBean.list != null && userEntityListBean.list.size() > 0) {
                  userCount = userEntityListBean.list.size();
                }
                ChatRoomEntity chatRoomEntity = roomStore.findByRoomId(sessionId);
                if (chatRoomEntity != null && !TextUtils.isEmpty(chatRoomEntity.memberList)) {
                  try {
                    String[] split = chatRoomEntity.memberList.split(";");
                    userCount = split.length;
                  } catch (Exception e) {
                    userCount = 0;
                  }
                }
                subscriber.onNext(userCount);
              }
            });
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());

    //拉取房间的信息
    Observable ob2 = chatApi.getRoomInfo(sessionId, userId)
        .onErrorReturn(new Func1<Throwable, ListBean<RoomInfo>>() {
          @Override
          public ListBean<RoomInfo> call(Throwable throwable) {
            throwable.printStackTrace();
            ListBean<RoomInfo> listBean = new ListBean<>();
            return listBean;
          }
        })
        .doOnNext(new Action1<ListBean<RoomInfo>>() {
          @Override
          public void call(ListBean<RoomInfo> userEntityListBean) {
            // Stores the room, stores a user entry for it and posts the 1014 event, all before the
            // title is combined.
            saveRoomAndUser(userEntityListBean);
          }
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());

    //群成员个数与房间信息都返回后刷新标题
    Observable<Integer> roomObservable = Observable.just(new Observable<?>[]{ob1, ob2})
        .lift(new OperatorZip<Integer>(new Func2<Integer, ListBean<RoomInfo>, Integer>() {
          @Override
          public Integer call(Integer integer, ListBean<RoomInfo> roomInfoListBean) {
            String log = "memberNum: " + integer;
            String roomName;
            int type;
            // Server room info wins. Otherwise the stored room is used, and if there is none the
            // name is null and the type is -1, which updateTitle treats like a group.
            if (roomInfoListBean != null && roomInfoListBean.list != null && roomInfoListBean.list.size() > 0) {
              RoomInfo roomInfo = roomInfoListBean.list.get(0);
              roomName = roomInfo.roomName;
              type = roomInfo.type;
            } else {
              ChatRoomEntity roomEntity = roomStore.findByRoomId(sessionId);
              if (roomEntity != null) {
                roomName = roomEntity.roomName;
                type = roomEntity.chatType;
              } else {
                roomName = null;
                type = -1;
              }
            }
            updateTitle(type, roomName, "" + integer);
            return 1;
          }
        }));

    //拉取历史记录
    Observable ob3 = messageApi.getMessages(sessionId, userId, null, sessionType)
        .onErrorReturn(new Func1<Throwable, ListBean<MessageEntity>>() {
          @Override
          public ListBean<MessageEntity> call(Throwable throwable) {
            throwable.printStackTrace();
            ListBean<MessageEntity> listBean = new ListBean<>();
            return listBean;
          }
        }).doOnNext(new Action1<ListBean<MessageEntity>>() {
          @Override
          public void call(ListBean<MessageEntity> messageEntityListBean) {
            //将拉取到的消息信息插入到数据库
            saveMessages(messageEntityListBean);
          }
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());


    //以上接口都返回后，从数据库加载最近消息
    mRxManager.add(Observable.just(new Observable<?>[]{roomObservable, ob3})
        .lift(new OperatorZip<Integer>(new Func2<Integer, ListBean<MessageEntity>, Integer>() {
          @Override
          public Integer call(Integer integer, ListBean<MessageEntity> messageEntityListBean) {
            return 1;
          }
        }))
        .flatMap(new Func1<Integer, Observable<Items>>() {
          @Override
          public Observable<Items> call(Integer integer) {
            //加载最新消息
            return Observable.create(new Observable.OnSubscribe<Items>() {
              @Override
              public void call(Subscriber<? super Items> subscriber) {
                // The page is read only after the server messages have been written by
                // saveMessages in ob3's doOnNext.
                subscriber.onNext(loadDataFromDb());
              }
            });
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ApiSubscriber<Items>(mContext, true, true) {
          @Override
          protected void onSuccess(Items data) {
            //将数据全部加载后，隐藏加载框.
            dismissLoading();
            appendHistory(data);
            // Counting the load enables the reload that onConnectionStatusChange makes after a
            // reconnect.
            loadCount++;
          }

          @Override
          protected void onError(int code, String msg, String data) {
            dismissLoading();
            ToastUtils.showShortToast(msg);
            // A failed load is counted too, so a later reconnect still reloads.
            loadCount++;
          }

          @Override
          public void onError(Throwable t) {
            // This throwable path does not bump loadCount, so reconnects after it do not trigger
            // reloadMessages.
            super.onError(t);
            dismissLoading();
            // Any exception from the error reporter is swallowed so it cannot break the
            // subscriber.
            try {
              MobclickAgent.reportError(mContext, t);
            } catch (Exception e) {

            }
          }
        }));
  }

  //从本地数据库加载数据
  private Items loadDataFromDb() {
    // Built in display order, oldest first. The loop walks the page backwards, so dataList.get(0)
    // ends up last.
    Items messages = new Items();
    // Reads page pageNum of PAGE_SIZE rows for this session and type. With pageNum 2, this is the
    // third block of 100.
    List<MessageEntity> dataList  = messageStore.queryMessagesPage(sessionId, sessionType, pageNum, PAGE_SIZE);
    if (Logger2.isLogEnabled()) {
      String json = GsonUtil.getGson().toJson(dataList);
      Logger2.info("message_history", "page " + pageNum + "\n" + json);
    }

    if (dataList.size() > 0) {
      for (int i = dataList.size() - 1; i >= 0; i--) {
        MessageEntity messageEntity = dataList.get(i);
        int msgType = messageEntity.msgType;
        Message message;
        //如果是禁言消息，单独处理
        if (msgType == 4) {
          message = new Message();
          message.banNickName = messageEntity.banMsgNickname;
          message.banActionDesc = messageEntity.banMsgActionDesc;
          message.setMessageId(messageEntity.msgId);
          message.setMessageType(messageEntity.msgType);
        } else {
          // A message already in items, by Message equality, is skipped entirely, which also skips
          // its time tag logic, so a reread does not duplicate rows on screen.
          message = new Message(messageEntity.msgContent, msgType, messageEntity.msg_direct, messageEntity.msgId);
          if (items.contains(message)) {
            continue;
          }
          message.setMsgTime(messageEntity.msgTime);
          message.setMessageStatus(messageEntity.status);
          // The owner is looked up per row, so isOwner follows the room as currently stored.
          String roomOwner = roomStore.getRoomOwner(sessionId);
          message.isOwner = roomOwner != null && roomOwner.equals(messageEntity.talkerId);
          //如果是群聊，显示发送者昵称
          message.isShowNickName = sessionType == 2;
          message.setSenderId(messageEntity.talkerId);
          // Only failed rows (status -1) carry the stored failure text.
          if (messageEntity.status == -1) {
            message.setFailMsg(messageEntity.failMsg);
          }
          //已收到ACK的消息视为发送成功
          if (!sentMsgIds.isEmpty()) {
            // An id acked in this session overrides whatever status the database row holds: it
            // becomes 0 and its failure text is cleared.
            if (sentMsgIds.containsKey(message.getMessageId())) {
              message.setMessageStatus(0);
              message.setFailMsg("");
            }
          }

          UserEntity mUserEntity = messageEntity.mUserEntity;
          if (mUserEntity != null) {
            String nickName = mUserEntity.nickName;
            message.nickName = nickName;
            message.headImg = mUserEntity.headImg;
            // An empty nick name falls back to the talker id. When the row has no user entity,
            // neither nick nor head image is set.
            if (TextUtils.isEmpty(nickName)) {
              message.nickName = messageEntity.talkerId;
            }
          }
        }
        messages.add(message);

        // Every message except the oldest in the page gets a tag in front of it when its minute
        // differs from the next older row. For example, rows at 10:00:10, 10:00:50 and 10:02:05
        // get tags before the first, which is unconditional, and before the third.
        if (i < dataList.size() - 1) {
          if (messageEntity.msgTime / (1000 * 60) != dataList.get(i + 1).msgTime / (1000 * 60)) {
            //显示一条时间标签
            LongKey label = new LongKey(messageEntity.msgTime);
            // The tag is only added when no equal LongKey is already in this page.
            if (!messages.contains(label)) {
              messages.add(messages.indexOf(message), label);
            }
          }
        } else {
          // The oldest message of the page always gets a tag in front of it.
          LongKey label = new LongKey(messageEntity.msgTime);
          messages.add(messages.indexOf(message), label);
        }

        //最后一条时间tag不用显示
        if (messages.size() > 0 && messages.get(messages.size() - 1) instanceof LongKey) {
          messages.remove(messages.size() - 1);
        }
      }

      // Merging with rows already on screen only happens when items is non-empty, as in loadMore.
      int currentCount = items.size();
      if (currentCount > 0) {
        Object lastMessage = messages.get(messages.size() - 1);
        Object firstItem = items.get(0);
        // A leading time tag on screen is removed from items here, and the adapter is told on the
        // UI thread through removeLoadingItem.
        if (firstItem instanceof LongKey) {
          items.remove(firstItem);
          runOnUiThread(() -> removeLoadingItem());
        }
        //需要把当前显示的第一条消息与历史记录最后一条消息做时间对比，不在同一分钟里则加上一个时间tag
        Object firstCurrent = items.get(0);
        if (lastMessage instanceof Message && firstCurrent instanceof Message) {
          // For older pages only (pageNum above 0), when both sides are messages, a tag is
          // appended to the page's end if its newest message and the first shown message fall in
          // different minutes, so it sits between them after prepending.
          if (pageNum > 0) {
            long lastTime = ((Message) lastMessage).getMsgTime() / (1000 * 60);
            long firstTime = ((Message) firstCurrent).getMsgTime() / (1000 * 60);
            if (lastTime != firstTime) {
              messages.add(new LongKey(((Message) firstCurrent).getMsgTime()));
            }
          }
        }
      }

      //查询完一页数据后，页码数增加
      pageNum++;

      //查询出来的是否已达到分页数100,如果不足100，则不需要再查询数据库.
      if (dataList.size() < PAGE_SIZE) {
        // For example, a page of 37 rows stops further load-more, while a full page of 100 leaves
        // it on and the next call may come back empty.
        recyclerView.blockLoadMore();
      }

    }
    if (Logger2.isLogEnabled()) {
      String json = GsonUtil.getGson().toJson(messages);
      Logger2.info(TAG, "loadDataFromDb: =====" + json);
    }
    return messages;
  }

  /**
   * Fetches the room again and, on success, posts event 1014 with the RoomInfo, sets the title and
   * stores the room. Unlike updateTitle, it leaves the settings button's visibility alone.
   */
  private void refreshRoomInfo(String chatRoomId, final String userCount) {
    mRxManager.add(chatApi.getRoomInfo(chatRoomId, userId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ApiSubscriber<ListBean<RoomInfo>>(mContext, false) {
          @Override
          protected void onSuccess(ListBean<RoomInfo> data) {
            if (data == null || data.list == null || data.list.size() <= 0) {
              return;
            }
            RoomInfo roomInfo = data.list.get(0);
            if (roomInfo != null) {
              EventMessage eventMessage = new EventMessage(1014);
              eventMessage.setData(roomInfo);
              EventBus.getDefault().post(eventMessage);

              //更新房间信息
              if (roomInfo.type == 1) {
                setCustomTitle(roomInfo.roomName);
              } else {
                StringBuilder sb = new StringBuilder();
                sb.append(roomInfo.roomName);
                if (!TextUtils.isEmpty(userCount)) {
                  sb.append("(");
                  sb.append(userCount);
                  sb.append(")");
                }
                setCustomTitle(sb.toString());
              }

              // The room is also saved as a UserEntity whose mid is the room id, holding the
              // room's head image and name.
              UserEntity userEntity = new UserEntity();
              userEntity.headImg = roomInfo.headimg;
              userEntity.nickName = roomInfo.roomName;
              userEntity.mid = roomInfo.roomId;
              saveRoomInfo(roomInfo);
              userStore.saveUser(userEntity);
            }
          }

          @Override
          protected void onError(int code, String msg, String data) {
            // The server's message is shown as a toast; nothing is stored and the title is
            // unchanged.
            ToastUtils.showShortToast(msg);
          }
        }));
  }

  /**
   * Called for every received message. It fetches the sender, stores them, and patches that
   * Message object's head image and nick name before a full rebind.
   */
  private void refreshSenderInfo(String senderId, final Message currentMessage) {
    mRxManager.add(chatApi.getUserInfo(senderId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ApiSubscriber<ListBean<UserEntity>>(mContext, false) {
          @Override
          protected void onSuccess(ListBean<UserEntity> data) {
            if (data == null || data.list == null || data.list.size() <= 0) {
              return;
            }
            UserEntity entity = data.list.get(0);
            userStore.saveUser(entity);

            //刷新头像与昵称
            currentMessage.headImg = entity.headImg;
            currentMessage.nickName = entity.nickName;
            adapter.notifyDataSetChanged();
          }
        }));
  }

  /**
   * Fetches messages from the server and stores them (io thread), then on the UI thread resets
   * paging, clears the list and reads page 0, so the rows on screen are gone before the page is
   * read (it skips rows already shown).
   */
  private void reloadMessages() {
    //从服务器拉取未读消息，并将其插入到数据库
    mRxManager.add(messageApi.getMessages(sessionId, userId, null, sessionType)
        .onErrorReturn(new Func1<Throwable, ListBean<MessageEntity>>() {
          @Override
          public ListBean<MessageEntity> call(Throwable throwable) {
            // Unlike loadRemoteData, the failure here is neither printed nor reported; the reload
            // still goes ahead with an empty list.
            ListBean<MessageEntity> listBean = new ListBean<>();
            return listBean;
          }
        })
        .doOnNext(new Action1<ListBean<MessageEntity>>() {
          @Override
          public void call(ListBean<MessageEntity> messageEntityListBean) {
            if (messageEntityListBean == null || messageEntityListBean.list == null) {
              return;
            }

            List<MessageEntity> data = messageEntityListBean.list;
            if (data != null && data.size() > 0) {
              long start = System.currentTimeMillis();
              // Rows are stored on the io thread before the flatMap reads them back.
              messageStore.insertMessagesBatch(data, userId);
              long end = System.currentTimeMillis();
              Logger2.info("LOH", "写入数据使用时间：" + (end - start) + "..msg size.." + data.size());
            }
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(new Func1<ListBean<MessageEntity>, Observable<Items>>() {
          @Override
          public Observable<Items> call(ListBean<MessageEntity> messageEntityListBean) {
            return Observable.create(new Observable.OnSubscribe<Items>() {
              @Override
              public void call(Subscriber<? super Items> subscriber) {
                //清空后从第一页重新加载
                pageNum = 0;
                // clearItemsOnUiThread may run the clear immediately, because this step is on the
                // main thread after observeOn.
                clearItemsOnUiThread();
                subscriber.onNext(loadDataFromDb());
              }
            });
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<Items>(mContext, false, true) {

          @Override
          protected void onSuccess(Items data) {
            dismissLoading();
            appendHistory(data);
            // A successful reload also counts as a finished load.
            loadCount++;
          }

          @Override
          protected void onError(int code, String msg, String data) {
            dismissLoading();
            loadCount++;
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            dismissLoading();
            try {
              MobclickAgent.reportError(mContext, t);
            } catch (Throwable e) {

            }
          }
        }));
  }

  /**
   * Reads the stored member list and, for group sessions only, refreshes the room title with the
   * member count on the UI thread. A missing room or list does nothing, and any exception is
   * printed.
   */
  private void notifyMemberList() {
    try {
      ChatRoomEntity chatRoomEntity = roomStore.findByRoomId(sessionId);
      if (chatRoomEntity == null) {
        return;
      }
      String memberList = roomStore.findByRoomId(sessionId).memberList;
      if (memberList == null) {
        return;
      }
      // Ids are ';'-separated, so "4;8" yields two members.
      final String[] split = memberList.split(";");
      if (sessionType == 2) {
        runOnUiThread(() -> notifyMembers(split));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Pops every trailing LongKey, notifying each removal, so the list never ends in a tag; tags sit
   * above the message they date. It then scrolls to the bottom unless the adapter is empty. The
   * string argument is only a label and is not used.
   */
  private void removeTrailingTimeTag(String s) {
    while (endsWithTimeTag(items)) {
      int size = items.size();
      items.remove(size - 1);
      adapter.notifyItemRemoved(size - 1);
    }
    int itemCount = adapter.getItemCount() - 1;
    // An empty adapter gives -1, and then there is nothing to scroll to.
    if (itemCount == -1) {
      return;
    }
    scheduleScrollToBottom();
  }

  /**
   * Copies the RoomInfo fields into a new entity and saves it; isSilent takes the value of
   * getDisturbMode.
   */
  private void saveRoomInfo(RoomInfo roomInfo) {
    ChatRoomEntity chatRoomEntity = new ChatRoomEntity();
    chatRoomEntity.roomHead = roomInfo.headimg;
    chatRoomEntity.roomName = roomInfo.roomName;
    chatRoomEntity.roomId = roomInfo.roomId;
    chatRoomEntity.roomOwner = roomInfo.owner_id;
    chatRoomEntity.isSilent = roomInfo.getDisturbMode();
    chatRoomEntity.chatType = roomInfo.type;
    roomStore.saveRoom(chatRoomEntity);
  }

  /**
   * Posted to the recycler's queue so the scroll runs after pending inserts have been laid out.
   */
  private void scheduleScrollToBottom() {
    recyclerView.post(() -> scrollToBottom());
  }

  /**
   * Applies the inherited compress and option settings to the picker before opening the gallery.
   * The result arrives in takeSuccess or takeCancel.
   */
  private void pickPhoto() {
    configCompress(getTakePhoto());
    configOptions(getTakePhoto());
    getTakePhoto().onPickFromGallery();
  }

  //发送文本消息
  private void sendText(String message) {
    // Empty text is ignored and the input is left as it is.
    if (TextUtils.isEmpty(message)) {
      return;
    }
    // The limit counts Java chars. A 201-char message shows the toast, keeps its text in the box
    // and is not sent.
    if (message.length() > 200) {
      ToastUtils.showShortToast("您输入的字数超过200字，不能发送");
      return;
    }
    // The box is cleared only after both checks have passed.
    editText.setText("");
    // Content type 1 is text, the same code the adapter maps to TextMessageItemViewBinder.
    SendMsgBody body = buildSendBody(message, 1);
    // The row and its pendingMessages entry exist before sendMessage runs, so an ack or error
    // arriving for this msg_id can find it.
    addLocalMessage(message, body.msg_id);
    // Event 1013 carries the outgoing body to EventBus subscribers before the socket send.
    EventMessage eventMessage = new EventMessage(1013);
    eventMessage.setData(body);
    EventBus.getDefault().post(eventMessage);
    ChatManager.getInstance().sendMessage(body);
  }

  /**
   * A null or empty list counts as not ending in a tag.
   */
  private boolean endsWithTimeTag(Items items) {
    return items != null && items.size() > 0 && items.get(items.size() - 1) instanceof LongKey;
  }

  /**
   * Records the caller's class name so onDestroy can decide whether to disconnect. A non-Activity
   * context leaves the source empty.
   */
  public static void start(Context context, int type, String sessionId, String sessionName) {
    String clazz = "";
    if (context instanceof Activity) {
      clazz = ((Activity) context).getClass().getName();
    }
    Intent intent = new Intent(context, ConversationActivity.class);
    intent.putExtra(EXTRA_SESSION_TYPE, type);
    intent.putExtra(EXTRA_SESSION_ID, sessionId);
    intent.putExtra(EXTRA_SOURCE, clazz);
    intent.putExtra(EXTRA_SESSION_NAME, sessionName);
    context.startActivity(intent);
  }

  //打开聊天设置
  private void openChatSetting() {
    Intent intent = new Intent(mContext, ChatSettingActivity.class);
    // The settings screen receives the session id under the key "roomId".
    intent.putExtra("roomId", sessionId);
    startActivity(intent);
  }

  //发送消息时应该马上显示在本地界面上
  private void addLocalMessage(String msg, String msgId) {
    // Type 1 text with direction 0, the same direction onReceiveMessage gives to messages from the
    // current user.
    Message current = new Message(msg, 1, 0, msgId);
    if (currentUser == null) {
      currentUser = UserCache.getInstance().getUser(userId);
    }
    UserEntity userEntity = currentUser;
    if (userEntity != null) {
      current.headImg = userEntity.headImg;
      current.nickName = userEntity.nickName;
    }
    // Status 1 while waiting. onInfoReceived sets 0 and onEventReported sets -1.
    current.setMessageStatus(1);
    boolean needAddTimeTag = false;
    // A tag is added when the list is empty, or when the last row is a Message from a different
    // minute. If the last row is not a Message, no tag is added.
    if (adapter.getItemCount() > 0) {
      if (items.get(adapter.getItemCount() - 1) instanceof Message) {
        Message last = (Message) items.get(adapter.getItemCount() - 1);
        long lastTime = last.getMsgTime();
        // Whole minutes since the epoch are compared. For example, 10:05:59 and 10:06:01 differ,
        // while 10:06:01 and 10:06:58 do not.
        if (System.currentTimeMillis() / (1000 * 60) != (lastTime / (1000 * 60))) {
          needAddTimeTag = true;
        }
      }
    } else {
      needAddTimeTag = true;
    }
    if (needAddTimeTag) {
      LongKey longKey = new LongKey(System.currentTimeMillis());
      items.add(longKey);
      adapter.notifyItemInserted(items.size() - 1);
    }
    // The message time is taken after the tag decision, so it can fall a few ms later than the
    // tag's time.
    current.setMsgTime(System.currentTimeMillis());
    items.add(current);
    adapter.notifyItemInserted(items.size() - 1);
    // Here the list already ends with the new message, so this mainly scrolls to the bottom.
    removeTrailingTimeTag("send");
    pendingMessages.put(msgId, current);
  }

  /**
   * runOnUiThread runs the clear immediately when already on the UI thread, and otherwise posts
   * it.
   */
  private void clearItemsOnUiThread() {
    runOnUiThread(() -> clearItems());
  }

  /**
   * Same storage and 1014 event as refreshRoomInfo, without touching the title; an empty or null
   * result does nothing.
   */
  private void saveRoomAndUser(ListBean<RoomInfo> data) {
    if (data == null || data.list == null || data.list.size() <= 0) {
      return;
    }
    RoomInfo roomInfo = data.list.get(0);
    if (roomInfo != null) {
      EventMessage eventMessage = new EventMessage(1014);
      eventMessage.setData(roomInfo);
      EventBus.getDefault().post(eventMessage);

      UserEntity userEntity = new UserEntity();
      userEntity.headImg = roomInfo.headimg;
      userEntity.nickName = roomInfo.roomName;
      userEntity.mid = roomInfo.roomId;
      saveRoomInfo(roomInfo);
      userStore.saveUser(userEntity);
    }
  }

  /**
   * Stores fetched messages for the current user; a null or empty list does nothing. Only the
   * timing is logged.
   */
  private void saveMessages(ListBean<MessageEntity> data) {
    if (data == null || data.list == null) {
      return;
    }
    List<MessageEntity> data1 = data.list;
    if (data1 != null && data1.size() > 0) {
      long start1 = System.currentTimeMillis();
      messageStore.insertMessagesBatch(data1, userId);
      long end1 = System.currentTimeMillis();
      Logger2.info("LOH", "写入数据使用时间：" + (end1 - start1) + "..msg size.." + data1.size());
    }
  }

  /**
   * Stores members with the server's last_update_time. Exceptions are printed rather than thrown,
   * so a failed insert does not error the doOnNext chain and stop the zip.
   */
  private void saveUsers(ListBean<UserEntity> usersInsideGroup) {
    if (usersInsideGroup == null || usersInsideGroup.list == null) {
      return;
    }
    if (usersInsideGroup.list != null && usersInsideGroup.list.size() > 0) {
      //将拉取的用户写入数据库
      try {
        userStore.insertUsersBatch(sessionId, usersInsideGroup.list, usersInsideGroup.last_update_time);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Type 1 hides the settings button and shows the bare title. Any other type, including -1, shows
   * "title(count)" and the button; for example, "Team" and "12" give "Team(12)".
   */
  private void updateTitle(int chatType, String title, String userCount) {
    if (chatType == 1) {
      mRightView.setVisibility(View.INVISIBLE);
      setCustomTitle(title);
    } else {  //群聊
      StringBuilder sb = new StringBuilder();
      sb.append(title);
      if (!TextUtils.isEmpty(userCount)) {
        sb.append("(");
        sb.append(userCount);
        sb.append(")");
      }
      setCustomTitle(sb.toString());
      mRightView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Strips trailing tags from the page, appends it after the rows already in items, then rebinds
   * and scrolls to the bottom.
   */
  private void appendHistory(Items data) {
    while (endsWithTimeTag(data)) {
      data.remove(data.size() - 1);
    }
    items.addAll(data);
    runOnUiThread(() -> refreshAndScroll());
  }

  /**
   * Each call makes a new random UUID msg_id. That id is the pendingMessages key and is matched
   * against ack and error callbacks. userId must be numeric for Integer.valueOf; the default "0"
   * gives 0.
   */
  private SendMsgBody buildSendBody(String rawMsg, int contentType) {
    SendMsgBody body = new SendMsgBody();
    body.content = rawMsg;
    body.msg_id = UUID.randomUUID().toString();
    body.token = token;
    body.send_time = System.currentTimeMillis();
    body.session_type = sessionType;
    body.sid = sessionId;
    body.content_type = contentType;
    body.mid = Integer.valueOf(userId);
    return body;
  }

  /**
   * sentMsgIds is created before any listener is registered, because onInfoReceived writes to it.
   * The token is read before setAuthInfo and connect. The upload template takes the form
   * "goim/<formatted date>/Android_<userId>_%s.png", and %s is filled with the upload time in
   * millis.
   */
  private void initData() {
    sentMsgIds = new HashMap<>();
    EventBus.getDefault().register(this);
    sourceClass = getIntent().getStringExtra(EXTRA_SOURCE);

    // Falls back to "0" when no user id is stored.
    userId = (String) PreferenceUtil.get(mAppContext, "userId", "0");

    //初始化保存图片的路径
    uploadDir = "goim/" + DateUtils.formatTimestamp(DateUtils.DATE_FORMAT, System.currentTimeMillis());
    // The date part of the path is fixed when the screen is created, not when an image is
    // uploaded.
    uploadPathTemplate = uploadDir + "/Android_" + userId + "_%s.png";

    //消息存储
    messageStore = new MessageDao();
    userStore = new UserDao();
    roomStore = new ChatRoomDao();

    //聊天的房间id
    sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
    sessionType = getIntent().getIntExtra(EXTRA_SESSION_TYPE, -1);
    String sessionName = getIntent().getStringExtra(EXTRA_SESSION_NAME);
    title = sessionName;
    if (title == null) {
      title = "";
    }
    //身份认证token信息
    token = (String) PreferenceUtil.get(mAppContext, "token", "");
    //socket连接成功后需要发送的认证token
    ChatManager.getInstance().setAuthInfo(ChatManager.getInstance().buildAuthInfoJson());
    ChatManager.getInstance().connect();
    //添加事件回调监听
    ChatManager.getInstance().addSendMessageListener(this);
    ChatManager.getInstance().addConnectionChangeListener(this);
    //添加消息接收监听
    ChatManager.getInstance().addOnReceiveMessageListener(this);

    pendingMessages = new HashMap<>();
    // The cache must be ready before addLocalMessage and onReceiveMessage call getUser.
    UserCache.getInstance().ensureInitialized();
    imageUploader = new OssUploader(this);
    chatApi = new ChatApi();
    messageApi = new MessageApi();

    // The title is trimmed for display; the untrimmed value stays in the title field.
    setCustomTitle(title.trim());
  }

  /**
   * Builds a vertical list of tappable phrase rows with 1 px dividers, adds it to helperView so it
   * gets measured, then posts initChatLayout to move it into the keyboard panel.
   */
  private void initHelperView() {
    helperView = (LinearLayout) findViewById(R.id.helper_view);

    //1. get item clickable bg
    TypedValue typedValue = new TypedValue();
    // Resolves the theme's selectableItemBackground with references followed, so
    // typedValue.resourceId can be used as each row's pressed background.
    getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

    //2. add child view
    String[] words = {"\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1\u60a8\u597d1",
        "\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2\u60a8\u597d2",
        "\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3\u60a8\u597d3"};

    ScrollView scrollView = new ScrollView(this);
    // This MATCH_PARENT height is replaced in initChatLayout by the smaller of the rows' height
    // and the keyboard height.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    scrollView.setLayoutParams(layoutParams);
    scrollView.setVerticalScrollBarEnabled(false);
    scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    LinearLayout childView = new LinearLayout(this);
    childView.setOrientation(LinearLayout.VERTICAL);
    childView.setGravity(Gravity.CENTER);
    childView.setBackgroundColor(Color.parseColor("#F6F8FA"));
    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    childView.setLayoutParams(params);

    for (int i = 0; i < words.length; i++) {
      TextView textView = new TextView(this);
      textView.setPadding(
          DensityUtil.dp2px(36.0F),
          DensityUtil.dp2px(11.0F),
          DensityUtil.dp2px(36.0F),
          DensityUtil.dp2px(11.0F)
      );
      textView.setGravity(Gravity.CENTER);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      textView.setMinHeight(DensityUtil.dp2px(44.0F));
      textView.setTextColor(getResources().getColor(R.color.title_black));
      textView.setBackgroundResource(typedValue.resourceId);
      textView.setText(words[i]);
      textView.setOnClickListener(v -> sendHelperText(v));
      childView.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      // Dividers go only between rows, so three phrases give two dividers.
      if (i < words.length - 1) {
        View line = new View((this));
        line.setBackgroundColor(getResources().getColor(R.color.line_divider_color));
        childView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
      }
    }

    helperView.addView(childView);

    // Posted so that the next step reads childView's measured height after layout.
    childView.post(() -> initChatLayout(childView, layoutParams, scrollView));
  }

  /**
   * Registers one binder per row class. Message rows are routed by type: 1 text, 2 image, 4 ban,
   * and anything else text. items is created here, so this must run before anything adds rows.
   */
  private void initAdapter() {
    layoutManager = new MyLinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new MultiTypeAdapter();
    BaseMessageItemViewBinder<?> textViewBinder = new TextMessageItemViewBinder(mContext);
    BaseMessageItemViewBinder<?> imageBinder = new ImageMessageItemViewBinder(mContext);
    BanMessageItemViewBinder banMessageItemViewBinder = new BanMessageItemViewBinder();

    // Only the text and image binders report clicks, avatar taps and resend taps to this activity.
    textViewBinder.setItemClickListener(this);
    imageBinder.setItemClickListener(this);

    items = new Items();

    adapter.register(LoadMore.class, new LoadMoreItemViewBinder());
    adapter.register(EndLine.class, new EndLineItemViewBinder());
    adapter.register(LongKey.class, new MsgTimeTagItemViewBinder());
    adapter.register(Message.class)
        .to(textViewBinder, imageBinder, banMessageItemViewBinder)
        .withClassLinker((position, message) -> {
          if (message.getMessageType() == 1) {
            return TextMessageItemViewBinder.class;
          } else if (message.getMessageType() == 2) {
            return ImageMessageItemViewBinder.class;
          } else if (message.getMessageType() == 4) {
            return BanMessageItemViewBinder.class;
          }
          return TextMessageItemViewBinder.class;
        });

    adapter.setItems(items);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    //上滑加载更多历史记录.
    recyclerView.setLoadMoreListener(() -> loadMore());
  }

  private void initViews() {
    mRightView.setImageResource(R.drawable.ic_chat_setting);

    //初始化辅助消息
    initHelperView();

    //初始化消息面板
    initAdapter();
  }

  /**
   * Handles a send ack. The id goes into sentMsgIds first, so later database reads show the row as
   * sent. The visible row is set to status 0; the stored row is not updated here.
   */
  @Override
  public void onInfoReceived(@NonNull ReceivedInfo info) {

    Message message1 = pendingMessages.get(info.msg_id);
    Logger2.info(TAG, "send success msgId..." + info.msg_id);
    try {
      //状态发送成功后，将id记录
      sentMsgIds.put(info.msg_id, info.msg_id);
      // When the message is no longer pending, for example after a reload, a placeholder carrying
      // only the id is searched for in items instead.
      if (message1 == null) {
        message1 = new Message();
        message1.setMessageId(info.msg_id);
      }
      int itemIndex = items.indexOf(message1);
      if (itemIndex != -1) {
        ((Message) items.get(itemIndex)).setMessageStatus(0);
        adapter.notifyItemChanged(itemIndex);
      }
      pendingMessages.remove(info.msg_id);
    } catch (Exception e) {
    }
  }

  /**
   * Asks for confirmation, then deletes the failed row from the database and the list, and sends
   * its text again with a new id. The tag above the row is also removed, but only when it would
   * otherwise be left with no message under it.
   */
  @Override
  public void onResendClick(Message message, int position) {
    //重发前先弹框确认
    MessageConfirmDialog dialog = new MessageConfirmDialog(this);
    dialog.setMessage("重发该消息？");
    dialog.setPosText("重发");
    dialog.setNegText("取消");
    dialog.show();
    dialog.setListener(new MessageConfirmDialog.OnMessageDialogActionListener() {
      @Override
      public void onPositive() {
        boolean realRemove = false;
        // Example: in [tag, A, tag, failed, tag, B] with position 3, both neighbours are tags, so
        // index 2 goes and then the failed row at 2. In [tag, A, tag, failed], the last row's tag
        // at 2 goes too. In [tag, failed, B], only index 1 goes.
        if (items.size() > position + 1) {
          //确保消息前后都有时间分隔条的情况下,才能删除掉前面的时间分隔条
          if (position > 0 && items.get(position - 1) instanceof LongKey && items.get(position + 1) instanceof LongKey) {
            realRemove = true;
            items.remove(items.get(position - 1));
            adapter.notifyItemRemoved(position - 1);
          }
        } else {
          if (position > 0 && items.get(position - 1) instanceof LongKey) {
            realRemove = true;
            items.remove(items.get(position - 1));
            adapter.notifyItemRemoved(position - 1);
          }
        }

        //删除数据库中已发送的错误消息
        messageStore.deleteByMsgId(message.getMessageId());

        //界面也要刷新掉以前的错误消息
        int removePosition = realRemove ? position - 1 : position;
        items.remove(removePosition);
        adapter.notifyItemRemoved(removePosition);

        // The resend goes through sendText, so it gets a new msg_id and time, and possibly a new
        // tag at the bottom.
        sendText(message.getContent());
      }

      @Override
      public void onNegative() {
      }
    });
  }

  /**
   * Only the stored room owner can act here. Tapping any avatar then opens speak-right management
   * for that user in this room.
   */
  @Override
  public void onAvatarClick(String userId) {
    // 是否群主
    if (UserPrefs.getUserId().equals(roomStore.getRoomOwner(sessionId))) {
      if (userId != null && sessionId != null) {
        // 跳入用户群禁言管理
        SpeakRightManageActivity.Companion.start(this, userId, sessionId);
      }
    }
  }

  /**
   * Public entry for sending an Editable; it passes its text to sendText.
   */
  public void sendEditableText(@NonNull Editable s) {
    sendText(s.toString());
  }

  /**
   * The new height is ignored. The panel opening only drops trailing tags and scrolls to the
   * bottom.
   */
  @Override
  public void onHeightChanged(int height) {
    //面板弹出时去掉末尾的时间标签
    Logger2.debug("function-panel", "pop");
    removeTrailingTimeTag("panel pop");
  }

  /**
   * right_view is the toolbar button given the settings icon in initViews; right_title opens the
   * gallery picker.
   */
  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.right_view:
        openChatSetting();
        break;
      case R.id.right_title:
        pickPhoto();
        break;
    }
  }

  /**
   * Order matters: initData sets the ids, stores and APIs that initViews and loadRemoteData use,
   * and initViews creates items and the adapter before loadRemoteData fills them.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar(true);
    setContentView(R.layout.activity_conversation_new);

    recyclerView = (ChatRecyclerView) findViewById(R.id.rv_msgs);
    keyBoardLayout = (ChatKeyBoardLayout) findViewById(R.id.chat_layout);
    helperView = (LinearLayout) findViewById(R.id.helper_view);
    netErrorText = (TextView) findViewById(R.id.tv_net_error_msg);
    netErrorHint = (LinearLayout) findViewById(R.id.ll_net_error_hint);

    //初始化各种参数
    initData();
    //初始化页面视图
    initViews();
    //调用后台api加载消息
    loadRemoteData();
  }


  @Override
  protected void onDestroy() {
    // Sends still waiting at exit are stored with status -1 and a fixed failure text.
    for (Map.Entry<String, Message> entry : pendingMessages.entrySet()) {
      String key = entry.getKey();
      messageStore.updateSendStatus(key, -1, "消息发送失败");
    }
    if (keyBoardLayout != null) {
      keyBoardLayout.removeFunctionLayoutChangeListener(this);
    }
    EventBus.getDefault().unregister(this);
    ChatManager.getInstance().removeSendMessageListener(this);
    ChatManager.getInstance().removeConnectionChangeListener(this);
    ChatManager.getInstance().removeOnReceiveMessageListener(this);
    boolean foreground = RentalApplication.instance.isForeground();
    String log = "onDestroy: disconnect...source= " + sourceClass + "isForeground = " + foreground;

    // Leaving keeps the connection open only when the screen was opened from the message center or
    // the speak-right page; release is called in every case.
    if (!TextUtils.equals(sourceClass, MessageCenterActivity.class.getName()) && !TextUtils.equals(sourceClass, SpeakRightManageActivity.class.getName())) {
      //不是来自消息中心或禁言管理页时断开连接
      ChatManager.getInstance().disconnect();
    }
    ChatManager.getInstance().release();
    super.onDestroy();
  }

  /**
   * Any DialogBackEvent on the main thread is handled as a back press.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDialogBackPressed(DialogBackEvent event) {
    onBackPressed();
  }

  /**
   * Only event 1017 with a BanMsg payload is handled; it appends a ban row stamped with the
   * current time and no time tag.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(EventMessage event) {
    if (event.getType() == 1017) {
      Object data = event.getData();
      if (!(data instanceof BanMsg)) {
        return;
      }
      BanMsg msg = (BanMsg) data;
      Message message = new Message();
      message.setMessageType(4);
      message.banNickName = msg.nickName;
      message.banActionDesc = msg.actionDesc;
      message.setMsgTime(System.currentTimeMillis());
      items.add(message);
      adapter.notifyItemInserted(items.size() - 1);
      removeTrailingTimeTag("ban_msg");
    }
  }

  /**
   * The list and paging are reset only when the session switches. The session switches and reloads
   * only when the intent comes from a notification and names a different, non-empty room.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    // The literal key equals EXTRA_SESSION_ID.
    String chatRoomId = getIntent().getStringExtra("sessionId");
    boolean isNotification = getIntent().getBooleanExtra(EXTRA_IS_NOTIFICATION, false);
    String log = "onNewIntent: " + sessionId + " - " + chatRoomId + " - " + getIntent() + " - " + isNotification;
    if (isNotification && !TextUtils.isEmpty(chatRoomId) && !chatRoomId.equals(sessionId)) {
      //来自通知且不是当前的房间时，切换到新的会话
      sessionId = chatRoomId;
      sessionType = getIntent().getIntExtra(EXTRA_SESSION_TYPE, -1);
      String sessionName = getIntent().getStringExtra(EXTRA_SESSION_NAME);
      title = sessionName;
      if (title == null) {
        title = "";
      }
      setCustomTitle(title.trim());
      if (items != null) {
        pageNum = 0;
        // The old rows are cleared before loadRemoteData reads page 0 of the new session.
        clearItemsOnUiThread();
      }
      loadRemoteData();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    isForeground = false;
  }

  /**
   * Event 20009 forces a logout, using the server's text when obj is a ReceivedInfo. Otherwise
   * only ReceivedInfo for the current sid is shown, acknowledged with a reply, and given a time
   * tag when its minute changes.
   */
  @Override
  public void onReceiveMessage(int event, BaseResult result) {
    if (event == 20009) {
      String reason = result.obj instanceof ReceivedInfo ? ((ReceivedInfo) result.obj).msg : "登录失效";
      ErrorHelper.forceLogout(mContext, reason);
      return;
    }
    String log = "onReceiveMessage: " + GsonUtil.getGson().toJson(result);
    if (result != null && result.obj instanceof ReceivedInfo) {
      ReceivedInfo info = (ReceivedInfo) result.obj;
      //需要根据房间号与用户号来显示头像与昵称
      if (!TextUtils.equals(info.sid, sessionId)) {
        return;
      }
      UserEntity userEntity = UserCache.getInstance().getUser(info.sender_id);
      // Content type 2 is an image; every other value is shown as text.
      int messageType = info.content_type == 2 ? 2 : 1;
      Message message = new Message(info.content, messageType, 1, info.msg_id);
      // A message whose sender is the current user gets direction 0, like locally sent ones.
      if (TextUtils.equals(info.sender_id, userId)) {
        message.setMessageDirect(0);
      }
      message.setMsgTime(info.time);
      message.setSenderId(info.sender_id);
      //群聊要显示昵称
      message.isShowNickName = sessionType == 2;
      String roomOwner = roomStore.getRoomOwner(sessionId);
      message.isOwner = roomOwner != null && roomOwner.equals(info.sender_id);
      if (userEntity != null) {
        message.nickName = userEntity.nickName;
        message.headImg = userEntity.headImg;
        Logger2.info("LOH", "entity nickName.." + userEntity.nickName + "...image.." + userEntity.headImg);
      }
      //记录房间最后一条消息的id
      if (!TextUtils.isEmpty(info.sid) && !TextUtils.isEmpty(info.msg_id)) {
        roomStore.updateLastMsgId(info.sid, info.msg_id);
      }
      //如果之前有推过相同的消息，则不需要重复推
      if (items.contains(message)) {
        return;
      }
      if (items.size() > 0) {
        //与最后一条消息不在同一分钟时显示一条时间tag
        Object itemMessage = items.get(adapter.getItemCount() - 1);
        if (itemMessage instanceof Message) {
          Message itemMsg = (Message) itemMessage;
          String msgDate = "onReceiveMessage: msgTime:" + message.getMsgTime() / (1000 * 60) + "lastMsgTime:" + itemMsg.getMsgTime() / (1000 * 60);
          // For example, a message at 10:07:02 after a last row at 10:06:40 gets a tag; one at
          // 10:06:55 does not.
          if (message.getMsgTime() / (1000 * 60) != itemMsg.getMsgTime() / (1000 * 60)) {
            //显示一条时间标签
            items.add(new LongKey(message.getMsgTime()));
            adapter.notifyItemInserted(items.size() - 1);
          }
        }
      }
      items.add(message);
      adapter.notifyItemInserted(items.size() - 1);
      //刷新发送者的头像与昵称
      refreshSenderInfo(info.sender_id, message);
      removeTrailingTimeTag("rcv msg");
      if (isForeground) {
        AlertHelper.dismiss(this.getApplicationContext());
      }
      // The token is read again from preferences for the reply rather than taken from the token
      // field.
      String authToken = (String) PreferenceUtil.get(mAppContext, "token", "");
      ChatManager.getInstance().sendReplyMessage(info.msg_id, authToken, 0);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    isForeground = true;
  }

  /**
   * Handles a send error, but only for ids still pending. The row turns to status -1 with the
   * error text. For event 257 only the in-memory row changes; the stored status stays as it was,
   * and onDestroy will not mark it because the entry is removed here.
   */
  @Override
  public void onEventReported(int event, @NonNull String msg, @NonNull String msgId) {
    Message message = pendingMessages.get(msgId);
    if (message == null) {
      return;
    }

    Logger2.info(TAG, "send error msgId..." + msgId);
    //change item's color
    message.setMessageStatus(-1);
    message.setFailMsg(msg);
    //if not connection error
    if (event != 257) {
      messageStore.updateSendStatus(msgId, -1, msg);
    }
    adapter.notifyDataSetChanged();
    removeTrailingTimeTag("send fail");
    pendingMessages.remove(msgId);
  }

  /**
   * Panel close is only logged.
   */
  @Override
  public void onHidden() {
    Logger2.debug("function-panel", "close");
  }


  @Override
  public void takeCancel() {
    super.takeCancel();
  }

  /**
   * Shows the compressed local file as an image row at once, then uploads it and sends the
   * returned string as a type 2 message. The row's id is the current millis, not the UUID used
   * when sending, and it is never added to pendingMessages.
   */
  @Override
  public void takeSuccess(TResult result) {
    super.takeSuccess(result);
    //添加图片消息
    String path = result.getImage().getCompressPath();
    String id = System.currentTimeMillis() + "";
    Message message1 = new Message(path, 2, 0, id);
    items.add(message1);
    adapter.notifyItemInserted(adapter.getItemCount() - 1);

    //上传图片
    String localFile = path;
    // The %s takes a fresh millis value, so the path ends in "_<millis>.png".
    String ossFilePath = String.format(uploadPathTemplate, System.currentTimeMillis() + "");
    mRxManager.add(imageUploader.uploadPublic(localFile, ossFilePath)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ApiSubscriber<String>(mContext, false) {
          @Override
          protected void onSuccess(String s) {
            //通过socket发送图片消息至服务器
            SendMsgBody body = buildSendBody(s, 2);
            ChatManager.getInstance().sendMessage(body);
          }

          @Override
          protected void onError(int code, String msg, String data) {
            // A failed upload only shows a toast; the local image row stays in the list.
            ToastUtils.showShortToast("图片上传失败");
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            t.printStackTrace();
          }
        }));
  }

  /**
   * Hides the keyboard, ignores text rows, and opens any other row's content in the photo viewer
   * at index 0.
   */
  @Override
  public void onMessageClick(Message message) {
    //查看大图
    KeyboardUtil.hideKeyboard(this);
    if (message == null) {
      return;
    }
    if (message.getMessageType() == 1) {
      return;
    }
    //显示图片类型，显示大图
    PhotoViewActivity.startWithPhoto(this, message.getContent(), 0);
  }

  /**
   * Status 21 hides the banner and, if a load has already finished and the network is up, reloads
   * messages. Status 17 shows the retry text while the retry count is 10 or less, and the
   * try-later text once it is 11 or more. Status 257 shows the try-later text.
   */
  @Override
  public void onConnectionStatusChange(int status) {
    switch (status) {
      case 21:
        netErrorHint.setVisibility(View.GONE);
        //已加载过数据时，重连后重新拉取消息
        if (loadCount > 0) {
          if (NetworkUtils.isNetworkAvailable(mContext)) {
            reloadMessages();
          }
        }
        break;
      case 17: {
        //正在重连服务器
        int connectCount = ChatManager.getInstance().getRetryCount();
        String log = "onConnectionStatusChange: start connect,retry count = " + connectCount;
        netErrorHint.setVisibility(View.VISIBLE);
        if (connectCount <= 10) {
          netErrorText.setText("网络异常，重新连接中…");
        } else {
          netErrorText.setText("网络异常，请稍后再试");
        }
        break;
      }
      case 257: {
        netErrorHint.setVisibility(View.VISIBLE);
        netErrorText.setText("网络异常，请稍后再试");
        break;
      }
    }
  }
}
