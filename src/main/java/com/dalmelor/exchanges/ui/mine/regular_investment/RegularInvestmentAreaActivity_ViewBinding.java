/*
 * ButterKnife binding for the area screen: it looks up each view by id, assigns the annotated
 * activity fields, and attaches debouncing click listeners that forward to the activity's onClick.
 * Each click view is also kept in a field here so unbind can later detach its listener and clear
 * the activity's view fields.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RegularInvestmentAreaActivity_ViewBinding implements Unbinder {
    private RegularInvestmentAreaActivity target;

    /**
     * Kept only so unbind can remove the listener from the tv_regular_mine view.
     */
    private View view7f090606;

    private View view7f090257;

    private View view7f090607;

    private View view7f090604;

    @UiThread
    public RegularInvestmentAreaActivity_ViewBinding(RegularInvestmentAreaActivity target) {
        // With no root given, the window's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegularInvestmentAreaActivity_ViewBinding(final RegularInvestmentAreaActivity target, View source) {
        this.target = target;

        View view;
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        // tv_regular_mine is both a bound field and a click target, so one lookup serves both and
        // castView checks its type.
        view = Utils.findRequiredView(source, R.id.tv_regular_mine, "field 'tvRegularMine' and method 'onClick'");
        target.tvRegularMine = Utils.castView(view, R.id.tv_regular_mine, "field 'tvRegularMine'", TextView.class);
        view7f090606 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after the
        // previous one, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvRegularRecommend = Utils.findRequiredViewAsType(source, R.id.rv_regular_recommend, "field 'rvRegularRecommend'", RecyclerView.class);
        // The back layout has no field on the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regular_rank, "method 'onClick'");
        view7f090607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regular_encyclopedias, "method 'onClick'");
        view7f090604 = view;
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
        RegularInvestmentAreaActivity target = this.target;
        // A second unbind throws instead of silently passing, because target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.tvRegularMine = null;
        target.rvRegularRecommend = null;

        // Removing each listener drops the views' references back to the activity through the
        // anonymous listeners.
        view7f090606.setOnClickListener(null);
        view7f090606 = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f090607.setOnClickListener(null);
        view7f090607 = null;
        view7f090604.setOnClickListener(null);
        view7f090604 = null;
    }
}
