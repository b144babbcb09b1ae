/*
 * Binds HoldCoinActivity's title text and list into its fields and connects the back button's
 * click. unbind reverses all of it, once.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class HoldCoinActivity_ViewBinding implements Unbinder {
    private HoldCoinActivity target;

    private View view911;

    /**
     * Uses the window's decor view as the root, so it must run after the activity has set its
     * content view.
     */
    @UiThread
    public HoldCoinActivity_ViewBinding(HoldCoinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoldCoinActivity_ViewBinding(HoldCoinActivity target, View source) {
        this.target = target;

        View view;
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.rvHoldCoin = Utils.findRequiredViewAsType(source, R.id.rv_hold_coin, "field 'rvHoldCoin'", RecyclerView.class);
        // The back layout is needed only for its click, so it fills no field and is stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onclick'");
        view911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HoldCoinActivity target = this.target;
        // The first unbind cleared target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.rvHoldCoin = null;

        view911.setOnClickListener(null);
        view911 = null;
    }
}
