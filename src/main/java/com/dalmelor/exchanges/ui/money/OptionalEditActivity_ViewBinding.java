/*
 * Connects OptionalEditActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It also attaches click listeners to the back area, the complete
 * button, the select-all row and the delete button, and all four forward to the activity's
 * onClick. unbind reverses this by nulling the fields and detaching those listeners, and it may
 * run once per binding.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OptionalEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private OptionalEditActivity target;

  /**
   * The four clickable views are kept separately so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View llBackLayoutView;

  private View tvCompleteView;

  private View llSelectAllView;

  private View tvDeleteView;

  @UiThread
  public OptionalEditActivity_ViewBinding(OptionalEditActivity target) {
    // Uses the window's decor view as the root, so every bound id is looked up across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionalEditActivity_ViewBinding(final OptionalEditActivity target, View source) {
    this.target = target;

    View view;
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    // findRequiredView raises an error that includes the given description if the id is missing;
    // the view is then cast and stored before its listener is set.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    llBackLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // rest to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onClick'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    OptionalEditActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.imageBack = null;
    target.txtBack = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.rlTitleLayout = null;
    target.tvComplete = null;
    target.xrView = null;
    target.llSelectAll = null;
    target.ivSelectAll = null;
    target.tvDelete = null;

    // Listeners are removed so these views no longer reference the activity.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
