/*
 * Shows the renter of a group car's ongoing order: avatar, nickname, phone, order creation time
 * and usage duration. These are fetched from the group API using the group number and order number
 * of the car passed in the starting intent. The response is kept in a field. The chat entry
 * appears only when the renter is someone other than the signed-in user. Tapping it asks the chat
 * API for a one-to-one session, stores it locally and opens the conversation.
 */
package com.fenrovex.xxzc.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.fenrovex.common.bean.SingleChatInfo;
import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.bean.group.GroupCarBean;
import com.fenrovex.xxzc.bean.group.GroupOnGoingOrder;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;
import com.gardaro.chat.dao.ChatRoomDao;

import de.hdodenhof.circleimageview.CircleImageView;

import com.fenrovex.xxzc.util.PreferenceUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenterActivity extends BaseActivity {
    @BindView(R.id.chat_person)
    TextView mChatPerson;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_time_last)
    TextView mTvTimeLast;

    /**
     * The whole car is passed as a serializable extra under "info"; loadOrder reads it back under
     * the same key and needs group_num and going_order_sn from it.
     */
    public static void start(Activity activity, GroupCarBean item) {
        Intent intent = new Intent(activity, RenterActivity.class);
        intent.putExtra("info", item);
        activity.startActivity(intent);
    }

    /**
     * Null until the order request succeeds; openChat does nothing while it is null.
     */
    private GroupOnGoingOrder order;
    private String currentUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renter);
        ButterKnife.bind(this);
        initToolbar(true);
        initCurrentUserId();
        loadOrder();
    }

    private void initCurrentUserId() {
        // "0" is the fallback when no user id has been stored; it is not empty, so the visibility
        // check in loadOrder still compares against it.
        currentUserId = (String) PreferenceUtil.get(mAppContext, "userId", "0");
    }

    @OnClick({R.id.chat_person})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.chat_person:
                openChat();
                break;
        }
    }

    private void loadOrder() {
        // Requires the extra put by start; the car's group number and ongoing order number
        // identify the order to fetch.
        GroupCarBean carBean = (GroupCarBean) this.getIntent().getSerializableExtra("info");
        String group_num = carBean.group_num;
        String going_order_sn = carBean.going_order_sn;
        GroupApi groupApi = new GroupApi();
        mRxManager.add(groupApi.getGroupOngoingOrder(group_num, going_order_sn)
                .subscribe(new ApiSubscriber<GroupOnGoingOrder>(this) {
                    @Override
                    protected void onSuccess(GroupOnGoingOrder result) {
                        order = result;
                        // Example: a renter id of "42" and a current id of "7" make the chat entry
                        // visible; if either id is empty or the two match, its visibility is left
                        // unchanged.
                        if (!TextUtils.isEmpty(order.user_id) && !TextUtils.isEmpty(currentUserId)
                                && !TextUtils.equals(result.user_id, currentUserId)) {
                            mChatPerson.setVisibility(View.VISIBLE);
                        }
                        Glide
                                .with(mContext)
                                .load(order.headimg)
                                .placeholder(R.drawable.ic_usr_avatar)
                                .dontAnimate()
                                .into(mCivAvatar);
                        mTvNickname.setText(order.nickname);
                        mTvPhone.setText(order.user_mobile);
                        // create_time is parsed as seconds and multiplied by 1000 to get
                        // milliseconds, so "10" becomes 10000; a non-numeric value makes parseLong
                        // throw NumberFormatException.
                        mTvCreateTime.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.parseLong(order.create_time) * 1000));
                        mTvTimeLast.setText(order.use_car_time_str);
                    }
                }));
    }


    /**
     * Created lazily on the first chat open and reused for later ones.
     */
    private ChatRoomDao chatHelper;

    private void openChat() {
        if (order == null) {
            return;
        }
        ChatApi chatApi = new ChatApi();
        // Reads the same preference key and default as currentUserId.
        String userId = (String) PreferenceUtil.get(mAppContext, "userId", "0");
        mRxManager.add(chatApi
                .getSingleChat(userId, order.user_id)
                .doOnNext(new rx.functions.Action1<SingleChatInfo>() {
                    @Override
                    public void call(SingleChatInfo singleChatInfo) {
                        if (chatHelper == null) {
                            chatHelper = new ChatRoomDao();
                        }
                        chatHelper.addSingleChatRoom(singleChatInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<SingleChatInfo>(mContext) {

                    @Override
                    protected void onSuccess(SingleChatInfo result) {
                        // Runs on the main thread because of the observeOn above, so it can start
                        // the conversation screen directly.
                        ConversationActivity.start(mContext, 1, result.session.sid,
                                result.session.name);
                    }

                    @Override
                    protected void onError(int code, String msg, String console) {
                        // A failure only shows the message; order stays loaded, so the user can
                        // tap again.
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

}
