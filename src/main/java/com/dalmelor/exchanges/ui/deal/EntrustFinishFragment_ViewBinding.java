/*
 * Binds EntrustFinishFragment's rv_deal_finish RecyclerView into its rvDealFinish field through
 * ButterKnife and nulls it again on unbind().
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class EntrustFinishFragment_ViewBinding implements Unbinder {
  private EntrustFinishFragment target;

  @UiThread
  public EntrustFinishFragment_ViewBinding(EntrustFinishFragment target, View source) {
    this.target = target;

    target.rvDealFinish = Utils.findRequiredViewAsType(source, R.id.rv_deal_finish, "field 'rvDealFinish'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustFinishFragment target = this.target;
    // Clearing this.target below makes any second unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDealFinish = null;
  }
}
