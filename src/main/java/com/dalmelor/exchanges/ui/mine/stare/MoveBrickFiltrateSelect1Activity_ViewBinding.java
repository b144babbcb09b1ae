/*
 * Connects MoveBrickFiltrateSelect1Activity's @BindView fields and its onViewClick handler to
 * views under a source view, and undoes all of it in unbind. The constructor looks up each view by
 * id and assigns it to the activity field. For the select-all box, the back layout and the confirm
 * button, it keeps the view and attaches a DebouncingOnClickListener that forwards the click to
 * onViewClick. unbind clears the activity fields and those listeners, and it can succeed only once
 * per binding.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.widget.CheckBox;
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

public class MoveBrickFiltrateSelect1Activity_ViewBinding implements Unbinder {
    private MoveBrickFiltrateSelect1Activity target;

    private View view2131296855;
    private View view2131296379;
    private View view2131296421;

    @UiThread
    public MoveBrickFiltrateSelect1Activity_ViewBinding(MoveBrickFiltrateSelect1Activity target) {
        // The window's decor view is used as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoveBrickFiltrateSelect1Activity_ViewBinding(final MoveBrickFiltrateSelect1Activity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field if
        // the id is missing or the view has another type.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
        // The select-all box is both a bound field and a click target, so it is looked up once,
        // cast for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.chk_select_all, "field 'mSelectAll' and method 'onViewClick'");
        target.mSelectAll = Utils.castView(view, R.id.chk_select_all, "field 'mSelectAll'", CheckBox.class);
        // Kept so unbind can detach this listener later.
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The back layout and the confirm button are click-only and have no activity field.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
        view2131296379 = view;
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
        MoveBrickFiltrateSelect1Activity target = this.target;
        if (target == null) {
            // A second unbind call fails here, because target was set to null by the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled so the activity stops referencing views after unbinding.
        target.txvTitleContent = null;
        target.xrView = null;
        target.mSwipeRefreshLayout = null;
        target.rlNoEmpty = null;
        target.mSelectAll = null;

        // Removing the listeners drops the anonymous classes that hold the activity through
        // target.
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
    }
}
