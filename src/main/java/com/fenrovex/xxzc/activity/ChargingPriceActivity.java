package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.adapter.PriceListAdapter;

import java.util.List;

/**
 * 充电价格分时收费
 */
public class ChargingPriceActivity extends BaseActivity {
    /**
     * Key under which callers put the serializable list of price periods.
     */
    public static final String EXTRA_PRICE_PERIOD = "price_period";

    @BindView(R.id.listView)
    ListView mListView;

    private PriceListAdapter priceAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chargin_price);
        ButterKnife.bind(this);
        initPriceList();
        initTitleBar(false);
    }

    private void initPriceList() {
        // The list is untyped and is null when the extra is absent.
        List items = (List) getIntent().getSerializableExtra(EXTRA_PRICE_PERIOD);
        priceAdapter = new PriceListAdapter(activity);
        // The activity itself receives item clicks.
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(priceAdapter);
        priceAdapter.setItems(items);
    }
}
