package com.dalmelor.exchanges.ui.community.message_center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class AtMeActivity_ViewBinding implements Unbinder {
  private AtMeActivity target;

  private View llBackLayoutView;

  @UiThread
  public AtMeActivity_ViewBinding(AtMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtMeActivity_ViewBinding(final AtMeActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvAt = Utils.findRequiredViewAsType(source, R.id.rv_at, "field 'rvAt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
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
    AtMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.txvTitleContent = null;
    target.rvAt = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
