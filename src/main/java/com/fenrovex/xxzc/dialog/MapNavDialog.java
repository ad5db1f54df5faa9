/*
 * Offers a bottom sheet for choosing a navigation app to guide the user to a stored WGS84 point.
 * The caller sets the point and, optionally, the mode. A tap on a provider then builds a NavParam
 * from them, closes the sheet and hands the param to NavHelper.start.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.NavParam;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.util.NavHelper;
import com.fenrovex.xxzc.util.ScreenUtils;

public class MapNavDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private Wgs84Location location;

    /**
     * Mode 1 is used when setNavMode is never called.
     */
    @NavHelper.NavMode
    private int navMode = 1;

    /**
     * Window set-up comes before the content is set, and setContentView runs in the constructor,
     * so the sheet is ready before show.
     */
    public MapNavDialog(@NonNull Context context) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
        setupWindow();
        bindButtons();
    }

    private void setupWindow() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(true);
    }

    private void bindButtons() {
        View view = View.inflate(getContext(), R.layout.layout_map_nav_dialog, null);
        setContentView(view);

        // Reads the params the window's content frame gave the view in setContentView, so this
        // must follow that call. The width becomes the screen width, with no bottom margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.bottomMargin = 0;
        view.setLayoutParams(params);

        view.findViewById(R.id.gaode_nav).setOnClickListener(this);
        view.findViewById(R.id.tencent_nav).setOnClickListener(this);
        view.findViewById(R.id.baidu_nav).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
    }

    /**
     * Coordinates are kept as the strings given, with no parsing or range check; without this
     * call, the param carries a null location.
     */
    public void setLocation(String lat, String lng) {
        this.location = new Wgs84Location();
        location.latitude = lat;
        location.longitude = lng;
    }

    public void setNavMode(@NavHelper.NavMode int mode) {
        this.navMode = mode;
    }

    @Override
    public void onClick(View view) {
        // The param is filled from the current fields on each tap, so later setLocation or
        // setNavMode calls apply to the next tap.
        NavParam param = new NavParam();
        param.navMode = navMode;
        param.wgs84Location = location;
        int id = view.getId();
        // Closes the sheet before navigation starts, so it is not left open behind the navigation
        // app; 取消 only closes it.
        dismiss();
        if (id == R.id.cancel) {
            return;
        }
        // navigation provider: 1 = Gaode, 3 = Tencent, 2 = Baidu
        if (id == R.id.gaode_nav) {
            param.navProvider = 1;
        } else if (id == R.id.tencent_nav) {
            param.navProvider = 3;
        } else if (id == R.id.baidu_nav) {
            param.navProvider = 2;
        }
        NavHelper.start(context, param);
    }
}
