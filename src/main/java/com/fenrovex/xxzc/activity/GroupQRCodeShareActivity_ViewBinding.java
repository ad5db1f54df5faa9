/*
 * Binds GroupQRCodeShareActivity's QR image, group name text and container from its view tree. It
 * also routes clicks on tv_share_qr_code to the activity's onClick. That share view gets no field
 * on the activity; its reference is kept here only so unbind can remove the listener. unbind nulls
 * the three fields and the target, and a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class GroupQRCodeShareActivity_ViewBinding implements Unbinder {
  private GroupQRCodeShareActivity target;

  private View viewShareQrCode;

  @UiThread
  public GroupQRCodeShareActivity_ViewBinding(GroupQRCodeShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQRCodeShareActivity_ViewBinding(final GroupQRCodeShareActivity target, View source) {
    this.target = target;

    View view;
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mQrCode'", ImageView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    // Looked up for its click only, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_share_qr_code, "method 'onClick'");
    viewShareQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQRCodeShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCode = null;
    target.mGroupName = null;
    target.mContainer = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    viewShareQrCode.setOnClickListener(null);
    viewShareQrCode = null;
  }
}
