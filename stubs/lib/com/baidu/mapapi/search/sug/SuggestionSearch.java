// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.sug.SuggestionSearch): suggests the known
// places whose name or address holds the keyword (only in the given city when the option limits it); the listener
// hears them on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Matches only the nine built-in places, by name or address substring, where the Baidu service
     * queries its online place data.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (String[] place : KnownPlaces.PLACES) {
            boolean inCity = !option.cityLimit || option.city == null || option.city.isEmpty() || place[1].startsWith(option.city) || option.city.startsWith(place[1]);
            if (!option.keyword.isEmpty() && inCity && (place[0].contains(option.keyword) || place[3].contains(option.keyword))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place[0];
                info.city = place[1];
                info.district = place[2];
                info.address = place[3];
                info.pt = KnownPlaces.location(place);
                found.add(info);
            }
        }
        SuggestionResult result = new SuggestionResult(found);
        if (found.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
