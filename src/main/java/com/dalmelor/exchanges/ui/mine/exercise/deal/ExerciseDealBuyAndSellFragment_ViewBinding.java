/*
 * Binds the buy and sell tabs of an ExerciseDealBuyAndSellFragment to its fields and sends taps on
 * either to its onViewClick, as a ButterKnife Unbinder. Both views are also kept in private fields
 * so unbind can remove their listeners. unbind may run once, and a second call throws.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseDealBuyAndSellFragment_ViewBinding implements Unbinder {
    private ExerciseDealBuyAndSellFragment target;
    private View view2131297953;
    private View view2131298117;

    @UiThread
    public ExerciseDealBuyAndSellFragment_ViewBinding(final ExerciseDealBuyAndSellFragment target,
                                                      View source) {
        this.target = target;

        View view;
        // Each tab is found once and used for both the field and the listener; a missing id, or a
        // view that is not a TextView, fails here with the quoted description.
        view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onViewClick'");
        target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
        view2131297953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_sell, "field 'txvSell' and method 'onViewClick'");
        target.txvSell = Utils.castView(view, R.id.txv_sell, "field 'txvSell'", TextView.class);
        view2131298117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseDealBuyAndSellFragment target = this.target;
        // The null target marks a binding that was already cleared, so a repeat call stops here
        // before touching the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvBuy = null;
        target.txvSell = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment.
        view2131297953.setOnClickListener(null);
        view2131297953 = null;
        view2131298117.setOnClickListener(null);
        view2131298117 = null;
    }
}
