/*
 * Gives typed access to the views of the layout_fund_processing layout. The layout has three
 * numbered groups, each made of iv_process_N, tv_process_N_title and tv_process_N_desc for N from
 * 1 to 3. It also has two plain views, line_1 and line_2, and the tv_amount, tv_desc and tv_title
 * text views. Both inflate overloads pass the inflated root to bind. bind resolves all fourteen
 * children in a fixed order and throws with the first missing id. The instance is built only when
 * every lookup succeeds.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class FundProcessingBinding2 implements ViewBinding {
    /**
     * This is the view given to bind, cast to LinearLayout after all fourteen lookups have
     * succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivProcess1 through ivProcess3 come from iv_process_1 through iv_process_3. The number in
     * each field name matches the number in its id and in the matching title and desc fields.
     */
    @NonNull
    public final ImageView ivProcess1;

    @NonNull
    public final ImageView ivProcess2;

    @NonNull
    public final ImageView ivProcess3;

    /**
     * line1 and line2 are typed as plain View and bind does not cast them, so any view class with
     * those ids is accepted.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDesc;

    /**
     * For each step, the Desc field is declared, passed and looked up before the Title field.
     * Keeping that order in the constructor matters because both are TextViews.
     */
    @NonNull
    public final TextView tvProcess1Desc;

    @NonNull
    public final TextView tvProcess1Title;

    @NonNull
    public final TextView tvProcess2Desc;

    @NonNull
    public final TextView tvProcess2Title;

    @NonNull
    public final TextView tvProcess3Desc;

    @NonNull
    public final TextView tvProcess3Title;

    @NonNull
    public final TextView tvTitle;

    /**
     * Nine of the arguments are TextViews, including each step's desc and title pair. They are
     * matched only by position, so passing tvProcess2Title where tvProcess2Desc is expected
     * compiles and silently swaps the two views.
     */
    private FundProcessingBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivProcess1, @NonNull ImageView ivProcess2, @NonNull ImageView ivProcess3, @NonNull View line1, @NonNull View line2, @NonNull TextView tvAmount, @NonNull TextView tvDesc, @NonNull TextView tvProcess1Desc, @NonNull TextView tvProcess1Title, @NonNull TextView tvProcess2Desc, @NonNull TextView tvProcess2Title, @NonNull TextView tvProcess3Desc, @NonNull TextView tvProcess3Title, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivProcess1 = ivProcess1;
        this.ivProcess2 = ivProcess2;
        this.ivProcess3 = ivProcess3;
        this.line1 = line1;
        this.line2 = line2;
        this.tvAmount = tvAmount;
        this.tvDesc = tvDesc;
        this.tvProcess1Desc = tvProcess1Desc;
        this.tvProcess1Title = tvProcess1Title;
        this.tvProcess2Desc = tvProcess2Desc;
        this.tvProcess2Title = tvProcess2Title;
        this.tvProcess3Desc = tvProcess3Desc;
        this.tvProcess3Title = tvProcess3Title;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FundProcessingBinding2 bind(@NonNull View view) {
        // i is updated before each lookup so that it always names the id just searched. The first
        // null result skips every remaining lookup and falls through to the throw.
        int i = R.id.iv_process_1;
        ImageView ivProcess1 = (ImageView) view.findViewById(i);
        if (ivProcess1 != null) {
            i = R.id.iv_process_2;
            ImageView ivProcess2 = (ImageView) view.findViewById(i);
            if (ivProcess2 != null) {
                i = R.id.iv_process_3;
                ImageView ivProcess3 = (ImageView) view.findViewById(i);
                if (ivProcess3 != null) {
                    i = R.id.line_1;
                    View line1 = view.findViewById(i);
                    if (line1 != null) {
                        i = R.id.line_2;
                        View line2 = view.findViewById(i);
                        if (line2 != null) {
                            i = R.id.tv_amount;
                            TextView tvAmount = (TextView) view.findViewById(i);
                            if (tvAmount != null) {
                                i = R.id.tv_desc;
                                TextView tvDesc = (TextView) view.findViewById(i);
                                if (tvDesc != null) {
                                    // This lookup order mirrors the constructor: desc before title
                                    // for each step number.
                                    i = R.id.tv_process_1_desc;
                                    TextView tvProcess1Desc = (TextView) view.findViewById(i);
                                    if (tvProcess1Desc != null) {
                                        i = R.id.tv_process_1_title;
                                        TextView tvProcess1Title = (TextView) view.findViewById(i);
                                        if (tvProcess1Title != null) {
                                            i = R.id.tv_process_2_desc;
                                            TextView tvProcess2Desc = (TextView) view.findViewById(i);
                                            if (tvProcess2Desc != null) {
                                                i = R.id.tv_process_2_title;
                                                TextView tvProcess2Title = (TextView) view.findViewById(i);
                                                if (tvProcess2Title != null) {
                                                    i = R.id.tv_process_3_desc;
                                                    TextView tvProcess3Desc = (TextView) view.findViewById(i);
                                                    if (tvProcess3Desc != null) {
                                                        i = R.id.tv_process_3_title;
                                                        TextView tvProcess3Title = (TextView) view.findViewById(i);
                                                        if (tvProcess3Title != null) {
                                                            i = R.id.tv_title;
                                                            TextView tvTitle = (TextView) view.findViewById(i);
                                                            if (tvTitle != null) {
                                                                // This line is reached only after all fourteen
                                                                // checks pass. Casting the root to LinearLayout here
                                                                // means a root of another class throws
                                                                // ClassCastException instead.
                                                                return new FundProcessingBinding2((LinearLayout) view, ivProcess1, ivProcess2, ivProcess3, line1, line2, tvAmount, tvDesc, tvProcess1Desc, tvProcess1Title, tvProcess2Desc, tvProcess2Title, tvProcess3Desc, tvProcess3Title, tvTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_process_3_title is absent, i was last set to R.id.tv_process_3_title, and
        // that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FundProcessingBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // The null parent means the root's layout_ attributes are not applied until the view is
        // added to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FundProcessingBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's own root rather than viewGroup,
        // which is what bind expects to search and cast.
        View inflate = layoutInflater.inflate(R.layout.layout_fund_processing, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so the binding is returned whether or not the view was
        // attached.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
        return this.rootView;
    }
}
