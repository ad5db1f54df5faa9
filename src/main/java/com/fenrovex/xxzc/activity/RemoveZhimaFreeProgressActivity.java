/*
 * Fills a list of progress steps and a description from two separate requests, both started in
 * onCreate. The adapter starts empty, and its content is replaced whole when the step list
 * arrives. The description text is set when the tips arrive, and neither result waits for the
 * other.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.adapter.ProgressAdapter;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.Progress;
import com.fenrovex.xxzc.bean.RemoveZhimaTipsBean;
import com.fenrovex.xxzc.binding.ActivityRemoveZhimaProgressBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the cancelled Zhima deposit-free stands: the backend's steps and its explanation.
 */
public class RemoveZhimaFreeProgressActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RemoveZhimaFreeProgressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRemoveZhimaProgressBinding binding = ActivityRemoveZhimaProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("解除免押进度");
        // Created empty so the list can be attached before any data exists.
        ProgressAdapter adapter = new ProgressAdapter(new ArrayList<>());
        binding.rvProgress.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProgress.setAdapter(adapter);
        UserAccountApi api = new UserAccountApi();
        mRxManager.add(api.getProgressList().subscribe(new ApiSubscriber<List<Progress>>(mContext) {
            @Override
            protected void onSuccess(List<Progress> progresses) {
                adapter.replaceProgresses(progresses);
            }
        }));
        // Unlike the step list, this request passes false as ApiSubscriber's second argument. If
        // it fails, the description is left as it was.
        mRxManager.add(api.getZhimaTips().subscribe(new ApiSubscriber<RemoveZhimaTipsBean>(mContext, false) {
            @Override
            protected void onSuccess(RemoveZhimaTipsBean tips) {
                binding.tvProgressDesc.setText(tips.explain);
            }
        }));
    }
}
