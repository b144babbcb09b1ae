/*
 * Connects the fragment's layout to its fields and its click handler. The constructor looks up
 * each required view in source, stores it on target and routes clicks on five views to
 * target.onClick. unbind reverses this exactly once, clearing every field and listener so that the
 * views no longer reach the fragment.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class ExchangeRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ExchangeRecommendFragment target;

    /**
     * Each of these five fields keeps one clickable view so that unbind can detach its listener;
     * the views for tv_select_all and tv_delete are held only here and not on the fragment.
     */
    private View view7f090079;
    private View view7f090085;
    private View view7f0901ec;
    private View view7f090616;
    private View view7f090555;

    /**
     * Must run on the main thread; a missing view id or a view of the wrong class makes the lookup
     * throw, with the quoted field description in the message.
     */
    @UiThread
    public ExchangeRecommendFragment_ViewBinding(final ExchangeRecommendFragment target, View source) {
        this.target = target;

        target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
        // Looked up as a plain View first, so the same instance receives both the cast field and
        // the click listener.
        View btnSelect = Utils.findRequiredView(source, R.id.btn_select_all, "field 'mSelectAllBtn' and method 'onClick'");
        target.mSelectAllBtn = Utils.castView(btnSelect, R.id.btn_select_all, "field 'mSelectAllBtn'", Button.class);
        view7f090085 = btnSelect;
        // The debouncing wrappers ignore rapid repeat clicks; every clickable view funnels into
        // the single target.onClick, which has to tell them apart by the view passed in.
        btnSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View btnChange = Utils.findRequiredView(source, R.id.btn_change_another, "field 'mChangeAnotherBtn' and method 'onClick'");
        target.mChangeAnotherBtn = Utils.castView(btnChange, R.id.btn_change_another, "field 'mChangeAnotherBtn'", Button.class);
        view7f090079 = btnChange;
        btnChange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mSelectEditLayout and mScrollViewShadow are kept as plain View with no cast.
        target.mSelectEditLayout = Utils.findRequiredView(source, R.id.ll_edit_layout, "field 'mSelectEditLayout'");
        target.mSelectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.chk_select_all, "field 'mSelectAllCheckBox'", CheckBox.class);
        target.mScrollViewShadow = Utils.findRequiredView(source, R.id.sv_over_scroll_shadow, "field 'mScrollViewShadow'");
        View ivArrowRight = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'mHeadArrowRight' and method 'onClick'");
        target.mHeadArrowRight = Utils.castView(ivArrowRight, R.id.iv_arrow_right, "field 'mHeadArrowRight'", ImageView.class);
        view7f0901ec = ivArrowRight;
        ivArrowRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only bindings: the local variable is reused, and the view is stored only in this
        // class, not on the fragment.
        View view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onClick'");
        view7f090616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        view7f090555 = view;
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
        ExchangeRecommendFragment target = this.target;
        // A second call is rejected because the fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the check above fails on any later call.
        this.target = null;

        target.xrView = null;
        target.mSwipeRefreshLayout = null;
        target.rlNoEmpty = null;
        target.rlBottom = null;
        target.tvTop = null;
        target.mPromptTv = null;
        target.mSelectAllBtn = null;
        target.mChangeAnotherBtn = null;
        target.mSelectEditLayout = null;
        target.mSelectAllCheckBox = null;
        target.mScrollViewShadow = null;
        target.mHeadArrowRight = null;

        // Removing the listeners detaches the anonymous listeners, which capture target, from the
        // views.
        view7f090079.setOnClickListener(null);
        view7f090079 = null;
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f090616.setOnClickListener(null);
        view7f090616 = null;
        view7f090555.setOnClickListener(null);
        view7f090555 = null;
    }
}
