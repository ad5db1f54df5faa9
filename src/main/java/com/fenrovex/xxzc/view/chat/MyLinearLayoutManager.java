package com.fenrovex.xxzc.view.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The chat list's vertical layout manager.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
