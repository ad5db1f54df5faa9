/*
 * Binds the report activity's views: add_pic and upload are stored as fields and given debouncing
 * listeners that forward to onClick, while the text fields and grid are only looked up. unbind
 * nulls the fields, detaches both listeners and throws if it is called again.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ExceptionReportActivity_ViewBinding implements Unbinder {
  private ExceptionReportActivity target;

  private View viewAddPic;

  /**
   * Held so that unbind can remove the listener it set.
   */
  private View viewUpload;

  @UiThread
  public ExceptionReportActivity_ViewBinding(ExceptionReportActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionReportActivity_ViewBinding(final ExceptionReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'mAddPic' and method 'onClick'");
    // castView checks that the view already found is an ImageView, so one lookup serves both the
    // field and the listener.
    target.mAddPic = Utils.castView(view, R.id.add_pic, "field 'mAddPic'", ImageView.class);
    viewAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mExceptionDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mExceptionDesc'", EditText.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload, "field 'mUploadInfo' and method 'onClick'");
    target.mUploadInfo = Utils.castView(view, R.id.upload, "field 'mUploadInfo'", TextView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.photos, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionReportActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPic = null;
    target.mExceptionDesc = null;
    target.mPhoneNum = null;
    target.mUploadInfo = null;
    target.mGridView = null;

    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
