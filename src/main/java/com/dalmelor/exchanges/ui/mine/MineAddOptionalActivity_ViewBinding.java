/*
 * Connects MineAddOptionalActivity's nine annotated fields and its onClick handler to views under
 * a root view, and removes those links again. Four clickable views get a DebouncingOnClickListener
 * that forwards to onClick. Three of them also fill a field, so one lookup serves both the field
 * and the listener. Each clickable view is kept in its own field so unbind can detach it. unbind
 * nulls the nine fields and the four listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.country.OptionalSideBar;

public class MineAddOptionalActivity_ViewBinding implements Unbinder {
    private MineAddOptionalActivity target;

    private View view7f090257;
    private View view7f0901c0;
    private View view7f090670;
    private View view7f0906b0;

    @UiThread
    public MineAddOptionalActivity_ViewBinding(MineAddOptionalActivity target) {
        // The decor view is the search root, so any view in the activity's layout can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineAddOptionalActivity_ViewBinding(final MineAddOptionalActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws at bind time, naming the quoted field.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The view is found once and then type-checked by castView. The same view is both stored
        // in the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'onClick'");
        target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
        view7f0901c0 = view;
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_close, "field 'txvClose' and method 'onClick'");
        target.txvClose = Utils.castView(view, R.id.txv_close, "field 'txvClose'", TextView.class);
        view7f0906b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that only fill a field are bound directly by type, with no listener attached.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.txvDialog = Utils.findRequiredViewAsType(source, R.id.txv_dialog, "field 'txvDialog'", TextView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", OptionalSideBar.class);
        view = Utils.findRequiredView(source, R.id.txv_accomplish, "field 'txvAccomplish' and method 'onClick'");
        target.txvAccomplish = Utils.castView(view, R.id.txv_accomplish, "field 'txvAccomplish'", TextView.class);
        view7f090670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The refresh layout is bound like the list views; its refresh listener is added by the
        // activity, not here.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The back row has no field and is kept only so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view7f090257 = view;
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
        MineAddOptionalActivity target = this.target;
        // target is cleared first, so a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds views after unbinding.
        target.txvTitleContent = null;
        target.etSearch = null;
        target.imgSearchClear = null;
        target.txvClose = null;
        target.lvList = null;
        target.txvDialog = null;
        target.sidebar = null;
        target.txvAccomplish = null;
        target.mSwipeRefreshLayout = null;

        // Every listener set in the constructor is removed, four in all, so the views stop
        // referring to the activity.
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0906b0.setOnClickListener(null);
        view7f0906b0 = null;
        view7f090670.setOnClickListener(null);
        view7f090670 = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
    }
}
