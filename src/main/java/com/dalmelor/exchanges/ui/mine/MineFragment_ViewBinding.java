/*
 * Binds views from the fragment's inflated layout into MineFragment's fields and sends clicks on
 * seventeen views to the fragment's single onClick method; unbind undoes all of it. The
 * constructor looks up each id in the source view. It fails with an IllegalStateException naming
 * the field or method if an id is missing or a view has the wrong type. Each clickable view is
 * kept in its own field here so unbind can detach its listener later. unbind can run only once,
 * because a second call throws.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.CommunityAuthTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, because the anonymous
   * listener holds the fragment.
   */
  private View introClickView;
  private View authCommunityClickView;
  private View helperLayoutClickView;
  private View settingClickView;
  private View exerciseLayoutClickView;
  private View sendAdLayoutClickView;
  private View aboutLayoutClickView;
  private View messageLayoutClickView;
  private View stareLayoutClickView;
  private View headLayoutClickView;
  private View saletyLayoutClickView;
  private View exchangeLayoutClickView;
  private View outExchangeLayoutClickView;
  private View focusClickView;
  private View fansClickView;
  private View myDynamicClickView;
  private View inviteFaceLayoutClickView;

  /**
   * Must run on the UI thread. source is the fragment's inflated root, and each lookup searches
   * only its subtree, so every id below must exist in that layout or construction fails.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup and its listener registration.
    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvUnReadNum = Utils.findRequiredViewAsType(source, R.id.txv_unread_num, "field 'txvUnReadNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
    // tvIntro is both a field and a click target, so the view is found once, cast separately, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.tvIntro = Utils.castView(view, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    introClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then passes the view to target.onClick, so the fragment tells the clicked view
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuthId = Utils.findRequiredViewAsType(source, R.id.tv_auth_id, "field 'tvAuthId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_community, "field 'tvAuthCommunity' and method 'onClick'");
    // The cast is to the app's CommunityAuthTextView, so the layout must use that widget for this
    // id.
    target.tvAuthCommunity = Utils.castView(view, R.id.tv_auth_community, "field 'tvAuthCommunity'", CommunityAuthTextView.class);
    authCommunityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    // The field ivUpdate is bound to id txv_update, and the view there must be an ImageView.
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.txv_update, "field 'ivUpdate'", ImageView.class);
    target.imgHeap = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHeap'", ImageView.class);
    target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
    target.xrAccountView = Utils.findRequiredViewAsType(source, R.id.xr_account_view, "field 'xrAccountView'", RecyclerView.class);
    target.cvAccount = Utils.findRequiredViewAsType(source, R.id.cv_account, "field 'cvAccount'", CardView.class);
    // From here on the views are click targets only: the description names just the method, and
    // the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_helper_layout, "method 'onClick'");
    helperLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercise_layout, "method 'onClick'");
    exerciseLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_ad_layout, "method 'onClick'");
    sendAdLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_layout, "method 'onClick'");
    aboutLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_layout, "method 'onClick'");
    messageLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stare_layout, "method 'onClick'");
    stareLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_layout, "method 'onClick'");
    headLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salety_layout, "method 'onClick'");
    saletyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
    exchangeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_exchange_layout, "method 'onClick'");
    outExchangeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onClick'");
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dynamic, "method 'onClick'");
    myDynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_face_layout, "method 'onClick'");
    inviteFaceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: first detach the target so a second call fails fast, then null the
   * fragment's view fields, then remove each listener and drop the held view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reaching this means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the old view hierarchy be collected while the fragment object lives on,
    // so fragment code that reads these fields after unbind gets null.
    target.txvTitleContent = null;
    target.txvUnReadNum = null;
    target.tvName = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.tvDynamicNum = null;
    target.tvIntro = null;
    target.tvAuthId = null;
    target.tvAuthCommunity = null;
    target.llAuth = null;
    target.ivUpdate = null;
    target.imgHeap = null;
    target.ivAuthStatus = null;
    target.xrAccountView = null;
    target.cvAccount = null;

    // Removing the listener breaks the link from the view back to the fragment through the target
    // captured by the anonymous listener.
    introClickView.setOnClickListener(null);
    introClickView = null;
    authCommunityClickView.setOnClickListener(null);
    authCommunityClickView = null;
    helperLayoutClickView.setOnClickListener(null);
    helperLayoutClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    exerciseLayoutClickView.setOnClickListener(null);
    exerciseLayoutClickView = null;
    sendAdLayoutClickView.setOnClickListener(null);
    sendAdLayoutClickView = null;
    aboutLayoutClickView.setOnClickListener(null);
    aboutLayoutClickView = null;
    messageLayoutClickView.setOnClickListener(null);
    messageLayoutClickView = null;
    stareLayoutClickView.setOnClickListener(null);
    stareLayoutClickView = null;
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
    saletyLayoutClickView.setOnClickListener(null);
    saletyLayoutClickView = null;
    exchangeLayoutClickView.setOnClickListener(null);
    exchangeLayoutClickView = null;
    outExchangeLayoutClickView.setOnClickListener(null);
    outExchangeLayoutClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    myDynamicClickView.setOnClickListener(null);
    myDynamicClickView = null;
    inviteFaceLayoutClickView.setOnClickListener(null);
    inviteFaceLayoutClickView = null;
  }
}
