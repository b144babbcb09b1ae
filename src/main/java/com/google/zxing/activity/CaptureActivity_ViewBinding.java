/*
 * Binds CaptureActivity's title, viewfinder, flash button and album text to its fields, and sends
 * back-layout taps to onClick through a debouncing listener. Only the back layout gets a listener
 * in this class. unbind() clears the four fields and that listener, and it throws
 * IllegalStateException if called after the target was already cleared.
 */
package com.google.zxing.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.zxing.view.ViewfinderView;
import com.sg9e9.bitone.pro.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View view7f090257;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Searches the activity's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
    target.btnFlash = Utils.findRequiredViewAsType(source, R.id.btn_flash, "field 'btnFlash'", ImageButton.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.txv_album, "field 'btnAlbum'", TextView.class);
    view7f090257 = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // Rejects a second unbind, detected by the target reference already being null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.viewfinderView = null;
    target.btnFlash = null;
    target.btnAlbum = null;

    // Detaches the click listener so the view stops holding the activity.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
