/*
 * Inflates or wraps the umeng_socialize_oauth_dialog layout and exposes eight required views under
 * a RelativeLayout root, among them a title bar, a back layout, a title and a button TextView, a
 * check box, and a WebView. inflate creates the tree and passes its root to bind. bind checks the
 * eight ids in order and returns a complete instance, or throws naming the first id not found. The
 * class only finds these views and gives them no content, settings or listeners.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Only bind creates instances, through the private constructor after every null check passes, so
 * every public field refers to a real view.
 */
public final class UmengSocializeOauthDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout progressBarParent;

    @androidx.annotation.NonNull
    public final RelativeLayout umengBack;

    @androidx.annotation.NonNull
    public final TextView umengShareBtn;

    @androidx.annotation.NonNull
    public final RelativeLayout umengSocializeFollow;

    @androidx.annotation.NonNull
    public final CheckBox umengSocializeFollowCheck;

    @androidx.annotation.NonNull
    public final RelativeLayout umengSocializeTitlebar;

    @androidx.annotation.NonNull
    public final TextView umengTitle;

    /**
     * Found under id webView; this class sets no content or settings on it.
     */
    @androidx.annotation.NonNull
    public final WebView webView;

    /**
     * Stores the references exactly as given; bind has already checked each one for null.
     */
    private UmengSocializeOauthDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                             @androidx.annotation.NonNull RelativeLayout progressBarParent,
                                             @androidx.annotation.NonNull RelativeLayout umengBack,
                                             @androidx.annotation.NonNull TextView umengShareBtn,
                                             @androidx.annotation.NonNull RelativeLayout umengSocializeFollow,
                                             @androidx.annotation.NonNull CheckBox umengSocializeFollowCheck,
                                             @androidx.annotation.NonNull RelativeLayout umengSocializeTitlebar,
                                             @androidx.annotation.NonNull TextView umengTitle,
                                             @androidx.annotation.NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBarParent = progressBarParent;
        this.umengBack = umengBack;
        this.umengShareBtn = umengShareBtn;
        this.umengSocializeFollow = umengSocializeFollow;
        this.umengSocializeFollowCheck = umengSocializeFollowCheck;
        this.umengSocializeTitlebar = umengSocializeTitlebar;
        this.umengTitle = umengTitle;
        this.webView = webView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UmengSocializeOauthDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because the root is added to it after
     * inflation.
     */
    @androidx.annotation.NonNull
    public static UmengSocializeOauthDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                           @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root instead of the parent, and
        // that root is what bind searches.
        View root = inflater.inflate(R.layout.umeng_socialize_oauth_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs findViewById on rootView's subtree for each id, in field order starting with
     * progress_bar_parent and ending with webView. Each call repeats all eight lookups.
     */
    @androidx.annotation.NonNull
    public static UmengSocializeOauthDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the view being looked up, for the error message.
        int id;
        // A failed check exits this block with id still set to the id that failed. For example, if
        // the first seven views are found but the webView lookup returns null, id holds
        // R.id.webView and the message names it. Only the first missing view in the order is
        // reported.
        missingId: {
            id = R.id.progress_bar_parent;
            RelativeLayout progressBarParent = rootView.findViewById(R.id.progress_bar_parent);
            if (progressBarParent != null) {
                id = R.id.umeng_back;
                RelativeLayout umengBack = rootView.findViewById(R.id.umeng_back);
                if (umengBack != null) {
                    id = R.id.umeng_share_btn;
                    TextView umengShareBtn = rootView.findViewById(R.id.umeng_share_btn);
                    if (umengShareBtn != null) {
                        id = R.id.umeng_socialize_follow;
                        RelativeLayout umengSocializeFollow = rootView.findViewById(R.id.umeng_socialize_follow);
                        if (umengSocializeFollow != null) {
                            id = R.id.umeng_socialize_follow_check;
                            CheckBox umengSocializeFollowCheck = rootView.findViewById(R.id.umeng_socialize_follow_check);
                            if (umengSocializeFollowCheck != null) {
                                id = R.id.umeng_socialize_titlebar;
                                RelativeLayout umengSocializeTitlebar = rootView.findViewById(R.id.umeng_socialize_titlebar);
                                if (umengSocializeTitlebar != null) {
                                    id = R.id.umeng_title;
                                    TextView umengTitle = rootView.findViewById(R.id.umeng_title);
                                    if (umengTitle != null) {
                                        id = R.id.webView;
                                        WebView webView = rootView.findViewById(R.id.webView);
                                        if (webView != null) {
                                            // The cast expects a RelativeLayout root; any other
                                            // root type throws ClassCastException here, after all
                                            // eight lookups have succeeded.
                                            return new UmengSocializeOauthDialogBinding((RelativeLayout) rootView, progressBarParent,
                                                    umengBack, umengShareBtn, umengSocializeFollow, umengSocializeFollowCheck,
                                                    umengSocializeTitlebar, umengTitle, webView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts that id to its
        // package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
