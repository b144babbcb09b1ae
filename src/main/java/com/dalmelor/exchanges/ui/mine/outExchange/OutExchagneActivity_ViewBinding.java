/*
 * Binds OutExchagneActivity to its layout. The constructor finds nine views by id and assigns them
 * to the activity's fields. It gives seven views a debounced click listener that passes the tapped
 * view to the activity's onClick, which tells them apart by id. Five views are both a field and a
 * click source, so each is found once and then cast; the back and change-exchange layouts get only
 * listeners. unbind nulls every field, detaches every listener, and may be called only once.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.NoScrollViewPager;

public class OutExchagneActivity_ViewBinding implements Unbinder {
  private OutExchagneActivity target;

  /**
   * Each View field below holds one clickable view so that unbind can remove its listener.
   */
  private View view2131297067;

  private View view2131298116;

  private View view2131298064;

  private View view2131298066;

  private View view2131298065;

  private View view2131296874;

  private View view2131296855;

  @UiThread
  public OutExchagneActivity_ViewBinding(OutExchagneActivity target) {
    // Searches from the window's decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutExchagneActivity_ViewBinding(final OutExchagneActivity target, View source) {
    this.target = target;

    View view;
    target.rvSymbolName = Utils.findRequiredViewAsType(source, R.id.rv_symbol_name, "field 'rvSymbolName'", RecyclerView.class);
    target.txvTitle1Content = Utils.findRequiredViewAsType(source, R.id.txv_title_1_content, "field 'txvTitle1Content'", TextView.class);
    // Found first as a plain View because the same view is both stored in llSymbolLayout and given
    // a listener. castView then checks that it is a LinearLayout. A missing id or a wrong type
    // fails here, and the error names the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "field 'llSymbolLayout' and method 'onClick'");
    target.llSymbolLayout = Utils.castView(view, R.id.ll_symbol_layout, "field 'llSymbolLayout'", LinearLayout.class);
    view2131297067 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after
    // the previous click, which filters out rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_dowm, "field 'imgDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_select, "field 'txvSelect' and method 'onClick'");
    target.txvSelect = Utils.castView(view, R.id.txv_select, "field 'txvSelect'", TextView.class);
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_out_exchagne_buy, "field 'txvOutExchagneBuy' and method 'onClick'");
    target.txvOutExchagneBuy = Utils.castView(view, R.id.txv_out_exchagne_buy, "field 'txvOutExchagneBuy'", TextView.class);
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_out_exchagne_sell, "field 'txvOutExchagneSell' and method 'onClick'");
    target.txvOutExchagneSell = Utils.castView(view, R.id.txv_out_exchagne_sell, "field 'txvOutExchagneSell'", TextView.class);
    view2131298066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_out_exchagne_order, "field 'txvOutExchagneOrder' and method 'onClick'");
    target.txvOutExchagneOrder = Utils.castView(view, R.id.txv_out_exchagne_order, "field 'txvOutExchagneOrder'", TextView.class);
    view2131298065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is typed NoScrollViewPager, so the layout must use that class at this id or the
    // cast fails.
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", NoScrollViewPager.class);
    // The back and change-exchange layouts have no activity field; this class keeps them only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_exchange_layout, "method 'onClick'");
    view2131296874 = view;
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
    OutExchagneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSymbolName = null;
    target.txvTitle1Content = null;
    target.llSymbolLayout = null;
    target.imgDown = null;
    target.txvSelect = null;
    target.txvOutExchagneBuy = null;
    target.txvOutExchagneSell = null;
    target.txvOutExchagneOrder = null;
    target.vpMessage = null;

    // The anonymous listeners capture the activity, so they are removed here to leave the views no
    // longer pointing at it.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131298116.setOnClickListener(null);
    view2131298116 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
    view2131298066.setOnClickListener(null);
    view2131298066 = null;
    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
