/*
 * Shows the result of a deposit-free mode chosen by the int extra free_type. Type 1 shows an
 * image, tips from getZhimaTips and a remove button. Type 2 shows a different image, hides those
 * views and skips the tips request. Confirming removal calls cancelDeposit. On success it opens
 * RemoveZhimaFreeProgressActivity and finishes this screen.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.RemoveZhimaTipsBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.fenrovex.xxzc.view.MessageConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

public class DepositFreeResultActivity extends BaseActivity {


    private static final String FREE_TYPE_EXTRA = "free_type";
    @BindView(R.id.iv_free_type)
    ImageView mIvFreeType;
    @BindView(R.id.tv_tip_title)
    TextView mTvTipTitle;
    @BindView(R.id.tv_remove_tips)
    TextView mTvRemoveTips;
    @BindView(R.id.bt_remove_zhima_auth)
    CommonBottomButton mBtRemoveZhimaAuth;

    private UserAccountApi api;
    private int freeType;

    /**
     * The only way shown to pass freeType into this screen.
     */
    public static void start(Activity act, int freeType) {
        Intent intent = new Intent(act, DepositFreeResultActivity.class);
        intent.putExtra(FREE_TYPE_EXTRA, freeType);
        act.startActivity(intent);
    }

    private void readFreeType() {
        Intent intent = getIntent();
        // A missing extra gives 0. In that case showFreeTypeView only sets up the toolbar, and the
        // tips request still runs.
        freeType = intent.getIntExtra(FREE_TYPE_EXTRA, 0);
    }


    private void loadRemoveTips() {
        // Type 2 returns before api is assigned. removeZhimaAuth depends on that field, and its
        // button is hidden for type 2.
        if (freeType == 2) return;
        UserAccountApi api = new UserAccountApi();
        this.api = api;
        mRxManager.add(api.getZhimaTips()
                .subscribe(new ApiSubscriber<RemoveZhimaTipsBean>(this) {
            @Override
            protected void onSuccess(RemoveZhimaTipsBean removeZhimaTipsBean) {
                mTvRemoveTips.setText(removeZhimaTipsBean.explain);
            }

            @Override
            protected void onError(int errorCode, String message, String source) {
                // Shows the server message as a toast.
                ToastUtils.showShortToast(message);
            }
        }));
    }

    private void showFreeTypeView() {
        initToolbar(true);
        if (freeType == 1) {
            setCustomTitle("");
            mIvFreeType.setImageResource(R.drawable.nin_yi_kai_qi_zhi_ma);
            mTvTipTitle.setVisibility(View.VISIBLE);
            mTvRemoveTips.setVisibility(View.VISIBLE);
            mBtRemoveZhimaAuth.setVisibility(View.VISIBLE);
        } else if (freeType == 2) {
            setCustomTitle("");
            mIvFreeType.setImageResource(R.drawable.nin_yi_kai_qi_hui_yuan_quan_yi);
            mTvTipTitle.setVisibility(View.GONE);
            mTvRemoveTips.setVisibility(View.GONE);
            mBtRemoveZhimaAuth.setVisibility(View.GONE);
        }
    }

    private void removeZhimaAuth() {
        // On success this screen finishes, so going back from the progress screen does not land
        // here.
        mRxManager.add(api.cancelDeposit().subscribe(new ApiSubscriber<BaseResultBean>(this) {
            @Override
            protected void onError(int errorCode, String message, String source) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onSuccess(BaseResultBean baseResultBean) {
                RemoveZhimaFreeProgressActivity.start(DepositFreeResultActivity.this);
                DepositFreeResultActivity.this.finish();
            }
        }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_free_result);
        ButterKnife.bind(this);
        // readFreeType must run first, because both showFreeTypeView and loadRemoveTips branch on
        // freeType.
        readFreeType();
        showFreeTypeView();
        loadRemoveTips();
    }

    @OnClick(R.id.bt_remove_zhima_auth)
    public void onViewClicked() {
        MessageConfirmDialog dialog = new MessageConfirmDialog(this);
        dialog.setMessage("");
        dialog.setPosText("");
        dialog.setNegText("");
        dialog.show();
        // Only the positive action starts the removal request. The negative action does nothing
        // here.
        dialog.setListener(new MessageConfirmDialog.OnMessageDialogActionListener() {
            @Override
            public void onPositive() {
                removeZhimaAuth();
            }

            @Override
            public void onNegative() {

            }
        });

    }
}
