/*
 * Binds MyFansActivity's swipe layout, title and list views, and sends clicks on the back layout
 * to its onClick. unbind nulls those fields and removes the listener, and may run only once.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MyFansActivity_ViewBinding implements Unbinder {
    private MyFansActivity target;

    private View llBackLayoutView;

    @UiThread
    public MyFansActivity_ViewBinding(MyFansActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
        // The back layout is only a click source, not a field. Its view is kept in
        // llBackLayoutView so unbind can clear the listener.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        llBackLayoutView = view;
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
        MyFansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw at the check above rather than
        // touching already-cleared fields.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.txvTitleContent = null;
        target.rvFollow = null;

        llBackLayoutView.setOnClickListener(null);
        llBackLayoutView = null;
    }
}
