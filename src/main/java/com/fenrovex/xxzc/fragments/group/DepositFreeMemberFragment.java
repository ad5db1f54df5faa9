/*
 * Shows the group members returned by a type "5" member query, filtered by the search box, and
 * lets a confirm dialog send a request that sets one member's free_deposit_not_balance to "0".
 * initViews reads the group number and owner id from the arguments built by newInstance and wires
 * the adapter and search box, so it has to run before loadMembers. The list reloads on the search
 * key, the clear icon, a successful cancel, and when the page becomes visible while the host
 * MemberListManageActivity has needRefresh set. Each successful load clears that flag, and a
 * successful cancel sets the activity's memberChanged flag.
 */
package com.fenrovex.xxzc.fragments.group;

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
import com.fenrovex.xxzc.fragments.BaseFragment;
import com.fenrovex.xxzc.network.ApiCallback;
import com.fenrovex.xxzc.network.request.JoinGroupRequest;
import com.fenrovex.xxzc.util.KeyboardUtil;
import com.fenrovex.xxzc.utils.UserManager;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 押金免缴名单
 */
public class DepositFreeMemberFragment extends BaseFragment implements   TextWatcher, TextView.OnEditorActionListener,
        GroupMembersAdapter.GroupMemberActionListener {


    @BindView(R.id.lv_member_list)
    ListView mLvMemberList;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * Built once in initViews and reused for both the member query and the cancel call.
     */
    private JoinGroupRequest memberRequest;
    private GroupMembersAdapter adapter;

    /**
     * Replaced by the server list on every successful load and handed straight to the adapter.
     */
    private List<GroupMemberBean> members;

    @BindView(R.id.fl_search_bar)
    FrameLayout mFlSearchBar;

    /**
     * These keys are shared by newInstance and initViews; changing one side alone would leave
     * groupNum or ownerId null.
     */
    private static final String GROUP_NUM_KEY = "group_num";
    private static final String OWNER_ID_KEY = "owner_id";
    /**
     * Copied from the arguments in initViews; ownerId is compared with the current user id to
     * decide the owner-only UI.
     */
    private String groupNum;
    private String ownerId;

    /**
     * Both ids go into the argument bundle so the fragment can be re-created with them; initViews
     * reads them back with the same keys.
     */
    public static DepositFreeMemberFragment newInstance(String group_num, String owner_id) {
        DepositFreeMemberFragment fragment = new DepositFreeMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_NUM_KEY, group_num);
        bundle.putString(OWNER_ID_KEY, owner_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_white_black_list;
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        groupNum = arguments.getString(GROUP_NUM_KEY);
        ownerId = arguments.getString(OWNER_ID_KEY);

        memberRequest = new JoinGroupRequest();
        adapter = new GroupMembersAdapter(context);
        adapter.setType(4);
        // The ListView shows mLlNoInfo instead of rows whenever the adapter has no items.
        mLvMemberList.setEmptyView(mLlNoInfo);
        mLvMemberList.setAdapter(adapter);
        // Item clicks and cancel-deposit clicks from the adapter come back to this fragment
        // through GroupMemberActionListener.
        adapter.setOnclickListener(this);

        // The editor action starts a search, while the text watcher only toggles the clear icon.
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(this);

    }

    @Override
    protected void loadMembers() {
        // The trimmed text is sent as the search parameter, so "  ab " is sent as "ab", and a
        // blank box sends an empty string.
        String searchText = mEtSearch.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("group_num", groupNum);
        params.put("user_id", UserManager.getUserId());
        params.put("type", "5");
        params.put("search", searchText);
        rxManager.add(memberRequest.post(params).execute(new ApiCallback<GroupMemberList>(activity, false) {
            @Override
            protected void onSuccess(GroupMemberList result) {
                // Owner status is recomputed on every load, so the adapter and the search bar both
                // follow the current user.
                adapter.setOwner(UserManager.getUserId().equals(ownerId));
                members = result.list;
                adapter.setItems(members);
                ((MemberListManageActivity) activity).needRefresh = false;

                //判断是否是拥有者
                mFlSearchBar.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onError(int code, String msg, String extra) {
                // A failure only shows the server message; the old list and the activity's
                // needRefresh flag stay as they were.
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    @OnClick(R.id.iv_delete)
    public void onClick() {
        // The clear-and-reload only runs for non-blank text, so tapping the icon on an empty or
        // whitespace-only box makes no request.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            mEtSearch.setText("");
            // The reload comes after setText("") so that loadMembers reads the now-empty search
            // text.
            loadMembers();
        }
    }

    @Override
    public void onItemClick(GroupMemberBean member) {

    }

    @Override
    public void onItemLongClick(GroupMemberBean member) {

    }

    @Override
    public void onCancelDepositClick(GroupMemberBean groupMemberBean) {
        // Nothing is sent until the user confirms in the dialog.
        showCancelDialog(groupMemberBean);
    }

    private void showCancelDialog(GroupMemberBean bean) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        // The member's nickname is formatted into the cancel_deposit_free_msg string resource.
        dialog.setMessage(getString(R.string.cancel_deposit_free_msg, bean.nickname));
        dialog.setPositiveText("确定");
        dialog.setNegativeText("返回");
        dialog.show();
        // Both buttons dismiss the dialog; only confirm passes the member's user_id on to the
        // request.
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                cancelDepositFree(bean.user_id);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 取消押金免缴
     */
    private void cancelDepositFree(String userId) {
        Map<String, String> params = new HashMap<>();
        // The member goes out as group_user_id together with the owner and group, with
        // free_deposit_not_balance set to "0", to the update endpoint on the shared request
        // object.
        params.put("owner_id", ownerId);
        params.put("group_num", groupNum);
        params.put("group_user_id", userId);
        params.put("free_deposit_not_balance", "0");
        rxManager.add(memberRequest.post("/api/v3/group/update_group_free_deposit_not_balance", params).execute(new ApiCallback<BaseResultBean>(activity) {
            @Override
            protected void onSuccess(BaseResultBean result) {
                ToastUtils.showShortToast(result.msg);
                ((MemberListManageActivity) activity).memberChanged = true;
                // After a success the list reloads with whatever search text is still in the box.
                loadMembers();
            }

            @Override
            protected void onError(int code, String msg, String extra) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility follows the raw length, so whitespace-only text still shows the icon even
        // though onClick then does nothing.
        mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 是否是拥有者
     */
    private boolean isOwner() {
        // equals is called on the user id, so UserManager.getUserId() must not return null here or
        // in loadMembers.
        return UserManager.getUserId().equals(ownerId);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action hides the keyboard and reloads; returning true for every action
        // consumes all editor actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(activity);
            loadMembers();
        }
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when this page turns visible and the activity has marked the list stale;
        // the cast assumes the host is a MemberListManageActivity.
        if (isVisibleToUser && ((MemberListManageActivity) activity).needRefresh) {
            loadMembers();
        }
    }
}
