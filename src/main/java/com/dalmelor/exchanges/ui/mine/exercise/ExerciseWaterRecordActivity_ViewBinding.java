/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, assigns the four fields, and attaches debouncing
 * click listeners to the back and filter views that forward to the activity's onClick. unbind
 * reverses this by clearing the fields and detaching the listeners, and it can succeed only once.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseWaterRecordActivity_ViewBinding implements Unbinder {
    private ExerciseWaterRecordActivity target;

    private View view7f090257;
    private View view7f0906dd;

    @UiThread
    public ExerciseWaterRecordActivity_ViewBinding(ExerciseWaterRecordActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseWaterRecordActivity_ViewBinding(final ExerciseWaterRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the string names the field in that error.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view7f090257 = view;
        // The debouncing listener drops a click that follows another too quickly, so a quick
        // double tap does not open the filter screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_filtrate, "method 'onClick'");
        view7f0906dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExerciseWaterRecordActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.xrView = null;
        target.swipeLayout = null;
        target.rlNoEmpty = null;

        // The clicked views are kept in fields only so that their listeners can be detached here.
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f0906dd.setOnClickListener(null);
        view7f0906dd = null;
    }
}
