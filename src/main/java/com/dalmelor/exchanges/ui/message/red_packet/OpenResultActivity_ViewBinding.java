/*
 * Binds OpenResultActivity's view fields by id under a root view and forwards clicks on the
 * continue text and the back layout to the activity's onClick. The back layout has no field in the
 * activity, so only its view is kept, for detaching its listener in unbind. unbind clears every
 * field and listener and throws if it is called a second time.
 */
package com.dalmelor.exchanges.ui.message.red_packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OpenResultActivity_ViewBinding implements Unbinder {
  private OpenResultActivity target;

  private View tvContinueView;

  private View llBackLayoutView;

  @UiThread
  public OpenResultActivity_ViewBinding(OpenResultActivity target) {
    // With no root given, ids are searched under the window's decor view, that is, the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenResultActivity_ViewBinding(final OpenResultActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_get_amount, "field 'tvGetAmount'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    // The description names only the method, since no field receives this view; it appears in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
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
    OpenResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.txvTitleContent = null;
    target.ivAvatar = null;
    target.tvAmount = null;
    target.tvUnit = null;
    target.tvContinue = null;
    target.tvGetAmount = null;
    target.rvRecord = null;

    // Removing the listeners lets the views stop referencing the activity through the anonymous
    // listeners before the saved views are dropped.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
