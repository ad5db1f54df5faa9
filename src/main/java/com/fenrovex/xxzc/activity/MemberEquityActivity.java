/*
 * Shows the user's progress toward the free-deposit member service and lets them apply for it. On
 * creation the activity creates a MembershipApi, wires the apply button and requests
 * FreeDepositInfo. A successful response goes to showDepositInfo, which fills three parallel rows
 * (member score, contribution, car-use length), each with a percentage bar, a current/required
 * text and a reached or not-reached badge. Applying calls a second endpoint and, on success, calls
 * finishAllToActivity with ViolationDepositActivity as the target. Both requests are registered
 * with mRxManager, and each reports a failure as a short toast of the server's info text.
 */
package com.fenrovex.xxzc.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.FreeDepositInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.MembershipApi;
import com.fenrovex.xxzc.view.ToastUtils;

public class MemberEquityActivity extends BaseActivity {
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.free_tips)
    TextView mFreeTips;
    @BindView(R.id.score_rate)
    TextView mScoreRate;
    @BindView(R.id.contribution_rate)
    TextView mContributionRate;
    @BindView(R.id.usecar_rate)
    TextView mUseCarRate;
    @BindView(R.id.score_state)
    TextView mScoreState;
    @BindView(R.id.score_progress)
    ProgressBar mScoreProgress;
    @BindView(R.id.contribution_state)
    TextView mContributionState;
    @BindView(R.id.contribution_progress)
    ProgressBar mContributionProgress;
    @BindView(R.id.usecar_state)
    TextView mUseCarState;
    @BindView(R.id.usecar_progress)
    ProgressBar mUserCarProgress;
    /**
     * Shared by the load and apply requests; set once in onCreate.
     */
    private MembershipApi repository;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_equity);
        ButterKnife.bind(this);
        initToolbar(false);

        // The repository must exist before loadFreeDepositInfo subscribes to its request, so this
        // order is required.
        initRepository();
        initClickListeners();
        loadFreeDepositInfo();
    }

    @Override
    public void onClick(View view) {
        // BaseActivity's handling runs first; only the apply button is handled here, and other ids
        // fall through untouched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.start_member_service:
                applyMemberService();
                break;
        }
    }

    private void initRepository() {
        repository = new MembershipApi();
    }

    private void initClickListeners() {
        // The activity itself is the listener, so taps arrive in onClick above.
        findViewById(R.id.start_member_service).setOnClickListener(this);
    }

    private void loadFreeDepositInfo() {
        mRxManager.add(repository
                .getFreeDepositInfo()
                .subscribe(new ApiSubscriber<FreeDepositInfo>(mContext) {
                    @Override
                    protected void onSuccess(FreeDepositInfo freeDepositInfo) {
                        showDepositInfo(freeDepositInfo);
                    }

                    @Override
                    protected void onError(int code, String info, String data) {
                        ToastUtils.showShortToast(info);
                    }
                }));
    }

    /**
     * Fills every row from one response; each row compares the user's value in info against the
     * matching threshold in requirement.member_score.
     */
    private void showDepositInfo(FreeDepositInfo freeDepositInfo) {
        mFreeTips.setText(freeDepositInfo.tips.member_score);

        FreeDepositInfo.InfoBean user = freeDepositInfo.info;
        // Computed in floating point, then truncated: a score of 45 against 60 required gives
        // 4500.0 / 60 = 75.0, cast to 75. A value above the threshold, such as 90 of 60, gives
        // 150, which the bar limits to its max.
        int scoreProgress = (int) (user.member_score * 100.0 / freeDepositInfo.requirement.member_score.member_score);
        int contributionProgress = (int) (user.contribution * 100.0 / freeDepositInfo.requirement.member_score.contribution);
        int lengthProgress = (int) (user.length_time * 100.0 / freeDepositInfo.requirement.member_score.length_time);
        mScoreProgress.setProgress(scoreProgress);
        mContributionProgress.setProgress(contributionProgress);
        mUserCarProgress.setProgress(lengthProgress);

        // A row counts as reached when the user's value equals or exceeds the threshold, so
        // exactly 60 of 60 is reached.
        boolean scoreReached = user.member_score >= freeDepositInfo.requirement.member_score.member_score;
        boolean contributionReached = user.contribution >= freeDepositInfo.requirement.member_score.contribution;
        boolean lengthReached = user.length_time >= freeDepositInfo.requirement.member_score.length_time;

        setRateText(mScoreRate, user.member_score, freeDepositInfo.requirement.member_score.member_score, scoreReached);
        setRateText(mContributionRate, freeDepositInfo.info.contribution, freeDepositInfo.requirement.member_score.contribution, contributionReached);
        setRateText(mUseCarRate, freeDepositInfo.info.length_time, freeDepositInfo.requirement.member_score.length_time, lengthReached);

        setStateView(mScoreProgress, mScoreState, scoreReached);
        setStateView(mContributionProgress, mContributionState, contributionReached);
        setStateView(mUserCarProgress, mUseCarState, lengthReached);

        // Shown only after all rows are filled; if the request fails, this line is never reached.
        mContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Picks one of two string resources by state and inserts current and need, as strings, into
     * its two placeholders. The result is parsed as HTML so the resource can style the numbers.
     */
    private void setRateText(TextView view, int current, int need, boolean reached) {
        if (reached) {
            view.setText(Html.fromHtml(String.format(getString(R.string.score_reach_rate), "" + current, "" + need)));
        } else {
            view.setText(Html.fromHtml(String.format(getString(R.string.score_unreach_rate), "" + current, "" + need)));
        }
    }

    /**
     * Sets the badge label, the bar's progress drawable, a leading icon on the label and the text
     * color together, so all three rows look the same in each state.
     */
    private void setStateView(ProgressBar bar, TextView view, boolean reached) {
        if (reached) {
            view.setText("已达成");
            bar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progress_reachable));
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_state_success, 0, 0, 0);
            view.setTextColor(getResources().getColor(R.color.audit_pass_color));
        } else {
            view.setText("未达成");
            bar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progress_unreachable));
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_warning, 0, 0, 0);
            view.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    /**
     * On success the server's msg is toasted before navigation; on failure the screen stays as it
     * was.
     */
    private void applyMemberService() {
        mRxManager.add(repository
                .applyFreeDeposit()
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onError(int code, String info, String data) {
                        ToastUtils.showShortToast(info);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        ToastUtils.showShortToast(bean.msg);
                        finishAllToActivity(MemberEquityActivity.this, ViolationDepositActivity.class);
                    }
                }));
    }
}
