/*
 * Binds SetH5Activity's four view fields and its onClick handler to the layout, and undoes that in
 * unbind. The constructor finds each required view under the root. It then attaches a debouncing
 * listener to each of the five clickable views: the back layout and the four buttons from btn_save
 * to btn_save3. All five forward to target.onClick, which tells them apart by view id. Each
 * clickable view is kept in its own field, so unbind can detach exactly those listeners without
 * searching the layout again.
 */
package com.dalmelor.exchanges.ui.mine;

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

public class SetH5Activity_ViewBinding implements Unbinder {
  private SetH5Activity target;

  private View view2131296855;

  private View view2131296385;

  private View view2131296386;

  private View view2131296387;

  private View view2131296388;

  @UiThread
  public SetH5Activity_ViewBinding(SetH5Activity target) {
    // The one-argument form searches from the activity's decor view, which covers the whole
    // content the layout was inflated into.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetH5Activity_ViewBinding(final SetH5Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredViewAsType throw, naming the field, so a
    // layout change shows up at bind time and not as a null field later.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.edtIp = Utils.findRequiredViewAsType(source, R.id.edt_ip, "field 'edtIp'", EditText.class);
    target.txv2 = Utils.findRequiredViewAsType(source, R.id.txv_2, "field 'txv2'", TextView.class);
    target.imgSaveCode = Utils.findRequiredViewAsType(source, R.id.img_save_code, "field 'imgSaveCode'", ImageView.class);
    // An untyped lookup is enough for click targets, because only setOnClickListener, which every
    // View has, is called on them.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
    // Each listener passes on the clicked view itself, because onClick switches on that view's id
    // to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save1, "method 'onClick'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save2, "method 'onClick'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save3, "method 'onClick'");
    view2131296388 = view;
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
    SetH5Activity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.edtIp = null;
    target.txv2 = null;
    target.imgSaveCode = null;

    // Detaching the listeners releases the anonymous classes that capture the activity; only the
    // saved view fields are needed here, since the lookup root is not kept.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
