package com.fenrovex.carlease.activity;

import android.os.Bundle;

import com.fenrovex.carlease.R;

/**
 * 在线客服: how to reach the service desk.
 */
public class OnLineService extends MessageViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessage("在线客服", getString(R.string.carlease_online_service_describe),
                getString(R.string.carlease_online_service_message));
    }
}
