/*
 * Fills the fragment's two view fields by id from the given root view, and sets them back to null
 * on unbind. findRequiredViewAsType fails when a view is missing or has another type. A second
 * call to unbind throws IllegalStateException, because the target reference is cleared on the
 * first call.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.swipemenu.SwipeMenuRecyclerView;

public class ExchangeOptionalFragment_ViewBinding implements Unbinder {
    private ExchangeOptionalFragment target;

    @UiThread
    public ExchangeOptionalFragment_ViewBinding(ExchangeOptionalFragment target, View source) {
        this.target = target;

        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", SwipeMenuRecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeOptionalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrView = null;
        target.mSwipeRefreshLayout = null;
    }
}
