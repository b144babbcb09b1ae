/*
 * Connects SetGoogleAuthActivity's annotated view fields and click handler to the views of its
 * layout, and disconnects them again. The constructor looks up each required view by id under the
 * given root and assigns the six view fields. It then attaches debouncing click listeners to the
 * back layout and the next-step button, and both forward to target.onClick. The two clicked views
 * are kept in fields so unbind can remove their listeners, and unbind nulls the target first, so a
 * second call throws.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.PwdEditText;

public class SetGoogleAuthActivity_ViewBinding implements Unbinder {
  private SetGoogleAuthActivity target;

  private View view2131296855;

  private View view2131296384;

  @UiThread
  public SetGoogleAuthActivity_ViewBinding(SetGoogleAuthActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGoogleAuthActivity_ViewBinding(final SetGoogleAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or its view has another type, naming the
    // field in the message, so a layout mismatch fails at bind time.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.svGoogleInfo = Utils.findRequiredViewAsType(source, R.id.sv_google_info, "field 'svGoogleInfo'", ScrollView.class);
    target.cvGoogleCode = Utils.findRequiredViewAsType(source, R.id.cv_google_code, "field 'cvGoogleCode'", CardView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    target.etGoogleCode = Utils.findRequiredViewAsType(source, R.id.et_google_code, "field 'etGoogleCode'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
    // DebouncingOnClickListener lets rapid repeated taps through only once, so onClick does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    view2131296384 = view;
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
    SetGoogleAuthActivity target = this.target;
    // Clearing target before releasing the views makes the cleared state detectable: any later
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.svGoogleInfo = null;
    target.cvGoogleCode = null;
    target.ivQrCode = null;
    target.tvSecret = null;
    target.etGoogleCode = null;

    // Listeners are removed as well as the references, so the views no longer hold the anonymous
    // classes, which capture the activity.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
