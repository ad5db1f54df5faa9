/*
 * Binds the item_remove_zhima_progress layout, whose root is a RelativeLayout, to nine child
 * views: three plain views, an image, two linear layouts and three text views. inflate creates the
 * root detached, optionally attaches it to the parent, and passes it to bind. bind searches for
 * each id in field order and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so every field of a returned binding
 * is non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class RemoveZhimaProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomLine, vLine1 and vLine2 are typed as plain View, so any view class under those ids binds
   * without a cast failure.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private RemoveZhimaProgressBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llContent, @NonNull LinearLayout llLines,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.llLines = llLines;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveZhimaProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveZhimaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attaching is manual and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_remove_zhima_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveZhimaProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // The lookup order decides which id is reported when several views are missing, because only
      // the first failure in this sequence reaches the error message.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // The assignment casts the found view, so a view with this id that is not an ImageView
      // throws ClassCastException instead of the missing-view error.
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_lines;
      LinearLayout llLines = rootView.findViewById(id);
      if (llLines == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all nine lookups pass, so a root of another
      // class fails with ClassCastException at this point.
      return new RemoveZhimaProgressBinding((RelativeLayout) rootView, bottomLine, ivStatus,
          llContent, llLines, tvDesc, tvTime, tvTitle, vLine1, vLine2);
    }
    // id was last set by the failing step. If only v_line2 is missing, the eight earlier lookups
    // succeed, id is R.id.v_line2, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
