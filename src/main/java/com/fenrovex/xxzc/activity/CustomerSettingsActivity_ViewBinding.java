/*
 * Finds the activity's required views by ID under a root view, stores them in its package-visible
 * fields and wires four rows to its onClick. unbind clears the same fields and listeners.
 * identity_audit and enterprise_check are not wired here, which is why the activity sets them
 * itself.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerSettingsActivity_ViewBinding implements Unbinder {
    private CustomerSettingsActivity target;

    /**
     * These four views are kept so unbind can remove the listeners it set.
     */
    private View avatarView;
    private View nicknameView;
    private View phoneView;
    private View accountContainerView;

    @UiThread
    public CustomerSettingsActivity_ViewBinding(CustomerSettingsActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerSettingsActivity_ViewBinding(final CustomerSettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or of another type. The quoted text
        // names the field in that error.
        target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onClick'");
        target.mRlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
        avatarView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to the activity's
        // onClick.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);
            }
        });
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname' and method 'onClick'");
        target.mRlNickname = Utils.castView(view, R.id.rl_nickname, "field 'mRlNickname'", RelativeLayout.class);
        nicknameView = view;
        nicknameView .setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);
            }
        });

        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_membership_level, "field 'mTvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onClick'");
        target.mRlPhone = Utils.castView(view, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
        phoneView = view;
        phoneView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);
            }
        });

        target.mAccountStatus = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'mAccountStatus'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
        target.mEnterPriseStatus = Utils.findRequiredViewAsType(source,R.id.enterprise_status,"field 'mEnterPriseStatus'",TextView.class);

        // account_container has no field. It is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.account_container, "method 'onClick'");
        accountContainerView = view;
        accountContainerView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerSettingsActivity target = this.target;
        // bindings can be cleared once, and a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCivAvatar = null;
        target.mRlAvatar = null;
        target.mTvNickname = null;
        target.mRlNickname = null;
        target.mTvPhoneNum = null;
        target.mRlPhone = null;
        target.mAccountStatus = null;
        target.mStatus = null;
        target.mEnterPriseStatus = null;

        // Removing the listeners drops the views' references back to the activity.
        avatarView.setOnClickListener(null);
        avatarView= null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        accountContainerView.setOnClickListener(null);
        accountContainerView = null;

    }
}
