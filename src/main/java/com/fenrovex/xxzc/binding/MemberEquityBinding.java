/*
 * Binds the activity_member_equity layout into one holder: three ProgressBar and two-TextView
 * groups for contribution, score and use-car, plus a tips TextView, a start-service TextView and
 * the root RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind
 * casts the root, then resolves eleven children by id in a fixed order, returning the holder only
 * when every one is found. The first absent id aborts with a NullPointerException naming it.
 * rootLayout and the private rootView end up as the same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class MemberEquityBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ProgressBar contributionProgress;

    @androidx.annotation.NonNull
    public final TextView contributionRate;

    @androidx.annotation.NonNull
    public final TextView contributionState;

    @androidx.annotation.NonNull
    public final TextView freeTips;

    /**
     * Same instance that getRoot returns; bind fills it by casting the root itself, not by an id
     * lookup.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final ProgressBar scoreProgress;

    @androidx.annotation.NonNull
    public final TextView scoreRate;

    @androidx.annotation.NonNull
    public final TextView scoreState;

    @androidx.annotation.NonNull
    public final TextView startMemberService;

    @androidx.annotation.NonNull
    public final ProgressBar usecarProgress;

    @androidx.annotation.NonNull
    public final TextView usecarRate;

    @androidx.annotation.NonNull
    public final TextView usecarState;

    private MemberEquityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ProgressBar contributionProgress,
            @androidx.annotation.NonNull TextView contributionRate,
            @androidx.annotation.NonNull TextView contributionState, @androidx.annotation.NonNull TextView freeTips,
            @androidx.annotation.NonNull RelativeLayout rootLayout,
            @androidx.annotation.NonNull ProgressBar scoreProgress, @androidx.annotation.NonNull TextView scoreRate,
            @androidx.annotation.NonNull TextView scoreState,
            @androidx.annotation.NonNull TextView startMemberService,
            @androidx.annotation.NonNull ProgressBar usecarProgress, @androidx.annotation.NonNull TextView usecarRate,
            @androidx.annotation.NonNull TextView usecarState) {
        this.rootView = rootView;
        this.contributionProgress = contributionProgress;
        this.contributionRate = contributionRate;
        this.contributionState = contributionState;
        this.freeTips = freeTips;
        this.rootLayout = rootLayout;
        this.scoreProgress = scoreProgress;
        this.scoreRate = scoreRate;
        this.scoreState = scoreState;
        this.startMemberService = startMemberService;
        this.usecarProgress = usecarProgress;
        this.usecarRate = usecarRate;
        this.usecarState = usecarState;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MemberEquityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot to a
        // hierarchy or set it as content itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MemberEquityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept from the inflater, which would otherwise return the parent
        // instead of this layout's root; the parent argument only supplies layout params.
        View root = inflater.inflate(R.layout.activity_member_equity, parent, false);
        // Attaching by hand requires a non-null parent when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MemberEquityBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing-id check runs.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // Lookups run in this order, and the error reports only the first gap. For example, if
            // both free_tips and score_rate are missing, the message names free_tips.
            id = R.id.contribution_progress;
            ProgressBar contributionProgress = rootView.findViewById(id);
            if (contributionProgress == null) {
                break missingId;
            }

            id = R.id.contribution_rate;
            TextView contributionRate = rootView.findViewById(id);
            if (contributionRate == null) {
                break missingId;
            }

            id = R.id.contribution_state;
            TextView contributionState = rootView.findViewById(id);
            if (contributionState == null) {
                break missingId;
            }

            id = R.id.free_tips;
            TextView freeTips = rootView.findViewById(id);
            if (freeTips == null) {
                break missingId;
            }

            id = R.id.score_progress;
            ProgressBar scoreProgress = rootView.findViewById(id);
            if (scoreProgress == null) {
                break missingId;
            }

            id = R.id.score_rate;
            TextView scoreRate = rootView.findViewById(id);
            if (scoreRate == null) {
                break missingId;
            }

            id = R.id.score_state;
            TextView scoreState = rootView.findViewById(id);
            if (scoreState == null) {
                break missingId;
            }

            id = R.id.start_member_service;
            TextView startMemberService = rootView.findViewById(id);
            if (startMemberService == null) {
                break missingId;
            }

            id = R.id.usecar_progress;
            ProgressBar usecarProgress = rootView.findViewById(id);
            if (usecarProgress == null) {
                break missingId;
            }

            id = R.id.usecar_rate;
            TextView usecarRate = rootView.findViewById(id);
            if (usecarRate == null) {
                break missingId;
            }

            id = R.id.usecar_state;
            TextView usecarState = rootView.findViewById(id);
            if (usecarState == null) {
                break missingId;
            }

            // The root is passed twice in effect: cast here for the private rootView, and as
            // rootLayout, cast above.
            return new MemberEquityBinding((RelativeLayout) rootView, contributionProgress,
                    contributionRate, contributionState, freeTips, rootLayout, scoreProgress,
                    scoreRate, scoreState, startMemberService, usecarProgress, usecarRate,
                    usecarState);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
