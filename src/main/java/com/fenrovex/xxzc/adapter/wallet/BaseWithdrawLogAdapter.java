/*
 * Base for wallet log lists that share one row layout. createItemViewHolder inflates
 * item_withdraw_log into a MoneyLogHolder. onBindViewHolder hands each such holder to the
 * subclass's bindItem, then wires the optional click listener. setNoMoreData switches the footer
 * through BaseListAdapter and redraws the whole list.
 */
package com.fenrovex.xxzc.adapter.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.BaseListAdapter;

import java.util.List;

public abstract class BaseWithdrawLogAdapter<T> extends BaseListAdapter<T> {

  /**
   * The listener is only read when a row is bound, so setting it reaches only rows bound after
   * that.
   */
  private OnItemClickListener itemClickListener;

  public BaseWithdrawLogAdapter(List<T> items) {
    super(items);
  }

  private void notifyItemClick(int position, View itemView) {
    itemClickListener.onItemClick(itemView, position);
  }

  protected abstract void bindItem(@NonNull MoneyLogHolder holder, int position);

  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row to the list itself.
    View itemView = inflater.inflate(R.layout.item_withdraw_log, parent, false);
    return new MoneyLogHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Holders of any other type get neither bindItem nor a click listener.
    if (!(holder instanceof MoneyLogHolder)) return;
    MoneyLogHolder moneyLogHolder = (MoneyLogHolder) holder;
    bindItem(moneyLogHolder, position);

    if (itemClickListener == null) return;
    // The lambda keeps the position of this bind. notifyItemClick hands the view and that position
    // to the listener in the interface's (itemView, position) order, which is the reverse of its
    // own parameters.
    moneyLogHolder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
  }

  /**
   * With no more data the end-of-list footer shows after the rows.
   */
  public void setNoMoreData(boolean noMoreData) {
    setShowFooter(noMoreData);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
  }
}
