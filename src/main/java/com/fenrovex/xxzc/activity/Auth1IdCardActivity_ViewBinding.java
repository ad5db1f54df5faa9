/*
 * Connects an Auth1IdCardActivity to its views and later drops that connection. The constructor
 * looks up each required view under a source view and stores it in the activity's fields. It then
 * gives three views (the ID-type switch, next and back) a debouncing listener that forwards to the
 * activity's onClick. unbind clears all those fields and listeners and may run only once per
 * binding; a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomPhotoItem;
import com.fenrovex.xxzc.view.stepview.StepView;

/**
 * Binds the certification screen's @BindView fields and wires its @OnClick ids (back, next,
 * switch of the ID type) to onClick.
 */
public class Auth1IdCardActivity_ViewBinding implements Unbinder {
    private Auth1IdCardActivity target;
    private View[] clickViews;

    @UiThread
    public Auth1IdCardActivity_ViewBinding(Auth1IdCardActivity target) {
        // This form looks views up from the window's decor view, so the activity's content view
        // must already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Auth1IdCardActivity_ViewBinding(final Auth1IdCardActivity target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType throw when the id is missing from source,
        // naming the field in the message. A layout that lacks any of these ids therefore fails
        // here, not at first use.
        target.mSwitchType = Utils.findRequiredViewAsType(source, R.id.switch_idcard, "field 'mSwitchType'", TextView.class);
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mIdCardContainer = Utils.findRequiredView(source, R.id.idcard_container, "field 'mIdCardContainer'");
        target.mEtIdName = Utils.findRequiredViewAsType(source, R.id.et_id_name, "field 'mEtIdName'", EditText.class);
        target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", EditText.class);
        target.mIdCardFrontPhoto = Utils.findRequiredViewAsType(source, R.id.id_card_front, "field 'mIdCardFrontPhoto'", CustomPhotoItem.class);
        target.mIdCardBackPhoto = Utils.findRequiredViewAsType(source, R.id.id_card_back, "field 'mIdCardBackPhoto'", CustomPhotoItem.class);
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'mStepView'", StepView.class);
        target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
        target.mNextView = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'mNextView'", TextView.class);
        target.mDrivingContainer = Utils.findRequiredView(source, R.id.driving_container, "field 'mDrivingContainer'");
        target.mDrivingFront = Utils.findRequiredViewAsType(source, R.id.driving_front, "field 'mDrivingFront'", CustomPhotoItem.class);
        target.mDrivingBack = Utils.findRequiredViewAsType(source, R.id.driving_back, "field 'mDrivingBack'", CustomPhotoItem.class);
        target.mSelfPhoto = Utils.findRequiredViewAsType(source, R.id.self_photo, "field 'mSelfPhoto'", CustomPhotoItem.class);
        target.mSignPhoto = Utils.findRequiredViewAsType(source, R.id.sign_photo, "field 'mSignPhoto'", CustomPhotoItem.class);
        target.mSelfContainer = Utils.findRequiredView(source, R.id.self_photo_container, "field 'mSelfContainer'");
        // The same order of ids fills clickViews, which unbind walks to remove each listener.
        int[] ids = {R.id.switch_idcard, R.id.bt_next, R.id.title_back};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs,
            // so a fast double tap on next reaches onClick once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after this.target is nulled so its fields
        // can still be cleared. A null target means unbind has already run.
        Auth1IdCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwitchType = null;
        target.mContainer = null;
        target.mIdCardContainer = null;
        target.mEtIdName = null;
        target.mEtIdNum = null;
        target.mIdCardFrontPhoto = null;
        target.mIdCardBackPhoto = null;
        target.mStepView = null;
        target.mSvContainer = null;
        target.mNextView = null;
        target.mDrivingContainer = null;
        target.mDrivingFront = null;
        target.mDrivingBack = null;
        target.mSelfPhoto = null;
        target.mSignPhoto = null;
        target.mSelfContainer = null;
        // Removing the listeners drops the anonymous listeners' reference to the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
