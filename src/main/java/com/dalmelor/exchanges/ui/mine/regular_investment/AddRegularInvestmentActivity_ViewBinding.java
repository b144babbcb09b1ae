/*
 * Connects AddRegularInvestmentActivity's annotated fields to their views by id and routes clicks
 * on six views to the activity's single onClick. The constructor fills the ten view fields, then
 * attaches a debouncing click listener to each clickable view and keeps that view in a field.
 * unbind reverses this by clearing the activity's fields and removing each listener, and it may
 * run only once.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Holds the target and the click-bound views so unbind can clear the fields and detach the
 * listeners later.
 */
public class AddRegularInvestmentActivity_ViewBinding implements Unbinder {

    private AddRegularInvestmentActivity target;
    /**
     * Views that received click listeners, kept only so unbind can remove those listeners again.
     */
    private View view7f0a00c0;
    private View view7f0a0149;
    private View view7f0a0521;
    private View view7f0a0522;
    private View view7f0a0142;
    private View view7f0a004f;

    @UiThread
    public AddRegularInvestmentActivity_ViewBinding(AddRegularInvestmentActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRegularInvestmentActivity_ViewBinding(final AddRegularInvestmentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type, so a layout change fails at bind time rather than later.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.tvRegularInvestmentProtocol = Utils.findRequiredViewAsType(source, R.id.tv_regular_investment_protocol, "field 'tvRegularInvestmentProtocol'", TextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDeductionTime = Utils.findRequiredViewAsType(source, R.id.tv_deduction_time, "field 'tvDeductionTime'", TextView.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        target.tvPairs = Utils.findRequiredViewAsType(source, R.id.tv_pairs, "field 'tvPairs'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvFreeRate = Utils.findRequiredViewAsType(source, R.id.tv_free_rate, "field 'tvFreeRate'", TextView.class);
        target.tvAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_amount_unit, "field 'tvAmountUnit'", TextView.class);
        // Each clickable view forwards to the same onClick, which tells them apart by id; the
        // debouncing listener ignores a click that comes right after another.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view7f0a00c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
        view7f0a0149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pairs, "method 'onClick'");
        view7f0a0522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_period, "method 'onClick'");
        view7f0a0521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_day, "method 'onClick'");
        view7f0a0142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view7f0a004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can run only once: the target reference is cleared first, so a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddRegularInvestmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its references to the views.
        target.txvTitleContent = null;
        target.tvRegularInvestmentProtocol = null;
        target.tvPeriod = null;
        target.tvDate = null;
        target.tvDeductionTime = null;
        target.tvExchange = null;
        target.tvPairs = null;
        target.etAmount = null;
        target.tvFreeRate = null;
        target.tvAmountUnit = null;

        // Each listener is removed before the view reference is dropped, so the views no longer
        // call back into the activity.
        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
        view7f0a0149.setOnClickListener(null);
        view7f0a0149 = null;
        view7f0a0522.setOnClickListener(null);
        view7f0a0522 = null;
        view7f0a0521.setOnClickListener(null);
        view7f0a0521 = null;
        view7f0a0142.setOnClickListener(null);
        view7f0a0142 = null;
        view7f0a004f.setOnClickListener(null);
        view7f0a004f = null;
    }
}
