/*
 * Connects ResidentialAddressActivity to its layout. It looks up the title, save, country, state,
 * street and zip code views into the activity's fields, and routes clicks on the save, country,
 * state and back views to the activity's onViewClicked. The constructor must run after the
 * activity's content view is set, because every lookup must succeed. unbind removes the click
 * listeners and clears every reference so the activity can be released, and it may be called only
 * once.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ResidentialAddressActivity_ViewBinding implements Unbinder {
  private ResidentialAddressActivity target;

  private View tvSaveView;

  private View tvCountryView;

  private View tvStateProvinceView;

  private View llBackLayoutView;

  @UiThread
  public ResidentialAddressActivity_ViewBinding(ResidentialAddressActivity target) {
    // Uses the window's decor view as the root for finding the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentialAddressActivity_ViewBinding(final ResidentialAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type, and the description string names the field in the message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before passing a click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_province, "field 'tvStateProvince' and method 'onViewClicked'");
    target.tvStateProvince = Utils.castView(view, R.id.tv_state_province, "field 'tvStateProvince'", TextView.class);
    tvStateProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    // The back view has no field in the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentialAddressActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvSave = null;
    target.tvCountry = null;
    target.tvStateProvince = null;
    target.etDetailAddress = null;
    target.etZipCode = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvStateProvinceView.setOnClickListener(null);
    tvStateProvinceView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
