/*
 * Connects each of the seven view fields of QuantizedKLineFragment to a view in the given layout,
 * and unbind sets them back to null so the fragment stops holding those views. The constructor
 * must run before any of those fields are used.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.views.AutoFirstKLineView;

public class QuantizedKLineFragment_ViewBinding implements Unbinder {
    private QuantizedKLineFragment target;

    @UiThread
    public QuantizedKLineFragment_ViewBinding(QuantizedKLineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout missing
        // any of the seven views fails at bind time.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
        target.txvExchangeEnName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_en_name, "field 'txvExchangeEnName'", TextView.class);
        target.txvSymbol = Utils.findRequiredViewAsType(source, R.id.txv_symbol, "field 'txvSymbol'", TextView.class);
        target.txvPricePercent = Utils.findRequiredViewAsType(source, R.id.txv_price_percent, "field 'txvPricePercent'", TextView.class);
        target.atlineLayout = Utils.findRequiredViewAsType(source, R.id.atline_layout, "field 'atlineLayout'", AutoFirstKLineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuantizedKLineFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every reference lets the views be released while the fragment object lives on.
        target.imgLogo = null;
        target.txvExchangeName = null;
        target.txvPrice = null;
        target.txvExchangeEnName = null;
        target.txvSymbol = null;
        target.txvPricePercent = null;
        target.atlineLayout = null;
    }
}
