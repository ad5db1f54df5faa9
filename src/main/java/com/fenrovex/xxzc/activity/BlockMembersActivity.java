package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.binding.ActivityBlockListBinding;
import com.fenrovex.xxzc.fragments.group.MemberListFragmentFactory;

/**
 * A group's blocked members (MemberListFragmentFactory type 3). A long press on a member opens the
 * unblock menu at the last touch point.
 */
public class BlockMembersActivity extends BaseActivity {

    /** Raw screen position of the last finger-down, where the member menu opens. */
    public Point touchPoint = new Point();

    public static void start(Activity activity, String groupNum, String ownerId) {
        Intent intent = new Intent(activity, BlockMembersActivity.class);
        intent.putExtra("groupNum", groupNum);
        intent.putExtra("ownerId", ownerId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBlockListBinding binding = ActivityBlockListBinding.inflate(getLayoutInflater());
        binding.getRoot().setId(R.id.container);
        setContentView(binding.getRoot());
        initToolbar(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MemberListFragmentFactory.createFragment(MemberListFragmentFactory.TYPE_BLOCK,
                            getIntent().getStringExtra("groupNum"), getIntent().getStringExtra("ownerId")))
                    .commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = (int) ev.getRawX();
            touchPoint.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The factory keeps one fragment per type; this screen's must not be handed out again.
        MemberListFragmentFactory.clearCache();
        super.onDestroy();
    }
}
