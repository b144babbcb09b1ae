/*
 * Binds about thirty views of a SymbolProjectInfoFragment, covering the project info, crowdfunding
 * and road map sections, from a root view, and sends clicks on eight of them to the fragment's
 * onclick method. Plain fields are looked up and type-checked in a single call. Each clickable
 * view is first looked up as a plain View, then cast to its field type, kept in a private field
 * and given a click listener. unbind nulls every fragment field, then detaches and drops the eight
 * kept views.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SymbolProjectInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what makes a second unbind throw.
   */
  private SymbolProjectInfoFragment target;

  /**
   * One field per clickable view, holding exactly the views that get a listener, so unbind can
   * remove each listener it set.
   */
  private View tvIntroView;
  private View ivArrowView;
  private View tvOfficialWebsiteView;
  private View tvWhitePaperView;
  private View tvBrowserView;
  private View tvGithubView;
  private View tvTwitterView;
  private View tvFacebookView;

  @UiThread
  public SymbolProjectInfoFragment_ViewBinding(final SymbolProjectInfoFragment target,
      View source) {
    this.target = target;

    // Reused as scratch for every clickable view, because each needs both its field cast and its
    // listener set from the same lookup.
    View view;
    target.llProjectInfo = Utils.findRequiredViewAsType(source, R.id.ll_project_info, "field 'llProjectInfo'", LinearLayout.class);
    target.llCrowdfunding = Utils.findRequiredViewAsType(source, R.id.ll_crowdfunding, "field 'llCrowdfunding'", LinearLayout.class);
    target.llRoadMap = Utils.findRequiredViewAsType(source, R.id.ll_road_map, "field 'llRoadMap'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the method, so an error for a missing tv_intro says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onclick'");
    // castView throws if the view with this id is not a TextView, so a layout change that swaps
    // the widget class fails at bind time.
    target.tvIntro = Utils.castView(view, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    tvIntroView = view;
    // All eight listeners call the same onclick, so the fragment must tell the source apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The arrow image shares the intro text's handler, so either one leads to the same onclick
    // call.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onclick'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only fields from here on get no listener and so need no kept view.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
    target.tvGross = Utils.findRequiredViewAsType(source, R.id.tv_gross, "field 'tvGross'", TextView.class);
    target.tvMarketValueProportion = Utils.findRequiredViewAsType(source, R.id.tv_market_value_proportion, "field 'tvMarketValueProportion'", TextView.class);
    target.tvCirculationRate = Utils.findRequiredViewAsType(source, R.id.tv_circulation_rate, "field 'tvCirculationRate'", TextView.class);
    target.tvHistoryPriceHighest = Utils.findRequiredViewAsType(source, R.id.tv_history_price_highest, "field 'tvHistoryPriceHighest'", TextView.class);
    target.tvFallRange = Utils.findRequiredViewAsType(source, R.id.tv_fall_range, "field 'tvFallRange'", TextView.class);
    target.tvStockExchange = Utils.findRequiredViewAsType(source, R.id.tv_stock_exchange, "field 'tvStockExchange'", TextView.class);
    // The official website, white paper, browser, GitHub, Twitter and Facebook views follow the
    // same pattern as tv_intro: lookup, cast, keep, listen.
    view = Utils.findRequiredView(source, R.id.tv_official_website, "field 'tvOfficialWebsite' and method 'onclick'");
    target.tvOfficialWebsite = Utils.castView(view, R.id.tv_official_website, "field 'tvOfficialWebsite'", TextView.class);
    tvOfficialWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_white_paper, "field 'tvWhitePaper' and method 'onclick'");
    target.tvWhitePaper = Utils.castView(view, R.id.tv_white_paper, "field 'tvWhitePaper'", TextView.class);
    tvWhitePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browser, "field 'tvBrowser' and method 'onclick'");
    target.tvBrowser = Utils.castView(view, R.id.tv_browser, "field 'tvBrowser'", TextView.class);
    tvBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_github, "field 'tvGithub' and method 'onclick'");
    target.tvGithub = Utils.castView(view, R.id.tv_github, "field 'tvGithub'", TextView.class);
    tvGithubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter, "field 'tvTwitter' and method 'onclick'");
    target.tvTwitter = Utils.castView(view, R.id.tv_twitter, "field 'tvTwitter'", TextView.class);
    tvTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook, "field 'tvFacebook' and method 'onclick'");
    target.tvFacebook = Utils.castView(view, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
    tvFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The crowdfunding detail fields are looked up the same way as the earlier display-only
    // fields.
    target.tvCrowdfundingInfo = Utils.findRequiredViewAsType(source, R.id.tv_crowdfunding_info, "field 'tvCrowdfundingInfo'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCrowdfundingWay = Utils.findRequiredViewAsType(source, R.id.tv_crowdfunding_way, "field 'tvCrowdfundingWay'", TextView.class);
    target.tvCrowdfundingPrice = Utils.findRequiredViewAsType(source, R.id.tv_crowdfunding_price, "field 'tvCrowdfundingPrice'", TextView.class);
    target.tvFundraisingAmount = Utils.findRequiredViewAsType(source, R.id.tv_fundraising_amount, "field 'tvFundraisingAmount'", TextView.class);
    target.tvRoi = Utils.findRequiredViewAsType(source, R.id.tv_roi, "field 'tvRoi'", TextView.class);
    target.tvRoadMap = Utils.findRequiredViewAsType(source, R.id.tv_road_map, "field 'tvRoadMap'", TextView.class);
    // The road map list is only bound here; its layout manager and adapter must be set by the
    // fragment.
    target.rvRoadMap = Utils.findRequiredViewAsType(source, R.id.rv_road_map, "field 'rvRoadMap'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolProjectInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so after unbind any use of these views in
    // the fragment throws a NullPointerException.
    target.llProjectInfo = null;
    target.llCrowdfunding = null;
    target.llRoadMap = null;
    target.tvName = null;
    target.tvIntro = null;
    target.ivArrow = null;
    target.tvRank = null;
    target.tvMarketValue = null;
    target.tvTurnover = null;
    target.tvGross = null;
    target.tvMarketValueProportion = null;
    target.tvCirculationRate = null;
    target.tvHistoryPriceHighest = null;
    target.tvFallRange = null;
    target.tvStockExchange = null;
    target.tvOfficialWebsite = null;
    target.tvWhitePaper = null;
    target.tvBrowser = null;
    target.tvGithub = null;
    target.tvTwitter = null;
    target.tvFacebook = null;
    target.tvCrowdfundingInfo = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvStatus = null;
    target.tvCrowdfundingWay = null;
    target.tvCrowdfundingPrice = null;
    target.tvFundraisingAmount = null;
    target.tvRoi = null;
    target.tvRoadMap = null;
    target.rvRoadMap = null;

    // Each of the eight kept views loses its listener and is then dropped, so no view keeps
    // calling into the fragment.
    tvIntroView.setOnClickListener(null);
    tvIntroView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    tvOfficialWebsiteView.setOnClickListener(null);
    tvOfficialWebsiteView = null;
    tvWhitePaperView.setOnClickListener(null);
    tvWhitePaperView = null;
    tvBrowserView.setOnClickListener(null);
    tvBrowserView = null;
    tvGithubView.setOnClickListener(null);
    tvGithubView = null;
    tvTwitterView.setOnClickListener(null);
    tvTwitterView = null;
    tvFacebookView.setOnClickListener(null);
    tvFacebookView = null;
  }
}
