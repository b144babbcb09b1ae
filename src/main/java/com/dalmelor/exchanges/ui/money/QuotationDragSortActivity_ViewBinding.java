/*
 * Binds the views of QuotationDragSortActivity's layout into its fields and routes clicks on the
 * save button and the back arrow to its onClick. unbind clears the fields and both listeners, and
 * it may run once per binding.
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

public class QuotationDragSortActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private QuotationDragSortActivity target;

  /**
   * Of the bound views, the two clickable ones are kept here so unbind can remove their listeners.
   */
  private View tvSaveView;

  private View imageBackView;

  @UiThread
  public QuotationDragSortActivity_ViewBinding(QuotationDragSortActivity target) {
    // Binds against the window's decor view, so all ids are looked up in the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationDragSortActivity_ViewBinding(final QuotationDragSortActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    // A missing id raises an error naming this field and method; otherwise the view is cast to
    // TextView, stored, and given a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    // The back layout is bound as a plain field with no click handler; back clicks come from the
    // arrow image bound above.
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationDragSortActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.tvSave = null;
    target.imageBack = null;
    target.txtBack = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.rlTitleLayout = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops these views' references to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
