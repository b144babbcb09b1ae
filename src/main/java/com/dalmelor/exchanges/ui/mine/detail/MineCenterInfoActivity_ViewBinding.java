/*
 * Connects MineCenterInfoActivity's profile screen to its fields: account, uid, nickname, avatar,
 * the identity and advanced auth statuses, the KYC cards, the swipe refresh layout and the name,
 * country and id-number rows. The constructor resolves each id in the source view and writes the
 * typed views into the activity. Eight views also get a debouncing listener that calls
 * onViewClick, and are kept here so unbind can detach them. unbind may run once; it clears the
 * activity's fields first, then the listeners.
 */
package com.dalmelor.exchanges.ui.mine.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Binds MineCenterInfoActivity's annotated views into its fields; clicks on the seven views of its
 * OnClick list go to onViewClick. unbind reverses every binding made here.
 */
public class MineCenterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on it.
   */
  private MineCenterInfoActivity target;
  /**
   * Eight click views are held here. Avatar, nickname and the two auth statuses are also activity
   * fields; the back row, the career and address rows and the title image are reached only through
   * this class.
   */
  private View setInfoAvatarIvView;
  private View tvNicknameView;
  private View tvAdvancedAuthStatusView;
  private View tvIdentityAuthStatusView;
  private View llBackLayoutView;
  private View llCareerInfoView;
  private View llResidentialAddressView;
  private View titleLeftImgView;

  @UiThread
  public MineCenterInfoActivity_ViewBinding(MineCenterInfoActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCenterInfoActivity_ViewBinding(final MineCenterInfoActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // The avatar is both a field and a click source, and a single lookup feeds both; castView
    // throws naming the field if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.set_info_avatar_iv, "field 'setInfoAvatarIv' and method 'onViewClick'");
    target.setInfoAvatarIv = Utils.castView(view, R.id.set_info_avatar_iv, "field 'setInfoAvatarIv'", ImageView.class);
    setInfoAvatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUserUid = Utils.findRequiredViewAsType(source, R.id.tv_user_uid, "field 'tvUserUid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_identity_auth_status, "field 'tvIdentityAuthStatus' and method 'onViewClick'");
    target.tvIdentityAuthStatus = Utils.castView(view, R.id.tv_identity_auth_status, "field 'tvIdentityAuthStatus'", TextView.class);
    tvIdentityAuthStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id tv_advanced_auth_status fills the field tvUserAdvancedAuthStatus, and further down
    // tv_advanced_auth fills tvUserIdNumber. A rename of an id or a field has to keep these pairs
    // as they are written.
    view = Utils.findRequiredView(source, R.id.tv_advanced_auth_status, "field 'tvUserAdvancedAuthStatus' and method 'onViewClick'");
    target.tvUserAdvancedAuthStatus = Utils.castView(view, R.id.tv_advanced_auth_status, "field 'tvUserAdvancedAuthStatus'", TextView.class);
    tvAdvancedAuthStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The id tv_user_country_or_area fills the field tvUserCountryArea.
    target.tvUserCountryArea = Utils.findRequiredViewAsType(source, R.id.tv_user_country_or_area, "field 'tvUserCountryArea'", TextView.class);
    target.tvUserIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_advanced_auth, "field 'tvUserIdNumber'", TextView.class);
    target.cvKyc = Utils.findRequiredViewAsType(source, R.id.cv_kyc, "field 'cvKyc'", CardView.class);
    target.cvAdvancedAuth = Utils.findRequiredViewAsType(source, R.id.cv_advanced_auth, "field 'cvAdvancedAuth'", CardView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    target.llUserCountryOrArea = Utils.findRequiredViewAsType(source, R.id.ll_user_country_or_area, "field 'llUserCountryOrArea'", LinearLayout.class);
    target.llUserIdNumber = Utils.findRequiredViewAsType(source, R.id.ll_user_id_number, "field 'llUserIdNumber'", LinearLayout.class);
    // These views are bound only for their clicks and have no field.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_career_info, "method 'onViewClick'");
    llCareerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_residential_address, "method 'onViewClick'");
    llResidentialAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title's left image and the back row both go to onViewClick, which receives the clicked
    // view and has to tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'onViewClick'");
    titleLeftImgView = view;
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
    MineCenterInfoActivity target = this.target;
    // Reading target into a local and nulling the field first means that if unbind is called
    // twice, the second call throws here before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.setInfoAvatarIv = null;
    target.tvUserAccount = null;
    target.tvNickname = null;
    target.tvUserUid = null;
    target.tvIdentityAuthStatus = null;
    target.tvUserAdvancedAuthStatus = null;
    target.tvUserName = null;
    target.tvUserCountryArea = null;
    target.tvUserIdNumber = null;
    target.cvKyc = null;
    target.cvAdvancedAuth = null;
    target.swipeLayout = null;
    target.tvTips = null;
    target.llUserName = null;
    target.llUserCountryOrArea = null;
    target.llUserIdNumber = null;

    // Removal order differs from binding order, which is harmless because each removal touches
    // only its own view.
    setInfoAvatarIvView.setOnClickListener(null);
    setInfoAvatarIvView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvAdvancedAuthStatusView.setOnClickListener(null);
    tvAdvancedAuthStatusView = null;
    tvIdentityAuthStatusView.setOnClickListener(null);
    tvIdentityAuthStatusView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    llCareerInfoView.setOnClickListener(null);
    llCareerInfoView = null;
    llResidentialAddressView.setOnClickListener(null);
    llResidentialAddressView = null;
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
  }
}
