/*
 * Connects a FollowCommunityFragment's swipe layout, topic list and edit icon to views found under
 * a given root view, and sends clicks on the edit icon to the fragment's OnClick method. unbind
 * undoes this. It may run only once, because a second call finds the target already cleared and
 * throws.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FollowCommunityFragment_ViewBinding implements Unbinder {
    private FollowCommunityFragment target;

    private View ivEditView;

    @UiThread
    public FollowCommunityFragment_ViewBinding(final FollowCommunityFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'",
                RecyclerView.class);
        // The edit icon is both a field and a click source, so it is looked up once and then cast.
        // The raw view is kept in ivEditView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'OnClick'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        ivEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowCommunityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind call hit the check
        // above and throw.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.rvTopic = null;
        target.ivEdit = null;

        ivEditView.setOnClickListener(null);
        ivEditView = null;
    }
}
