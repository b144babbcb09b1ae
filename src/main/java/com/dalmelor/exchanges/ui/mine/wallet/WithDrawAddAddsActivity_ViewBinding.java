/*
 * Connects WithDrawAddAddsActivity's five @BindView fields and four @OnClick ids to the views in
 * its layout, and unbind undoes that. Every listener forwards to the activity's single onClick,
 * which switches on the clicked view's id. Views used only for clicks are kept here so their
 * listeners can be detached later, and unbind can succeed only once.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class WithDrawAddAddsActivity_ViewBinding implements Unbinder {
  private WithDrawAddAddsActivity target;

  private View txvOkClick;
  private View llBackLayoutClick;
  private View llSelectLayoutClick;
  private View imgCodeClick;

  @UiThread
  public WithDrawAddAddsActivity_ViewBinding(WithDrawAddAddsActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAddAddsActivity_ViewBinding(final WithDrawAddAddsActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etAdds = Utils.findRequiredViewAsType(source, R.id.et_adds, "field 'etAdds'", EditText.class);
    // txv_ok is both a stored field and a click target, so it is found once and that same view
    // gets both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.txv_ok, "field 'txvOk' and method 'onClick'");
    target.txvOk = Utils.castView(view, R.id.txv_ok, "field 'txvOk'", TextView.class);
    txvOkClick = view;
    // Repeat taps on this button are debounced, so a quick double tap reaches onClick, and from
    // there saveAdds, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // The back, checkbox-row and scan views are only click targets, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_layout, "method 'onClick'");
    llSelectLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "method 'onClick'");
    imgCodeClick = view;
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
    WithDrawAddAddsActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.etRemark = null;
    target.etAdds = null;
    target.txvOk = null;
    target.imgSelect = null;

    // Detaching each listener drops the activity reference captured by its anonymous listener.
    txvOkClick.setOnClickListener(null);
    txvOkClick = null;
    llBackLayoutClick.setOnClickListener(null);
    llBackLayoutClick = null;
    llSelectLayoutClick.setOnClickListener(null);
    llSelectLayoutClick = null;
    imgCodeClick.setOnClickListener(null);
    imgCodeClick = null;
  }
}
