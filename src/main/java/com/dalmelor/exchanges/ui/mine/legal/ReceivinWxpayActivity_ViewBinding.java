/*
 * Binds ReceivinWxpayActivity's views for Butter Knife. The constructor finds each annotated view
 * in the source tree, assigns it to the activity's field and attaches a debouncing click listener
 * that forwards to onClick. It keeps references to the six clicked views so that unbind can detach
 * their listeners. unbind nulls the activity's fields and may run only once; a second call throws
 * IllegalStateException.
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

public class ReceivinWxpayActivity_ViewBinding implements Unbinder {
  private ReceivinWxpayActivity target;

  private View txvUnbindView;
  private View txvCodeView;
  private View imgCodeView;
  private View llLoadingInfoLayoutView;
  private View backLayoutView;
  private View txvBindView;

  @UiThread
  public ReceivinWxpayActivity_ViewBinding(ReceivinWxpayActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivinWxpayActivity_ViewBinding(final ReceivinWxpayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The quoted text names the
    // field or method in that error message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_unbind, "field 'txvUnbind' and method 'onClick'");
    target.txvUnbind = Utils.castView(view, R.id.txv_unbind, "field 'txvUnbind'", TextView.class);
    txvUnbindView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier one has been handled,
    // so a quick double tap triggers onClick only once.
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
    // ll_back_layout and txv_bind have no activity field. Only the listener and the view reference
    // needed by unbind are kept.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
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
    ReceivinWxpayActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its timer and image helpers
    // check them for null before use.
    target.txvTitleContent = null;
    target.txvUnbind = null;
    target.etUserName = null;
    target.etAccount = null;
    target.etCode = null;
    target.txvCode = null;
    target.imgCode = null;
    target.llLoadingInfoLayout = null;

    // Each listener captures the activity, so detaching it stops the views from holding the
    // activity after unbind.
    txvUnbindView.setOnClickListener(null);
    txvUnbindView = null;
    txvCodeView.setOnClickListener(null);
    txvCodeView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    llLoadingInfoLayoutView.setOnClickListener(null);
    llLoadingInfoLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    txvBindView.setOnClickListener(null);
    txvBindView = null;
  }
}
