/*
 * Fills a FragmentOptional's view fields with views looked up by id under a given root view, and
 * routes clicks on five of those views to the fragment's onClick; unbind undoes both. The
 * constructor finds each id in source, casting where the fragment field has a concrete type, and
 * keeps every clickable view in its own field so the listener can be detached later. unbind may be
 * called once per instance: it drops the fragment reference first, nulls every bound field, and
 * then removes the five listeners.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FragmentOptional_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private FragmentOptional target;

  /**
   * Clickable views kept only so unbind can remove their listeners; tvLogin, llEditOptional and
   * llAddOptional have no fragment field, so these are the only references to them here.
   */
  private View btnAddAllView;

  private View tvToAddView;

  private View tvLoginView;

  private View llEditOptionalView;

  private View llAddOptionalView;

  @UiThread
  public FragmentOptional_ViewBinding(final FragmentOptional target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error message.
    target.llOptionalNone = Utils.findRequiredViewAsType(source, R.id.ll_optional_none, "field 'llOptionalNone'", LinearLayout.class);
    target.llOptionalList = Utils.findRequiredViewAsType(source, R.id.ll_optional_list, "field 'llOptionalList'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.cvRecommend = Utils.findRequiredViewAsType(source, R.id.cv_recommend, "field 'cvRecommend'", CardView.class);
    // Looked up untyped first so the same view both fills the fragment field through castView and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_all, "field 'btnAddAll' and method 'onClick'");
    target.btnAddAll = Utils.castView(view, R.id.btn_add_all, "field 'btnAddAll'", Button.class);
    btnAddAllView = view;
    // The debouncing listener drops rapid repeated clicks; all five clickable views call the same
    // target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_add, "field 'tvToAdd' and method 'onClick'");
    target.tvToAdd = Utils.castView(view, R.id.tv_to_add, "field 'tvToAdd'", TextView.class);
    tvToAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlOptionalLeadLogin = Utils.findRequiredViewAsType(source, R.id.rl_optional_lead_login, "field 'rlOptionalLeadLogin'", RelativeLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    // Click-only binding: the view is kept for unbind but never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_optional, "method 'onClick'");
    llEditOptionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_optional, "method 'onClick'");
    llAddOptionalView = view;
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
    FragmentOptional target = this.target;
    // Reading and clearing target before anything else makes a second call fail fast instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOptionalNone = null;
    target.llOptionalList = null;
    target.rvRecommend = null;
    target.cvRecommend = null;
    target.btnAddAll = null;
    target.tvToAdd = null;
    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.rlOptionalLeadLogin = null;
    target.rlNoEmpty = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // references the fragment.
    btnAddAllView.setOnClickListener(null);
    btnAddAllView = null;
    tvToAddView.setOnClickListener(null);
    tvToAddView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llEditOptionalView.setOnClickListener(null);
    llEditOptionalView = null;
    llAddOptionalView.setOnClickListener(null);
    llAddOptionalView = null;
  }
}
