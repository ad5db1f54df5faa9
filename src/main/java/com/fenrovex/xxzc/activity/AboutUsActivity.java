/*
 * Fills the about screen from the package and application info: the app name, the name followed by
 * " V" and the installed versionName, and a build label chosen by whether the app is debuggable.
 */
package com.fenrovex.xxzc.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.binding.AboutUsBinding;

/**
 * The app's name, version and build.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutUsBinding binding = AboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        setCustomTitle("关于我们");
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        binding.appName.setText(R.string.app_name);
        binding.appNameVersion.setText(getString(R.string.app_name) + " V" + version);
        // FLAG_DEBUGGABLE is set only for debuggable builds, so those get the first label and all
        // other builds get the second.
        binding.buildType.setText((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "测试版" : "正式版");
    }
}
