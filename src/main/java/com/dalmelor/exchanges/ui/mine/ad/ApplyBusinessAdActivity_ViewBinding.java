/*
 * Binds ApplyBusinessAdActivity's views and click handlers, and later releases them. The
 * constructor looks up each required view in the source view and stores three of them in the
 * activity's fields. It attaches a DebouncingOnClickListener to five views, and each listener
 * forwards to the activity's onClick, which tells the views apart by id. unbind must run exactly
 * once after binding: it clears the activity fields and the listeners, and it throws if called
 * again.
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

public class ApplyBusinessAdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ApplyBusinessAdActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View imgSelectView;

  private View btApplyView;

  private View backLayoutView;

  private View selectTextView;

  private View protocolTextView;

  @UiThread
  public ApplyBusinessAdActivity_ViewBinding(ApplyBusinessAdActivity target) {
    // Binding against an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessAdActivity_ViewBinding(final ApplyBusinessAdActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // findRequiredView fails when the id is missing from the layout; the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    btApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, select-text and protocol views are not stored on the activity; only their click
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_select, "method 'onClick'");
    selectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_protocol, "method 'onClick'");
    protocolTextView = view;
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
    ApplyBusinessAdActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.imgSelect = null;
    target.btApply = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    btApplyView.setOnClickListener(null);
    btApplyView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    selectTextView.setOnClickListener(null);
    selectTextView = null;
    protocolTextView.setOnClickListener(null);
    protocolTextView = null;
  }
}
