/*
 * Binds ApplyBusinessProtocolAdActivity's views and click handlers, and later releases them. The
 * constructor fills seven view fields on the activity. It attaches a DebouncingOnClickListener to
 * the apply button, the back layout and the select layout; each listener forwards to the
 * activity's onClick, which switches on the view id. unbind must follow a single bind. It nulls
 * the fields and listeners so the views stop referring to the activity, and a second call throws.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ApplyBusinessProtocolAdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is what detects a repeated unbind.
   */
  private ApplyBusinessProtocolAdActivity target;

  private View btApplyView;

  private View backLayoutView;

  /**
   * Kept only so that unbind can remove its listener; the activity has no field for this layout.
   */
  private View selectLayoutView;

  @UiThread
  public ApplyBusinessProtocolAdActivity_ViewBinding(ApplyBusinessProtocolAdActivity target) {
    // Every lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessProtocolAdActivity_ViewBinding(final ApplyBusinessProtocolAdActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
    // has the wrong type.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvDownload = Utils.findRequiredViewAsType(source, R.id.txv_download, "field 'txvDownload'", TextView.class);
    target.txvProtocol3 = Utils.findRequiredViewAsType(source, R.id.txv_protocol_3, "field 'txvProtocol3'", TextView.class);
    target.txvProtocol5 = Utils.findRequiredViewAsType(source, R.id.txv_protocol_5, "field 'txvProtocol5'", TextView.class);
    target.txvProtocol9 = Utils.findRequiredViewAsType(source, R.id.txv_protocol_9, "field 'txvProtocol9'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    btApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_layout, "method 'onClick'");
    selectLayoutView = view;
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
    ApplyBusinessProtocolAdActivity target = this.target;
    // A second call stops here, before it touches the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvDownload = null;
    target.txvProtocol3 = null;
    target.txvProtocol5 = null;
    target.txvProtocol9 = null;
    target.imgSelect = null;
    target.btApply = null;

    // Listeners are removed along with the fields, so the views no longer hold the activity
    // through the anonymous listeners.
    btApplyView.setOnClickListener(null);
    btApplyView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
  }
}
