/*
 * Searches places by keyword around the user's city and returns the one the user picks. Each text
 * change sends a suggestion request through the map SDK's SuggestionSearch; replies come back
 * asynchronously in showSuggestions, which turns entries with coordinates into SearchResultBean
 * rows. Tapping a row puts that bean in the result intent and closes the screen. initSearch must
 * run before any text change, since requestSuggestion uses the search object and city it sets up.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.SearchResultAdapter;
import com.fenrovex.xxzc.bean.SearchResultBean;
import com.fenrovex.xxzc.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索还车点页面
 * */
public class SearchReturnPointActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.et_search_input)
    EditText mEtSearchInput;
    @BindView(R.id.iv_delete_text)
    ImageView mIvDeleteText;
    @BindView(R.id.lv_search_result)
    ListView mLvSearchResult;

    private String tag = getClass().getSimpleName();


    private SuggestionSearch suggestionSearch;
    private SearchResultAdapter resultAdapter;
    //用户城市
    private String city;

    /**
     * Opens without a transition animation and with request code 0; the picked place comes back
     * under the extra searchResultBean.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, SearchReturnPointActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivityForResult(intent, 0);
    }

    /**
     * 开启搜索
     */
    private void requestSuggestion(String keyWord) {
        // No request is sent without a city from the saved location or with an empty keyword.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // citylimit(false) does not restrict results to the given city.
        suggestionSearch.requestSuggestion(
                new SuggestionSearchOption().city(city)
                        .keyword(keyWord)
                        .citylimit(false)
        );
    }

    /**
     * 初始化搜索需要的工具 SuggestionSearch
     */
    private void initSearch() {
        // Posting delays the focus request until the input is attached and laid out.
        mEtSearchInput.post(this::focusSearchInput);

        // The city is read once here; a later location change is not seen while the screen is
        // open.
        city = UserPrefs.getLocationInfo().city;

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this::showSuggestions);
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // Non-empty text shows the clear icon and searches; empty text hides it and empties the
        // results.
        mEtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.length() > 0) {
                    mIvDeleteText.setVisibility(View.VISIBLE);
                    requestSuggestion(s.toString());
                } else {
                    mIvDeleteText.setVisibility(View.GONE);
                    // resultAdapter is created below in this method, before the user can type.
                    resultAdapter.clearAndRefresh();
                }
            }
        });
        resultAdapter = new SearchResultAdapter(mContext);
        mLvSearchResult.setAdapter(resultAdapter);
        mLvSearchResult.setOnItemClickListener(this);
    }

    private void focusSearchInput() {
        mEtSearchInput.requestFocus();
    }

    /**
     * Runs for each asynchronous reply, so a reply may arrive after the user cleared the box.
     */
    private void showSuggestions(SuggestionResult suggestionResult) {
        if (suggestionResult == null) {
            return;
        }
        List<SuggestionResult.SuggestionInfo> suggestions = suggestionResult.getAllSuggestions();
        if (suggestions == null) {
            return;
        }
        String keyWord = mEtSearchInput.getText().toString();
        // A reply that lands after the box was cleared is dropped and the list emptied, so stale
        // results do not reappear.
        if (TextUtils.isEmpty(keyWord)) {
            resultAdapter.clearAndRefresh();
            return;
        }

        Gson gson = new Gson();
        String listString = "initSearchTool: " + gson.toJson(suggestions);

        List<SearchResultBean> list = new ArrayList<>();

        for (SuggestionResult.SuggestionInfo info : suggestions) {
            if (info == null) {
                continue;
            }
            // Entries without a point are skipped, since each row needs coordinates.
            if (info.pt == null) {
                continue;
            }
            SearchResultBean model = new SearchResultBean();
            model.address = info.address;
            if (TextUtils.isEmpty(info.address)) {
                // Falls back to city plus district, e.g. city "A" and district "B" give "AB".
                model.address = info.city + info.district;
            }
            model.lat = info.pt.latitude;
            model.lng = info.pt.longitude;
            model.name = info.key;

            list.add(model);
        }
        // Replaces the whole list on each reply rather than appending.
        resultAdapter.setItems(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_return_point);
        ButterKnife.bind(this);
        initToolbar(false);
        initSearch();
        initListView();
    }

    @OnClick({R.id.iv_delete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清除搜索输入框内容
            case R.id.iv_delete_text:
                mEtSearchInput.setText("");
                mEtSearchInput.requestFocus();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean goes back under searchResultBean with RESULT_CANCELED; a failure is only logged
        // and the screen stays open.
        try {
            SearchResultBean bean = resultAdapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("searchResultBean", bean);
            this.setResult(RESULT_CANCELED, data);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK search object; the null check covers onCreate having stopped before
        // initSearch.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        super.onDestroy();
    }

}
