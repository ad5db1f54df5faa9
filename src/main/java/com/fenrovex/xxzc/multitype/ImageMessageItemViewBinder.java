/*
 * Supplies the image content for chat message rows. createContentHolder inflates
 * item_image_message, and bindContent loads the message content string through Glide into its
 * image view, showing the launcher icon until the load finishes. BaseMessageItemViewBinder adds
 * the avatars, side placement and send state around it.
 */
package com.fenrovex.xxzc.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.fenrovex.rental.R;
import com.gardaro.chat.bean.Message;

/**
 * @Description: 图片消息项目模板
 */
public class ImageMessageItemViewBinder extends BaseMessageItemViewBinder<ImageMessageItemViewBinder.ImageMessageViewHolder> {

    public ImageMessageItemViewBinder(Context context) {
        super(context);
    }

    @Override
    protected ContentViewHolder createContentHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ImageMessageViewHolder(inflater.inflate(R.layout.item_image_message, parent, false));
    }

    @Override
    protected void bindContent(ImageMessageViewHolder holder, Message message) {
        // The holder keeps no fields, so the image view is found again on each bind.
        ImageView imageView = holder.itemView.findViewById(R.id.imageView);
        Glide.with(context)
                .load(message.getContent())
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(imageView);
    }

    public static class ImageMessageViewHolder extends BaseMessageItemViewBinder.ContentViewHolder {
        public ImageMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
