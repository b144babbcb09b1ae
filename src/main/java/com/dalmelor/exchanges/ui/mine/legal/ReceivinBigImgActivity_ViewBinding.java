/*
 * ButterKnife Unbinder for ReceivinBigImgActivity. The constructor finds the title text and the
 * photo view by id and stores them in the activity's fields. It then hooks the back icon to the
 * activity's onClick through a debouncing listener. unbind clears both fields and removes that
 * listener, and it may run only once.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.dalmelor.exchanges.R;

public class ReceivinBigImgActivity_ViewBinding implements Unbinder {
  private ReceivinBigImgActivity target;

  private View view7f0904da;

  @UiThread
  public ReceivinBigImgActivity_ViewBinding(ReceivinBigImgActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivinBigImgActivity_ViewBinding(final ReceivinBigImgActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.setInfoAvatarIv = Utils.findRequiredViewAsType(source, R.id.set_info_avatar_iv, "field 'setInfoAvatarIv'", PhotoView.class);
    // The back icon has no field on the activity, so this binding keeps it only to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'onClick'");
    view7f0904da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivinBigImgActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenterText = null;
    target.setInfoAvatarIv = null;

    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
  }
}
