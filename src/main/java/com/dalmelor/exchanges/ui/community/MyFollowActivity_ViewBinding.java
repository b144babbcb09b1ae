/*
 * Binds MyFollowActivity's swipe layout, title and list views, and sends clicks on the back layout
 * to its onClick. unbind clears the fields and the listener, and throws if called a second time.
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

public class MyFollowActivity_ViewBinding implements Unbinder {
    private MyFollowActivity target;

    private View llBackLayoutView;

    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        // Looks up views under the decor view, so it must run after the activity's layout is in
        // place or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
        // The back layout has a click method but no field. Its view is held in llBackLayoutView
        // only so unbind can remove the listener.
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
        MyFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a repeated unbind fail the check above.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.txvTitleContent = null;
        target.rvFollow = null;

        llBackLayoutView.setOnClickListener(null);
        llBackLayoutView = null;
    }
}
