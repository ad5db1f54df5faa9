/*
 * Lets DiffUtil compare two mixed chat lists. Only Message pairs can match, and only by messageId;
 * contents are never reported equal, so each matched pair is dispatched as a change. A null list
 * counts as empty.
 */
package com.fenrovex.xxzc.multitype;

import androidx.recyclerview.widget.DiffUtil;

import com.gardaro.chat.bean.Message;

import java.util.List;

public class MessageDiffCallback extends DiffUtil.Callback {

    private List<Object> oldItems;
    private List<Object> newItems;

    public MessageDiffCallback(List<Object> oldItems, List<Object> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems == null ? 0 : oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems == null ? 0 : newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);

        if (oldItem instanceof Message && newItem instanceof Message) {
            // getMessageId on the old message must not return null, or equals throws
            // NullPointerException.
            return ((Message) oldItem).getMessageId().equals(((Message) newItem).getMessageId());
        }

        // Non-Message entries such as time tags or load-more rows never match, so DiffUtil treats
        // them as removed and inserted.
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Always false, so each kept message is rebound even when nothing in it changed.
        return false;
    }
}
