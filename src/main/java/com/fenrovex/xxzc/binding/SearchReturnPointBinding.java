/*
 * Binds the return-point search screen under a LinearLayout root: a text input, a clear-text
 * image, the LinearLayout that holds the search bar and a ListView of results. inflate yields the
 * root unattached, adds it to the parent only on request, and passes it to bind, which checks four
 * IDs in order and throws for the first one that is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class SearchReturnPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView deleteText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ListView searchResultList;

  private SearchReturnPointBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView deleteText, @NonNull LinearLayout searchLayout,
      @NonNull ListView searchResultList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.deleteText = deleteText;
    this.searchLayout = searchLayout;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchReturnPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchReturnPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the screen root; attachment, if wanted, is done with
    // addView next.
    View root = inflater.inflate(R.layout.activity_search_return_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchReturnPointBinding bind(@NonNull View rootView) {
    // After a break, id is the failing ID; for example, a missing ll_search is reported after
    // et_search_input and iv_delete_text were found, and lv_search_result is not searched.
    int id;
    missingId: {
      id = R.id.et_search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_delete_text;
      ImageView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      ListView searchResultList = rootView.findViewById(id);
      if (searchResultList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the four found views are passed in the same order as the
      // constructor's parameters.
      return new SearchReturnPointBinding((LinearLayout) rootView, searchInput, deleteText,
          searchLayout, searchResultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
