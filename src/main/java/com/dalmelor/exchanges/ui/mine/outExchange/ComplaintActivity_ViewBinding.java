/*
 * Connects ComplaintActivity to its layout. It looks up each bound view by id and stores it in the
 * activity's fields. It also sends clicks on the back row, the reason row and the OK button to the
 * activity's onClick. unbind() reverses all of this and can run only once.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090257;

  private View view7f090274;

  private View view7f090709;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of the wrong type, throws, and the message
    // names the field.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.etComplaintTitle = Utils.findRequiredViewAsType(source, R.id.et_complaint_title, "field 'etComplaintTitle'", EditText.class);
    target.txvComplaintReason = Utils.findRequiredViewAsType(source, R.id.txv_complaint_reason, "field 'txvComplaintReason'", TextView.class);
    target.etComplaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'etComplaintContent'", EditText.class);
    target.txvSizeNum = Utils.findRequiredViewAsType(source, R.id.txv_size_num, "field 'txvSizeNum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.txvComplaintTitle = Utils.findRequiredViewAsType(source, R.id.txv_complaint_title, "field 'txvComplaintTitle'", TextView.class);
    target.txvComplaintContent = Utils.findRequiredViewAsType(source, R.id.txv_complaint_content, "field 'txvComplaintContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, so a
    // double tap on OK does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint_reason_layout, "method 'onClick'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_ok, "method 'onClick'");
    view7f090709 = view;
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
    ComplaintActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields and listeners are cleared so the activity's views are no longer referenced
    // after unbinding.
    target.txvTitleContent = null;
    target.etComplaintTitle = null;
    target.txvComplaintReason = null;
    target.etComplaintContent = null;
    target.txvSizeNum = null;
    target.etPhone = null;
    target.txvComplaintTitle = null;
    target.txvComplaintContent = null;
    target.xrView = null;

    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090709.setOnClickListener(null);
    view7f090709 = null;
  }
}
