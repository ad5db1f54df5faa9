/*
 * Binds RenterActivity's avatar, text fields and chat entry by resource id, forwards taps on the
 * chat entry to the activity's onClick, and clears all of this on unbind. Binding must happen
 * after setContentView, because every lookup is required and fails when the layout lacks the id.
 */
package com.fenrovex.xxzc.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RenterActivity_ViewBinding implements Unbinder {
    private RenterActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View chatPersonView;

    @UiThread
    public RenterActivity_ViewBinding(RenterActivity target) {
        // Uses the decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenterActivity_ViewBinding(final RenterActivity target, View source) {
        this.target = target;

        target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvTimeLast = Utils.findRequiredViewAsType(source, R.id.tv_time_last, "field 'mTvTimeLast'", TextView.class);
        View view;
        // The chat entry is first looked up as a plain View because that one view both fills
        // mChatPerson and receives the click listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.chat_person, "field 'mChatPerson' and method 'onClick'");
        target.mChatPerson = Utils.castView(view, R.id.chat_person, "field 'mChatPerson'", TextView.class);
        chatPersonView = view;
        // Taps pass through a debouncing listener before reaching onClick, which switches on the
        // view id and calls openChat.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RenterActivity target = this.target;
        // Makes unbind one-shot: after the first call the target is null and any further call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCivAvatar = null;
        target.mTvNickname = null;
        target.mTvPhone = null;
        target.mTvCreateTime = null;
        target.mTvTimeLast = null;
        target.mChatPerson = null;

        // Clearing the listener removes its hold on the activity once the fields are nulled.
        chatPersonView.setOnClickListener(null);
        chatPersonView = null;
    }
}
