/*
 * Connects MoveBrickListActivity's @BindView fields and its onClick handler to views under a
 * source view, and undoes all of it in unbind. The constructor looks up each view by id and
 * assigns it to the matching activity field. For the hint layout, the back layout, the select text
 * and the settings image, it keeps the view and attaches a DebouncingOnClickListener that forwards
 * the click to onClick. unbind clears the activity fields and those listeners, and it can succeed
 * only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MoveBrickListActivity_ViewBinding implements Unbinder {
    private MoveBrickListActivity target;

    private View view2131296855;
    private View view2131298116;
    private View view2131296688;
    private View view2131296961;

    @UiThread
    public MoveBrickListActivity_ViewBinding(MoveBrickListActivity target) {
        // The window's decor view is used as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoveBrickListActivity_ViewBinding(final MoveBrickListActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field if
        // the id is missing or the view has another type.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
        // The hint layout is both a bound field and a click target, so it is looked up once, cast
        // for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_mc_layout, "field 'llMcLayout' and method 'onClick'");
        target.llMcLayout = Utils.castView(view, R.id.ll_mc_layout, "field 'llMcLayout'", LinearLayout.class);
        // Kept so unbind can detach this listener later.
        view2131296961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back layout, select text and settings image are click-only and have no activity
        // field.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txv_select, "method 'onClick'");
        view2131298116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_mc_set, "method 'onClick'");
        view2131296688 = view;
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
        MoveBrickListActivity target = this.target;
        // A second unbind call fails here, because target was set to null by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled so the activity stops referencing views after unbinding.
        target.txvTitleContent = null;
        target.xrView = null;
        target.rlNoEmpty = null;
        target.llMcLayout = null;

        // Removing the listeners drops the anonymous classes that hold the activity through
        // target.
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131298116.setOnClickListener(null);
        view2131298116 = null;
        view2131296688.setOnClickListener(null);
        view2131296688 = null;
    }
}
