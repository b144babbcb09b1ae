/*
 * Looks up each view of the fragment's layout and assigns it to the matching fragment field. A
 * debounced click on tv_day_empty is routed to the fragment's onclick. unbind reverses all of
 * this, nulling the fields and the listener, and it may run only once.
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

public class SymbolOneDayFragment_ViewBinding implements Unbinder {
    private SymbolOneDayFragment target;

    private View tvDayEmptyView;

    @UiThread
    public SymbolOneDayFragment_ViewBinding(final SymbolOneDayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type, and the quoted
        // text names the field in that error.
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
        target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvVolum = Utils.findRequiredViewAsType(source, R.id.tv_volum, "field 'tvVolum'", TextView.class);
        target.tvAve = Utils.findRequiredViewAsType(source, R.id.tv_ave, "field 'tvAve'", TextView.class);
        target.rlOpenLayout = Utils.findRequiredViewAsType(source, R.id.rl_open_layout, "field 'rlOpenLayout'", RelativeLayout.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", OneDayView.class);
        target.llDayEmpty = Utils.findRequiredViewAsType(source, R.id.ll_day_empty, "field 'llDayEmpty'", LinearLayout.class);
        // The view is kept here so unbind can detach its listener.
        tvDayEmptyView = Utils.findRequiredView(source, R.id.tv_day_empty, "method 'onclick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // reloads.
        tvDayEmptyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SymbolOneDayFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call on this binding hits the check above.
        this.target = null;

        target.tvOpen = null;
        target.tvHigh = null;
        target.tvLow = null;
        target.tvClose = null;
        target.tvVolum = null;
        target.tvAve = null;
        target.rlOpenLayout = null;
        // After this, chart is null, which is why setViceGone and updateDate in the fragment check
        // it before use.
        target.chart = null;
        target.llDayEmpty = null;

        // The listener is removed so the view no longer holds the fragment.
        tvDayEmptyView.setOnClickListener(null);
        tvDayEmptyView = null;
    }
}
