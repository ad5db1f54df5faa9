/*
 * A charging pile is found either by scanning or by typed entry, and both paths end in
 * ChargingPileDetailActivity, after which this screen finishes. onCreate binds the views, styles
 * the scanner and calls initScanner, which routes each read code to onScanResult. That method
 * sends the raw text to the backend and restarts scanning on an error. onClick switches between
 * the camera and the input area; the typed path needs an operator picked from a list the backend
 * fetches, kept in provider, plus a non-empty number.
 */
package com.fenrovex.xxzc.scannner;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ChargingPileDetailActivity;
import com.fenrovex.xxzc.api2.ChargingApi;
import com.fenrovex.xxzc.bean.charging.ChargingPileInfo;
import com.fenrovex.xxzc.bean.charging.ChargingPileOperatorInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import java.util.List;

/**
 * 扫码充电：reads a charging pile's QR code and opens that pile (the backend parses the code into
 * its operator and connector); without a readable code the pile's number is typed in after
 * choosing its operator. The flash light helps in the dark.
 */
public class ScannerActivity extends BasicScannerActivity {

    LinearLayout mLlBottomButtons;
    LinearLayout mLlInputArea;
    TextView mTvProviderName;
    EditText mEtEnterTerminalNumber;
    View mTitleContainer;
    TextView mTitleView;
    Button mBtEnterTerminalNum;

    private final ChargingApi chargingApi = new ChargingApi();
    private ChargingPileOperatorInfo provider;
    /**
     * Tracks the flash state on this side: each tap on flash_light flips it and pushes it to the
     * scanner. It starts false, so the first tap turns the light on.
     */
    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_scanner);
        // Must follow setContentView, since binding looks up the views in the layout just set; it
        // fills the view fields, including mScannerView.
        ButterKnife.bind(this);
        mTitleView.setText(R.string.scan_to_charge);
        mScannerView.setTipText(getString(R.string.scan_pile_qr_tip), 14, 0xFFFFFFFF, true, 26);
        mScannerView.setFrameSize(260, 260);
        mScannerView.setFrameTopMargin(60);
        mScannerView.setLaserLineResId(R.drawable.pic_laser_line);
        mScannerView.setMaskColor(0xFF4097FC);
        // Comes after ButterKnife.bind, because initScanner sets the listener on mScannerView,
        // which is only non-null once bound.
        initScanner();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_enter_terminal_number:
                showInputArea(true);
                break;
            case R.id.ll_switch_to_scanner:
                showInputArea(false);
                break;
            case R.id.ll_choose_provider:
                chooseProvider();
                break;
            case R.id.ll_input_confirm:
                confirmNumber();
                break;
            case R.id.flash_light:
                torchOn = !torchOn;
                mScannerView.setTorchEnabled(torchOn);
                break;
        }
    }

    /**
     * input true hides the camera and pauses it; false shows it again and goes through
     * restartScan, which resumes only while the camera permission is held.
     */
    private void showInputArea(boolean input) {
        mLlInputArea.setVisibility(input ? View.VISIBLE : View.GONE);
        mLlBottomButtons.setVisibility(input ? View.GONE : View.VISIBLE);
        mScannerView.setVisibility(input ? View.GONE : View.VISIBLE);
        if (input) {
            mScannerView.onPause();
        } else {
            restartScan();
        }
    }

    private void chooseProvider() {
        // The operators are fetched again on every tap, and nothing is shown until the call
        // succeeds.
        mRxManager.add(chargingApi.getChargingOperators().subscribe(new ApiSubscriber<List<ChargingPileOperatorInfo>>(mContext) {
            @Override
            protected void onSuccess(List<ChargingPileOperatorInfo> operators) {
                // names keeps the order of operators, so the dialog's index which picks the
                // matching operator.
                String[] names = new String[operators.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = operators.get(i).OperatorName;
                }
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.choose_charging_provider)
                        .setItems(names, (dialog, which) -> {
                            // Kept for confirmNumber; picking again replaces the earlier choice.
                            provider = operators.get(which);
                            mTvProviderName.setText(provider.OperatorName);
                        })
                        .show();
            }
        }));
    }

    /**
     * The operator is checked before the number. For example, with an operator chosen and " 123 "
     * typed, the trimmed "123" is passed with the operator's OperatorID; a blank entry only shows
     * a toast.
     */
    private void confirmNumber() {
        String number = mEtEnterTerminalNumber.getText().toString().trim();
        if (provider == null) {
            ToastUtils.showShortToast(R.string.choose_charging_provider);
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShortToast(R.string.enter_terminal_number);
            return;
        }
        ChargingPileDetailActivity.start(this, provider.OperatorID, number);
        finish();
    }

    @Override
    public void onScanResult(Result source, ParsedResult sourceData, Bitmap scanBitmap) {
        // The scanned text goes to the backend unparsed. On success the pile's OperatorID and
        // ConnectorID open the detail screen and this one finishes.
        mRxManager.add(chargingApi.getChargingPileDetail(source.getText())
                .subscribe(new ApiSubscriber<ChargingPileInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargingPileInfo pile) {
                        ChargingPileDetailActivity.start(mContext, pile.OperatorID, pile.ConnectorID);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                        restartScan();
                    }
                }));
    }
}
