/*
 * Connects ExerciseAccountSelectActivity's three view fields and its back-layout click to views in
 * the layout, and undoes that on unbind. The one-argument constructor searches the activity
 * window's decor view. The two-argument one looks up each required id and wires the back layout
 * through a debouncing listener to target.onClick. unbind works only once: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseAccountSelectActivity_ViewBinding implements Unbinder {
    private ExerciseAccountSelectActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back layout.
     */
    private View backLayoutView;

    @UiThread
    public ExerciseAccountSelectActivity_ViewBinding(ExerciseAccountSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseAccountSelectActivity_ViewBinding(final ExerciseAccountSelectActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the id is missing from
        // the layout or has another view type.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        backLayoutView = view;
        // The debouncing listener suppresses rapid repeat taps, so a double tap on back calls
        // finish once.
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
        ExerciseAccountSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.xrView = null;
        target.rlNoEmpty = null;

        // The listener is removed because the anonymous listener holds the target activity.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
    }
}
