/*
 * Displays a title, a heading and a body text taken from three string extras of the starting
 * intent, in the same message layout that OnLineService uses.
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
 * Shows a text: the title, a heading and the message the starting screen passes.
 */
public class MessageViewActivity extends AppCompatActivity {

    /**
     * Intent extra keys; the caller puts the title, heading and body text under these.
     */
    public static final String LOAD_PARA_TITLE = "LOAD_PARA_TITLE";
    public static final String LOAD_PARA_TITLE_DESCRIBE = "LOAD_PARA_TITLE_DESCRIBE";
    public static final String LOAD_PARA_TITLE_MESSAGE = "LOAD_PARA_TITLE_MESSAGE";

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
        String title = getIntent().getStringExtra(LOAD_PARA_TITLE);
        // A missing title becomes an empty string, so the top bar is not given null.
        topBar.setTitle(title == null ? "" : title);
        messageDescribe.setText(getIntent().getStringExtra(LOAD_PARA_TITLE_DESCRIBE));
        messageText.setText(getIntent().getStringExtra(LOAD_PARA_TITLE_MESSAGE));
    }
}
