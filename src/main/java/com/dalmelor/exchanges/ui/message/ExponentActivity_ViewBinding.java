/*
 * Binds the views and click handlers of ExponentActivity's layout onto the activity's fields and
 * releases them again. The constructor looks up each view by id in the given source view and
 * assigns it to the matching field. It then attaches click listeners to the back and rise/fall
 * layouts that forward to ExponentActivity.onClick. unbind undoes all of this and may run once per
 * binding.
 */
package com.dalmelor.exchanges.ui.message;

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

public class ExponentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks that unbinding has already happened.
   */
  private ExponentActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back layout.
   */
  private View view7f090257;

  /**
   * Kept so that unbind can detach the click listener from the rise/fall layout.
   */
  private View view7f0902cc;

  @UiThread
  public ExponentActivity_ViewBinding(ExponentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExponentActivity_ViewBinding(final ExponentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every one of these ids.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrHeadView = Utils.findRequiredViewAsType(source, R.id.xr_head_view, "field 'xrHeadView'", RecyclerView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.txvExponentInfo = Utils.findRequiredViewAsType(source, R.id.txv_exponent_info, "field 'txvExponentInfo'", TextView.class);
    target.txvCreateDate = Utils.findRequiredViewAsType(source, R.id.txv_create_date, "field 'txvCreateDate'", TextView.class);
    target.txvIssuePrice = Utils.findRequiredViewAsType(source, R.id.txv_issue_price, "field 'txvIssuePrice'", TextView.class);
    target.txvTurnoverNum = Utils.findRequiredViewAsType(source, R.id.txv_turnover_num, "field 'txvTurnoverNum'", TextView.class);
    target.txvTotalNum = Utils.findRequiredViewAsType(source, R.id.txv_total_num, "field 'txvTotalNum'", TextView.class);
    target.txvShelfExchange = Utils.findRequiredViewAsType(source, R.id.txv_shelf_exchange, "field 'txvShelfExchange'", TextView.class);
    target.imgIncreaseUp = Utils.findRequiredViewAsType(source, R.id.img_increase_up, "field 'imgIncreaseUp'", ImageView.class);
    target.imgIncreaseDown = Utils.findRequiredViewAsType(source, R.id.img_increase_down, "field 'imgIncreaseDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled and passes the others to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_increase_layout, "method 'onClick'");
    view7f0902cc = view;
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
    ExponentActivity target = this.target;
    // A second call fails here instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views.
    target.txvTitleContent = null;
    target.xrHeadView = null;
    target.xrView = null;
    target.txvExponentInfo = null;
    target.txvCreateDate = null;
    target.txvIssuePrice = null;
    target.txvTurnoverNum = null;
    target.txvTotalNum = null;
    target.txvShelfExchange = null;
    target.imgIncreaseUp = null;
    target.imgIncreaseDown = null;

    // The listeners are removed so that the views no longer reach the activity through them.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
  }
}
