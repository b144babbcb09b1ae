/*
 * Connects StareAddActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's field, and attaches a debouncing click listener to seven views;
 * every listener forwards to the activity's onClick. unbind() reverses this by clearing the fields
 * and detaching the listeners. It may be called only once, because target is nulled on the first
 * call.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class StareAddActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, which is how a second unbind is detected.
     */
    private StareAddActivity target;

    /**
     * The click-target views are kept here so unbind can remove their listeners, including the
     * views that have no field on the activity.
     */
    private View imgPriceOnView;
    private View imgPercentOnView;
    private View backLayoutView;
    private View symbolLayoutView;
    private View exchangeLayoutView;
    private View remindLayoutView;
    private View saveView;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    @UiThread
    public StareAddActivity_ViewBinding(StareAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StareAddActivity_ViewBinding(final StareAddActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or has the wrong type. The
        // quoted text names the field in that error.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.txvSymbol = Utils.findRequiredViewAsType(source, R.id.txv_symbol, "field 'txvSymbol'", TextView.class);
        target.txvExchange = Utils.findRequiredViewAsType(source, R.id.txv_exchange, "field 'txvExchange'", TextView.class);
        target.etPriceMore = Utils.findRequiredViewAsType(source, R.id.et_price_more, "field 'etPriceMore'", EditText.class);
        target.etPricePercentMore = Utils.findRequiredViewAsType(source, R.id.et_price_percent_more, "field 'etPricePercentMore'", EditText.class);
        // The two icons are both fields and click targets, so each is found once and then cast for
        // the field.
        imgPriceOnView = Utils.findRequiredView(source, R.id.img_price_on, "field 'imgPriceOn' and method 'onClick'");
        target.imgPriceOn = Utils.castView(imgPriceOnView, R.id.img_price_on, "field 'imgPriceOn'", ImageView.class);
        // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on,
        // so onClick can switch on its id.
        imgPriceOnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        imgPercentOnView = Utils.findRequiredView(source, R.id.img_percent_on, "field 'imgPercentOn' and method 'onClick'");
        target.imgPercentOn = Utils.castView(imgPercentOnView, R.id.img_percent_on, "field 'imgPercentOn'", ImageView.class);
        imgPercentOnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvFrequency = Utils.findRequiredViewAsType(source, R.id.txv_frequency, "field 'txvFrequency'", TextView.class);
        // The back, symbol, exchange, remind and save views are click targets only and are not
        // stored on the activity.
        backLayoutView = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        backLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        symbolLayoutView = Utils.findRequiredView(source, R.id.ll_symbol_layout, "method 'onClick'");
        symbolLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        exchangeLayoutView = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
        exchangeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        remindLayoutView = Utils.findRequiredView(source, R.id.ll_remind_layout, "method 'onClick'");
        remindLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        saveView = Utils.findRequiredView(source, R.id.txv_save, "method 'onClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StareAddActivity target = this.target;
        // Calling unbind twice is an error and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.txvSymbol = null;
        target.txvExchange = null;
        target.etPriceMore = null;
        target.etPricePercentMore = null;
        target.imgPriceOn = null;
        target.imgPercentOn = null;
        target.txvFrequency = null;

        // Detaching each listener stops the views from keeping references to the activity after it
        // is unbound.
        imgPriceOnView.setOnClickListener(null);
        imgPriceOnView = null;
        imgPercentOnView.setOnClickListener(null);
        imgPercentOnView = null;
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        symbolLayoutView.setOnClickListener(null);
        symbolLayoutView = null;
        exchangeLayoutView.setOnClickListener(null);
        exchangeLayoutView = null;
        remindLayoutView.setOnClickListener(null);
        remindLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
