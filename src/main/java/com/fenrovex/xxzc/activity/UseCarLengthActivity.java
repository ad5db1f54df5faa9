/*
 * Shows the rental length passed by the caller straight away. When MembershipApi answers, the
 * server's formatted length replaces it, together with the percentage of users exceeded and a
 * description. If the request fails, the caller's number stays on screen.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.MembershipApi;
import com.fenrovex.xxzc.bean.membershipLevel.UseCarLengthInfoBean;
import com.fenrovex.xxzc.binding.UseCarLengthBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

/**
 * How long the user has rented (the level screen's value, extra "length"), and how that ranks.
 */
public class UseCarLengthActivity extends BaseActivity {

    /**
     * The length is stored as the int extra "length".
     */
    public static void start(Activity activity, int length) {
        Intent intent = new Intent(activity, UseCarLengthActivity.class);
        intent.putExtra("length", length);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UseCarLengthBinding binding = UseCarLengthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("用车时长");
        // Falls back to 0 when no "length" extra was passed.
        binding.atvUseCarLength.setText(String.valueOf(getIntent().getIntExtra("length", 0)));
        mRxManager.add(new MembershipApi().getUseCarLength().subscribe(new ApiSubscriber<UseCarLengthInfoBean>(mContext) {
            @Override
            protected void onSuccess(UseCarLengthInfoBean info) {
                // Replaces the caller's plain number with the server's formatted length string.
                binding.atvUseCarLength.setText(info.length_time_str);
                binding.tvLengthAchievement.setText(info.length_time_exceed_per);
                binding.tvUseLengthDesc.setText(info.length_time_desc);
            }
        }));
    }
}
