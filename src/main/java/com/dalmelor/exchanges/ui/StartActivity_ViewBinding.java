/*
 * Binds StartActivity's splash ImageView and root RelativeLayout from a view hierarchy, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.dalmelor.exchanges.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type.
        target.imgStartView = Utils.findRequiredViewAsType(source, R.id.img_start_view, "field 'imgStartView'", ImageView.class);
        target.relativeRootView = Utils.findRequiredViewAsType(source, R.id.relative_root_view, "field 'relativeRootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgStartView = null;
        target.relativeRootView = null;
    }
}
