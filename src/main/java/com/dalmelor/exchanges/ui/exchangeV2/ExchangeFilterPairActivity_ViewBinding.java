/*
 * Connects ExchangeFilterPairActivity's annotated fields and its onViewClick handler to views in a
 * layout. The constructor looks up each view by id and casts it to the field's type. For the seven
 * clickable ids it installs a debouncing listener that forwards to onViewClick, and it keeps those
 * seven views in its own fields so unbind can later detach their listeners. unbind clears the
 * activity's view fields and the listeners and may be called only once.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeFilterPairActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private ExchangeFilterPairActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the same holds for the other
   * six view fields.
   */
  private View view2131296389;

  private View view2131296377;

  private View view2131296703;

  private View view2131297961;

  private View view2131296739;

  private View view2131296843;

  private View view2131296855;

  @UiThread
  public ExchangeFilterPairActivity_ViewBinding(ExchangeFilterPairActivity target) {
    // Uses the window's decor view as the root, so every looked-up id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeFilterPairActivity_ViewBinding(final ExchangeFilterPairActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the given field when the id is missing, so
    // the activity's layout must contain every id bound here.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'mSelectAllBtn' and method 'onViewClick'");
    target.mSelectAllBtn = Utils.castView(view, R.id.btn_select_all, "field 'mSelectAllBtn'", Button.class);
    view2131296389 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has run
    // its queued re-enable after the previous click, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_another, "field 'mChangeAnotherBtn' and method 'onViewClick'");
    target.mChangeAnotherBtn = Utils.castView(view, R.id.btn_change_another, "field 'mChangeAnotherBtn'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mSearchIv' and method 'onViewClick'");
    target.mSearchIv = Utils.castView(view, R.id.img_search, "field 'mSearchIv'", ImageView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a field
    // here.
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.txv_label, "field 'mLabelTv'", TextView.class);
    target.mUnSelectAddLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mUnSelectAddLayout'", RelativeLayout.class);
    target.mSelectAddLayout = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'mSelectAddLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_clear, "field 'mSelectClearTv' and method 'onViewClick'");
    target.mSelectClearTv = Utils.castView(view, R.id.txv_clear, "field 'mSelectClearTv'", TextView.class);
    view2131297961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mSelectAddIv' and method 'onViewClick'");
    target.mSelectAddIv = Utils.castView(view, R.id.iv_add, "field 'mSelectAddIv'", ImageView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSelectCountTv = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mSelectCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_all, "field 'mSelectAddAllLayout' and method 'onViewClick'");
    target.mSelectAddAllLayout = Utils.castView(view, R.id.ll_add_all, "field 'mSelectAddAllLayout'", LinearLayout.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    // This id has only a click handler and no field in the activity, so nothing is cast or
    // assigned.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    view2131296855 = view;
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
    ExchangeFilterPairActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references; showSelectUI and showSelectCount
    // check for null before using them.
    target.txvTitleContent = null;
    target.mSelectAllBtn = null;
    target.mChangeAnotherBtn = null;
    target.mSearchIv = null;
    target.mLabelTv = null;
    target.mUnSelectAddLayout = null;
    target.mSelectAddLayout = null;
    target.mSelectClearTv = null;
    target.mSelectAddIv = null;
    target.mSelectCountTv = null;
    target.mSelectAddAllLayout = null;
    target.xrView = null;

    // Detaching each stored listener removes the reference from the view back to the activity
    // through target.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
