/*
 * Searches for places inside one city with Baidu's suggestion search and hands the picked place's
 * name, coordinates and city back to the caller through setResult. The caller passes a city to
 * start. The activity asks the server for that city's business status, and only while the status
 * is 1 does typing send suggestion requests limited to that city. Each response replaces the
 * shared results list, keeping only entries that carry a point, and choosing one finishes with
 * RESULT_OK. Picking a city from CityListActivity, or a location fix, changes the city and reruns
 * the status check.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.HomeMapSearchResultAdapter;
import com.fenrovex.xxzc.bean.CityBusinessStatus;
import com.fenrovex.xxzc.bean.LocationSearchResult;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMapSearchActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "HomeMapSearchActivity";
    /**
     * Request code a caller matches in onActivityResult; the EXTRA_ keys below name both the input
     * city and the returned fields.
     */
    public static final int REQUEST_LOCATION_SEARCH = 9879;
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_CITY = "city";

    private static final int REQUEST_CITY = 1009;

    private SuggestionSearch suggestionSearch;
    private String currentCity;
    /**
     * Gates requestSuggestions, and is set false on a city change so nothing is searched until the
     * new city is confirmed.
     */
    private boolean cityAvailable;
    private HomeMapSearchResultAdapter resultAdapter;
    /**
     * Shared by reference with the adapter, so it is always cleared and filled in place and then
     * followed by notifyDataSetChanged.
     */
    private List<LocationSearchResult> results = new ArrayList<>();

    @BindView(R.id.tv_city) TextView mTvCity;
    @BindView(R.id.et_keyword) EditText mEtKeyword;
    @BindView(R.id.rv_results) RecyclerView mRvResults;
    @BindView(R.id.ll_city_not_available) LinearLayout mLlCityNotAvailable;

    /** 搜索地址 */
    public static void start(Activity activity, String city) {
        Intent intent = new Intent(activity, HomeMapSearchActivity.class);
        intent.putExtra(EXTRA_CITY, city);
        activity.startActivityForResult(intent, REQUEST_LOCATION_SEARCH);
    }

    /**
     * A null city marks the screen unavailable and starts locating. When onGetLocation gets a fix,
     * it sets the city and repeats this check.
     */
    private void checkCityStatus(String cityName) {
        if (cityName == null) {
            showCityUnavailable();
            startLocate(this);
            return;
        }

        mRxManager.add(new UserAccountApi()
            .getBusinessStatus(cityName)
            .subscribe(new ApiSubscriber<CityBusinessStatus>(this, false) {
                @Override
                protected void onSuccess(CityBusinessStatus cityBusinessStatus) {
                    // Only status 1 counts as serving. On error the city is shown as unavailable
                    // and cityAvailable keeps its prior value.
                    if (!TextUtils.equals(cityName, currentCity)) return;
                    // A null body counts as not serving.
                    cityAvailable = cityBusinessStatus != null &&
                        cityBusinessStatus.cityBusinessStatus == 1;
                    // 只有服务可用城市才能执行地址搜索
                    if (cityAvailable) {
                        showCityAvailable();
                    } else {
                        showCityUnavailable();
                    }
                }

                @Override
                protected void onError(int statusCode, String message, String data) {
                    if (!TextUtils.equals(cityName, currentCity)) return;
                    showCityUnavailable();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showShortToast(message);
                    }
                }
            })
        );
    }

    private void requestSuggestions(String keyword) {
        // While the city is unavailable, typed text sends no request and the list stays as it was.
        if (!cityAvailable) return;
        // citylimit(true) keeps suggestions within currentCity.
        suggestionSearch.requestSuggestion(new SuggestionSearchOption()
            .city(currentCity)
            .keyword(keyword)
            .citylimit(true)
        );
    }

    private void initSearch() {
        currentCity = getIntent().getStringExtra(EXTRA_CITY);
        suggestionSearch = SuggestionSearch.newInstance();
        // Every suggestion response, including one for older text, goes through showSuggestions.
        suggestionSearch.setOnGetSuggestionResultListener(res -> {
            showSuggestions(res);
        });
        checkCityStatus(currentCity);
    }

    private void initViews() {
        showCity(currentCity);
        // Posted so that focus is requested after the view is attached and laid out.
        mEtKeyword.post(() -> {
            focusKeyword();
        });
        mEtKeyword.addTextChangedListener(this);
        mRvResults.setLayoutManager(new LinearLayoutManager(this));
        mRvResults.setHasFixedSize(true);
        resultAdapter = new HomeMapSearchResultAdapter(results);
        mRvResults.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener((position, result) -> {
            onResultSelected(position, result);
        });
    }

    private void showSuggestions(SuggestionResult result) {
        // Cleared before the null and empty-input checks, so those cases leave an empty list
        // rather than old results.
        results.clear();
        resultAdapter.notifyDataSetChanged();
        List<SuggestionResult.SuggestionInfo> list = result.getAllSuggestions();
        String debugInfo = "init: allSuggestions " + new Gson().toJson(list);
        if (list == null) return;
        // 输入框已被清空时，不显示旧的返回结果
        if (TextUtils.isEmpty(mEtKeyword.getText())) {
            return;
        }
        for (SuggestionResult.SuggestionInfo info : list) {
            // Entries without a point are skipped, since a selection must return a latitude and a
            // longitude.
            if (info == null || info.pt == null) continue;
            LocationSearchResult entity = new LocationSearchResult();
            entity.name = info.key;
            // When the address is empty, the city and district are joined to form it.
            entity.address = TextUtils.isEmpty(info.address) ? info.city + info.district : info.address;
            entity.lat = info.pt.latitude;
            entity.lng = info.pt.longitude;
            // Records the text that was in the box when this response was shown.
            entity.keyword = mEtKeyword.getText().toString();
            results.add(entity);
        }
        resultAdapter.notifyDataSetChanged();
    }

    private void focusKeyword() {
        mEtKeyword.requestFocus();
    }

    private void onResultSelected(int position, LocationSearchResult entity) {
        Intent data = new Intent();
        data.putExtra(EXTRA_NAME, entity.name);
        data.putExtra(EXTRA_LAT, entity.lat);
        data.putExtra(EXTRA_LNG, entity.lng);
        // The returned city is the screen's current city, not the city of the suggestion.
        data.putExtra(EXTRA_CITY, currentCity);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void showCity(String cityName) {
        if (cityName == null) {
            mTvCity.setText(R.string.locating);
            return;
        }
        // Names over four characters are cut to three plus an ellipsis, so a five-character name
        // shows as its first three characters and "…"; a four-character name is shown whole.
        if (cityName.length() > 4) {
            cityName = cityName.substring(0, 3) + "…";
        }
        mTvCity.setText(cityName);
    }

    private void showCityUnavailable() {
        mRvResults.setVisibility(View.GONE);
        mLlCityNotAvailable.setVisibility(View.VISIBLE);
    }

    private void showCityAvailable() {
        mRvResults.setVisibility(View.VISIBLE);
        mLlCityNotAvailable.setVisibility(View.GONE);
    }

    @OnClick({
        R.id.tv_city,
        R.id.iv_clear,
        R.id.tv_cancel,
    }) public void onViewClicked(View v) {
        switch (v.getId()) {
        case R.id.tv_city:
            // The chosen city comes back in onActivityResult under REQUEST_CITY.
            startNextPagerForeResult(CityListActivity.class, REQUEST_CITY);
            break;
        case R.id.iv_clear:
            // Emptying the box also runs afterTextChanged, which clears the list as well.
            mEtKeyword.setText("");
            results.clear();
            resultAdapter.notifyDataSetChanged();
            break;
        case R.id.tv_cancel:
            finish();
            break;
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each non-empty edit sends one request with the whole text; nothing throttles bursts of
     * typing.
     */
    @Override public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            results.clear();
            resultAdapter.notifyDataSetChanged();
            return;
        }
        requestSuggestions(keyword);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // The city list returns its pick under "cityName". If that is missing, checkCityStatus
            // falls back to locating.
            currentCity = data.getStringExtra("cityName");
            showCity(currentCity);
            cityAvailable = false;
            checkCityStatus(currentCity);

            // 切换城市，清空已编辑内容
            mEtKeyword.setText("");
            results.clear();
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_map_search);
        ButterKnife.bind(this);

        initSearch();
        initViews();
    }

    @Override protected void onDestroy() {
        // Releases the search instance before the base class tears down.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        super.onDestroy();
    }

    @Override public void onGetLocation(BDLocation location) {
        super.onGetLocation(location);
        // Any fix replaces the current city, even one chosen from the list, and reruns the status
        // check for it.
        currentCity = location.getCity();
        showCity(currentCity);
        checkCityStatus(currentCity);
    }

    @Override public void onLocateFail(int errorCode) {
        // On failure only a toast appears, and a city that is still null keeps showing the
        // locating label.
        ToastUtils.showShortToast("定位失败");
    }
}
