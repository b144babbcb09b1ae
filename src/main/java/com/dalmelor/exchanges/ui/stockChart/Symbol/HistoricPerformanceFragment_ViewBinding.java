/*
 * Binds the views of HistoricPerformanceFragment's layout into its fields and connects one click
 * handler, and unbind undoes both. The constructor looks up each view by id under the source view
 * and assigns it straight into a field of the target, so the layout must already be inflated when
 * the binding is built. unbind clears every field, removes the click listener and drops the stored
 * view. A binding can be unbound only once, and a second call throws.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.stockChart.HistoricPerformanceBarChart;
import com.github.mikephil.charting.stockChart.HistoricPerformanceLineChart;
import com.dalmelor.exchanges.R;

public class HistoricPerformanceFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private HistoricPerformanceFragment target;

    /**
     * Kept only so unbind can remove the click listener attached to the empty-state text.
     */
    private View view794;

    @UiThread
    public HistoricPerformanceFragment_ViewBinding(HistoricPerformanceFragment target, View source) {
        this.target = target;

        View view;
        target.rgHistoricDimens = Utils.findRequiredViewAsType(source, R.id.rg_historic_dimens, "field 'rgHistoricDimens'", RadioGroup.class);
        target.lcPrice = Utils.findRequiredViewAsType(source, R.id.lc_price, "field 'lcPrice'", HistoricPerformanceLineChart.class);
        target.bcVolume = Utils.findRequiredViewAsType(source, R.id.bc_volume, "field 'bcVolume'", HistoricPerformanceBarChart.class);
        // Looked up without a cast, so the field receives a plain View.
        target.vPerformance1 = Utils.findRequiredView(source, R.id.v_performance1, "field 'vPerformance1'");
        target.tvStageGain = Utils.findRequiredViewAsType(source, R.id.tv_stage_gain, "field 'tvStageGain'", TextView.class);
        target.tv24hTitle = Utils.findRequiredViewAsType(source, R.id.tv_24h_title, "field 'tv24hTitle'", TextView.class);
        target.tv24hValue = Utils.findRequiredViewAsType(source, R.id.tv_24h_value, "field 'tv24hValue'", TextView.class);
        target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_title, "field 'tvWeekTitle'", TextView.class);
        target.tvWeekValue = Utils.findRequiredViewAsType(source, R.id.tv_week_value, "field 'tvWeekValue'", TextView.class);
        target.tv1mTitle = Utils.findRequiredViewAsType(source, R.id.tv_1m_title, "field 'tv1mTitle'", TextView.class);
        target.tv1mValue = Utils.findRequiredViewAsType(source, R.id.tv_1m_value, "field 'tv1mValue'", TextView.class);
        target.tv3mTitle = Utils.findRequiredViewAsType(source, R.id.tv_3m_title, "field 'tv3mTitle'", TextView.class);
        target.tv3mValue = Utils.findRequiredViewAsType(source, R.id.tv_3m_value, "field 'tv3mValue'", TextView.class);
        target.tv6mTitle = Utils.findRequiredViewAsType(source, R.id.tv_6m_title, "field 'tv6mTitle'", TextView.class);
        target.tv6mValue = Utils.findRequiredViewAsType(source, R.id.tv_6m_value, "field 'tv6mValue'", TextView.class);
        target.tvNearlyYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_nearly_year_title, "field 'tvNearlyYearTitle'", TextView.class);
        target.tvNearlyYearValue = Utils.findRequiredViewAsType(source, R.id.tv_nearly_year_value, "field 'tvNearlyYearValue'", TextView.class);
        target.tvToyearTitle = Utils.findRequiredViewAsType(source, R.id.tv_toyear_title, "field 'tvToyearTitle'", TextView.class);
        target.tvToyearValue = Utils.findRequiredViewAsType(source, R.id.tv_toyear_value, "field 'tvToyearValue'", TextView.class);
        target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
        target.tvAllValue = Utils.findRequiredViewAsType(source, R.id.tv_all_value, "field 'tvAllValue'", TextView.class);
        target.vPerformance2 = Utils.findRequiredView(source, R.id.v_performance2, "field 'vPerformance2'");
        target.llPerformanceContent = Utils.findRequiredViewAsType(source, R.id.ll_performance_content, "field 'llPerformanceContent'", LinearLayout.class);
        // This view is both a field and a click source, so it is looked up once, then cast for the
        // field, and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_performance_empty, "field 'tvPerformanceEmpty' and method 'onclick'");
        target.tvPerformanceEmpty = Utils.castView(view, R.id.tv_performance_empty, "field 'tvPerformanceEmpty'", TextView.class);
        view794 = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
        // onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.llPerformanceEmpty = Utils.findRequiredViewAsType(source, R.id.ll_performance_empty, "field 'llPerformanceEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HistoricPerformanceFragment target = this.target;
        // The first unbind nulled target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgHistoricDimens = null;
        target.lcPrice = null;
        target.bcVolume = null;
        target.vPerformance1 = null;
        target.tvStageGain = null;
        target.tv24hTitle = null;
        target.tv24hValue = null;
        target.tvWeekTitle = null;
        target.tvWeekValue = null;
        target.tv1mTitle = null;
        target.tv1mValue = null;
        target.tv3mTitle = null;
        target.tv3mValue = null;
        target.tv6mTitle = null;
        target.tv6mValue = null;
        target.tvNearlyYearTitle = null;
        target.tvNearlyYearValue = null;
        target.tvToyearTitle = null;
        target.tvToyearValue = null;
        target.tvAllTitle = null;
        target.tvAllValue = null;
        target.vPerformance2 = null;
        target.llPerformanceContent = null;
        target.tvPerformanceEmpty = null;
        target.llPerformanceEmpty = null;

        // Removing the listener drops the reference from the view back to the fragment that the
        // anonymous listener holds.
        view794.setOnClickListener(null);
        view794 = null;
    }
}
