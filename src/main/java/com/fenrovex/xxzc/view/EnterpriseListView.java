/*
 * Shows enterprise-binding instructions as a ListView: a header, inflated once in the constructor,
 * holds two images, a message and an action button, and the rows come from an
 * InstructionPicAdapter. bindData must run before the button does anything useful, because it
 * stores the certification status that both the header text and the click handling branch on. A
 * click on the button first checks for a stored user id and sends the user to login when there is
 * none. Otherwise it opens one of two activities, chosen by that status.
 */
package com.fenrovex.xxzc.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.activity.CompanyCertInProgressActivity;
import com.fenrovex.xxzc.activity.EnterpriseCertActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.adapter.InstructionPicAdapter;
import com.fenrovex.xxzc.util.ScreenUtils;

import java.util.List;

import com.fenrovex.xxzc.util.PreferenceUtil;

/**
 * List whose header holds the instruction images and the bind button. The rows come from an
 * InstructionPicAdapter fed with image URLs.
 */
public class EnterpriseListView extends ListView implements View.OnClickListener {
    private TextView auditButton;
    private Context context;
    private InstructionPicAdapter adapter;
    private ImageView headerImage;

    /**
     * Last status passed to bindData. It stays 0 until then, and 0 matches neither branch in
     * onAuditClick, so a logged-in user's click before binding does nothing.
     */
    private int certStatus;
    private RelativeLayout firstItemLayout;
    private ImageView firstBgImage;
    private TextView messageText;

    public EnterpriseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Runs once from the constructor. The adapter is created only if absent, but every call
     * inflates and adds another header.
     */
    public void init() {
        if (adapter == null) {
            adapter = new InstructionPicAdapter(getContext());
        }
        initHeader();
        // The header is added before setAdapter, an order that older Android versions require for
        // ListView headers.
        setAdapter(adapter);
    }

    private void initHeader() {
        View headerView = View.inflate(getContext(), R.layout.header_enterprise_instruction, null);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_header);
        auditButton = (TextView) headerView.findViewById(R.id.audit);
        messageText = (TextView) headerView.findViewById(R.id.message);
        firstItemLayout = (RelativeLayout) headerView.findViewById(R.id.first_item);
        firstBgImage = (ImageView) headerView.findViewById(R.id.first_bg);

        auditButton.setOnClickListener(this);
        addHeaderView(headerView);
    }

    /**
     * The full URL list goes to the adapter. Its first and second entries are also loaded into the
     * two header images, and a null or shorter list skips those loads.
     */
    public void bindData(List<String> data, int certStatus) {
        this.certStatus = certStatus;
        adapter.setItems(data);
        if (data != null && data.size() > 0) {
            Glide.with(getContext())
                    .load(data.get(0))
                    .centerCrop()
                    .into(headerImage);
        }
        // The header block's height is a fixed fraction of the screen width: on a 1080-pixel-wide
        // screen, (int)(1080 * 0.86933...) = 938.
        int height = (int) (ScreenUtils.getScreenWidth() * 0.8693333333333333);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        firstItemLayout.setLayoutParams(layoutParams);
        if (data != null && data.size() > 1) {
            Glide.with(getContext())
                    .load(data.get(1))
                    .centerCrop()
                    .into(firstBgImage);
        }
        // Statuses 6101 and 6102 show the bind text and 6103 the in-review text; any other value
        // leaves whatever text the header already had.
        if (certStatus == 6102 || certStatus == 6101) {
            auditButton.setText("立即绑定");
            messageText.setText("如果您的企业已经是我们的客户，可输入企业编号直接绑定企业，享受员工用车。");
        } else if (certStatus == 6103) {
            auditButton.setText("企业审核中");
            messageText.setText("您的企业绑定申请已提交，企业管理员正在审核，请耐心等待");
        }
    }

    /**
     * 重置绑定文本
     */
    public void resetBindText() {
        auditButton.setText("立即绑定");
        messageText.setText("如果您的企业已经是我们的客户，可输入企业编号直接绑定企业，享受员工用车。");
    }

    /**
     * Counts only adapter rows, not the header, because it asks the adapter itself rather than the
     * ListView.
     */
    public int getItemCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audit:
                onAuditClick();
                break;
            default:
                break;
        }
    }

    private void onAuditClick() {
        // The stored userId defaults to "0" when absent, and "0" is treated as logged out: login
        // opens and the status check is skipped.
        if ("0".equals(PreferenceUtil.get(context, "userId", "0"))) {
            LoginActivityNew.start(context, 1);
            return;
        }
        if (certStatus == 6102 || certStatus == 6101) {
            //去认证
            openActivity(EnterpriseCertActivity.class);
        } else if (certStatus == 6103) {
            //认证中
            openActivity(CompanyCertInProgressActivity.class);
        }

    }

    private void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }
}
