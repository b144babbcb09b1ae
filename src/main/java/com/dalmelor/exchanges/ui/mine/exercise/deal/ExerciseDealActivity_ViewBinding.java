/*
 * Binds the views of an ExerciseDealActivity layout to the activity's fields and sends every bound
 * click to its single onclick method, as a ButterKnife Unbinder. The constructor looks up each id
 * under a source view and stores the result in the target field. For each clickable view it also
 * keeps the view in a private field, so unbind can detach that listener later. unbind may run once
 * after construction: it clears the target's fields and listeners, then nulls its own references,
 * and a second call throws.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseDealActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; unbind uses that null to detect a repeated call.
     */
    private ExerciseDealActivity target;
    /**
     * Each view field below holds one view that got a click listener, kept only so unbind can
     * remove it; views bound only as fields are not stored here.
     */
    private View view2131297782;
    private View view2131297774;
    private View view2131297831;
    private View view2131297959;
    private View view2131297399;
    private View view2131297950;
    private View view2131298357;
    private View view2131298358;
    private View view2131296971;
    private View view2131297102;

    @UiThread
    public ExerciseDealActivity_ViewBinding(ExerciseDealActivity target) {
        // Using the window's decor view as the root lets ids anywhere in the activity's content
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseDealActivity_ViewBinding(final ExerciseDealActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is absent or the view
        // is not of the given class, so a layout change that drops or retypes a view breaks here
        // rather than leaving a null field.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
        target.imgExchangeName = Utils.findRequiredViewAsType(source, R.id.img_exchange_name, "field 'imgExchangeName'", ImageView.class);
        target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
        target.imgSymbolName = Utils.findRequiredViewAsType(source, R.id.img_symbol_name, "field 'imgSymbolName'", ImageView.class);
        target.rvExchangeName = Utils.findRequiredViewAsType(source, R.id.rv_exchange_name, "field 'rvExchangeName'", RecyclerView.class);
        target.rvSymbolExchange = Utils.findRequiredViewAsType(source, R.id.rv_symbol_exchange, "field 'rvSymbolExchange'", RecyclerView.class);
        target.rvSymbol = Utils.findRequiredViewAsType(source, R.id.rv_symbol, "field 'rvSymbol'", RecyclerView.class);
        // A view that is both a field and a click source is found once, cast for the field, then
        // reused for the listener; the description names both uses so a missing id reports each.
        view = Utils.findRequiredView(source, R.id.ll_deal_exchange_layout, "field 'llDealExchangeLayout' and method 'onclick'");
        target.llDealExchangeLayout = Utils.castView(view, R.id.ll_deal_exchange_layout, "field 'llDealExchangeLayout'", LinearLayout.class);
        view2131297782 = view;
        // Every listener calls the same onclick, so the activity must tell sources apart by the
        // clicked view's id; DebouncingOnClickListener drops repeat clicks that arrive before the
        // previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deal_symbol_layout, "field 'llDealSymbolLayout' and method 'onclick'");
        target.llDealSymbolLayout = Utils.castView(view, R.id.ll_deal_symbol_layout, "field 'llDealSymbolLayout'", LinearLayout.class);
        view2131297774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // fragmentContainer, the menu layout and the two increase images are fields only and get
        // no listener.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.llMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu_layout, "field 'llMenuLayout'", LinearLayout.class);
        target.imgIncreaseUp = Utils.findRequiredViewAsType(source, R.id.img_increase_up, "field 'imgIncreaseUp'", ImageView.class);
        target.imgIncreaseDown = Utils.findRequiredViewAsType(source, R.id.img_increase_down, "field 'imgIncreaseDown'", ImageView.class);
        // From here on the views have no target field, only a listener, so the stored reference is
        // the only handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onclick'");
        view2131297831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_deal_menu, "method 'onclick'");
        view2131297959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exchange_name_layout, "method 'onclick'");
        view2131297399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_symbol_name_layout, "method 'onclick'");
        view2131297950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_percent_layout, "method 'onclick'");
        view2131298357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vw_tran, "method 'onclick'");
        view2131298358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_entrust_layout, "method 'onclick'");
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_water_bill_layout, "method 'onclick'");
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local before nulling the field lets the rest of the method work on the
        // target after this binding is marked cleared.
        ExerciseDealActivity target = this.target;
        // A second unbind fails fast here instead of calling setOnClickListener on references that
        // were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's hold on these views, so its code must not touch
        // them after unbind.
        target.txvTitleContent = null;
        target.txvExchangeName = null;
        target.imgExchangeName = null;
        target.txvSymbolName = null;
        target.imgSymbolName = null;
        target.rvExchangeName = null;
        target.rvSymbolExchange = null;
        target.rvSymbol = null;
        target.llDealExchangeLayout = null;
        target.llDealSymbolLayout = null;
        target.fragmentContainer = null;
        target.llMenuLayout = null;
        target.imgIncreaseUp = null;
        target.imgIncreaseDown = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners
        // capture the target, so leaving them set would keep the activity reachable from the
        // views.
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131297774.setOnClickListener(null);
        view2131297774 = null;
        view2131297831.setOnClickListener(null);
        view2131297831 = null;
        view2131297959.setOnClickListener(null);
        view2131297959 = null;
        view2131297399.setOnClickListener(null);
        view2131297399 = null;
        view2131297950.setOnClickListener(null);
        view2131297950 = null;
        view2131298357.setOnClickListener(null);
        view2131298357 = null;
        view2131298358.setOnClickListener(null);
        view2131298358 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
    }
}
