/*
 * Connects ReceivinAlipayActivity's annotated fields to views in its layout and routes clicks from
 * six views to target.onClick. The views are looked up by id under a root view, and each required
 * lookup throws if the id is missing or the view has the wrong type. Each clickable view is kept
 * in a field, so unbind can remove its listener after clearing the activity's fields. unbind may
 * run only once.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ReceivinAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ReceivinAlipayActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View txvUnbindView;

  private View txvCodeView;

  private View imgCodeView;

  private View llLoadingInfoLayoutView;

  private View llBackLayoutView;

  private View txvBindView;

  @UiThread
  public ReceivinAlipayActivity_ViewBinding(ReceivinAlipayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivinAlipayActivity_ViewBinding(final ReceivinAlipayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the view is absent or of
    // another type.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_unbind, "field 'txvUnbind' and method 'onClick'");
    target.txvUnbind = Utils.castView(view, R.id.txv_unbind, "field 'txvUnbind'", TextView.class);
    txvUnbindView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_code, "field 'txvCode' and method 'onClick'");
    target.txvCode = Utils.castView(view, R.id.txv_code, "field 'txvCode'", TextView.class);
    txvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onClick'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loading_info_layout, "field 'llLoadingInfoLayout' and method 'onClick'");
    target.llLoadingInfoLayout = Utils.castView(view, R.id.ll_loading_info_layout, "field 'llLoadingInfoLayout'", LinearLayout.class);
    llLoadingInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and bind views only take clicks, so they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_bind, "method 'onClick'");
    txvBindView = view;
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
    ReceivinAlipayActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds on to the layout.
    target.txvTitleContent = null;
    target.txvUnbind = null;
    target.etUserName = null;
    target.etAccount = null;
    target.etCode = null;
    target.txvCode = null;
    target.imgCode = null;
    target.llLoadingInfoLayout = null;

    // Listeners are removed because each one refers back to the activity.
    txvUnbindView.setOnClickListener(null);
    txvUnbindView = null;
    txvCodeView.setOnClickListener(null);
    txvCodeView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    llLoadingInfoLayoutView.setOnClickListener(null);
    llLoadingInfoLayoutView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    txvBindView.setOnClickListener(null);
    txvBindView = null;
  }
}
