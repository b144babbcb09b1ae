/*
 * Binds the views of an activity's layout to that activity's fields and sends taps on nine layouts
 * to its one onClick method, then undoes both. The constructor looks up each id under a root view
 * and writes the typed views straight into the target's fields. It keeps the nine clickable views
 * in its own fields so that unbind can later detach their listeners. unbind clears everything and
 * may run only once per instance; a second call throws. Both entry points are marked for the UI
 * thread.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalmelor.exchanges.R;

public class MessageConceptPartitionActivity_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can clear the activity's fields; null means the bindings have already
     * been cleared, which unbind checks first.
     */
    private MessageConceptPartitionActivity target;

    /**
     * These nine click-target views get no field on the activity; they are stored here only so
     * unbind can remove their listeners and drop the references.
     */
    private View llBackLayout;
    private View llNewValueLayout;
    private View ll24ValueLayout;
    private View llNewPriceLayout;
    private View llNewIncreaseLayout;
    private View llNewValueLayout1;
    private View ll24ValueLayout1;
    private View llNewPriceLayout1;
    private View llNewIncreaseLayout1;

    @UiThread
    public MessageConceptPartitionActivity_ViewBinding(MessageConceptPartitionActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // window. The activity's layout must already be set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageConceptPartitionActivity_ViewBinding(final MessageConceptPartitionActivity target, View source) {
        // The target is stored before any lookup, but if a lookup throws, the constructor never
        // completes and no Unbinder is returned.
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description when the id is absent or the view
        // has another type. A layout edit that drops one of these ids therefore breaks at bind
        // time instead of leaving a null field.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
        target.txvDesc = Utils.findRequiredViewAsType(source, R.id.txv_desc, "field 'txvDesc'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.llTitle1Layout = Utils.findRequiredViewAsType(source, R.id.ll_title_1_layout, "field 'llTitle1Layout'", LinearLayout.class);
        target.spacerHeader = Utils.findRequiredViewAsType(source, R.id.spacer_header, "field 'spacerHeader'", Space.class);
        // The field name does not follow the id here, so trace this view in the layout by
        // ll_money_title_layout.
        target.llCommendMoneyLayout = Utils.findRequiredViewAsType(source, R.id.ll_money_title_layout, "field 'llCommendMoneyLayout'", LinearLayout.class);
        target.img24Up = Utils.findRequiredViewAsType(source, R.id.img_24_up, "field 'img24Up'", ImageView.class);
        target.img24Down = Utils.findRequiredViewAsType(source, R.id.img_24_down, "field 'img24Down'", ImageView.class);
        target.imgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'imgPriceUp'", ImageView.class);
        target.imgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'imgPriceDown'", ImageView.class);
        target.imgIncreaseUp = Utils.findRequiredViewAsType(source, R.id.img_increase_up, "field 'imgIncreaseUp'", ImageView.class);
        target.imgIncreaseDown = Utils.findRequiredViewAsType(source, R.id.img_increase_down, "field 'imgIncreaseDown'", ImageView.class);
        // The six ids ending in _1 form a second set of up and down images that mirrors the six
        // above it.
        target.img24Up1 = Utils.findRequiredViewAsType(source, R.id.img_24_up_1, "field 'img24Up1'", ImageView.class);
        target.img24Down1 = Utils.findRequiredViewAsType(source, R.id.img_24_down_1, "field 'img24Down1'", ImageView.class);
        target.imgPriceUp1 = Utils.findRequiredViewAsType(source, R.id.img_price_up_1, "field 'imgPriceUp1'", ImageView.class);
        target.imgPriceDown1 = Utils.findRequiredViewAsType(source, R.id.img_price_down_1, "field 'imgPriceDown1'", ImageView.class);
        target.imgIncreaseUp1 = Utils.findRequiredViewAsType(source, R.id.img_increase_up_1, "field 'imgIncreaseUp1'", ImageView.class);
        target.imgIncreaseDown1 = Utils.findRequiredViewAsType(source, R.id.img_increase_down_1, "field 'imgIncreaseDown1'", ImageView.class);
        // The shared local is reused for each click target; a plain View is enough because only a
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        llBackLayout = view;
        // The debouncing listener drops a tap that arrives before the main thread re-enables
        // clicks, so a quick double tap reaches onClick once. All nine targets call the same
        // target.onClick, which has to tell them apart by clickedView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_value_layout, "method 'onClick'");
        llNewValueLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_24_value_layout, "method 'onClick'");
        ll24ValueLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_price_layout, "method 'onClick'");
        llNewPriceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_increase_layout, "method 'onClick'");
        llNewIncreaseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The second group of four layouts, with ids ending in _1, is wired to the same onClick as
        // the first group.
        view = Utils.findRequiredView(source, R.id.ll_new_value_layout_1, "method 'onClick'");
        llNewValueLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_24_value_layout_1, "method 'onClick'");
        ll24ValueLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_price_layout_1, "method 'onClick'");
        llNewPriceLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_increase_layout_1, "method 'onClick'");
        llNewIncreaseLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is nulled next but the activity's fields still
        // have to be cleared through it.
        MessageConceptPartitionActivity target = this.target;
        // This guard makes unbind single-use: the first call sets the field to null, so any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, activity code that reads any of these fields gets null, so nothing may
        // touch them once unbind has run.
        target.txvTitleContent = null;
        target.xrView = null;
        target.mSwipeRefreshLayout = null;
        target.rlNoEmpty = null;
        target.txvDesc = null;
        target.llContent = null;
        target.appBar = null;
        target.llTitle1Layout = null;
        target.spacerHeader = null;
        target.llCommendMoneyLayout = null;
        target.img24Up = null;
        target.img24Down = null;
        target.imgPriceUp = null;
        target.imgPriceDown = null;
        target.imgIncreaseUp = null;
        target.imgIncreaseDown = null;
        target.img24Up1 = null;
        target.img24Down1 = null;
        target.imgPriceUp1 = null;
        target.imgPriceDown1 = null;
        target.imgIncreaseUp1 = null;
        target.imgIncreaseDown1 = null;

        // The listeners are removed because each anonymous listener captures the target. Left in
        // place, they would keep the activity reachable through its views. The listener is
        // detached before each reference is dropped, since the view is needed to do so.
        llBackLayout.setOnClickListener(null);
        llBackLayout = null;
        llNewValueLayout.setOnClickListener(null);
        llNewValueLayout = null;
        ll24ValueLayout.setOnClickListener(null);
        ll24ValueLayout = null;
        llNewPriceLayout.setOnClickListener(null);
        llNewPriceLayout = null;
        llNewIncreaseLayout.setOnClickListener(null);
        llNewIncreaseLayout = null;
        llNewValueLayout1.setOnClickListener(null);
        llNewValueLayout1 = null;
        ll24ValueLayout1.setOnClickListener(null);
        ll24ValueLayout1 = null;
        llNewPriceLayout1.setOnClickListener(null);
        llNewPriceLayout1 = null;
        llNewIncreaseLayout1.setOnClickListener(null);
        llNewIncreaseLayout1 = null;
    }
}
