/*
 * Binds BitCoinFragment's three view fields to the views with ids xr_view, swipeLayout and
 * rl_no_empty under the given root, and nulls them again on unbind. unbind may run only once:
 * target is cleared on the first call, so a second call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class BitCoinFragment_ViewBinding implements Unbinder {
    private BitCoinFragment target;

    @UiThread
    public BitCoinFragment_ViewBinding(BitCoinFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted text names the field in that error.
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BitCoinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrView = null;
        target.mSwipeRefreshLayout = null;
        target.rlNoEmpty = null;
    }
}
