/*
 * Butter Knife binder for MineQrCodeDownloadActivity that fills the title and download-image
 * fields and sends a debounced back-row click to onClick. Both fields are required, so a layout
 * without either id fails at bind time with the quoted field name. unbind nulls the target before
 * anything else, which makes a second call throw IllegalStateException, and then clears the fields
 * and the back listener.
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

public class MineQrCodeDownloadActivity_ViewBinding implements Unbinder {
    private MineQrCodeDownloadActivity target;

    /**
     * The back-row view is kept only so unbind can detach its listener.
     */
    private View view2131296855;

    @UiThread
    public MineQrCodeDownloadActivity_ViewBinding(MineQrCodeDownloadActivity target) {
        // The single-argument constructor uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineQrCodeDownloadActivity_ViewBinding(final MineQrCodeDownloadActivity target, View source) {
        this.target =target;

        target.txvTitleContent =Utils.findRequiredViewAsType(source,R.id.txv_title_content,"field 'txvTitleContent'",TextView.class);
        target.imgDownload =Utils.findRequiredViewAsType(source,R.id.img_download,"field 'imgDownload'",ImageView.class);

        View view =Utils.findRequiredView(source,R.id.ll_back_layout,"method 'onClick'");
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
        MineQrCodeDownloadActivity  activity =target;
        if(activity==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;

        activity.txvTitleContent=null;
        activity.imgDownload=null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        view2131296855.setOnClickListener(null);
        view2131296855=null;
    }
    
}
