/*
 * Butter Knife binder for MinePriceShowActivity that finds the title and list views by id and
 * sends a debounced back-row click to onClick. Each lookup throws with the quoted field or method
 * name when the id is missing. unbind clears those fields and the back listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MinePriceShowActivity_ViewBinding implements Unbinder{
    private MinePriceShowActivity target;
    /**
     * This back-row view is kept so unbind can remove its listener.
     */
    private View view2131296855;

    @UiThread
    public MinePriceShowActivity_ViewBinding(MinePriceShowActivity target) {
        // Binding against the window's decor view finds ids anywhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinePriceShowActivity_ViewBinding(final MinePriceShowActivity target, View source) {
        this.target = target;

        target.txvTitleContent =Utils.findRequiredViewAsType(source,R.id.txv_title_content,"field 'txvTitleContent'", TextView.class);
        target.xrView =Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);

        View view =Utils.findRequiredView(source, R.id.ll_back_layout,"method 'onClick'");
        view2131296855=view;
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
        // Since target is set to null before the fields are cleared, a repeated unbind hits the
        // guard and throws.
        MinePriceShowActivity  activity =target;
        if(activity==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;

        activity.txvTitleContent=null;
        activity.xrView=null;

        view2131296855.setOnClickListener(null);
        view2131296855=null;


    }
}
