/*
 * Splash screen that asks the server for the newest app version and then sends the user onward.
 * onCreate starts the version request. Its listener either shows an update dialog or signals
 * tzhandler: after a 2000 ms pause when the app is current, or at once when the request fails.
 * tzhandler reads the locally stored user and opens either the main screen or the
 * login-or-register screen.
 */
package com.fenrovex.carlease;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrovex.carlease.activity.MainActivity;
import com.fenrovex.carlease.api.vo.login.AppUpdateResponse;
import com.fenrovex.carlease.database.vo.UserVO;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.Constant;
import com.fenrovex.carlease.service.LoadService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.lidroid.xutils.ViewUtils;

public class LoadActivity extends Activity {
    private static final String LOGTAG = LoadActivity.class.getSimpleName();
    private int curIndex = 0;
    private int maxIndex = 1;
    private LoadService service;
    /**
     * The message contents are ignored, so any message triggers routing. A non-empty stored token
     * counts as a signed-in user, and its phone is copied into the shared BaseService.loginUser
     * before MainActivity opens. Both branches call finish, so Back does not return to the splash.
     */
    Handler tzhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            UserVO userVO = service.loadLocalhostUser();
            if (userVO.getToken() != null && userVO.getToken().length() > 0) {
                BaseService.loginUser.setPhone(userVO.getPhone());
                Intent intent = new Intent(LoadActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(LoadActivity.this, LoginOrRegisterAC.class);
                startActivity(intent);
                finish();
            }

        }
    };

    private OnHttpStateListener<AppUpdateResponse> listenerAppUpdate = new OnHttpStateListener<AppUpdateResponse>() {
        @Override
        public void OnHttpState(Type type, AppUpdateResponse appUpdateResponse) {
            if (type == Type.SUCCESS && appUpdateResponse != null) {
                // A higher server version shows the update dialog and routes nowhere from this
                // path. An equal or lower version keeps the splash visible for 2000 ms before
                // routing.
                if (appUpdateResponse.getLastVersion() > Constant.APP_VERSION) {
                    service.dialogUpdate(appUpdateResponse, service.listenerDownloadApk);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tzhandler.sendEmptyMessage(1);
                        }
                    }, 2000);

                }
            } else if (type == Type.FAILURE) {
                tzhandler.sendEmptyMessage(1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ViewUtils.inject(this);

        service = new LoadService(this);
        service.appNewVersion(listenerAppUpdate);
    }
}
