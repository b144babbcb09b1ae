/*
 * Binds ExerciseEntrustFiltrateActivity's four text fields and routes clicks on five views (back,
 * exchange, symbol and type rows, and OK) to its single onClick, which switches on the view id.
 * The one-argument constructor searches the activity window's decor view. Each clickable view is
 * kept in a field so unbind can detach its listener. unbind works only once: it clears the target
 * first, so a repeat call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseEntrustFiltrateActivity_ViewBinding implements Unbinder {
    private ExerciseEntrustFiltrateActivity target;

    /**
     * One field for each clickable view. These are read only by unbind.
     */
    private View backLayoutView;
    private View exchangeLayoutView;
    private View symbolLayoutView;
    private View typeLayoutView;
    private View okView;

    @UiThread
    public ExerciseEntrustFiltrateActivity_ViewBinding(ExerciseEntrustFiltrateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseEntrustFiltrateActivity_ViewBinding(final ExerciseEntrustFiltrateActivity target, View source) {
        this.target = target;

        // A temporary variable reused for each clickable lookup before the view is stored in its
        // own field.
        View view;
        // Each lookup raises an error naming the field or method if the id is missing or the view
        // has the wrong type.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
        target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
        target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        backLayoutView = view;
        // The debouncing listener suppresses rapid repeat taps, so a double tap on a row opens one
        // picker rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
        exchangeLayoutView = view;
        // The exchange row leads to onClick and opens the exchange picker with request code 0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "method 'onClick'");
        symbolLayoutView = view;
        // The symbol row leads to onClick and opens the symbol picker with request code 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type_layout, "method 'onClick'");
        typeLayoutView = view;
        // The type row leads to onClick and opens the type picker with request code 2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_ok, "method 'onClick'");
        okView = view;
        // Debouncing here means a quick double tap on OK posts the filter bean once before the
        // activity finishes.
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
        ExerciseEntrustFiltrateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.txvSymbolName = null;
        target.txvTypeName = null;
        target.txvExchangeName = null;

        // Each anonymous listener holds the target, so removing the listeners ensures the views no
        // longer refer to the activity after unbind.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        exchangeLayoutView.setOnClickListener(null);
        exchangeLayoutView = null;
        symbolLayoutView.setOnClickListener(null);
        symbolLayoutView = null;
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
