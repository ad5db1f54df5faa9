package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.SystemMessageAdapter;
import com.fenrovex.xxzc.binding.SystemMessageBinding;

/**
 * The system notices of one chat session (extras "sessionId", "sessionType", "msg_id"), which
 * the chat client keeps.
 */
public class SystemMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemMessageBinding binding = SystemMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("系统通知");
        binding.listView.setAdapter(new SystemMessageAdapter(this));
    }
}
