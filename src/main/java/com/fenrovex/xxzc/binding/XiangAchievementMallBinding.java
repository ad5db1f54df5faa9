/*
 * Binds the activity_xiang_achievement_mall layout: a ListView, a header title, a mall note and a
 * xiang count text view under a LinearLayout root. The inflate overloads inflate the layout
 * detached, attach it by hand if asked, and call bind. bind resolves the four views in order and
 * throws, naming the resource, at the first missing one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class XiangAchievementMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the lv_coin_to_coupon_list ID. The field name does not follow that ID, so a search
   * for the ID will not find this field by name.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView mallNote;

  @NonNull
  public final TextView xiangCount;

  private XiangAchievementMallBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView headerTitle, @NonNull TextView mallNote, @NonNull TextView xiangCount) {
    this.rootView = rootView;
    this.listView = listView;
    this.headerTitle = headerTitle;
    this.mallNote = mallNote;
    this.xiangCount = xiangCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiangAchievementMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiangAchievementMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned. The attach below only works
    // when parent is non-null.
    View root = inflater.inflate(R.layout.activity_xiang_achievement_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiangAchievementMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ListView is looked up first, so its absence is reported even if the text views are
    // missing too.
    missingId: {
      id = R.id.lv_coin_to_coupon_list;
      ListView listView = rootView.findViewById(R.id.lv_coin_to_coupon_list);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView headerTitle = rootView.findViewById(R.id.tv_header_title);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_mall_note;
      TextView mallNote = rootView.findViewById(R.id.tv_mall_note);
      if (mallNote == null) {
        break missingId;
      }

      id = R.id.tv_xiang_count;
      TextView xiangCount = rootView.findViewById(R.id.tv_xiang_count);
      if (xiangCount == null) {
        break missingId;
      }

      return new XiangAchievementMallBinding((LinearLayout) rootView, listView, headerTitle,
          mallNote, xiangCount);
    }
    // getResourceName turns the stored numeric ID into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
