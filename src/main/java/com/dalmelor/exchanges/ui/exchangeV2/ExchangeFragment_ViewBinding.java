/*
 * Looks up the fragment's views by id, stores them in its fields, and sends clicks on back, edit,
 * search and add-coin to ExchangeFragment.onClick. unbind later clears those fields and listeners,
 * and a second unbind throws.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
    private ExchangeFragment target;

    /**
     * These four views are kept so that unbind can remove the click listeners it set.
     */
    private View llBackLayoutView;
    private View txvEditView;
    private View imgSearchView;
    private View llGoSelectCoinView;

    @UiThread
    public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and its message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
        target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
        llBackLayoutView = view;
        // The debouncing listener filters rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and the edit layout are bound without listeners because they take no clicks.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_edit, "field 'txvEdit' and method 'onClick'");
        target.txvEdit = Utils.castView(view, R.id.txv_edit, "field 'txvEdit'", TextView.class);
        txvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_go_select_coin, "field 'llGoSelectCoin' and method 'onClick'");
        target.llGoSelectCoin = Utils.castView(view, R.id.ll_go_select_coin, "field 'llGoSelectCoin'", LinearLayout.class);
        llGoSelectCoinView = view;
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
        ExchangeFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.llBackLayout = null;
        target.txvTitleContent = null;
        target.txvEdit = null;
        target.imgSearch = null;
        target.llEditLayout = null;
        target.llGoSelectCoin = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        llBackLayoutView.setOnClickListener(null);
        llBackLayoutView = null;
        txvEditView.setOnClickListener(null);
        txvEditView = null;
        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
        llGoSelectCoinView.setOnClickListener(null);
        llGoSelectCoinView = null;
    }
}
