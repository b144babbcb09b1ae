/*
 * Connects SelectTagActivity's two annotated view fields, and routes clicks on the back layout and
 * the confirm button to its onClick. The constructor looks up the views and attaches the
 * listeners. unbind sets the fields to null, detaches the listeners, and throws if it is called a
 * second time.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SelectTagActivity_ViewBinding implements Unbinder {
  private SelectTagActivity target;

  /**
   * The two stored views exist only so that unbind can remove their click listeners.
   */
  private View view7f090257;

  private View view7f090630;

  @UiThread
  public SelectTagActivity_ViewBinding(SelectTagActivity target) {
    // Looks views up from the window's decor view, so this needs the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTagActivity_ViewBinding(final SelectTagActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the quoted field name in the message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvSelectTag = Utils.findRequiredViewAsType(source, R.id.rv_select_tag, "field 'rvSelectTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // Both clicks go to the same onClick, which tells the views apart by id. The debouncing
    // listener drops a repeated click that comes in right away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f090630 = view;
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
    SelectTagActivity target = this.target;
    // Nulling target before clearing anything is what makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.rvSelectTag = null;

    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
  }
}
