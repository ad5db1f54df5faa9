/*
 * Holds typed references to the views of the activity_member_level layout so callers can reach
 * them without their own lookups. inflate creates the tree and passes its root to bind. bind finds
 * each child by id in a fixed order and exits to a single throw on the first one it cannot find;
 * otherwise it hands everything to the private constructor. Because only bind calls that
 * constructor, every field of a returned binding is non-null. The root doubles as contentFrame, so
 * getRoot and that field return the same FrameLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.MyScrollView;
import com.fenrovex.xxzc.view.memberlevel.ArcGradeView;

import me.crosswall.lib.coverflow.core.PagerContainer;

public final class MemberLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArcGradeView arcContributeValue;

  @NonNull
  public final ArcGradeView arcCreditScore;

  @NonNull
  public final ArcGradeView arcTimeLength;

  @NonNull
  public final LinearLayout container;

  /**
   * Not looked up by id: bind stores the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llContributeValue;

  @NonNull
  public final LinearLayout llCreditScore;

  @NonNull
  public final LinearLayout llUseLength;

  @NonNull
  public final PagerContainer pgContainer;

  @NonNull
  public final RecyclerView rvPrivileges;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final LinearLayout topBarsContainer;

  @NonNull
  public final ViewPager vpLevels;

  private MemberLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ArcGradeView arcContributeValue, @NonNull ArcGradeView arcCreditScore,
      @NonNull ArcGradeView arcTimeLength, @NonNull LinearLayout container,
      @NonNull FrameLayout contentFrame, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llContributeValue, @NonNull LinearLayout llCreditScore,
      @NonNull LinearLayout llUseLength, @NonNull PagerContainer pgContainer,
      @NonNull RecyclerView rvPrivileges, @NonNull MyScrollView scrollView,
      @NonNull View statusBarPlaceholder, @NonNull LinearLayout topBarsContainer,
      @NonNull ViewPager vpLevels) {
    this.rootView = rootView;
    this.arcContributeValue = arcContributeValue;
    this.arcCreditScore = arcCreditScore;
    this.arcTimeLength = arcTimeLength;
    this.container = container;
    this.contentFrame = contentFrame;
    this.ivTopBg = ivTopBg;
    this.llContributeValue = llContributeValue;
    this.llCreditScore = llCreditScore;
    this.llUseLength = llUseLength;
    this.pgContainer = pgContainer;
    this.rvPrivileges = rvPrivileges;
    this.scrollView = scrollView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.topBarsContainer = topBarsContainer;
    this.vpLevels = vpLevels;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of parent, while parent still
    // produces the layout params. The manual addView afterwards does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLevelBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so when a lookup fails and control leaves the labeled
    // block, this value names the view that was missing.
    int id;
    // Each break jumps past the return to the throw below. Checks run in the order written, so if
    // both arc_credit_score and vp_levels are absent, the message names arc_credit_score.
    missingId: {
      id = R.id.arc_contribute_value;
      // findViewById searches rootView and its descendants. A view with this id but a different
      // class makes the cast throw ClassCastException instead of reaching the null check.
      ArcGradeView arcContributeValue = (ArcGradeView) rootView.findViewById(id);
      if (arcContributeValue == null) {
        break missingId;
      }

      id = R.id.arc_credit_score;
      ArcGradeView arcCreditScore = (ArcGradeView) rootView.findViewById(id);
      if (arcCreditScore == null) {
        break missingId;
      }

      id = R.id.arc_time_length;
      ArcGradeView arcTimeLength = (ArcGradeView) rootView.findViewById(id);
      if (arcTimeLength == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Uses the root itself, with no null check since rootView is required. A root that is not a
      // FrameLayout fails this cast with ClassCastException.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_contribute_value;
      LinearLayout llContributeValue = (LinearLayout) rootView.findViewById(id);
      if (llContributeValue == null) {
        break missingId;
      }

      id = R.id.ll_credit_score;
      LinearLayout llCreditScore = (LinearLayout) rootView.findViewById(id);
      if (llCreditScore == null) {
        break missingId;
      }

      id = R.id.ll_use_length;
      LinearLayout llUseLength = (LinearLayout) rootView.findViewById(id);
      if (llUseLength == null) {
        break missingId;
      }

      id = R.id.pg_container;
      PagerContainer pgContainer = (PagerContainer) rootView.findViewById(id);
      if (pgContainer == null) {
        break missingId;
      }

      id = R.id.rv_privileges;
      RecyclerView rvPrivileges = (RecyclerView) rootView.findViewById(id);
      if (rvPrivileges == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = (MyScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      // Left as a plain View with no cast, so any view class with this id is accepted.
      View statusBarPlaceholder = rootView.findViewById(id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.top_bars_container;
      LinearLayout topBarsContainer = (LinearLayout) rootView.findViewById(id);
      if (topBarsContainer == null) {
        break missingId;
      }

      id = R.id.vp_levels;
      ViewPager vpLevels = (ViewPager) rootView.findViewById(id);
      if (vpLevels == null) {
        break missingId;
      }

      // contentFrame is passed twice, once as the root and once as its own field, so both refer to
      // the same FrameLayout.
      return new MemberLevelBinding(contentFrame, arcContributeValue, arcCreditScore,
          arcTimeLength, container, contentFrame, ivTopBg, llContributeValue, llCreditScore,
          llUseLength, pgContainer, rvPrivileges, scrollView, statusBarPlaceholder, topBarsContainer,
          vpLevels);
    }
    // getResourceName gives the full name of the missing id, of the form package:type/entry, which
    // makes the message readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
