/*
 * Binds the RecyclerView field of EntrustUnfinishedFragment to its view in a layout, and releases
 * it again on unbind.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class EntrustUnfinishedFragment_ViewBinding implements Unbinder {
    private EntrustUnfinishedFragment target;

    @UiThread
    public EntrustUnfinishedFragment_ViewBinding(EntrustUnfinishedFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.rvDealWait = Utils.findRequiredViewAsType(source, R.id.rv_deal_wait, "field 'rvDealWait'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntrustUnfinishedFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDealWait = null;
    }
}
