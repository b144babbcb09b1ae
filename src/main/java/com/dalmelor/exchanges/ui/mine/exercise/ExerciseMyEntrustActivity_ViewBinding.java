/*
 * Connects ExerciseMyEntrustActivity's four annotated fields and four click targets. The two tab
 * TextViews are both fields and clickable, so each is looked up once, cast for its field, and
 * given a listener. All clicks forward to target.onClick. unbind clears the fields and removes the
 * listeners, and may run once only.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseMyEntrustActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which makes a second unbind call throw.
     */
    private ExerciseMyEntrustActivity target;

    /**
     * These hold the clicked views so unbind can remove their listeners.
     */
    private View view2131298096;
    private View view2131298095;
    private View view2131298013;
    private View view2131296855;

    @UiThread
    public ExerciseMyEntrustActivity_ViewBinding(ExerciseMyEntrustActivity target) {
        // Looks views up from the window's decor view, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseMyEntrustActivity_ViewBinding(final ExerciseMyEntrustActivity target, View source) {
        this.target = target;

        View view;
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a TextView, naming the field in any error.
        view = Utils.findRequiredView(source, R.id.txv_record_withdraw, "field 'txvRecordWithdraw' and method 'onClick'");
        target.txvRecordWithdraw = Utils.castView(view, R.id.txv_record_withdraw, "field 'txvRecordWithdraw'", TextView.class);
        view2131298096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_record_recharge, "field 'txvRecordRecharge' and method 'onClick'");
        target.txvRecordRecharge = Utils.castView(view, R.id.txv_record_recharge, "field 'txvRecordRecharge'", TextView.class);
        view2131298095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vpMessage is a field only and gets no click listener.
        target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_filtrate, "method 'onClick'");
        view2131298013 = view;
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
        ExerciseMyEntrustActivity target = this.target;
        // Refuses a repeated unbind instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.txvRecordWithdraw = null;
        target.txvRecordRecharge = null;
        target.vpMessage = null;

        // Each listener wraps the activity, so removing it lets the activity's views stop
        // referring to the activity.
        view2131298096.setOnClickListener(null);
        view2131298096 = null;
        view2131298095.setOnClickListener(null);
        view2131298095 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131298013.setOnClickListener(null);
        view2131298013 = null;
    }
}
