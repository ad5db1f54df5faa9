/*
 * Wraps the views of the activity_about_us layout in typed fields, so callers do not repeat
 * lookups. Both inflate methods build the layout and end in bind, and bind can also be given a
 * view that is already inflated. bind looks up four child views by id, and the private constructor
 * only stores what bind found, so an instance exists only when every view is present.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * 关于我们页
 */
public final class AboutUsBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts it to RelativeLayout, so a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buildType;

  /**
   * 应用图标
   */
  @NonNull
  public final ImageView appIcon;

  /**
   * Bound to the view with id textView2, not to an id that matches the field name.
   */
  @NonNull
  public final TextView appName;

  /**
   * app名称、版本名称
   */
  @NonNull
  public final TextView appNameVersion;

  private AboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView buildType,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull TextView appNameVersion) {
    this.rootView = rootView;
    this.buildType = buildType;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appNameVersion = appNameVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, because with true LayoutInflater
    // returns the parent instead of the new view, and bind would then search the wrong root;
    // passing parent still lets the root's layout attributes become params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buildType;
      TextView buildType = rootView.findViewById(R.id.buildType);
      if (buildType == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView appIcon = rootView.findViewById(R.id.iv_app_icon);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView appName = rootView.findViewById(R.id.textView2);
      if (appName == null) {
        break missingId;
      }

      id = R.id.tv_app_name_version;
      TextView appNameVersion = rootView.findViewById(R.id.tv_app_name_version);
      if (appNameVersion == null) {
        break missingId;
      }

      return new AboutUsBinding((RelativeLayout) rootView, buildType, appIcon, appName,
          appNameVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
