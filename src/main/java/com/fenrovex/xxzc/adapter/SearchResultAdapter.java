/*
 * Builds rows for search results on BaseListAdapter2's inflater and items, showing each place's
 * name and address.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenrovex.xxzc.bean.SearchResultBean;
import com.fenrovex.xxzc.binding.ItemSearchResultBinding;

/**
 * Places found by a search: each row shows the place's name and address.
 */
public class SearchResultAdapter extends BaseListAdapter2<SearchResultBean> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row gets its binding back from the view's tag. Because the tag is set on
        // every row returned below, this works for any convertView created by this method.
        ItemSearchResultBinding row = convertView == null
                ? ItemSearchResultBinding.inflate(mInflater, parent, false)
                : (ItemSearchResultBinding) convertView.getTag();
        SearchResultBean place = getItem(position);
        row.tvName.setText(place.name);
        row.tvAddr.setText(place.address);
        row.getRoot().setTag(row);
        return row.getRoot();
    }
}
