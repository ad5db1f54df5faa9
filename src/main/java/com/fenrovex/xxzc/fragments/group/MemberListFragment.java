/*
 * Shows a paged, searchable list of a group's members fetched through GroupApi. Each page is
 * sorted by user_type into category lists, and those lists are merged into allMembers, the list
 * the adapter displays, with a MembersTypeTag header before each category except blocked members.
 * Subclasses only hold the page number: refresh, search submit and emptying the search box reset
 * it to 1 before loadData, and load-more advances it first. When the current user owns the group,
 * a long-click FloatMenu or the adapter's agree/refuse callbacks lead through showConfirmDialog to
 * submitMemberAction, which posts to the endpoint for the action code and then reloads. initViews
 * must run before bindListeners, because the adapter is built on the allMembers list that
 * initViews creates.
 */
package com.fenrovex.xxzc.fragments.group;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.fenrovex.xxzc.util.PreferenceUtil;

import com.fenrovex.common.bean.SingleChatInfo;
import com.fenrovex.common.lib.util.GsonUtil;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.BlockMembersActivity;
import com.fenrovex.xxzc.activity.MemberListManageActivity;
import com.fenrovex.xxzc.adapter.GroupMembersAdapter;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.group.GroupMemberBean;
import com.fenrovex.xxzc.bean.group.GroupMemberList;
import com.fenrovex.xxzc.bean.group.MembersTypeTag;
import com.fenrovex.xxzc.constant.CarServiceTypes;
import com.fenrovex.xxzc.event.EventMessage;
import com.fenrovex.xxzc.fragments.BaseFragment;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.ChatApi;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.newcode.chat.SpeakRightManageActivity;
import com.fenrovex.xxzc.util.KeyboardUtil;
import com.fenrovex.xxzc.util.DensityUtil;
import com.fenrovex.xxzc.util.KeyboardUtil;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gardaro.chat.dao.ChatRoomDao;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class MemberListFragment extends BaseFragment
        implements GroupMembersAdapter.OnMemberActionListener, TextView.OnEditorActionListener,
        TextWatcher, AdapterView.OnItemLongClickListener, OnRefreshLoadMoreListener {

	/**
	 * Sent as page_size, and also the end test: a returned page with fewer entries than this turns
	 * load-more off.
	 */
	private static final int PAGE_SIZE = 50;
	/**
	 * These two keys are used both to read the fragment arguments and as request parameter names
	 * in submitMemberAction.
	 */
	static final String GROUP_NUM_KEY = "group_num";
	static final String OWNER_ID_KEY = "owner_id";
	private static final String TAG = "MemberListFragment";

	@BindView(R.id.lv_member_list)
	protected ListView mLvMemberList;
	@BindView(R.id.ll_no_info)
	protected LinearLayout mLlNoInfo;

	@BindView(R.id.et_search)
	protected EditText mEtSearch;

	@BindView(R.id.iv_delete)
	protected ImageView mIvDelete;

	@BindView(R.id.fl_search_bar)
	protected FrameLayout mFlSearchBar;

	@BindView(R.id.srl_members)
	protected SmartRefreshLayout mSrlMembers;

	@BindView(R.id.iv_no_data_image)
	protected ImageView mIvNoDataImage;
	@BindView(R.id.tv_no_data_desc)
	protected TextView mTvNoDataDesc;
	private String groupNum;
	private String ownerId;
	/**
	 * Backing list for the adapter, mutated in place and then followed by notifyDataSetChanged;
	 * its contents are always rebuilt from the category lists below, never filled directly.
	 */
	private List<Object> allMembers;
	/**
	 * The category lists build up across pages and are cleared only when page 1 is handled, so
	 * load-more appends to them.
	 */
	private List<Object> joinedList;
	private List<Object> applyList;
	private List<Object> freeDepositList;
	private List<Object> freeDepositNotBalanceList;
	private List<Object> blockedList;
	private GroupMembersAdapter membersAdapter;
	private ChatRoomDao chatManager;
	/**
	 * Sent as the "type" request parameter; getMemberType sets it from the subclass: 1 manage, 7
	 * free, 3 block, 0 otherwise.
	 */
	private int memberType;
	/**
	 * True only when the logged-in user id matches ownerId; it controls the search bar, the audit
	 * buttons, the long-click menu and the speak-right screen.
	 */
	private boolean canManage;
	protected GroupApi memberApi;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_member_list;
	}

	@Override
	protected void initViews() {
		super.initViews();
		Bundle arguments = getArguments();
		if (arguments == null) {
			return;
		}
		groupNum = arguments.getString(GROUP_NUM_KEY);
		ownerId = arguments.getString(OWNER_ID_KEY);

		canManage = CarServiceTypes.isEqual(UserPrefs.getUserId(), ownerId);
		memberType = getMemberType();
		memberApi = new GroupApi();
		joinedList = new ArrayList<>();
		applyList = new ArrayList<>();
		freeDepositList = new ArrayList<>();
		freeDepositNotBalanceList = new ArrayList<>();
		blockedList = new ArrayList<>();
		allMembers = new ArrayList<>();
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		Glide.with(mContext).load(R.drawable.pic_group_no_data).into(mIvNoDataImage);
		mTvNoDataDesc.setText("暂无团员信息");
		mTvNoDataDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// The adapter gets the allMembers list itself, so every later update goes through
		// clear/addAll on that same list rather than assigning a new one.
		membersAdapter = new GroupMembersAdapter(allMembers);
		membersAdapter.setMode(getMemberType());
		membersAdapter.setOnclickListener(this);
		membersAdapter.setCanAudit(canManage);
		mLvMemberList.setEmptyView(mLlNoInfo);
		mLvMemberList.setAdapter(membersAdapter);
		mEtSearch.setOnEditorActionListener(this);
		mEtSearch.addTextChangedListener(this);
		mLvMemberList.setOnItemClickListener(this);
		mLvMemberList.setOnItemLongClickListener(this);
		mFlSearchBar.setVisibility(canManage ? View.VISIBLE : View.GONE);

		mSrlMembers.setOnRefreshLoadMoreListener(this);
		// With auto load-more off, a new page is requested only when the user pulls up and
		// onLoadMore runs.
		mSrlMembers.setEnableAutoLoadMore(false);

		mIvDelete.setOnClickListener(this::clearSearch);
	}

	@Override
	public void loadData() {
		// The display is emptied before each request, so on load-more the rows vanish until the
		// callback rebuilds them from the category lists.
		allMembers.clear();
		membersAdapter.notifyDataSetChanged();

		// The page is captured once so the flatMap step classifies against the page that was
		// requested, even if the counter changes before the response arrives.
		final int page = getPage();
		String search = mEtSearch.getText().toString().trim();
		Map<String, String> params = new HashMap<>();
		params.put("group_num", groupNum);
		params.put("user_id", UserPrefs.getUserId());
		params.put("type", String.valueOf(memberType));
		params.put("search", search);
		params.put("page_num", String.valueOf(page));
		params.put("page_size", String.valueOf(PAGE_SIZE));

		// flatMap sorts the page into the category lists before observeOn moves delivery to the
		// main thread, where the merged list is built and shown.
		mRequestManager.add(memberApi
				.getGroupMemberList(params)
				.flatMap(list -> loadMembers(page, list))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<List<Object>>(mContext, false) {
					@Override
					protected void onSuccess(List<Object> data) {
						// data is the raw page without headers, so the size check below counts
						// server entries: 50 back means another page may exist, while 37 back sets
						// no-more-data.
						rebuildAllMembers();
						Logger2.debug(TAG, GsonUtil.getGson().toJson(allMembers));
						String s = "onSuccess: " + membersAdapter.getCount()
								+ "full list: " + allMembers.size();
						membersAdapter.notifyDataSetChanged();
						mSrlMembers.finishRefresh();
						mSrlMembers.finishLoadMore();
						// A page shorter than PAGE_SIZE is the last one.
						if (data.size() < PAGE_SIZE) {
							mSrlMembers.setNoMoreData(true);
						}
					}

					@Override
					protected void onError(int resultCode, String msg, String resultData) {
						// Rebuilding on error restores the rows cleared at the start, using
						// whatever pages were already classified.
						rebuildAllMembers();
						membersAdapter.notifyDataSetChanged();
						mSrlMembers.finishRefresh();
						mSrlMembers.finishLoadMore();
						ToastUtils.showShortToast(msg);
					}
				}));
	}

	/**
	 * The fixed order puts applicants first, then joined members, the two free-deposit categories,
	 * and blocked members last.
	 */
	private void rebuildAllMembers() {
		allMembers.clear();
		allMembers.addAll(applyList);
		allMembers.addAll(joinedList);
		allMembers.addAll(freeDepositList);
		allMembers.addAll(freeDepositNotBalanceList);
		allMembers.addAll(blockedList);
	}

	/**
	 * Wraps the synchronous classification so it can run inside the flatMap and emit the page's
	 * members as one list.
	 */
	private Observable loadMembers(int page, GroupMemberList groupMemberList) {
		return Observable.create(subscriber -> {
			handleMemberList(groupMemberList, page, subscriber);
		});
	}

	/**
	 * A null response or null list counts as an empty page. Emits this page's members.
	 */
	private void handleMemberList(GroupMemberList groupMemberList, int page, Subscriber subscriber) {
		List<GroupMemberBean> groupMemberBeans = groupMemberList == null || groupMemberList.list == null
				? new ArrayList<>() : groupMemberList.list;
		// Page 1 means a refresh or a new search, so earlier results are dropped; later pages add
		// to the existing categories.
		if (page == 1) {
			clearLists();
		}
		for (GroupMemberBean bean : groupMemberBeans) {
			classifyMember(bean);
		}
		// Emits a copy of the raw members, not the categorised rows, so the subscriber's size
		// reflects the server page length.
		subscriber.onNext(new ArrayList<Object>(groupMemberBeans));
	}

	private void classifyMember(GroupMemberBean bean) {
		// 1 is joined, 2 is applicant, 3 and 5 are the two free-deposit categories, and 4 is
		// blocked; any other user_type is left out of the display but still counts toward the page
		// size.
		switch (bean.user_type) {
			case 1:
				addToGroupList(joinedList, bean, "已加入");
				break;
			case 2:
				addToGroupList(applyList, bean, "新申请加入");
				break;
			case 4:
				// Blocked members get no header row, only the contains check against duplicates.
				if (!blockedList.contains(bean)) {
					blockedList.add(bean);
				}
				break;
			case 5:
				addToGroupList(freeDepositNotBalanceList, bean, "免押不免租");
				break;
			case 3:
				addToGroupList(freeDepositList, bean, "免押免租");
				break;
		}
	}

	/**
	 * The header goes in only while the list is empty, so it always sits at index 0. For example,
	 * the first type-1 member turns [] into [tag, bean], and a repeat of that member already in
	 * the list is skipped.
	 */
	private void addToGroupList(@NonNull List<Object> list, GroupMemberBean bean, String tag) {
		if (list.size() == 0) {
			list.add(new MembersTypeTag(tag));
		}
		if (!list.contains(bean)) {
			list.add(bean);
		}
	}

	protected abstract int getPage();

	/**
	 * Picks the request type from the runtime subclass; an unlisted subclass would send 0.
	 */
	private int getMemberType() {
		int type;
		if (this instanceof MembersManageFragment) {
			type = 1;
		} else if (this instanceof FreeMembersFragment) {
			type = 7;
		} else if (this instanceof BlockMembersFragment) {
			type = 3;
		} else {
			type = 0;
		}
		return type;
	}

	protected abstract void resetPage();

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Clears the end-of-data flag so load-more works again after the last page was reached.
		mSrlMembers.setNoMoreData(false);
		resetPage();
		loadData();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		// The counter is advanced before loading, so with the counter at 1 the request sends
		// page_num=2.
		nextPage();
		String s = "onLoadMore: " + getPage();
		loadData();
	}

	protected abstract void nextPage();

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search key reloads from page 1; returning true consumes every editor action,
		// including the others.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtil.hideKeyboard(mActivity);
			mSrlMembers.setNoMoreData(false);
			resetPage();
			loadData();
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// The position indexes allMembers directly, so header rows are reached too and are ignored
		// by the instanceof check.
		Object o = allMembers.get(position);
		if (o instanceof GroupMemberBean) {
			// Applicants (type 2) and every row in the block subclass do not open the speak-right
			// screen.
			if (!(this instanceof BlockMembersFragment)) {
				GroupMemberBean bean = (GroupMemberBean) o;
				if (bean.user_type == 2) return;
				openSpeakRightManage(bean);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Object o = allMembers.get(position);
		// Returning false for headers, non-owners and applicants lets the long-press fall through
		// without showing a menu.
		if (!(o instanceof GroupMemberBean)) {
			return false;
		}
		GroupMemberBean bean = (GroupMemberBean) o;
		if (!canManage) {
			return false;
		}
		if (bean.user_type == 2) {
			return false;
		}
		Logger2.debug("long-click", position + "");
		view.setSelected(true);
		FloatMenu floatMenu = new FloatMenu(mActivity);
		// Stays empty for any subclass not listed below.
		String[] menuItems = new String[0];
		boolean isBlock = this instanceof BlockMembersFragment;
		if (isBlock) {
			//拉黑解除
			menuItems = new String[]{"移除"};
		} else if (this instanceof MembersManageFragment) {
			menuItems = new String[]{"拉黑", "免押免租",
					"免押不免租", "删除"
			};
		} else if (this instanceof FreeMembersFragment) {
			menuItems = new String[]{"解除"};
		}
		floatMenu.items(DensityUtil.dp2px(114.0F), menuItems);
		if (isBlock) {
			// touchPoint is read from the host activity to place the menu, so the block subclass
			// must be hosted by BlockMembersActivity and the others by MemberListManageActivity,
			// or the cast throws.
			floatMenu.show(((BlockMembersActivity) mActivity).touchPoint);
		} else {
			floatMenu.show(((MemberListManageActivity) mActivity).touchPoint);
		}
		floatMenu.setOnDismissListener(() -> view.setSelected(false));
		floatMenu.setOnItemClickListener((anchor, menuPosition) -> onMemberMenuClick(bean, anchor, menuPosition));
		return true;
	}

	/**
	 * Maps a menu index to an action code. Index 0 depends on the subclass: block (3) in the
	 * manage list, unblock (8) in the block list, and in the free list the member's user_type
	 * picks 6 for type 3 or 7 for type 5, while other types show nothing. Indexes 1 to 3 exist
	 * only in the four-item manage menu and map to 4, 5 and 0.
	 */
	private void onMemberMenuClick(GroupMemberBean p, View v, int menuPosition) {
		switch (menuPosition) {
			case 0:
				if (this instanceof MembersManageFragment) {
					showConfirmDialog(3, p);
				} else if (this instanceof FreeMembersFragment) {
					if (p.user_type == 3) {
						showConfirmDialog(6, p);
					} else if (p.user_type == 5) {
						showConfirmDialog(7, p);
					}
				} else if (this instanceof BlockMembersFragment) {
					showConfirmDialog(8, p);
				}
				break;
			case 1:
				showConfirmDialog(4, p);
				break;
			case 2:
				showConfirmDialog(5, p);
				break;
			case 3:
				showConfirmDialog(0, p);
				break;
		}
	}

	private void clearLists() {
		allMembers.clear();
		joinedList.clear();
		applyList.clear();
		freeDepositList.clear();
		freeDepositNotBalanceList.clear();
		blockedList.clear();
		// The adapter refresh is posted to the list view because clearLists also runs during
		// classification, which happens off the main thread.
		mLvMemberList.post(this::refreshAdapter);
	}

	private void refreshAdapter() {
		membersAdapter.notifyDataSetChanged();
	}

	private void clearSearch(View view) {
		// Emptying the text fires afterTextChanged, which reloads from page 1.
		mEtSearch.setText("");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAgree(GroupMemberBean p) {
		// Adapter agree and refuse buttons become action codes 1 and 2, which post with
		// apply_user_id.
		showConfirmDialog(1, p);
	}

	@Override
	public void onRefuse(GroupMemberBean p) {
		showConfirmDialog(2, p);
	}

	/**
	 * Fetches the one-to-one chat info, stores it through a ChatRoomDao created once and then
	 * reused, and opens the speak-right screen only after that succeeds; the doOnNext storage runs
	 * before observeOn, so it is off the main thread.
	 */
	private void openSpeakRightManage(GroupMemberBean bean) {
		if (!canManage) {
			return;
		}
		ChatApi chatApi = new ChatApi();
		String userId = (String) PreferenceUtil.get(mContext, "userId", "0");
		mRequestManager.add(chatApi
				.getSingleChat(userId, bean.user_id)
				.doOnNext(new Action1<SingleChatInfo>() {
					@Override
					public void call(SingleChatInfo info) {
						if (chatManager == null) {
							chatManager = new ChatRoomDao();
						}
						chatManager.addSingleChatRoom(info);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new ApiSubscriber<SingleChatInfo>(mContext, true, false) {
					@Override
					protected void onSuccess(SingleChatInfo singleChatInfo) {
						SpeakRightManageActivity.Companion.start(mContext, bean.user_id, groupNum);
					}

					@Override
					protected void onError(int resultCode, String msg, String resultData) {
						ToastUtils.showShortToast(msg);
					}
				}));
	}

	/**
	 * Action codes: 0 delete, 1 agree, 2 refuse, 3 block, 4 and 5 set the two free-deposit modes,
	 * 6 and 7 cancel them, 8 unblock. Codes 0, 2 and 3 get the #E45155 confirm colour; only 4 and
	 * 5 show a title and the alert icon; 6 to 8 keep the default confirm text.
	 */
	private void showConfirmDialog(int action, GroupMemberBean p) {
		String msg = "";
		String title = null;
		String confirmText = "确定";
		int confirmColor = Color.parseColor("#4097FC");
		int iconRes = R.drawable.ic_dialog_alert;
		switch (action) {
			case 0:
				msg = String.format(getString(R.string.confirm_delete), p.nickname);
				confirmColor = Color.parseColor("#E45155");
				confirmText = "删除";
				iconRes = 0;
				break;
			case 1:
				msg = String.format(getString(R.string.confirm_agree), p.nickname);
				confirmColor = Color.parseColor("#4097FC");
				confirmText = "通过";
				iconRes = 0;
				break;
			case 2:
				msg = String.format(getString(R.string.confirm_refuse), p.nickname);
				confirmColor = Color.parseColor("#E45155");
				confirmText = "拒绝";
				iconRes = 0;
				break;
			case 3:
				msg = String.format(getString(R.string.confirm_block), p.nickname);
				confirmColor = Color.parseColor("#E45155");
				confirmText = "拉黑";
				iconRes = 0;
				break;
			case 4:
				msg = String.format(getString(R.string.set_free_msg), p.nickname);
				confirmColor = Color.parseColor("#4097FC");
				confirmText = "确定";
				title = "免押免租";
				iconRes = R.drawable.ic_dialog_alert;
				break;
			case 5:
				msg = String.format(getString(R.string.set_deposit_free_msg), p.nickname);
				confirmColor = Color.parseColor("#4097FC");
				confirmText = "确定";
				title = "免押不免租";
				iconRes = R.drawable.ic_dialog_alert;
				break;
			case 6:
				msg = String.format(getString(R.string.cancel_total_free_msg), p.nickname);
				confirmColor = Color.parseColor("#4097FC");
				iconRes = 0;
				break;
			case 7:
				msg = String.format(getString(R.string.cancel_deposit_free_msg), p.nickname);
				confirmColor = Color.parseColor("#4097FC");
				iconRes = 0;
				break;
			case 8:
				msg = String.format(getString(R.string.confirm_unblock), p.nickname);
				confirmColor = Color.parseColor("#4097FC");
				iconRes = 0;
				break;
			default:
				iconRes = 0;
				break;
		}
		ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
		confirmDialog.setIconRes(iconRes);
		confirmDialog.setDialogTitle(title);
		confirmDialog.setMessage(msg);
		confirmDialog.setPosText(confirmText);
		confirmDialog.setPosColor(confirmColor);
		confirmDialog.setNegText("返回");
		confirmDialog.show();
		// Each button dismisses the dialog; only the positive one goes on to send the request.
		confirmDialog.setListener(new ConfirmDialog.OnDialogActionListener() {
			@Override
			public void onPositive() {
				confirmDialog.dismiss();
				submitMemberAction(action, p);
			}

			@Override
			public void onNegative() {
				confirmDialog.dismiss();
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear icon is shown only while the box has text.
		mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An emptied box, whether cleared with the icon or erased by hand, drops the filter and
		// reloads from page 1.
		if (s.length() == 0) {
			mSrlMembers.setNoMoreData(false);
			resetPage();
			loadData();
		}
	}

	/**
	 * Builds the request from the action code. For example, action 6 posts owner_id, group_num,
	 * group_user_id and free_deposit=0 to update_group_free_deposit; actions 4 and 5 send "1" and
	 * actions 6 and 7 send "0" on their own flag.
	 */
	private void submitMemberAction(int action, GroupMemberBean member) {
		String api = getApiPath(action);
		Map<String, String> params = new HashMap<>();
		params.put(OWNER_ID_KEY, ownerId);
		params.put(GROUP_NUM_KEY, groupNum);
		String userIdKey = getUserIdKey(action);
		params.put(userIdKey, member.user_id);
		if (action == 4) {
			params.put("free_deposit", "1");
		} else if (action == 5) {
			params.put("free_deposit_not_balance", "1");
		} else if (action == 6) {
			params.put("free_deposit", "0");
		} else if (action == 7) {
			params.put("free_deposit_not_balance", "0");
		}
		GroupApi memberApi = new GroupApi();
		mRequestManager.add(memberApi
				.postToUrl(api, params)
				.subscribe(new ApiSubscriber<BaseResultBean>(mContext, true, false) {

					@Override
					protected void onError(int resultCode, String msg, String resultData) {
						ToastUtils.showShortToast(msg);
					}

					@Override
					protected void onSuccess(BaseResultBean bean) {
						ToastUtils.showShortToast(bean.msg);
						// After success this list reloads from page 1, and the change is then
						// passed on to the sibling list: manage and free refresh each other
						// through the host activity, and block posts EventMessage 1015 on the
						// default EventBus.
						resetPage();
						loadData();
						if (MemberListFragment.this instanceof MembersManageFragment) {
							((MemberListManageActivity) mActivity).refreshFragment(FreeMembersFragment.class);
						} else if (MemberListFragment.this instanceof FreeMembersFragment) {
							((MemberListManageActivity) mActivity).refreshFragment(MembersManageFragment.class);
						} else if (MemberListFragment.this instanceof BlockMembersFragment) {
							EventMessage message = new EventMessage(1015);
							EventBus.getDefault().post(message);
						}
					}
				})
		);
	}

	private String getUserIdKey(int action) {
		// Only the application actions 1 and 2 name the member with apply_user_id; every other
		// action uses group_user_id.
		return action == 1 || action == 2 ? "apply_user_id" : "group_user_id";
	}

	/**
	 * Actions 4 and 6 share one endpoint, as do 5 and 7, and the flag value tells them apart; an
	 * unlisted code returns "".
	 */
	private String getApiPath(int action) {
		String path = "";
		switch (action) {
			case 1:
				path = "/api/v3/group/agree_group_apply";
				break;
			case 2:
				path = "/api/v3/group/refuse_group_apply";
				break;
			case 3:
				path = "/api/v3/group/add_into_blacklist";
				break;

			case 4:
			case 6:
				//免押免租
				path = "/api/v3/group/update_group_free_deposit";
				break;
			case 5:
			case 7:
				path = "/api/v3/group/update_group_free_deposit_not_balance";
				break;
			case 0:
				path = "/api/v3/group/delete_user_from_group";
				break;
			case 8:
				path = "/api/v3/group/remove_from_blacklist";
				break;
		}
		return path;
	}

	/**
	 * Clears and then nulls every member list, so this fragment must not load or handle callbacks
	 * until initViews creates new lists; any exception is only printed.
	 */
	public void releaseData() {
		try {
			clearLists();
			allMembers = null;
			joinedList = null;
			applyList = null;
			freeDepositNotBalanceList = null;
			freeDepositList = null;
			blockedList = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
