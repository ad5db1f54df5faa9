/*
 * Shows ban notices in a MultiType list. onCreateViewHolder inflates BanMsgItemBinding and wraps
 * it in a holder, and onBindViewHolder copies the message's banNickName and banActionDesc into the
 * two bound text views.
 */
package com.fenrovex.xxzc.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.xxzc.binding.BanMsgItemBinding;
import com.gardaro.chat.bean.Message;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Description: 禁言消息模板
 */
public class BanMessageItemViewBinder extends ItemViewBinder<Message, BanMessageItemViewBinder.BanMessageViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull BanMessageViewHolder holder, @NonNull Message message) {
        holder.binding.nickNameText.setText(message.banNickName);
        holder.binding.actionText.setText(message.banActionDesc);
    }

    @NonNull
    @Override
    protected BanMessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        BanMsgItemBinding binding = BanMsgItemBinding.inflate(inflater, parent, false);
        return new BanMessageViewHolder(binding);
    }

    public static class BanMessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeping the binding lets onBindViewHolder reach the text views without looking them up
         * on every bind.
         */
        private final BanMsgItemBinding binding;

        public BanMessageViewHolder(@NonNull BanMsgItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
