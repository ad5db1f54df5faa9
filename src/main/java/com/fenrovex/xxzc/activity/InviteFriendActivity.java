/*
 * Shows the invite screen: the invitation, then a paged list of invited friends. load fetches the
 * invitation, fills the share view, and then calls loadDetails for page 1. Page 1 builds a fresh
 * adapter whose pull-to-refresh calls load again and whose load-more asks for the next page.
 * endPull stops whichever pull started the request, on success or error. The share row opens a
 * dialog that is created once and kept. Its save action asks for storage write permission through
 * InviteFriendPermissions, which reports back through the three package-private callbacks.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.InviteDetailAdapter;
import com.fenrovex.xxzc.api2.InviteApi;
import com.fenrovex.xxzc.bean.InviteDetailInfo;
import com.fenrovex.xxzc.bean.InviteInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.binding.InviteFriendBinding;
import com.fenrovex.xxzc.dialog.InviteShareDialog;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Inviting friends: what both sides get, the friends invited so far, and sharing the invitation
 * (saving its picture needs storage).
 */
public class InviteFriendActivity extends BaseActivity {

    private InviteFriendBinding binding;
    private InviteDetailAdapter adapter;
    /**
     * Stays null until the first getInviteInfo call succeeds; share does nothing before then.
     */
    private InviteInfo inviteInfo;
    private InviteShareDialog shareDialog;
    /**
     * The last page loaded successfully; load-more always asks for page + 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("邀请好友");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing null means no pull layout is waiting, so endPull has nothing to stop.
        load(null);
    }

    /** The invitation and the first page of friends; pulled is the refresh layout a pull-down asked them from. */
    private void load(RefreshLayout pulled) {
        mRxManager.add(new InviteApi().getInviteInfo().subscribe(new ApiSubscriber<InviteInfo>(mContext) {
            @Override
            protected void onSuccess(InviteInfo info) {
                inviteInfo = info;
                binding.shareView.setQrCode(info.qr_img);
                binding.shareView.setShareTips(info.share_tip);
                // The details request waits for the invitation, because page 1 puts it at the head
                // of the list.
                loadDetails(1, info, pulled);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed invitation request also stops the pull, so the refresh spinner does not
                // hang.
                endPull(pulled);
            }
        }));
    }

    private void loadDetails(int pageNum, InviteInfo info, RefreshLayout pulled) {
        mRxManager.add(new InviteApi().getInviteDetailList(pageNum).subscribe(new ApiSubscriber<ListBean<InviteDetailInfo>>(mContext, false) {
            @Override
            protected void onSuccess(ListBean<InviteDetailInfo> details) {
                // The page is only updated on success. If page 3 is loaded and page 4 fails, page
                // stays 3, and the next load-more asks for 4 again.
                page = pageNum;
                if (pageNum == 1) {
                    // a list of its own each time: the adapter only adds to what it holds
                    adapter = new InviteDetailAdapter(InviteFriendActivity.this);
                    adapter.setOnItemClickListener(viewId -> {
                        if (viewId == R.id.tv_share) {
                            share();
                        }
                    });
                    // Load-more passes null as the invitation, since only page 1 reads it.
                    adapter.setOnLoadMoreListener(layout -> loadDetails(page + 1, null, layout));
                    // A refresh goes through load, so the invitation is fetched again and the list
                    // restarts at page 1.
                    adapter.setOnRefreshListener(layout -> load(layout));
                    List<Object> items = new ArrayList<>();
                    // The invitation and the page-1 details go in as the list's first two entries,
                    // in that order.
                    items.add(info);
                    items.add(details);
                    adapter.setData(items, info);
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    // Later pages only add their rows to the adapter built for page 1.
                    adapter.addDetailItems(details.list);
                }
                endPull(pulled);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                endPull(pulled);
            }
        }));
    }

    private static void endPull(RefreshLayout pulled) {
        if (pulled != null) {
            // Both are called because the same layout may be running either a refresh or a
            // load-more.
            pulled.finishRefresh();
            pulled.finishLoadMore();
        }
    }

    private void share() {
        if (inviteInfo == null) {
            return;
        }
        // Built and wired once; later shares reuse it and only update its invitation and QR code.
        if (shareDialog == null) {
            shareDialog = new InviteShareDialog(this);
            shareDialog.setActivity(this);
            shareDialog.setShareInfoView(binding.shareView);
            // Saving the picture goes through the storage permission request; onStorageGranted
            // does the actual save.
            shareDialog.setOnItemClickListener(() -> InviteFriendPermissions.requestStorageWrite(this));
        }
        shareDialog.setInviteInfo(inviteInfo);
        shareDialog.loadQrCode(inviteInfo.qr_img);
        showDialog(shareDialog);
    }

    /**
     * Package-private, so code in this package such as InviteFriendPermissions can call it.
     */
    void onStorageGranted() {
        if (shareDialog != null) {
            // Does nothing if the dialog was never created.
            shareDialog.saveShareImage();
        }
    }

    void showStorageRationale() {
        showPermissionDialog(R.string.storage_permission_request);
    }

    void onStorageDenied() {
        ToastUtils.showShortToast("未获得存储权限，无法保存图片");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result; the helper decides which request code belongs to it.
        InviteFriendPermissions.onStorageWritePermissionResult(this, requestCode, grantResults);
    }
}
