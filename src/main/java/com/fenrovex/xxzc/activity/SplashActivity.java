/*
 * Launch screen that decides where the app opens. onCreate finishes at once when it is not the
 * task root, then checks the app signature; a failed check shows a dialog whose confirm button
 * opens the download link. A passing check calls routeNext: returning users go straight to the
 * home map, and first-time users go to the guide, after accepting the privacy dialog if they have
 * not agreed before. buildPolicyText builds that dialog's message, colouring three document titles
 * in the text and making each one open its own web page.
 */
package com.fenrovex.xxzc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.thirdparty.PushHelper;
import com.fenrovex.xxzc.util.SignatureChecker;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.CheckBoxConfirmDialog;
import com.fenrovex.xxzc.view.ConfirmDialog;

import com.fenrovex.xxzc.util.ActivityHelper;
import com.fenrovex.xxzc.util.PreferenceUtil;

public class SplashActivity extends AppCompatActivity {
    /**
     * 构建文本对象
     *
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder buildPolicyText() {
        String text = getString(R.string.privacy_policy_dialog_content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int color = getResources().getColor(R.color.colorPrimary);
        String privacyPolicy = getString(R.string.privacy_policy);
        // Each title is located with indexOf, so the dialog text must contain every title string
        // exactly as written for the ranges to land on it.
        int start = text.indexOf(privacyPolicy);
        int end = start + privacyPolicy.length();
        String protocolAgreement = getString(R.string.platform_agreement);
        int start1 = text.indexOf(protocolAgreement);
        int end1 = start1 + protocolAgreement.length();
        String rentalContract = getString(R.string.rental_contract);
        int start2 = text.indexOf(rentalContract);
        int end2 = start2 + rentalContract.length();

        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of a range uncoloured.
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(color), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(color), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The codes 0, 1 and 2 are what setClickableSpan maps to the privacy policy, platform
        // protocol and leasing contract pages.
        setClickableSpan(ssb, start, end, 0);
        setClickableSpan(ssb, start1, end1, 1);
        setClickableSpan(ssb, start2, end2, 2);

        return ssb;
    }

    /**
     * 设置可点击的span
     *
     * @param ssb  SpannableStringBuilder
     * @param s    开始index
     * @param e    结束index
     * @param page 点击事件号
     */
    private void setClickableSpan(SpannableStringBuilder ssb, int s, int e, final int page) {
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (page == 0) {
                    WebViewNewActivity.start(SplashActivity.this, "https://web.rental-app.example/web/v3/instructions/index?page=privacy_policy");
                } else if (page == 1) {
                    WebViewNewActivity.start(SplashActivity.this, "https://web.rental-app.example/web/v3/instructions/index?page=platform_protocol");
                } else if (page == 2) {
                    WebViewNewActivity.start(SplashActivity.this, "https://web.rental-app.example/resource/v3/dist/static_page.html#/leasingContract");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the span in the paint's link colour and turns off the underline that
                // ClickableSpan draws by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ssb.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void showPrivacyDialog() {
        CheckBoxConfirmDialog dialog = new CheckBoxConfirmDialog(this, false);
        dialog.setTitle(R.string.privacy_policy_dialog_title);
        dialog.setMessageText(buildPolicyText());
        dialog.setPosRes(R.string.privacy_policy_dialog_agree);
        dialog.setNegRes(R.string.privacy_policy_dialog_disagree);
        dialog.show();
        ((TextView) dialog.getMessageView()).setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setListener(new CheckBoxConfirmDialog.OnCheckDialogActionListener() {
            @Override
            public void onPositive() {
                // Consent is stored first. Push is then initialised, registered and started, all
                // from this agree path. The guide opens and the splash finishes, so Back does not
                // return to it.
                PreferenceUtil.put(getApplicationContext(), "hasAgreePolicy", Boolean.TRUE);
                PushHelper.init(getApplicationContext());
                PushHelper.register(getApplicationContext());
                PushHelper.start(getApplicationContext());
                startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                finish();
            }

            @Override
            public void onNegative() {
                // Declining stores nothing and only closes the splash.
                finish();
            }
        });
    }

    private void routeNext() {
        // Defaults to true when the key has never been stored, so a fresh install takes the
        // first-open branch.
        boolean isFirstOpen = (boolean) PreferenceUtil.get(getApplicationContext(), "isFirstOpen", true);
        boolean hasAgreePolicy = UserPrefs.hasAgreedPolicy();
        if (isFirstOpen) {
            if (!hasAgreePolicy) {
                showPrivacyDialog();
            } else {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, HomeMapActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        // The home-refresh flag is set on every launch, before any routing.
        UserPrefs.saveHomeShouldRefresh(true);
        // setStatusBarColor exists from API 21. The layout flags let content draw under the now
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // A splash that is not the task root was started on top of a running task; finishing it
        // leaves the screens already open instead of restarting the launch flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        SignatureChecker checker = new SignatureChecker(this);
        if (checker.isValid()) {
            routeNext();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setDialogTitle(null);
            dialog.setIconRes(0);
            dialog.setMessageRes(R.string.sign_error_tip);
            dialog.setNegText(null);
            dialog.setPosRes(R.string.confirm);
            dialog.show();
            dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    // Confirm opens the app_download address in whatever app handles ACTION_VIEW,
                    // then closes the splash.
                    Uri uri = Uri.parse(getString(R.string.app_download));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }
}
