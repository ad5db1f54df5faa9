/*
 * Shows the groups the current user created and turns each row's buttons into navigation. On every
 * resume it requests the group list with the argument "1" and gives the result to the adapter. It
 * keeps the same list in groups, so onItemAction can map a row position back to its bean.
 * initViews creates the API object and bindListeners creates the adapter; loadGroups uses both, so
 * both must be set before the first resume. Row actions open the member, car, QR, name-edit or
 * check-method screens, or store a group chat room locally and then open its conversation.
 */
package com.fenrovex.xxzc.fragments.group;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.EditGroupNameActivity;
import com.fenrovex.xxzc.activity.GroupQRCodeShareActivity;
import com.fenrovex.xxzc.activity.MemberListManageActivity;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.activity.group.CheckMethodActivity;
import com.fenrovex.xxzc.activity.group.GroupCarsActivity;
import com.fenrovex.xxzc.adapter.group.GroupListAdapter;
import com.fenrovex.xxzc.bean.group.GroupInfoBean;
import com.fenrovex.xxzc.bean.group.UserGroupList;
import com.fenrovex.xxzc.fragments.BaseFragment;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.view.ToastUtils;
import com.gardaro.chat.dao.ChatRoomDao;
import com.gardaro.chat.database.entity.ChatRoomEntity;

import java.util.List;

public class CreatedGroupFragment extends BaseFragment implements GroupListAdapter.InnerClickListener {

    @BindView(R.id.lv_groups)
    ListView mLvGroups;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;

    private static final String TAG = CreatedGroupFragment.class.getSimpleName();

    private GroupListAdapter adapter;
    private GroupApi groupModel;
    /**
     * Replaced on each successful load and passed to the adapter unchanged, so adapter row
     * positions index this list directly.
     */
    private List<GroupInfoBean> groups;
    private ChatRoomDao chatManager;

    public static CreatedGroupFragment newInstance() {
        CreatedGroupFragment fragment = new CreatedGroupFragment();
        return fragment;
    }

    @Override
    public void onItemAction(int position, GroupListAdapter.ItemAction action) {
        // Position is the adapter row index, so this relies on groups having been filled by a load
        // that succeeded.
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
            case EDIT:
                EditGroupNameActivity.start(mActivity, bean.group_name, bean.group_num);
                break;
            case CHECK:
                CheckMethodActivity.launch(mActivity, bean.group_num, bean.group_name, bean.auth_type, bean.deposit_status);
                break;
            case GROUP_CHAT: {
                ChatRoomEntity entity = new ChatRoomEntity();
                // Created on the first group-chat action and reused for later ones.
                if (chatManager == null) {
                    chatManager = new ChatRoomDao();
                }

                entity.roomName = bean.group_name;
                entity.roomId = bean.group_num;
                entity.roomOwner = bean.owner_id;
                // Type 2 matches the conversation type passed to ConversationActivity below;
                // JoinedGroupFragment uses the same value for group rooms.
                entity.chatType = 2;

                // The room record is written before the conversation screen is started.
                chatManager.saveRoom(entity);

                ConversationActivity.start(mContext, 2, bean.group_num, bean.group_name);
                break;
            }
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
        // 0: list of groups created by the user
        adapter.setMode(0);
        // The list shows mLlNoInfo whenever the adapter has no rows, including before the first
        // load returns.
        mLvGroups.setEmptyView(mLlNoInfo);
        mLvGroups.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGroups();
    }

    protected void loadGroups() {
        // The request is registered with mRequestManager. On error the server message appears as a
        // short toast and the previous list stays on screen.
        mRequestManager.add(groupModel.getUserGroupList("1")
                .subscribe(new ApiSubscriber<UserGroupList>(mContext) {
                    @Override
                    protected void onSuccess(UserGroupList resultBean) {
                        groups = resultBean.group_list;
                        adapter.setItems(groups);
                    }

                    @Override
                    protected void onError(int code, String message, String failResultBean) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }
}
