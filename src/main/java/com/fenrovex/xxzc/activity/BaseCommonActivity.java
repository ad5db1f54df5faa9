/*
 * Base for screens that name their layout through getLayoutId: onCreate sets that layout and then
 * binds Butter Knife fields, in that order because binding needs the inflated views.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;

public abstract class BaseCommonActivity extends BaseActivity {
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }
}
