/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its ButterKnife views,
 * then call initViews, bindListeners and loadData in that fixed order from onCreateView. mContext
 * is set in onAttach(Context), while mActivity and a fresh SubscriptionManager come from
 * onAttach(Activity). onDestroyView cancels the requests collected there and releases the view
 * bindings.
 */
package com.fenrovex.xxzc.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrovex.xxzc.net2.SubscriptionManager;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    protected View mRootView;
    protected Context mContext;
    protected Activity mActivity;
    protected SubscriptionManager mRequestManager;
    private Unbinder mUnbinder;

    /**
     * Only valid while attached: the Intent is built from mContext and started through mActivity,
     * and both are set in the onAttach callbacks.
     */
    public void startActivityByClass(Class<?> clazz) {
        Intent i = new Intent(mContext, clazz);
        this.mActivity.startActivity(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initViews so that subclass @BindView fields are already filled when
        // the hooks run; the Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Subclasses rely on this order, for example creating an adapter in initViews before
        // loadData's responses are appended to it.
        initViews();
        bindListeners();
        loadData();
        return mRootView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // Both steps are null-guarded because mRequestManager is only set in onAttach(Activity)
        // and mUnbinder only in onCreateView.
        if (mRequestManager != null) {
            mRequestManager.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mRequestManager = new SubscriptionManager();
    }

    protected void loadData() {

    }

    protected void bindListeners() {

    }

    protected void initViews() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
