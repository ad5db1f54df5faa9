/*
 * Shows the groups the user has joined, followed by groups they have applied to, and routes each
 * row's actions to screens or chats. Each resume reloads with the argument "2". On success,
 * pending applications are flagged isApplying and appended after the joined groups. The combined
 * list is stored in groups and shown by the adapter, so positions in onItemAction index the same
 * list. A row can also open a one-to-one chat with the group owner: the session is fetched and
 * stored locally off the main thread, then the conversation opens on the main thread.
 */
package com.fenrovex.xxzc.fragments.group;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.fenrovex.common.bean.SingleChatInfo;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.GroupQRCodeShareActivity;
import com.fenrovex.xxzc.activity.MemberListManageActivity;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.activity.group.GroupCarsActivity;
import com.fenrovex.xxzc.adapter.group.GroupListAdapter;
import com.fenrovex.xxzc.bean.group.GroupInfoBean;
import com.fenrovex.xxzc.bean.group.UserGroupList;
import com.fenrovex.xxzc.fragments.BaseFragment;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;
import com.gardaro.chat.dao.ChatRoomDao;
import com.gardaro.chat.database.entity.ChatRoomEntity;

import java.util.List;

import com.fenrovex.xxzc.util.PreferenceUtil;
import rx.schedulers.Schedulers;

public class JoinedGroupFragment extends BaseFragment implements GroupListAdapter.InnerClickListener {

    @BindView(R.id.lv_groups)
    ListView mLvGroups;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;

    private GroupListAdapter adapter;
    private GroupApi groupModel;
    private List<GroupInfoBean> groups;
    private ChatRoomDao chatManager;

    /**
     * Passed to ApiSubscriber only on the first loadGroups call. It is cleared as soon as that
     * request is subscribed, not when it completes, so later loads pass false even if the first
     * one fails.
     */
    private boolean firstLoad = true;

    /**
     * Fetches the one-to-one session between the current user and uid, saves it with
     * addSingleChatRoom, then opens the conversation with the session's sid and name.
     */
    private void openPersonChat(String uid, final String userName) {
        ChatApi api = new ChatApi();

        // Falls back to "0" when no user id is stored in preferences.
        String userid = (String) PreferenceUtil.get(mContext, "userId", "0");

        mRequestManager.add(api.getSingleChat(userid, uid)
                .doOnNext(new rx.functions.Action1<SingleChatInfo>() {
                    @Override
                    public void call(SingleChatInfo singleChatInfo) {
                        if (chatManager == null) {
                            chatManager = new ChatRoomDao();
                        }

                        // The lazily created chatManager is shared with the group-chat branch
                        // below.
                        chatManager.addSingleChatRoom(singleChatInfo);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<SingleChatInfo>(mContext) {
                    @Override
                    protected void onSuccess(SingleChatInfo singleChatInfo) {
                        // this.mContext refers to the subscriber's own context field, not the
                        // fragment's.
                        Context context = this.mContext;
                        SingleChatInfo.SessionBean session = singleChatInfo.session;
                        // Type 1 opens a one-to-one conversation keyed by the session id; group
                        // rooms use type 2.
                        ConversationActivity.start(context, 1, session.sid, session.name);
                    }
                    @Override
                    protected void onError(int code, String message, String failResultBean) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    public static JoinedGroupFragment newInstance() {
        JoinedGroupFragment fragment = new JoinedGroupFragment();
        return fragment;
    }

    @Override
    public void onItemAction(int position, GroupListAdapter.ItemAction action) {
        GroupInfoBean bean = groups.get(position);

        switch (action) {
            case MEMBER:
                MemberListManageActivity.launch(mActivity, bean.group_num, bean.group_name, bean.owner_id);
                break;
            case CAR:
                GroupCarsActivity.launch(mActivity, bean.group_num);
                break;
            case QR:
                GroupQRCodeShareActivity.start(mActivity, bean.group_num);
                break;
            case GROUP_CHAT: {
                ChatRoomEntity entity = new ChatRoomEntity();
                if (chatManager == null) {
                    chatManager = new ChatRoomDao();
                }

                entity.roomName = bean.group_name;
                entity.roomId = bean.group_num;
                entity.chatType = 2;
                entity.roomOwner = bean.owner_id;

                chatManager.saveRoom(entity);

                ConversationActivity.start(mContext, 2, bean.group_num, bean.group_name);
                break;
            }
            case PERSON_CHAT:
                // The one-to-one chat is always with the group's owner.
                openPersonChat(bean.owner_id, bean.owner_name);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_groups;
    }

    @Override
    protected void initViews() {
        groupModel = new GroupApi();
    }

    @Override
    protected void bindListeners() {
        adapter = new GroupListAdapter(mContext);
        adapter.setOnInnerClickListener(this);
        // 1: list of groups the user has joined
        adapter.setMode(1);

        mLvGroups.setEmptyView(mLlNoInfo);
        mLvGroups.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGroups();
    }

    protected void loadGroups() {
        mRequestManager.add(groupModel.getUserGroupList("2")
                .subscribe(new ApiSubscriber<UserGroupList>(mContext, firstLoad) {
                    @Override
                    protected void onSuccess(UserGroupList resultBean) {
                        groups = resultBean.group_list;
                        List<GroupInfoBean> applyList = resultBean.apply_list;

                        // When either list is null, nothing is merged and groups keeps whatever
                        // came back, possibly null. Example: 3 joined groups and 2 applications
                        // give 5 rows, and rows 3 and 4 are flagged isApplying.
                        if (groups != null && applyList != null) {
                            int length = applyList.size();
                            if (length > 0) {
                                for (int i = 0; i < length; i++) {
                                    GroupInfoBean bean = applyList.get(i);
                                    bean.isApplying = true;
                                }
                            }

                            // Applications are appended to the response's own group_list, so they
                            // always follow the joined groups.
                            groups.addAll(applyList);
                        }

                        adapter.setItems(groups);
                    }

                    @Override
                    protected void onError(int code, String message, String failResultBean) {
                        ToastUtils.showShortToast(message);
                    }
                }));

        // Runs right after the request is subscribed, before any response arrives.
        firstLoad = false;
    }
}
