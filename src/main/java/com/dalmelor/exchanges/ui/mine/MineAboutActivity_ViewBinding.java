/*
 * Connects MineAboutActivity's annotated fields and click handler to views found under a root
 * view, and removes those links again. The constructor looks up three display views into the
 * target's fields. It also attaches a DebouncingOnClickListener to five row views, each forwarding
 * to onViewClick. Each row view is kept in its own field so unbind can detach its listener later.
 * unbind may run only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineAboutActivity_ViewBinding implements Unbinder {
    private MineAboutActivity target;

    private View view7f090257;
    private View view7f090313;
    private View view7f09026d;
    private View view7f090275;
    private View view7f0902d6;

    @UiThread
    public MineAboutActivity_ViewBinding(MineAboutActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineAboutActivity_ViewBinding(final MineAboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name when the id is missing or the
        // view has another type. A layout change therefore fails here, at bind time.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.txvUpdate = Utils.findRequiredViewAsType(source, R.id.txv_update, "field 'txvUpdate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
        view7f090257 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan_qr_code_download, "method 'onViewClick'");
        view7f090313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_new_version, "method 'onViewClick'");
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // This row is bound like the others and reaches onViewClick with its own id.
        view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onViewClick'");
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_official_website, "method 'onViewClick'");
        view7f0902d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and the field cleared before anything else, so a repeated unbind hits
        // the null check instead of clearing twice.
        MineAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.tvVersion = null;
        target.txvUpdate = null;

        // Listeners are removed so the row views no longer hold a reference to the activity
        // through their click handlers.
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f090313.setOnClickListener(null);
        view7f090313 = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
    }
}
