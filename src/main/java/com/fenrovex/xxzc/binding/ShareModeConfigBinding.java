/*
 * Binds the activity_share_mode_config layout, whose root is a ScrollView, to thirteen children: a
 * Button, a LinearLayout, three RelativeLayouts and eight TextViews. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks each child up by ID, stops at
 * the first missing one, and on success builds the instance through the private constructor. The
 * binding only stores references, so every view it exposes belongs to the tree returned by
 * getRoot().
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * A view binding implementing {@link androidx.viewbinding.ViewBinding} to simplify interfacing with
 * the layout views of an activity.
 */
public final class ShareModeConfigBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root ScrollView. Unlike ChargingOrderDetailBinding, no extra field aliases it, so it is
     * reachable only through getRoot().
     */
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @androidx.annotation.NonNull
    public final Button btCloseShare;

    @androidx.annotation.NonNull
    public final LinearLayout llConfigTips;

    /**
     * rlPickGroup, rlPickTime and rlSetReturnPoint are all typed RelativeLayout, so each of their
     * layout views must be a RelativeLayout or a subclass.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlPickGroup;

    @androidx.annotation.NonNull
    public final RelativeLayout rlPickTime;

    @androidx.annotation.NonNull
    public final RelativeLayout rlSetReturnPoint;

    @androidx.annotation.NonNull
    public final TextView tvConfigTipsTitle;

    @androidx.annotation.NonNull
    public final TextView tvEndTime;

    @androidx.annotation.NonNull
    public final TextView tvGroupName;

    @androidx.annotation.NonNull
    public final TextView tvReturnPointCount;

    @androidx.annotation.NonNull
    public final TextView tvSharePickGroupDesc;

    @androidx.annotation.NonNull
    public final TextView tvShareReturnPointDesc;

    @androidx.annotation.NonNull
    public final TextView tvShareTimeDesc;

    @androidx.annotation.NonNull
    public final TextView tvStartTime;

    /**
     * Private so that instances come only from bind, which supplies the root plus thirteen found
     * children in this parameter order.
     */
    private ShareModeConfigBinding(@androidx.annotation.NonNull ScrollView rootView,
            @androidx.annotation.NonNull Button btCloseShare, @androidx.annotation.NonNull LinearLayout llConfigTips,
            @androidx.annotation.NonNull RelativeLayout rlPickGroup,
            @androidx.annotation.NonNull RelativeLayout rlPickTime,
            @androidx.annotation.NonNull RelativeLayout rlSetReturnPoint,
            @androidx.annotation.NonNull TextView tvConfigTipsTitle,
            @androidx.annotation.NonNull TextView tvEndTime,
            @androidx.annotation.NonNull TextView tvGroupName,
            @androidx.annotation.NonNull TextView tvReturnPointCount,
            @androidx.annotation.NonNull TextView tvSharePickGroupDesc,
            @androidx.annotation.NonNull TextView tvShareReturnPointDesc,
            @androidx.annotation.NonNull TextView tvShareTimeDesc,
            @androidx.annotation.NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.btCloseShare = btCloseShare;
        this.llConfigTips = llConfigTips;
        this.rlPickGroup = rlPickGroup;
        this.rlPickTime = rlPickTime;
        this.rlSetReturnPoint = rlSetReturnPoint;
        this.tvConfigTipsTitle = tvConfigTipsTitle;
        this.tvEndTime = tvEndTime;
        this.tvGroupName = tvGroupName;
        this.tvReturnPointCount = tvReturnPointCount;
        this.tvSharePickGroupDesc = tvSharePickGroupDesc;
        this.tvShareReturnPointDesc = tvShareReturnPointDesc;
        this.tvShareTimeDesc = tvShareTimeDesc;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false; the caller
     * places getRoot() itself.
     */
    @androidx.annotation.NonNull
    public static ShareModeConfigBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and then calls addView when requested, so root stays the
     * ScrollView instead of parent. parent must not be null when attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static ShareModeConfigBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_mode_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The thirteen lookups run top to bottom, each assigning id before calling findViewById, so
     * the labelled break always carries the ID that failed. Example: with rl_pick_time absent,
     * bt_close_share, ll_config_tips and rl_pick_group succeed, the fourth lookup returns null,
     * and the message names rl_pick_time.
     */
    @androidx.annotation.NonNull
    public static ShareModeConfigBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view leaves the block with its ID in "id".
        int id;
        missingId: {
            // Checked first, so a layout missing it reports bt_close_share regardless of other
            // gaps.
            id = R.id.bt_close_share;
            Button btCloseShare = rootView.findViewById(id);
            if (btCloseShare == null) {
                break missingId;
            }

            id = R.id.ll_config_tips;
            LinearLayout llConfigTips = rootView.findViewById(id);
            if (llConfigTips == null) {
                break missingId;
            }

            id = R.id.rl_pick_group;
            RelativeLayout rlPickGroup = rootView.findViewById(id);
            if (rlPickGroup == null) {
                break missingId;
            }

            id = R.id.rl_pick_time;
            RelativeLayout rlPickTime = rootView.findViewById(id);
            if (rlPickTime == null) {
                break missingId;
            }

            id = R.id.rl_set_return_point;
            RelativeLayout rlSetReturnPoint = rootView.findViewById(id);
            if (rlSetReturnPoint == null) {
                break missingId;
            }

            id = R.id.tv_config_tips_title;
            TextView tvConfigTipsTitle = rootView.findViewById(id);
            if (tvConfigTipsTitle == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_return_point_count;
            TextView tvReturnPointCount = rootView.findViewById(id);
            if (tvReturnPointCount == null) {
                break missingId;
            }

            id = R.id.tv_share_pick_group_desc;
            TextView tvSharePickGroupDesc = rootView.findViewById(id);
            if (tvSharePickGroupDesc == null) {
                break missingId;
            }

            id = R.id.tv_share_return_point_desc;
            TextView tvShareReturnPointDesc = rootView.findViewById(id);
            if (tvShareReturnPointDesc == null) {
                break missingId;
            }

            id = R.id.tv_share_time_desc;
            TextView tvShareTimeDesc = rootView.findViewById(id);
            if (tvShareTimeDesc == null) {
                break missingId;
            }

            // Last required view; passing this check is what lets control reach the constructor
            // call instead of the exception below.
            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The root is cast only here, so a non-ScrollView root passes every lookup and then
            // fails with ClassCastException.
            return new ShareModeConfigBinding((ScrollView) rootView, btCloseShare, llConfigTips,
                    rlPickGroup, rlPickTime, rlSetReturnPoint, tvConfigTipsTitle, tvEndTime, tvGroupName,
                    tvReturnPointCount, tvSharePickGroupDesc, tvShareReturnPointDesc, tvShareTimeDesc,
                    tvStartTime);
        }
        // Reached only by a break; getResourceName converts id to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
