/*
 * Lets a user request a verification code for a phone number of exactly 11 characters and then log
 * in with that number and code. Focus, text and keyboard listeners set up in onCreate keep the
 * field labels, the logo and the login button state in step with what has been typed. A successful
 * login stores the returned user id and token, re-registers the push alias, then fetches the user
 * profile, keeps it in memory and in preferences, and opens the screen chosen by the actFrom
 * extra. Either network request reports failure as a toast.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BaseUserInfo;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.LoginResultBean;
import com.fenrovex.xxzc.bean.PersonInfo;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.LogUtil;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.util.SoftKeyboardListener;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import rx.functions.Action1;
import rx.functions.Func1;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.login_bt_start)
  TextView mBtLogin;
  @BindView(R.id.tv_get_very_code)
  TextView mTvGetVeryCode;
  @BindView(R.id.et_phone_num)
  EditText mEtPhoneNum;
  @BindView(R.id.et_very_code)
  EditText mEtVeryCode;
  @BindView(R.id.iv_logo)
  ImageView mIvLogo;
  @BindView(R.id.tv_input_phone)
  TextView mTvInputPhone;
  @BindView(R.id.tv_input_very)
  TextView mTvInputVery;
  @BindView(R.id.tv_terms_of_use)
  TextView mTvTerms;

  /**
   * Source of the code, login and profile requests; created in onCreate, so it is null before
   * that.
   */
  private UserAccountApi mLoginRepository;

  /**
   * Tells navigateAfterLogin where to go; never null once onCreate has run.
   */
  private String actFrom = "";

  /**
   * Callers pass the name of the screen to go to after login, or an empty string for the home map;
   * see navigateAfterLogin.
   */
  public static void start(Activity context, String actFrom) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("actFrom", actFrom);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    initToolbar(true);

    Intent intent = getIntent();
    mLoginRepository = new UserAccountApi();

    actFrom = intent.getStringExtra("actFrom");
    // A missing extra becomes empty, which navigateAfterLogin treats as a request for the home
    // map.
    actFrom = actFrom == null ? "" : actFrom;

    mTvTerms.setOnClickListener(this);
    mBtLogin.setOnClickListener(this);
    mTvGetVeryCode.setOnClickListener(this);

    // While a field is focused its floating label shows and the logo hides; on losing focus the
    // label hides only if the field is still empty, so typed text keeps its label visible.
    mEtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          mEtPhoneNum.setHint("");
          mTvInputPhone.setVisibility(View.VISIBLE);
          mIvLogo.setVisibility(View.INVISIBLE);
        } else {
          if (TextUtils.isEmpty(mEtPhoneNum.getText())) {
            mEtPhoneNum.setHint("");
            mTvInputPhone.setVisibility(View.INVISIBLE);
          }
        }
      }
    });
    mEtVeryCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          mEtVeryCode.setHint("");
          mTvInputVery.setVisibility(View.VISIBLE);
          mIvLogo.setVisibility(View.INVISIBLE);
        } else {
          if (TextUtils.isEmpty(mEtVeryCode.getText())) {
            mEtVeryCode.setHint("");
            mTvInputVery.setVisibility(View.INVISIBLE);
          }
        }
      }
    });

    // Both watchers apply one rule: the login button is clickable and drawn with the positive
    // background only when both fields are non-empty. Each tests the new text s for its own field
    // and reads the other field directly, e.g. typing a number while the code field is empty keeps
    // the button disabled.
    mEtPhoneNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mEtVeryCode.getText())) {
          mBtLogin.setClickable(false);
          mBtLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_button_neg));
        } else {
          mBtLogin.setClickable(true);
          mBtLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_button_pos));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    mEtVeryCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mEtPhoneNum.getText())) {
          mBtLogin.setClickable(false);
          mBtLogin.setBackgroundResource(R.drawable.shape_button_neg);
        } else {
          mBtLogin.setClickable(true);
          mBtLogin.setBackgroundResource(R.drawable.shape_button_pos);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // Reacts only to the ACTION_UP of Enter, so one key press, which also sends ACTION_DOWN,
    // starts a single login; returning true consumes that event.
    mEtVeryCode.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
          login();
          return true;
        }
        return false;
      }
    });

    // Closing the soft keyboard brings the logo back and clears focus from both fields, which runs
    // their focus listeners and hides the labels of empty fields.
    new SoftKeyboardListener(this).setListener(
        new SoftKeyboardListener.KeyboardChangeListener() {
          @Override
          public void onKeyboardChanged(boolean isOpen, int keyboardHeightInPx) {
            if (!isOpen) {
              mIvLogo.setVisibility(View.VISIBLE);
              mEtPhoneNum.clearFocus();
              mEtVeryCode.clearFocus();
            }
          }
        });
  }

  @Override
  public void onClick(View v) {
    // The base class handler runs first for every click, then the view id picks the action.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.login_bt_start:
        Analytics.trackEvent("");
        login();
        break;
      case R.id.tv_terms_of_use:
        WebViewNewActivity.start(this, "http://web.carshare.example/web/rental_terms/rental_terms");
        break;
      case R.id.tv_get_very_code:
        requestVerifyCode();
        break;
      default:
        break;
    }
  }

  /**
   * Same phone checks as login: empty first, then exact length 11 after trimming, each failing
   * with a toast and sending no request.
   */
  private void requestVerifyCode() {
    String phoneNum = mEtPhoneNum.getText().toString().trim();
    if (TextUtils.isEmpty(phoneNum)) {
      ToastUtils.showShortToast(R.string.phone_num_is_null);
      return;
    }
    if (phoneNum.length() != 11) {
      ToastUtils.showShortToast(R.string.incorrect_phone_num);
      return;
    }

    // The request's subscription is registered with mRxManager from the base class.
    mRxManager.add(mLoginRepository.sendVerificationCode(phoneNum)
        .subscribe(new ApiSubscriber<BaseResultBean>(mActivity, R.string.sending_code_tip) {
          @Override
          protected void onSuccess(BaseResultBean result) {
            ToastUtils.showShortToast(result.msg);
            // 60 second cooldown before a new code can be requested
            new CountDownTimer(60000L, 1000L) {
              @Override
              public void onTick(long millisUntilFinished) {
                // Set on every tick, so the code cannot be requested again before the cooldown
                // ends.
                mTvGetVeryCode.setClickable(false);
                // Integer division truncates, so 59400 ms left shows "59".
                String second = millisUntilFinished / 1000L + "";
                mTvGetVeryCode.setText(second);
              }

              @Override
              public void onFinish() {
                // Re-enables requesting a code and clears the countdown text.
                mTvGetVeryCode.setClickable(true);
                mTvGetVeryCode.setText("");
              }
            }.start();
          }

          @Override
          protected void onError(int code, String msg, String token) {
            ToastUtils.showShortToast(msg);
          }
        }));
    // Moves focus to the code field right after the request is sent, without waiting for its
    // result.
    mEtVeryCode.requestFocus();
  }

  /**
   * Validates input locally, then chains the login and profile requests into one subscription, so
   * a failure in either ends in the same toast.
   */
  private void login() {
    String phoneNum = mEtPhoneNum.getText().toString().trim();
    String verifyCode = mEtVeryCode.getText().toString().trim();
    if (TextUtils.isEmpty(phoneNum)) {
      ToastUtils.showShortToast(R.string.phone_num_is_null);
      return;
    }
    if (phoneNum.length() != 11) {
      ToastUtils.showShortToast(R.string.incorrect_phone_num);
      return;
    }
    if (TextUtils.isEmpty(verifyCode)) {
      ToastUtils.showShortToast(R.string.verify_code_is_null);
      return;
    }
    // The stored location is sent along with the number and code.
    LocationInfo location = UserPrefs.getLocationInfo();
    mRxManager.add(mLoginRepository.login(phoneNum, verifyCode, location)
        .doOnNext(new Action1<LoginResultBean>() {
          @Override
          public void call(LoginResultBean resultBean) {
            saveLoginResult(resultBean);
          }

          public void saveLoginResult(LoginResultBean resultBean) {
            String tokenStr = resultBean.token;
            String userId = resultBean.user_id;
            // A missing token is stored as empty and a missing user id as "0", which
            // refreshPushAlias reads as having no user.
            tokenStr = tokenStr == null ? "" : tokenStr;
            userId = userId == null ? "0" : userId;
            PreferenceUtil.put(mContext, "userId", userId);
            PreferenceUtil.put(mContext, "token", tokenStr);
            refreshPushAlias();
          }

        })
        .flatMap(new Func1<LoginResultBean, rx.Observable<BaseUserInfo>>() {
          @Override
          public rx.Observable<BaseUserInfo> call(LoginResultBean loginResultBean) {
            // The login result itself is not passed on; the profile request takes no arguments.
            return fetchUserInfo(loginResultBean);
          }

          public rx.Observable<BaseUserInfo> fetchUserInfo(LoginResultBean loginResultBean) {
            return mLoginRepository.getUserInfo();
          }
        })
        .subscribe(new ApiSubscriber<BaseUserInfo>(mActivity, R.string.login_loader_tip) {
          @Override
          protected void onSuccess(BaseUserInfo result) {
            // The profile is kept in a static application field and in preferences before leaving
            // the screen.
            RentalApplication.sUserInfo = result;
            saveUserInfo(result);
            navigateAfterLogin();
          }

          @Override
          protected void onError(int code, String msg, String token) {
            ToastUtils.showShortToast(msg);
          }
        }));
  }

  /**
   * 更新推送ID
   */
  private void refreshPushAlias() {
    // Reads back the id written by saveLoginResult, so it must run after that write.
    final PushAgent pushAgent = PushAgent.getInstance(mContext);
    final String alias = (String) PreferenceUtil.get(mContext, "userId", "");
    // Alias work is skipped when the stored id is "0"; the default here is used only when no id
    // was stored at all.
    if (!"0".equals(alias)) {
      // Removes the USER_ID alias for this id and only then sets it again; the set runs whatever
      // the delete reported.
      pushAgent.deleteAlias(alias, "USER_ID", new UTrack.ICallBack() {
        @Override
        public void onMessage(boolean isSuccess, String message) {
          LogUtil.log("", "login delete alias..state.." + isSuccess);
          pushAgent.setAlias(alias, "USER_ID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
              LogUtil.log("", "login set alias delete..state.." + isSuccess);
            }
          });
        }
      });
    }
  }

  /**
   * 根据actFrom判断跳转的地址
   */

  private void navigateAfterLogin() {
    // Empty actFrom opens the home map and "CustomerCenterActivity" opens the customer center; any
    // other value starts no activity.
    if (TextUtils.isEmpty(actFrom)) {
      startNextPager(HomeMapActivity.class);
    } else if ("CustomerCenterActivity".equals(actFrom)) {
      startNextPager(CustomerCenterActivity.class);
    }
  }

  /**
   * 本地保存用户信息
   */
  private void saveUserInfo(BaseUserInfo userInfo) {
    // Copies only mobile, nickname and headimg from the profile before saving it.
    PersonInfo personInfo = new PersonInfo();
    personInfo.phoneNum = userInfo.mobile;
    personInfo.nickName = userInfo.nickname;
    personInfo.headerUrl = userInfo.headimg;
    UserPrefs.savePersonInfo(personInfo);
  }
}
