/*
 * Butter Knife binder for MineRecommendActivity that fills the title and image fields and sends a
 * debounced back-row click to onClick. unbind can run only once: it clears target first, so a
 * repeat throws IllegalStateException, then nulls the fields and removes the back listener.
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

public class MineRecommendActivity_ViewBinding implements Unbinder{
    private MineRecommendActivity target;
    private View view2131296855;

    @UiThread
    public MineRecommendActivity_ViewBinding(MineRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineRecommendActivity_ViewBinding(final MineRecommendActivity target, View source) {
        this.target =target;

        target.txvTitleContent =Utils.findRequiredViewAsType(source,R.id.txv_title_content,"field 'txvTitleContent'",TextView.class);
        // This is a required lookup, so the layout must contain img_download even though the
        // activity never changes it.
        target.imgDownload =Utils.findRequiredViewAsType(source, R.id.img_download,"field 'imgDownload'",ImageView.class);

        View view =Utils.findRequiredView(source, R.id.ll_back_layout,"method 'onClick'");
        view2131296855 =view;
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
        MineRecommendActivity activity =target;
        if(activity==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;

        activity.txvTitleContent=null;
        activity.imgDownload=null;

        // Clearing the listener stops the back row from keeping the unbound activity reachable.
        view2131296855.setOnClickListener(null);
        view2131296855=null;
    }
}
