/*
 * Looks up the fragment's list, swipe-refresh layout and empty view by id in the given root view
 * and stores them in its fields. unbind nulls those fields and clears the target first, so a
 * second call throws IllegalStateException. No click handlers are bound here; the fragment
 * attaches its own listeners in initListener.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseCurrentEntrustFragment_ViewBinding implements Unbinder {
    private ExerciseCurrentEntrustFragment target;

    @UiThread
    public ExerciseCurrentEntrustFragment_ViewBinding(ExerciseCurrentEntrustFragment target, View source) {
        this.target = target;

        // Each lookup raises an error naming the field if the id is missing or the view has
        // another type.
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseCurrentEntrustFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrView = null;
        target.swipeLayout = null;
        target.rlNoEmpty = null;
    }
}
