/*
 * Drives a two-row invite screen: row 0 shows the reward amounts and the share and description
 * buttons, and any later row shows a refreshable nested list of invited users. setData stores the
 * invite info and appends the row objects, expected as an InviteInfo at index 0 and a ListBean of
 * InviteDetailInfo at index 1. View types equal positions, so position 0 inflates the header
 * layout and every other position inflates the content layout. The content row hands its list to
 * one InviteDetailItemAdapter owned here, and addDetailItems later appends pages to it.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.InviteDetailInfo;
import com.fenrovex.xxzc.bean.InviteInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.decoration.ItemDividerDecoration;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.ChildRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InviteDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private ItemDividerDecoration itemDecoration;
    private InviteDetailItemAdapter itemAdapter;

    private ItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    private InviteInfo inviteInfo;

    /**
     * Row objects in display order; binding reads index 0 as the header's InviteInfo and index 1
     * as the content's ListBean, whatever position is being bound.
     */
    private List<Object> items;

    public InviteDetailAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        {
            itemDecoration = new ItemDividerDecoration(context, ScreenUtils.getScreenWidth());
            itemDecoration = new ItemDividerDecoration(context, 0.5f);
            itemDecoration.setSkipPosition(0);
            itemDecoration.setDividerColor("#4D947B67");
            itemAdapter = new InviteDetailItemAdapter(context);
        }

    }

    /**
     * Fills the shared item adapter, attaches the paging listeners and builds the styled summary
     * line from inviteInfo. A null bean returns before anything is attached.
     */
    private void bindContent(ContentHolder holder, ListBean<InviteDetailInfo> bean) {
        if (null == bean){
            return;
        }
        if (bean.list != null && bean.list.size() > 0) {
            // addItems does not notify; the setAdapter call below makes the nested list read the
            // adapter's whole current contents.
            itemAdapter.addItems(bean.list);
        }
        holder.mRecyclerView.setAdapter(itemAdapter);
        // The listeners are read at bind time, so setOnLoadMoreListener and setOnRefreshListener
        // must be called before this row binds for them to take effect.
        holder.mRefreshLayout.setOnLoadMoreListener(loadMoreListener);
        holder.mRefreshLayout.setOnRefreshListener(refreshListener);
        // Any exception here, such as a null inviteInfo or span offsets past the end of the text,
        // skips the summary line, but the tips below are still set.
        try {
            String tips = String.format(context.getString(R.string.invite_money_tips), inviteInfo.new_invited_user_num+"", inviteInfo.invited_coupon_total_amount+"");
            int numLen = (inviteInfo.new_invited_user_num+"").length();
            int couponSumL = (inviteInfo.invited_coupon_total_amount+"").length();
            int red = context.getResources().getColor(R.color.invite_red_color);
            SpannableString info = new SpannableString(tips);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(20, true);
            // The fixed offsets assume the formatted text puts the user count at index 4 and the
            // coupon total at 11 + numLen. With a count of 3 (numLen 1) and a total of 50
            // (couponSumL 2), the spans cover [4,5) and [12,14), each drawn at 20dp and in red.
            info.setSpan(span1, 4, 4+numLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span1 = new AbsoluteSizeSpan(20, true);
            info.setSpan(span1, 11+numLen, 11+numLen+couponSumL, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(red);
            info.setSpan(colorSpan, 4, 4+numLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorSpan = new ForegroundColorSpan(red);
            info.setSpan(colorSpan, 11+numLen, 11+numLen+couponSumL, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mHeaderView.setText(info);
        }catch (Exception e){

        }
        holder.mTvTips.setText(bean.tips);
    }

    private void bindHeader(HeaderHolder holder, InviteInfo inviteInfo) {
        // Shows up to eight fraction digits and drops trailing zeros, so 10.50 prints as 10.5 and
        // 20.0 prints as 20.
        DecimalFormat decimalFormat = new DecimalFormat("#.########");
        // An exception, for example from a null coupon object, leaves the amounts unset and also
        // skips attaching the two click listeners below.
        try {
            SpannableString info = new SpannableString(decimalFormat.format(inviteInfo.coupon.invite_user.discount_amount) + "元");
            SpannableString info2 = new SpannableString(decimalFormat.format(inviteInfo.coupon.register_user.discount_amount) + "元");
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(40, true);
            // The span ends one character early, so the number is drawn at 40dp while the trailing
            // unit character keeps its default size.
            info.setSpan(span, 0, info.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(40, true);
            info2.setSpan(span1, 0, info2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mInviteCouponNum.setText(info);
            holder.mRegisterAmount.setText(info2);
            holder.mTvShare.setOnClickListener(this);
            holder.mInviteDesc.setOnClickListener(this);
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return (null==items) ? 0: items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own type; onCreateViewHolder maps 0 to the
        // header and every other value to the content layout.
        return position;
    }

    /**
     * Goes through appendItems, which, unlike the addItems call in bindContent, notifies the
     * nested list of the inserted range.
     */
    public void addDetailItems(List<InviteDetailInfo> list){
        if (list != null && list.size() > 0){
            itemAdapter.appendItems(list);
        }
    }

    /**
     * Appends to items without clearing earlier rows and calls no notify method. A null inviteInfo
     * still overwrites the field here, while the item adapter keeps the value it had before.
     */
    public void setData(List<Object> list, InviteInfo inviteInfo){
        this.inviteInfo = inviteInfo;
        if (null != inviteInfo){
            itemAdapter.setInviteInfo(inviteInfo);
        }
        if (null != list && list.size() > 0){
            items.addAll(list);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder){
            // Content rows exist only at positions of 1 or more, so items holds at least two
            // elements here; the unchecked cast relies on setData having put a ListBean at index
            // 1.
            bindContent((ContentHolder) holder, (ListBean<InviteDetailInfo>) items.get(1));
        }else if (holder instanceof HeaderHolder){
            HeaderHolder h = (HeaderHolder) holder;
            // If index 0 holds anything other than an InviteInfo, binding is skipped and the
            // header keeps its layout defaults.
            if (items.get(0) instanceof InviteInfo){
                bindHeader(h, (InviteInfo) items.get(0));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the two header ids wired in bindHeader; itemClickListener must be set
        // before either view is tapped.
        switch (v.getId()){
            case R.id.tv_share:
                itemClickListener.onViewClick(R.id.tv_share);
                break;
            case R.id.invite_desc:
                itemClickListener.onViewClick(R.id.invite_desc);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0){
            View v = LayoutInflater.from(context).inflate(R.layout.layout_invite_detail_header, parent, false);
            return new HeaderHolder(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.layout_invite_detail_content, parent, false);
        return new ContentHolder(v);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onViewClick(int viewId);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void release(){

    }

    /**
     * Non-static so the constructor can reach the outer context and the shared itemDecoration,
     * which it adds to each content row's list.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.child_recyclerView)
        ChildRecyclerView mRecyclerView;

        @BindView(R.id.srl_car_list)
        SmartRefreshLayout mRefreshLayout;

        @BindView(R.id.invite_header)
        TextView mHeaderView;

        @BindView(R.id.tv_tips)
        TextView mTvTips;

        public void finishLoadMore(){
            mRefreshLayout.finishLoadMore();
        }

        private ContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRecyclerView.addItemDecoration(itemDecoration);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_share)
        TextView mTvShare;

        @BindView(R.id.invite_coupon_amount)
        TextView mInviteCouponNum;

        @BindView(R.id.register_amount)
        TextView mRegisterAmount;

        @BindView(R.id.invite_desc)
        TextView mInviteDesc;
        private HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
