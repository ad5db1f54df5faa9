/*
 * Gives typed access to the eight child views of the item_task_list layout, whose root is a
 * RelativeLayout. The inflate overloads only create the tree and delegate to bind, so all lookups
 * and the failure case live in bind. bind checks arrow, devote_num, iv_icon, iv_task_desc,
 * rl_task_desc, score, tv_title and xiang_num in that order, and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemTaskListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView arrow;

  @androidx.annotation.NonNull
  public final TextView devoteNum;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final ImageView ivTaskDesc;

  /**
   * Unlike rootView, this is found by id; findViewById checks the view it is called on before its
   * children, so this would be the root itself only if the root carried rl_task_desc.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlTaskDesc;

  @androidx.annotation.NonNull
  public final TextView score;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView xiangNum;

  private ItemTaskListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView arrow, @androidx.annotation.NonNull TextView devoteNum,
      @androidx.annotation.NonNull ImageView ivIcon, @androidx.annotation.NonNull ImageView ivTaskDesc,
      @androidx.annotation.NonNull RelativeLayout rlTaskDesc, @androidx.annotation.NonNull TextView score,
      @androidx.annotation.NonNull TextView tvTitle, @androidx.annotation.NonNull TextView xiangNum) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.devoteNum = devoteNum;
    this.ivIcon = ivIcon;
    this.ivTaskDesc = ivTaskDesc;
    this.rlTaskDesc = rlTaskDesc;
    this.score = score;
    this.tvTitle = tvTitle;
    this.xiangNum = xiangNum;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemTaskListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemTaskListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the addView below does it,
    // and it must run before bind so that both paths hand bind the same root.
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemTaskListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Every lookup starts at the root and returns the first view in the tree with that id, so a
      // second view sharing, for example, tv_title deeper in the tree is never reached.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.devote_num;
      TextView devoteNum = rootView.findViewById(id);
      if (devoteNum == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_desc;
      ImageView ivTaskDesc = rootView.findViewById(id);
      if (ivTaskDesc == null) {
        break missingId;
      }

      id = R.id.rl_task_desc;
      RelativeLayout rlTaskDesc = rootView.findViewById(id);
      if (rlTaskDesc == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xiang_num;
      TextView xiangNum = rootView.findViewById(id);
      if (xiangNum == null) {
        break missingId;
      }

      // The cast of the root comes after all eight lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every id has been found.
      return new ItemTaskListBinding((RelativeLayout) rootView, arrow, devoteNum, ivIcon, ivTaskDesc,
          rlTaskDesc, score, tvTitle, xiangNum);
    }
    // Reports the id saved just before the failed lookup; with both score and xiang_num absent,
    // score is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
