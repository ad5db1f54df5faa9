/*
 * Lists location search results in a RecyclerView, each row showing the place name with the search
 * keyword highlighted in blue and the address below it. onCreateViewHolder inflates the row, and
 * the holder binds its views. onBindViewHolder fills them from the result at that position. It
 * also wires a row click that passes the position and result to the registered listener.
 */
package com.fenrovex.xxzc.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.LocationSearchResult;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.util.TextHighlightUtils;

import java.util.List;

public class HomeMapSearchResultAdapter extends RecyclerView.Adapter<HomeMapSearchResultAdapter.ViewHolder> {

  private OnItemClickListener listener;
  private List<LocationSearchResult> results;

  public interface OnItemClickListener {
    void onItemClick(int position, LocationSearchResult result);
  }

  public HomeMapSearchResultAdapter(List<LocationSearchResult> results) {
    this.results = results;
  }

  private void dispatchItemClick(int position, LocationSearchResult result, View view) {
    // Clicks made before a listener is set are dropped.
    if (listener == null) {
      return;
    }
    listener.onItemClick(position, result);

  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    LocationSearchResult searchResult = this.results.get(position);
    String keyword = searchResult.keyword;
    Logger2.debug("colorString", searchResult.name + "---" + searchResult.keyword);
    String name = searchResult.name;
    CharSequence content = name;
    // Highlighting runs only when the name contains the keyword exactly. A name without it, or a
    // null name, is set as plain text.
    if (name != null && name.contains(keyword)) {
      content = TextHighlightUtils.highlightSubstring(searchResult.name, keyword,
          Color.parseColor("#4097FC"));
    }
    holder.mTvName.setText(content);
    holder.mTvAddr.setText(searchResult.address);
    // The lambda captures this bind's position and result, so a click reports the row as it was
    // last bound.
    holder.itemView.setOnClickListener(view -> dispatchItemClick(position, searchResult, view));
  }

  @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_home_search_result, parent, false);
    return new ViewHolder(inflate);
  }

  @Override public int getItemCount() {
    // A null list shows no rows.
    return this.results == null ? 0 : this.results.size();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_marker) ImageView mIvMarker;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_addr) TextView mTvAddr;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
