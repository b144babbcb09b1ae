/*
 * Binds MyDynamicsActivity's title text view and sends clicks on the back image to its onClick.
 * unbind nulls the field and drops the listener.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MyDynamicsActivity_ViewBinding implements Unbinder {
    private MyDynamicsActivity target;

    private View imageBackView;

    @UiThread
    public MyDynamicsActivity_ViewBinding(MyDynamicsActivity target) {
        // Searches under the window's decor view. The activity's content view must already be set,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDynamicsActivity_ViewBinding(final MyDynamicsActivity target, View source) {
        this.target = target;

        View view;
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        // The back image has no field, only a click method. Its view is kept in imageBackView
        // solely so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        imageBackView = view;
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
        MyDynamicsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the check above instead of running
        // twice.
        this.target = null;

        target.txvTitleContent = null;

        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
