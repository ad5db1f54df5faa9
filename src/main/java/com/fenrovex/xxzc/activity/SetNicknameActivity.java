/*
 * Edits the user's nickname: the current value comes in an intent extra, the user changes it, and
 * on confirm it is checked locally and sent to the server. Only a successful update returns the
 * trimmed name under newNickname with RESULT_OK and closes the screen.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.view.ToastUtils;

public class SetNicknameActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText mEtNickname;

    /**
     * Starts with request code 9999; the caller reads newNickname from the result.
     */
    public static void start(Activity context, String nickname) {
        Intent intent = new Intent(context, SetNicknameActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivityForResult(intent, 9999);
    }

    private void initNickname() {
        String nickname = getIntent().getStringExtra("nickname");
        setCustomTitle(R.string.update_nickname_title);
        mEtNickname.setText(nickname);
        // Puts the cursor after the existing text; a missing nickname extra leaves nickname null
        // and this call throws.
        mEtNickname.setSelection(nickname.length());
    }

    private void submitNickname() {
        // Trimmed first, so surrounding spaces neither count toward the limit nor reach the
        // server.
        final String newNickname = mEtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(newNickname)) {
            ToastUtils.showShortToast("您还没有输入昵称");
            return;
        }
        // Counts Java chars: 8 characters pass, 9 are rejected before any request.
        if (newNickname.length() > 8) {
            ToastUtils.showShortToast("昵称不能超过8个字");
            return;
        }

        UserAccountApi userAccountApi = new UserAccountApi();
        mRxManager.add(userAccountApi.updateNickname(newNickname)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean baseResultModel) {
                        //成功，返回新昵称并关闭页面
                        Intent intent = new Intent();
                        // Returns the same trimmed value that was sent.
                        intent.putExtra("newNickname", newNickname);

                        setResult(RESULT_OK, intent);
                        finish();

                    }

                    @Override
                    protected void onError(int i, String s, String data) {
                        // On failure the screen stays open with the server message shown.
                        ToastUtils.showShortToast(s);
                    }
                }));
    }

    @OnClick({R.id.bt_confirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_confirm:
                submitNickname();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);
        ButterKnife.bind(this);

        initToolbar(true);
        initNickname();
    }
}
