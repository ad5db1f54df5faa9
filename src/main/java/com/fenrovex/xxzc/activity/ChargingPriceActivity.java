/*
 * Shows a charging pile's time-of-day price periods in a list. onCreate binds the ListView.
 * initPriceList then reads the periods list from the EXTRA_PRICE_PERIOD extra and hands it to a
 * ChargingPricePolicyAdapter attached to that list.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.ChargingPricePolicyAdapter;

import com.fenrovex.xxzc.bean.charging.ChargingPileInfo;

import java.util.List;

/**
 * 充电价格分时收费
 */
public class ChargingPriceActivity extends BaseActivity {
    /**
     * Callers put a serializable List of ChargingPileInfo.PolicyInfosBean under this key.
     */
    public static final String EXTRA_PRICE_PERIOD = "price_period";

    @BindView(R.id.listView)
    ListView mListView;

    private ChargingPricePolicyAdapter priceAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chargin_price);
        // Binding must come before initPriceList, which sets the adapter on mListView.
        ButterKnife.bind(this);
        initPriceList();
        initToolbar(false);
    }

    private void initPriceList() {
        // The pile's price periods; null when the extra is absent.
        @SuppressWarnings("unchecked")
        List<ChargingPileInfo.PolicyInfosBean> items =
                (List<ChargingPileInfo.PolicyInfosBean>) getIntent().getSerializableExtra(EXTRA_PRICE_PERIOD);
        priceAdapter = new ChargingPricePolicyAdapter(this);
        mListView.setAdapter(priceAdapter);
        // Items are handed over after the adapter is attached, and a null list is passed to
        // setItems as is.
        priceAdapter.setItems(items);
    }
}
