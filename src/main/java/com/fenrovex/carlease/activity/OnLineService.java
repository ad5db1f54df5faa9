/*
 * Shows fixed service-desk text from string resources in the shared message layout, with the title
 * set to 在线客服; nothing is read from the intent.
 */
package com.fenrovex.carlease.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.view.TopBarLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 在线客服: how to reach the service desk.
 */
public class OnLineService extends AppCompatActivity {

    @ViewInject(R.id.topBar)
    private TopBarLayout topBar;
    @ViewInject(R.id.messageDescribe)
    private TextView messageDescribe;
    @ViewInject(R.id.messageText)
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlease_message_view);
        ViewUtils.inject(this);
        topBar.setTitle("在线客服");
        // Both texts come from resources, unlike MessageViewActivity, which reads them from intent
        // extras.
        messageDescribe.setText(R.string.carlease_online_service_describe);
        messageText.setText(R.string.carlease_online_service_message);
    }
}
