/*
 * Connects PairsOneDayFragment's view fields to views found by id under a given root. Clicks on
 * tv_day_empty are forwarded to the fragment's onclick through a debouncing listener. unbind nulls
 * every field, detaches that listener and can succeed only once.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.stockChart.view.OneDayView;
import com.dalmelor.exchanges.R;

public class PairsOneDayFragment_ViewBinding implements Unbinder {
  private PairsOneDayFragment target;

  private View tvDayEmptyView;

  @UiThread
  public PairsOneDayFragment_ViewBinding(final PairsOneDayFragment target, View source) {
    this.target = target;

    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvVolum = Utils.findRequiredViewAsType(source, R.id.tv_volum, "field 'tvVolum'", TextView.class);
    target.tvAve = Utils.findRequiredViewAsType(source, R.id.tv_ave, "field 'tvAve'", TextView.class);
    target.rlOpenLayout = Utils.findRequiredViewAsType(source, R.id.rl_open_layout, "field 'rlOpenLayout'", RelativeLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", OneDayView.class);
    target.llDayEmpty = Utils.findRequiredViewAsType(source, R.id.ll_day_empty, "field 'llDayEmpty'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_day_empty, "method 'onclick'");
    // The clicked view is kept only so that unbind can remove its listener later.
    tvDayEmptyView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // handing the view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PairsOneDayFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvHigh = null;
    target.tvLow = null;
    target.tvClose = null;
    target.tvVolum = null;
    target.tvAve = null;
    target.rlOpenLayout = null;
    target.chart = null;
    target.llDayEmpty = null;

    tvDayEmptyView.setOnClickListener(null);
    tvDayEmptyView = null;
  }
}
