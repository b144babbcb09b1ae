/*
 * Binds MineOptionalActivity's title, list, refresh layout and empty-panel fields and sends clicks
 * on the back row, the add row and the add image to its onClick. Each lookup fails at once, naming
 * the quoted field or method, when its id is missing from the source tree. The clicked views are
 * kept so unbind can detach their listeners. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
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

/**
 * 自选
 */

public class MineOptionalActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, and unbind's guard relies on that to reject a second call.
     */
    private MineOptionalActivity target;

    /**
     * These three views are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View view2131296648;
    private View view2131296844;
    private View view2131296855;

    @UiThread
    public MineOptionalActivity_ViewBinding(MineOptionalActivity target) {
        // The one-argument form searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOptionalActivity_ViewBinding(final MineOptionalActivity target, View source) {
        this.target = target;

        target.txvTitleContent =Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);

        target.mRecyclerView =Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout =Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty =Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);

        // DebouncingOnClickListener ignores clicks that come before the main thread re-enables it
        // after an accepted click, so a quick double tap calls onClick once.
        View view =Utils.findRequiredView(source,R.id.ll_back_layout, "method 'onClick'");
        view2131296855 =view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view =Utils.findRequiredView(source,R.id.img_add,"method 'onClick'");
        view2131296648 =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view =Utils.findRequiredView(source,R.id.ll_add_layout,"method 'onClick'");
        view2131296844 =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets target be cleared before the activity's fields are nulled.
        MineOptionalActivity activity =target;
        if(activity==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;

        activity.txvTitleContent=null;
        activity.mRecyclerView=null;
        activity.mSwipeRefreshLayout=null;
        activity.rlNoEmpty=null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // click classes.
        view2131296855.setOnClickListener(null);
        view2131296855=null;
        view2131296648.setOnClickListener(null);
        view2131296648=null;
        view2131296844.setOnClickListener(null);
        view2131296844=null;

    }
    
}
