/*
 * Connects RecordRechargeFragment's three view fields to the views with matching ids under source,
 * and clears them again on unbind.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RecordRechargeFragment_ViewBinding implements Unbinder {
    private RecordRechargeFragment target;

    @UiThread
    public RecordRechargeFragment_ViewBinding(RecordRechargeFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time when the id is absent from the layout or the view has
        // another type.
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordRechargeFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared; no listeners were set here, so there is nothing else to
        // detach.
        target.xrView = null;
        target.swipeLayout = null;
        target.rlNoEmpty = null;
    }
}
