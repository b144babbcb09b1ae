/*
 * Connects ExerciseDealContentFragment's annotated fields to views in the given layout and routes
 * clicks on the price and percent texts to its onViewClick. The constructor binds everything at
 * once, and unbind releases the fields and the two click listeners. unbind must be called exactly
 * once after binding.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseDealContentFragment_ViewBinding implements Unbinder {
    private ExerciseDealContentFragment target;

    private View txvPriceView;
    private View txvPricePercentView;

    @UiThread
    public ExerciseDealContentFragment_ViewBinding(final ExerciseDealContentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.txv_price, "field 'txvPrice' and method 'onViewClick'");
        target.txvPrice = Utils.castView(view, R.id.txv_price, "field 'txvPrice'", TextView.class);
        txvPriceView = view;
        // The debouncing listener drops clicks that arrive too close together before calling
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_price_percent, "field 'txvPricePercent' and method 'onViewClick'");
        target.txvPricePercent = Utils.castView(view, R.id.txv_price_percent, "field 'txvPricePercent'", TextView.class);
        txvPricePercentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.txvPriceNum = Utils.findRequiredViewAsType(source, R.id.txv_price_num, "field 'txvPriceNum'", TextView.class);
        target.rvBell = Utils.findRequiredViewAsType(source, R.id.rv_bell, "field 'rvBell'", RecyclerView.class);
        target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseDealContentFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvPrice = null;
        target.txvPricePercent = null;
        target.txvPriceNum = null;
        target.rvBell = null;
        target.rvBuy = null;
        target.fragmentContainer = null;

        // The listeners are removed from the saved views because the fragment fields are already
        // nulled.
        txvPriceView.setOnClickListener(null);
        txvPriceView = null;
        txvPricePercentView.setOnClickListener(null);
        txvPricePercentView = null;
    }
}
