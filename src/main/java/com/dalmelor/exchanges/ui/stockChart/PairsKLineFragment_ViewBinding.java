/*
 * Connects the fragment's view fields to the inflated layout and routes clicks on the empty-view
 * text to the fragment's onclick method. The constructor looks up each view by id and assigns it
 * directly into the target's fields, keeping a reference to the clickable view. unbind reverses
 * this by clearing the fields and the listener, so the fragment no longer holds the views.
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

import com.github.mikephil.charting.stockChart.view.KLineView;
import com.dalmelor.exchanges.R;

public class PairsKLineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PairsKLineFragment target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    private View tvKlineEmptyView;

    @UiThread
    public PairsKLineFragment_ViewBinding(final PairsKLineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open,"field 'tvOpen'", TextView.class);
        target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high,"field 'tvHigh'", TextView.class);
        target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low,"field 'tvLow'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close,"field 'tvClose'", TextView.class);
        target.tvVolum = Utils.findRequiredViewAsType(source, R.id.tv_volum,"field 'tvVolum'", TextView.class);
        target.tvMa5 = Utils.findRequiredViewAsType(source, R.id.tv_ma5,"field 'tvMa5'", TextView.class);
        target.tvMa10 = Utils.findRequiredViewAsType(source, R.id.tv_ma10,"field 'tvMa10'", TextView.class);
        target.tvMa20 = Utils.findRequiredViewAsType(source, R.id.tv_ma20,"field 'tvMa20'", TextView.class);
        target.rlOpenLayout = Utils.findRequiredViewAsType(source, R.id.rl_open_layout,"field 'rlOpenLayout'", RelativeLayout.class);
        target.combinedchart = Utils.findRequiredViewAsType(source, R.id.combinedchart,"field 'combinedchart'", KLineView.class);
        target.llMa = Utils.findRequiredViewAsType(source, R.id.ll_ma,"field 'llMa'", LinearLayout.class);
        target.tvBoll = Utils.findRequiredViewAsType(source, R.id.tv_boll,"field 'tvBoll'", TextView.class);
        target.tvUb = Utils.findRequiredViewAsType(source, R.id.tv_ub,"field 'tvUb'", TextView.class);
        target.tvLb = Utils.findRequiredViewAsType(source, R.id.tv_lb,"field 'tvLb'", TextView.class);
        target.llBoll = Utils.findRequiredViewAsType(source, R.id.ll_boll,"field 'llBoll'", LinearLayout.class);
        target.llKlineEmpty = Utils.findRequiredViewAsType(source, R.id.ll_kline_empty,"field 'llKlineEmpty'", LinearLayout.class);

        View view;
        // This view is both a field and a click target, so it is found once and then cast rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_kline_empty,"field 'tvKlineEmpty' and method 'onclick'");
        target.tvKlineEmpty = Utils.castView(view, R.id.tv_kline_empty,"field 'tvKlineEmpty'", TextView.class);
        tvKlineEmptyView = view;
        // The debouncing listener ignores further clicks that arrive before the current one has
        // been handled, so a quick double tap does not reload twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PairsKLineFragment target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOpen = null;
        target.tvHigh = null;
        target.tvLow = null;
        target.tvClose = null;
        target.tvVolum = null;
        target.tvMa5 = null;
        target.tvMa10 = null;
        target.tvMa20 = null;
        target.rlOpenLayout = null;
        target.combinedchart = null;
        target.llMa = null;
        target.tvBoll = null;
        target.tvUb = null;
        target.tvLb = null;
        target.llBoll = null;
        target.llKlineEmpty = null;
        target.tvKlineEmpty = null;

        // Removing the listener drops its reference to the fragment.
        tvKlineEmptyView.setOnClickListener(null);
        tvKlineEmptyView = null;
    }
}
