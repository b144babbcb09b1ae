/*
 * Connects the views of BaseWebFragment's layout to its fields and routes clicks on the search and
 * add icons to its onClick. The constructor fills the fields and installs the listeners. unbind
 * reverses both and can run only once.
 */
package com.dalmelor.exchanges.ui.flagment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  /**
   * Kept so that unbind can detach the click listener from the search icon; view7f090188 does the
   * same for the add icon.
   */
  private View view7f0901bf;

  private View view7f090188;

  @UiThread
  public BaseWebFragment_ViewBinding(final BaseWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.flightWv = Utils.findRequiredViewAsType(source, R.id.flight_wv, "field 'flightWv'", WebView.class);
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.flightPb = Utils.findRequiredViewAsType(source, R.id.flight_pb, "field 'flightPb'", ProgressBar.class);
    View view;
    // Views that also take a click are looked up first and cast separately, so the same view can
    // be stored for its listener.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view7f0901bf = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession before passing
    // the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view7f090188 = view;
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
    BaseWebFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightWv = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.flightPb = null;
    target.imgSearch = null;
    target.imgAdd = null;

    // Listeners are removed as well as the fields being nulled, so the views no longer hold the
    // anonymous classes that reference the fragment.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
