/*
 * ButterKnife binding for the detail screen: it finds the title, symbol, total and list views by
 * id in the given root and assigns them to the activity fields. It also attaches a debouncing
 * listener to the back layout that calls the activity's onClick, and unbind clears all of them.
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
import com.dalmelor.exchanges.ui.view.MyTextView;

public class RegularInvestmentDetailActivity_ViewBinding implements Unbinder {
    private RegularInvestmentDetailActivity target;

    private View view7f090257;

    @UiThread
    public RegularInvestmentDetailActivity_ViewBinding(RegularInvestmentDetailActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegularInvestmentDetailActivity_ViewBinding(final RegularInvestmentDetailActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", MyTextView.class);
        target.rvRegularDetail = Utils.findRequiredViewAsType(source, R.id.rv_regular_detail, "field 'rvRegularDetail'", RecyclerView.class);
        // The back layout is looked up only to attach the click handler; the activity has no field
        // for it.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view7f090257 = view;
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
        RegularInvestmentDetailActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.tvSymbol = null;
        target.tvTotalAmount = null;
        target.rvRegularDetail = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
    }
}
