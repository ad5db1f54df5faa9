/*
 * Lays out a chat message row as a shared frame, with avatars, nickname and send status, around a
 * content view that a subclass supplies. onCreateViewHolder inflates the frame and gets the
 * content holder from createContentHolder. onBindViewHolder first fills it through bindContent,
 * then moves its view into the start frame (direction 1) or the end frame (direction 0). Clicks on
 * the row, the receive avatar and the failure icon are forwarded to the MessageActionListener,
 * which must be set with setItemClickListener before any click arrives.
 */
package com.fenrovex.xxzc.multitype;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.gardaro.chat.bean.Message;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Description: 消息项目基础模板
 */
public abstract class BaseMessageItemViewBinder<VH extends BaseMessageItemViewBinder.ContentViewHolder> extends ItemViewBinder<Message, BaseMessageItemViewBinder.MessageViewHolder> {

    private static final String TAG = "BaseMessageItemViewBind";
    /**
     * Used as the Glide context for avatars and by subclasses for their own image loading.
     */
    public Context context;
    protected MessageActionListener itemClickListener;

    public BaseMessageItemViewBinder(Context context) {
        this.context = context;
    }

    public void setItemClickListener(MessageActionListener listener){
        this.itemClickListener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull MessageViewHolder holder, @NonNull final Message message) {
        // The unchecked cast holds only if each subclass's createContentHolder returns the VH type
        // that its bindContent expects.
        bindContent((VH) holder.contentHolder, message);

        // Both frames are emptied first because a recycled row may still hold the content view in
        // the other frame, and addView throws IllegalStateException for a child that already has a
        // parent.
        holder.startFrame.removeAllViews();
        holder.endFrame.removeAllViews();

        // Direction 0 uses the end side with the send avatar and shows send state; direction 1
        // uses the start side with the receive avatar and the owner tag.
        if (message.getMessageDirect() == 0) {
            Glide.with(context)
                    .load(message.headImg)
                    .placeholder(R.drawable.ic_chat_default_avatar)
                    .dontAnimate()
                    .into(holder.sendAvatar);

            holder.startContainer.setVisibility(View.GONE);
            holder.endContainer.setVisibility(View.VISIBLE);
            holder.endFrame.addView(holder.contentHolder.itemView);

            // Status 1 shows progress, a negative status shows the failure icon and getFailMsg
            // text, and any other status hides all three.
            if (message.getMessageStatus() == 1) {
                holder.sendingProgress.setVisibility(View.VISIBLE);
                holder.sendFailIcon.setVisibility(View.GONE);
                holder.sendErrorText.setVisibility(View.GONE);
            } else if (message.getMessageStatus() < 0) {
                holder.sendFailIcon.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.GONE);
                holder.sendErrorText.setVisibility(View.VISIBLE);
                holder.sendErrorText.setText(message.getFailMsg());
            } else {
                holder.sendFailIcon.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.GONE);
                holder.sendErrorText.setVisibility(View.GONE);
            }
        } else if (message.getMessageDirect() == 1) {
            Glide.with(context)
                    .load(message.headImg)
                    .placeholder(R.drawable.ic_chat_default_avatar)
                    .dontAnimate()
                    .into(holder.receiveAvatar);
            // A tap on the avatar reports only the sender id, not the whole message.
            holder.receiveAvatar.setOnClickListener(v -> {
                itemClickListener.onAvatarClick(message.getSenderId());
            });

            holder.startContainer.setVisibility(View.VISIBLE);
            holder.endContainer.setVisibility(View.GONE);
            holder.startFrame.addView(holder.contentHolder.itemView);
            // Only owner messages get the "团长" tag; it is hidden otherwise so a recycled row does
            // not keep it.
            if (message.isOwner) {
                holder.nameTagView.setVisibility(View.VISIBLE);
                holder.nameTagView.setText("团长");
            } else {
                holder.nameTagView.setVisibility(View.GONE);
            }
        }

        //需要重新更换背景色
        if (message.getMessageType() == 2) {
            // "#00000000" is fully transparent, so type 2 content shows without a bubble color
            // behind it.
            holder.startFrame.setBackgroundColor(Color.parseColor("#00000000"));
            holder.endFrame.setBackgroundColor(Color.parseColor("#00000000"));
        }

        if (message.isShowNickName) {
            holder.nickNameView.setVisibility(View.VISIBLE);
            holder.nickNameView.setText(message.nickName);
        } else {
            holder.nickNameView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            itemClickListener.onMessageClick(message);
        });

        holder.sendFailIcon.setOnClickListener(v -> {
            // The position is read at click time, so it reflects the row's current adapter
            // position, not the one at bind time.
            int position = getPosition(holder);
            itemClickListener.onResendClick(message, position);
        });
    }

    @NonNull
    @Override
    protected MessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.base_item_message, parent, false);
        // The content holder is created with the same parent for layout params but is not attached
        // until onBindViewHolder adds its view to a frame.
        ContentViewHolder contentHolder = createContentHolder(inflater, parent);
        return new MessageViewHolder(view, contentHolder);
    }

    /**
     * Called once for each row holder; the returned view is moved between the two frames on every
     * bind.
     */
    protected abstract ContentViewHolder createContentHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Runs before the frame is arranged, so it sets only the content view and must not depend on
     * which frame holds it.
     */
    protected abstract void bindContent(VH holder, Message message);

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * All three callbacks are called from click handlers set in onBindViewHolder.
     */
    public interface MessageActionListener {
        void onMessageClick(Message message);

        void onAvatarClick(String senderId);

        void onResendClick(Message message, int position);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        LinearLayout startContainer;
        LinearLayout endContainer;
        FrameLayout startFrame;
        FrameLayout endFrame;
        ProgressBar sendingProgress;
        TextView nickNameView;
        TextView nameTagView;
        ImageView sendFailIcon;
        TextView sendErrorText;
        CircleImageView receiveAvatar;
        CircleImageView sendAvatar;

        /**
         * The subclass holder whose itemView is moved into the start or end frame on each bind.
         */
        ContentViewHolder contentHolder;


        public MessageViewHolder(View itemView, ContentViewHolder contentHolder) {
            super(itemView);
            endContainer = (LinearLayout) itemView.findViewById(R.id.ll_end_container);
            startContainer = (LinearLayout) itemView.findViewById(R.id.ll_start_container);
            endFrame = (FrameLayout) itemView.findViewById(R.id.fl_end_container);
            startFrame = (FrameLayout) itemView.findViewById(R.id.fl_start_container);
            nickNameView = (TextView) itemView.findViewById(R.id.nick_name);
            receiveAvatar = (CircleImageView) itemView.findViewById(R.id.receive_avatar);
            sendAvatar = (CircleImageView) itemView.findViewById(R.id.send_avatar);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            sendFailIcon = (ImageView) itemView.findViewById(R.id.iv_send_fail);
            sendErrorText = (TextView) itemView.findViewById(R.id.tv_send_error_desc);
            nameTagView = (TextView) itemView.findViewById(R.id.name_tag);
            this.contentHolder = contentHolder;
        }
    }

}
