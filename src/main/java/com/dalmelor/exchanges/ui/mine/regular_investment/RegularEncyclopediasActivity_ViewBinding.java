/*
 * Connects RegularEncyclopediasActivity to its views through ButterKnife. It looks up the title
 * TextView and seven clickable rows, forwards every row's click to the activity's onClick, and
 * keeps the rows so that unbind can detach them. Binding happens once, in a constructor. unbind
 * may then be called only once, and afterwards the activity's field and these references are null.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RegularEncyclopediasActivity_ViewBinding implements Unbinder {
    private RegularEncyclopediasActivity target;

    /**
     * Each field holds one bound row so unbind can remove its click listener; they are set only in
     * the constructor.
     */
    private View view7f090257;
    private View view7f0902d8;
    private View view7f090342;
    private View view7f090331;
    private View view7f090295;
    private View view7f090292;
    private View view7f090324;

    @UiThread
    public RegularEncyclopediasActivity_ViewBinding(RegularEncyclopediasActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegularEncyclopediasActivity_ViewBinding(final RegularEncyclopediasActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and
        // uses the quoted description in its message.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view7f090257 = view;
        // The debouncing listener filters rapid repeat taps before calling the activity's onClick,
        // which tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_one, "method 'onClick'");
        view7f0902d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two, "method 'onClick'");
        view7f090342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_three, "method 'onClick'");
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_four, "method 'onClick'");
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_five, "method 'onClick'");
        view7f090292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_six, "method 'onClick'");
        view7f090324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegularEncyclopediasActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's field and every row's listener removes the links between the
        // views and the activity.
        target.txvTitleContent = null;

        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f0902d8.setOnClickListener(null);
        view7f0902d8 = null;
        view7f090342.setOnClickListener(null);
        view7f090342 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
        view7f090324.setOnClickListener(null);
        view7f090324 = null;
    }
}
