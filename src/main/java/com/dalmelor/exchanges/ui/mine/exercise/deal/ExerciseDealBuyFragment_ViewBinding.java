/*
 * Binds the views of an ExerciseDealBuyFragment layout to its fields and sends ten clickable views
 * to its one onViewClick method, as a ButterKnife Unbinder. The price and amount inputs are
 * EditText fields, each flanked by sub and add images. The four percent views and the buy button
 * are both fields and click sources, while the remaining rows and labels are fields only. The
 * constructor stores each view that has a listener in a private field; unbind clears the target's
 * fields, then removes those listeners, and throws if called a second time.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseDealBuyFragment_ViewBinding implements Unbinder {
    /**
     * Set for the life of the binding and nulled by unbind, which uses the null to reject a
     * repeated call.
     */
    private ExerciseDealBuyFragment target;
    /**
     * Each view field holds one view that has a listener, so unbind can detach it; views bound
     * only as fields are not kept here.
     */
    private View view2131296789;
    private View view2131296755;
    private View view2131296785;
    private View view2131296747;
    private View view2131296753;
    private View view2131296784;
    private View view2131296748;
    private View view2131296749;
    private View view2131297953;
    private View view2131297936;

    @UiThread
    public ExerciseDealBuyFragment_ViewBinding(final ExerciseDealBuyFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong widget type fails at once with the quoted description rather
        // than leaving a null field.
        target.txvBuyName = Utils.findRequiredViewAsType(source, R.id.txv_buy_name, "field 'txvBuyName'", TextView.class);
        // The price minus image is found once, cast for the field and given the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.img_price_sub, "field 'imgPriceSub' and method 'onViewClick'");
        target.imgPriceSub = Utils.castView(view, R.id.img_price_sub, "field 'imgPriceSub'", ImageView.class);
        view2131296789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The price field is bound as EditText, so the layout view must be an EditText or a
        // subclass; a plain TextView fails here.
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_price_add, "field 'imgPriceAdd' and method 'onViewClick'");
        target.imgPriceAdd = Utils.castView(view, R.id.img_price_add, "field 'imgPriceAdd'", ImageView.class);
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.txvMoneyNum = Utils.findRequiredViewAsType(source, R.id.txv_money_num, "field 'txvMoneyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_num_sub, "field 'imgNumSub' and method 'onViewClick'");
        target.imgNumSub = Utils.castView(view, R.id.img_num_sub, "field 'imgNumSub'", ImageView.class);
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Like the price, the amount view must be an EditText in the layout.
        target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", EditText.class);
        // The plus and minus images for price and amount each carry their own listener instance,
        // and all of them call onViewClick.
        view = Utils.findRequiredView(source, R.id.img_num_add, "field 'imgNumAdd' and method 'onViewClick'");
        target.imgNumAdd = Utils.castView(view, R.id.img_num_add, "field 'imgNumAdd'", ImageView.class);
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The four percent views share onViewClick with the steppers, so the fragment has to tell
        // them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.txv_num_percent_1, "field 'txvNumPercent1' and method 'onViewClick'");
        target.txvNumPercent1 = Utils.castView(view, R.id.txv_num_percent_1, "field 'txvNumPercent1'", TextView.class);
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_num_percent_2, "field 'txvNumPercent2' and method 'onViewClick'");
        target.txvNumPercent2 = Utils.castView(view, R.id.txv_num_percent_2, "field 'txvNumPercent2'", TextView.class);
        view2131296784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_num_percent_3, "field 'txvNumPercent3' and method 'onViewClick'");
        target.txvNumPercent3 = Utils.castView(view, R.id.txv_num_percent_3, "field 'txvNumPercent3'", TextView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_num_percent_4, "field 'txvNumPercent4' and method 'onViewClick'");
        target.txvNumPercent4 = Utils.castView(view, R.id.txv_num_percent_4, "field 'txvNumPercent4'", TextView.class);
        view2131296749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.txvBuyNum = Utils.findRequiredViewAsType(source, R.id.txv_buy_num, "field 'txvBuyNum'", TextView.class);
        // The id txv_buy is also bound in ExerciseDealBuyAndSellFragment_ViewBinding; each binding
        // searches only under the source it is given, so the two do not clash as long as each
        // source is its own fragment's view.
        view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onViewClick'");
        target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
        view2131297953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These layouts and labels are bound as fields only and get no listener.
        target.llBuyNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_num_layout, "field 'llBuyNumLayout'", LinearLayout.class);
        target.txvBuyUsableNum = Utils.findRequiredViewAsType(source, R.id.txv_buy_usable_num, "field 'txvBuyUsableNum'", TextView.class);
        target.txvCanBuyNum = Utils.findRequiredViewAsType(source, R.id.txv_can_buy_num, "field 'txvCanBuyNum'", TextView.class);
        // This one is cast to RelativeLayout, unlike the other layout fields, so binding fails if
        // the layout gives it another type.
        target.llBuyNum1Layout = Utils.findRequiredViewAsType(source, R.id.ll_buy_num_1_layout, "field 'llBuyNum1Layout'", RelativeLayout.class);
        target.llTypeMarketLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_market_layout, "field 'llTypeMarketLayout'", LinearLayout.class);
        target.llTypeLimiteLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_limite_layout, "field 'llTypeLimiteLayout'", LinearLayout.class);
        target.txvMarketMoneyNum = Utils.findRequiredViewAsType(source, R.id.txv_market_money_num, "field 'txvMarketMoneyNum'", TextView.class);
        // The buy type row gets only a listener and no target field, so unbind reaches it through
        // view2131297936 alone.
        view = Utils.findRequiredView(source, R.id.ll_buy_type_layout, "method 'onViewClick'");
        view2131297936 = view;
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
        ExerciseDealBuyFragment target = this.target;
        // Rejects a second call, which would otherwise dereference the listener fields that were
        // already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields before removing the listeners is not required, since each step uses
        // only references held in this method.
        target.txvBuyName = null;
        target.imgPriceSub = null;
        target.txvPrice = null;
        target.imgPriceAdd = null;
        target.txvMoneyNum = null;
        target.imgNumSub = null;
        target.txvNum = null;
        target.imgNumAdd = null;
        target.txvNumPercent1 = null;
        target.txvNumPercent2 = null;
        target.txvNumPercent3 = null;
        target.txvNumPercent4 = null;
        target.txvBuyNum = null;
        target.txvBuy = null;
        target.llBuyNumLayout = null;
        target.txvBuyUsableNum = null;
        target.txvCanBuyNum = null;
        target.llBuyNum1Layout = null;
        target.llTypeMarketLayout = null;
        target.llTypeLimiteLayout = null;
        target.txvMarketMoneyNum = null;

        // Each listener is removed before its reference is dropped, so the anonymous listeners no
        // longer tie the views to the fragment.
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296785.setOnClickListener(null);
        view2131296785 = null;
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131296784.setOnClickListener(null);
        view2131296784 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
        view2131296749.setOnClickListener(null);
        view2131296749 = null;
        view2131297953.setOnClickListener(null);
        view2131297953 = null;
        view2131297936.setOnClickListener(null);
        view2131297936 = null;
    }
}
