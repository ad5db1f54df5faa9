/*
 * Supplies the text content for chat message rows. createContentHolder inflates item_text_message,
 * and bindContent writes the message content into tv_msg with a color chosen by direction.
 * BaseMessageItemViewBinder adds the frame, avatars and send state around it.
 */
package com.fenrovex.xxzc.multitype;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.gardaro.chat.bean.Message;

/**
 * @Description: 文本消息项目模板
 */
public class TextMessageItemViewBinder extends BaseMessageItemViewBinder<TextMessageItemViewBinder.TextMessageViewHolder> {

    public TextMessageItemViewBinder(Context context) {
        super(context);
    }

    @Override
    protected ContentViewHolder createContentHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TextMessageViewHolder(inflater.inflate(R.layout.item_text_message, parent, false));
    }

    @Override
    protected void bindContent(TextMessageViewHolder holder, Message message) {
        // Looked up on each bind because the holder keeps no field for it.
        TextView msgTv = holder.itemView.findViewById(R.id.tv_msg);
        // Direction 1 uses dark text (#333333); every other direction uses white.
        if (message.getMessageDirect() == 1) {
            msgTv.setTextColor(Color.parseColor("#333333"));
        } else {
            msgTv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        msgTv.setText(message.getContent());
    }

    public static class TextMessageViewHolder extends BaseMessageItemViewBinder.ContentViewHolder {
        public TextMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
