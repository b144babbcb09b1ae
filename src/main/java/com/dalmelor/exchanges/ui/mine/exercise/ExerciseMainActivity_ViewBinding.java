/*
 * Connects ExerciseMainActivity's annotated views and clicks. The constructor looks up seven
 * required views by id in the source view, assigns them to the activity's fields, and routes
 * clicks on seven layouts to target.onClick, which switches on the view id. unbind undoes all of
 * this, clearing the fields and removing the listeners, and is valid only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Holds the target until unbind clears it, which also marks the binding as released.
 */
public class ExerciseMainActivity_ViewBinding implements Unbinder {
    private ExerciseMainActivity target;

    /**
     * Keeps each clickable view so that unbind can remove its listener. These views are not fields
     * of the activity.
     */
    private View view2131296855;
    private View view2131297086;
    private View view2131297071;
    private View view2131297050;
    private View view2131296902;
    private View view2131296868;
    private View view2131297019;

    @UiThread
    public ExerciseMainActivity_ViewBinding(ExerciseMainActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseMainActivity_ViewBinding(final ExerciseMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or of another type, rather than leaving the field null.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.txvExchangeAccount = Utils.findRequiredViewAsType(source, R.id.txv_exchange_account, "field 'txvExchangeAccount'", TextView.class);
        target.txvExchangeMoney = Utils.findRequiredViewAsType(source, R.id.txv_exchange_money, "field 'txvExchangeMoney'", TextView.class);
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.ndScrollview = Utils.findRequiredViewAsType(source, R.id.nd_scrollview, "field 'ndScrollview'", NestedScrollView.class);
        target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
        target.txvMoneyType = Utils.findRequiredViewAsType(source, R.id.txv_money_type, "field 'txvMoneyType'", TextView.class);
        // The clickable layouts only need onClick, so each one is found, remembered here, and
        // given a listener that forwards to the activity.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view2131296855 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // cannot open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money_layout, "method 'onClick'");
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_real_exchange_account_layout, "method 'onClick'");
        view2131297071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_transfer_layout, "method 'onClick'");
        view2131297050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_entrust_layout, "method 'onClick'");
        view2131296902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy_layout, "method 'onClick'");
        view2131296868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sell_layout, "method 'onClick'");
        view2131297019 = view;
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
        ExerciseMainActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.txvTitleContent = null;
        target.txvExchangeAccount = null;
        target.txvExchangeMoney = null;
        target.xrView = null;
        target.ndScrollview = null;
        target.txvMoney = null;
        target.txvMoneyType = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity as target.
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131297050.setOnClickListener(null);
        view2131297050 = null;
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
    }
}
