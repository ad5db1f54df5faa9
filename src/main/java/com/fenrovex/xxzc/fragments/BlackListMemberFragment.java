/*
 * Lists a group's blacklisted members with a search filter, and lets the group owner remove a
 * member from the blacklist. initViews reads the group number and owner id from the arguments
 * built by newInstance and wires the adapter and search field. loadMembers then fetches the list
 * filtered by the search text. An action tap asks for confirmation, posts the removal, reloads,
 * and sets the host's membersChanged. The host must be MemberListManageActivity: its
 * blackListNeedRefresh flag is cleared after each load and triggers a reload when the page becomes
 * visible.
 */
package com.fenrovex.xxzc.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.MemberListManageActivity;
import com.fenrovex.xxzc.adapter.GroupMembersAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.group.GroupMemberBean;
import com.fenrovex.xxzc.bean.group.GroupMemberList;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.net.api.JoinGroupRequest;
import com.fenrovex.xxzc.util.KeyboardUtil;
import com.fenrovex.xxzc.util.UserManager;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BlackListMemberFragment extends BaseFragment implements TextWatcher, TextView.OnEditorActionListener, GroupMembersAdapter.GroupMemberActionListener {

    private static final String GROUP_NUM_KEY = "group_num";
    private static final String OWNER_ID_KEY = "owner_id";
    private String groupNum;
    private String ownerId;
    private GroupMembersAdapter membersAdapter;
    private JoinGroupRequest groupRequest;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.lv_member_list)
    ListView mLvMemberList;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.fl_search_bar)
    FrameLayout mFlSearchBar;

    public BlackListMemberFragment() {
    }

    /**
     * The arguments bundle is the only way the group number and owner id reach the fragment;
     * initViews reads them back under the same keys.
     */
    public static BlackListMemberFragment newInstance(String groupNum, String ownerId) {
        BlackListMemberFragment fragment = new BlackListMemberFragment();
        Bundle args = new Bundle();
        args.putString(GROUP_NUM_KEY, groupNum);
        args.putString(OWNER_ID_KEY, ownerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        groupNum = args.getString(GROUP_NUM_KEY);
        ownerId = args.getString(OWNER_ID_KEY);
        groupRequest = new JoinGroupRequest();
        membersAdapter = new GroupMembersAdapter(mContext);
        membersAdapter.setListType(2);
        // When the adapter has no items, the list shows the no-info layout in its place.
        mLvMemberList.setEmptyView(mLlNoInfo);
        mLvMemberList.setAdapter(membersAdapter);
        membersAdapter.setOnclickListener(this);
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(this);
        // Owner status is decided once, at init, by comparing the current user id with the
        // argument. The search bar on the next line is shown only to the owner.
        membersAdapter.setOwner(UserManager.getUserId().equals(ownerId));
        mFlSearchBar.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadData() {
        loadMembers();
    }

    protected void loadMembers() {
        // Trimmed, so "  bob " searches for "bob" and a field of only spaces sends an empty
        // search.
        String s = mEtSearch.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("group_num", groupNum);
        map.put("user_id", UserManager.getUserId());
        map.put("type", "3");          // blacklisted members
        map.put("search", s);
        mRequestManager.add(groupRequest.getMemberList(map).subscribe(new ApiCallback<GroupMemberList>(mActivity, false) {
            @Override
            protected void onSuccess(GroupMemberList result) {
                // Replaces the whole list with the server result. Clearing the flag stops the next
                // visibility change from fetching again.
                membersAdapter.setItems(result.list);
                ((MemberListManageActivity) mActivity).blackListNeedRefresh = false;
            }

            @Override
            protected void onError(int code, String msg, String result) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    private boolean isOwner() {
        // 判断是否是团车主
        return UserManager.getUserId().equals(ownerId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_white_black_list;
    }

    /**
     * Plain and long taps on a member do nothing here; only the action button leads anywhere.
     */
    @Override
    public void onMemberClick(GroupMemberBean member) {

    }

    @Override
    public void onMemberLongClick(GroupMemberBean member) {

    }

    @Override
    public void onActionClick(GroupMemberBean member) {
        showUnblockConfirm(member);
    }

    private void showUnblockConfirm(final GroupMemberBean member) {
        final ConfirmDialog dialog = new ConfirmDialog(mActivity);
        // The member's nickname fills the placeholder in the confirm_unblock string.
        dialog.setMessage(String.format(getString(R.string.confirm_unblock), member.nickname));
        dialog.setPositiveText("确定");
        dialog.setNegativeText("返回");
        dialog.show();
        // The listener is attached after show. Taps can only arrive later on the same UI thread,
        // so none are missed.
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Passes the owner id and group number stored at init, together with the chosen
                // member's user id.
                removeFromBlacklist(ownerId, groupNum, member.user_id);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    private void removeFromBlacklist(String ownerId, String groupNum, String groupUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("owner_id", ownerId);
        map.put("group_num", groupNum);
        map.put("group_user_id", groupUserId);
        JoinGroupRequest request = new JoinGroupRequest();
        // On success the list is reloaded and membersChanged is set on the host for it to act on.
        mRequestManager.add(request.post("/api/v3/group/remove_from_blacklist", map).subscribe(new ApiCallback<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean result) {
                ToastUtils.showShortToast(result.msg);
                loadMembers();
                ((MemberListManageActivity) mActivity).membersChanged = true;
            }

            @Override
            protected void onError(int code, String msg, String result) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mActivity is null until attach, and this hint can arrive earlier. The host must be
        // MemberListManageActivity for the cast.
        if (mActivity != null && isVisibleToUser && ((MemberListManageActivity) mActivity).blackListNeedRefresh) {
            loadMembers();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action reloads, yet true is returned for every action, so no
        // editor action falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(mActivity);
            loadMembers();
        }
        return true;
    }

    @OnClick(R.id.iv_delete)
    public void onClick() {
        // A field holding only spaces keeps its text: for "  " the icon shows because its length
        // is 2, but trim makes it empty, so a tap clears nothing and reloads nothing.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            // Clearing the text fires onTextChanged, which hides the delete icon before the
            // unfiltered reload.
            mEtSearch.setText("");
            loadMembers();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the untrimmed length: "a" or " " shows the icon, and only an empty field hides it.
        mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
