/*
 * Shows one trading symbol's project profile, which the host passes in as a serialized ProjectInfo
 * through newInstance. initView reads that object back from the arguments and fills the text
 * views: figures, links, an optional crowdfunding block and an optional road-map list. It picks
 * currency-specific values from a shared preference. Link URLs are kept in fields so that onclick
 * can open them later through toLink. The fragment registers with the default RxBus for its whole
 * life, so a theme-switch event re-runs initTheme and recolours the views while they are on
 * screen.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SymbolInfoBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.ui.adpter.RoadMapAdapter;

import java.util.ArrayList;
import java.util.List;

public class SymbolProjectInfoFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes and initView reads, so the two must stay identical or the
     * profile arrives as null.
     */
    private static final String PROJECT_INFO = "PROJECT_INFO";

    @BindView(R.id.ll_project_info)
    LinearLayout llProjectInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.tv_market_value_proportion)
    TextView tvMarketValueProportion;
    @BindView(R.id.tv_gross)
    TextView tvGross;
    @BindView(R.id.tv_turnover)
    TextView tvTurnover;
    @BindView(R.id.tv_circulation_rate)
    TextView tvCirculationRate;
    @BindView(R.id.tv_history_price_highest)
    TextView tvHistoryPriceHighest;
    @BindView(R.id.tv_fall_range)
    TextView tvFallRange;
    @BindView(R.id.tv_stock_exchange)
    TextView tvStockExchange;
    @BindView(R.id.tv_official_website)
    TextView tvOfficialWebsite;
    @BindView(R.id.tv_white_paper)
    TextView tvWhitePaper;
    @BindView(R.id.tv_browser)
    TextView tvBrowser;
    @BindView(R.id.tv_github)
    TextView tvGithub;
    @BindView(R.id.tv_twitter)
    TextView tvTwitter;
    @BindView(R.id.tv_facebook)
    TextView tvFacebook;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_crowdfunding)
    LinearLayout llCrowdfunding;
    @BindView(R.id.tv_crowdfunding_info)
    TextView tvCrowdfundingInfo;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_crowdfunding_way)
    TextView tvCrowdfundingWay;
    @BindView(R.id.tv_crowdfunding_price)
    TextView tvCrowdfundingPrice;
    @BindView(R.id.tv_fundraising_amount)
    TextView tvFundraisingAmount;
    @BindView(R.id.tv_roi)
    TextView tvRoi;
    @BindView(R.id.tv_road_map)
    TextView tvRoadMap;
    @BindView(R.id.ll_road_map)
    LinearLayout llRoadMap;
    @BindView(R.id.rv_road_map)
    RecyclerView rvRoadMap;

    /**
     * Colour int resolved again on every initTheme call, so it always matches the current theme
     * rather than the theme at creation time; all profile text views share it.
     */
    int theme_color_1f3f59_8c9fad;

    /**
     * Stays null when the fragment was created without arguments or without this key; in that case
     * only the road-map section is hidden and the theme is applied.
     */
    private SymbolInfoBean.ProjectInfo mProjectInfo;

    List<SymbolInfoBean.Link> mList = new ArrayList<>();
    /**
     * Each URL is null until setLink sees a link of the matching type; toLink treats null and
     * empty alike and ignores the tap, so a missing link never starts an activity.
     */
    private String mOfficialWebsiteUrl;
    private String mWhitePaperUrl;
    private String mBrowserUrl;
    private String mGithubUrl;
    private String mTwitterUrl;
    private String mFacebookUrl;

    /**
     * 历史事件适配器
     */
    private RoadMapAdapter mRoadMapAdapter;

    /**
     * The ProjectInfo is stored in the arguments Bundle, not in a field, so the framework can
     * restore it when it recreates the fragment; putSerializable requires ProjectInfo to be
     * Serializable.
     */
    public static SymbolProjectInfoFragment newInstance(SymbolInfoBean.ProjectInfo projectInfo) {
        SymbolProjectInfoFragment symbolProjectInfoFragment = new SymbolProjectInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PROJECT_INFO, projectInfo);
        symbolProjectInfoFragment.setArguments(bundle);
        return symbolProjectInfoFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_symbol_project_info;
    }

    @Override
    public void initView(View mRootView) {
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mProjectInfo = (SymbolInfoBean.ProjectInfo) getArguments().getSerializable(PROJECT_INFO);
        }

        // Registration must be balanced by the unregister in onDestroy; otherwise the bus keeps a
        // reference to this fragment and keeps delivering theme events to it after it is gone.
        RxBus.getDefault().register(this);

        if (mProjectInfo != null) {
            // Runs first so that each link row's visibility and its stored URL are set before any
            // tap can reach onclick.
            setLink(mProjectInfo.getLinkList());
            // Name and description are set raw, while the numeric fields go through
            // replaceEmptyStr.
            tvName.setText(mProjectInfo.getSymbolEnName());
            tvRank.setText(StringUtils.replaceEmptyStr(mProjectInfo.getRank()));
            tvGross.setText(StringUtils.replaceEmptyStr(mProjectInfo.getTotalVolume()));
            tvTurnover.setText(StringUtils.replaceEmptyStr(mProjectInfo.getTurnVolume()));
            tvCirculationRate.setText(StringUtils.replaceEmptyStr(mProjectInfo.getRurnRate()));
            tvFallRange.setText(StringUtils.replaceEmptyStr(mProjectInfo.getMaxDeclineRate()));
            tvStockExchange.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCountExchange()));
            tvMarketValueProportion.setText(StringUtils.replaceEmptyStr(mProjectInfo.getWholeMarketValueRate()));
            tvIntro.setText(mProjectInfo.getCnDescription());
            ivArrow.setImageResource(R.mipmap.ic_exercise_down);

            if (mProjectInfo.getLinkList() != null) {
                mList.addAll(mProjectInfo.getLinkList());
            }

            // 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD
            int type = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
            // The same preference drives both this switch and the crowdfunding one below. A stored
            // value outside 0 to 4 matches no case, and the two views keep whatever text the
            // layout gave them.
            switch (type) {
                case 0:
                    tvMarketValue.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCnyMarketValue()));
                    tvHistoryPriceHighest.setText(StringUtils.replaceEmptyStr(mProjectInfo.getHistoryHighCny()));
                    break;
                case 1:
                    tvMarketValue.setText(StringUtils.replaceEmptyStr(mProjectInfo.getUsdMarketValue()));
                    tvHistoryPriceHighest.setText(StringUtils.replaceEmptyStr(mProjectInfo.getHistoryHighUsd()));
                    break;
                case 2:
                    tvMarketValue.setText(StringUtils.replaceEmptyStr(mProjectInfo.getJpyMarketValue()));
                    tvHistoryPriceHighest.setText(StringUtils.replaceEmptyStr(mProjectInfo.getHistoryHighJpy()));
                    break;
                case 3:
                    tvMarketValue.setText(StringUtils.replaceEmptyStr(mProjectInfo.getKrwMarketValue()));
                    tvHistoryPriceHighest.setText(StringUtils.replaceEmptyStr(mProjectInfo.getHistoryHighKrw()));
                    break;
                case 4:
                    tvMarketValue.setText(StringUtils.replaceEmptyStr(mProjectInfo.getSgdMarketValue()));
                    tvHistoryPriceHighest.setText(StringUtils.replaceEmptyStr(mProjectInfo.getHistoryHighSgd()));
                    break;
            }
            // The whole crowdfunding block is shown only when the nested object exists, and is
            // explicitly hidden otherwise. Only the start time skips replaceEmptyStr.
            if (mProjectInfo.getCrowdfundingInfoVO() != null) {
                llCrowdfunding.setVisibility(View.VISIBLE);
                tvTimeStart.setText(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundStartTime());
                tvTimeEnd.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundEndTime()));
                tvStatus.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundStatus()));
                tvCrowdfundingWay.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundWay()));
                tvRoi.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundRateOfReturn()));
                // Reads the preference again instead of reusing type. Both reads happen in the
                // same call, so they normally agree, and for example a stored 1 picks the USD
                // price and amount.
                int crowdfundingType = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
                switch (crowdfundingType) {
                    case 0:
                        tvCrowdfundingPrice.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundPriceCny()));
                        tvFundraisingAmount.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundAmountCny()));
                        break;
                    case 1:
                        tvCrowdfundingPrice.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundPriceUsd()));
                        tvFundraisingAmount.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundAmountUsd()));
                        break;
                    case 2:
                        tvCrowdfundingPrice.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundPriceJpy()));
                        tvFundraisingAmount.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundAmountJpy()));
                        break;
                    case 3:
                        tvCrowdfundingPrice.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundPriceKrw()));
                        tvFundraisingAmount.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundAmountKrw()));
                        break;
                    case 4:
                        tvCrowdfundingPrice.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundPriceSgd()));
                        tvFundraisingAmount.setText(StringUtils.replaceEmptyStr(mProjectInfo.getCrowdfundingInfoVO().getCrowdfundAmountSgd()));
                        break;
                }
            } else {
                llCrowdfunding.setVisibility(View.GONE);
            }
        }
        //历史事件
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // A vertical LinearLayoutManager stacks the historical events top to bottom; setting the
        // orientation after attaching it still takes effect before the first layout pass.
        rvRoadMap.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Short-circuit order matters: the null checks must come first so that size() is never
        // called on a missing profile or list. A list of 0 items hides the section just like null
        // does.
        if (mProjectInfo == null || mProjectInfo.getHistoricalEventVOS() == null || mProjectInfo.getHistoricalEventVOS().size() == 0) {
            llRoadMap.setVisibility(View.GONE);
        } else {
            llRoadMap.setVisibility(View.VISIBLE);
            mRoadMapAdapter = new RoadMapAdapter(mProjectInfo.getHistoricalEventVOS());
            rvRoadMap.setAdapter(mRoadMapAdapter);
        }

        // Must run after the adapter is created, because initTheme refreshes the adapter when it
        // exists.
        initTheme();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * One handler serves both the expand arrow and the intro text, plus the six link rows.
     */
    @OnClick({R.id.iv_arrow, R.id.tv_intro, R.id.tv_official_website, R.id.tv_white_paper, R.id.tv_browser, R.id.tv_github, R.id.tv_twitter, R.id.tv_facebook})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_intro:
                // The intro counts as collapsed only when its limit is exactly 3 lines. Any other
                // value, including an initial limit set in the layout, makes the tap collapse it
                // to 3, and the next tap lifts the limit to Integer.MAX_VALUE.
                if (tvIntro.getMaxLines() == 3) {
                    tvIntro.setMaxLines(Integer.MAX_VALUE);
                    ivArrow.setImageResource(R.mipmap.ic_exercise_up);
                } else {
                    tvIntro.setMaxLines(3);
                    ivArrow.setImageResource(R.mipmap.ic_exercise_down);
                }
                break;
            // Each link row opens the URL that setLink stored for its type.
            case R.id.tv_official_website:
                toLink(mOfficialWebsiteUrl);
                break;
            case R.id.tv_white_paper:
                toLink(mWhitePaperUrl);
                break;
            case R.id.tv_browser:
                toLink(mBrowserUrl);
                break;
            case R.id.tv_github:
                toLink(mGithubUrl);
                break;
            case R.id.tv_twitter:
                toLink(mTwitterUrl);
                break;
            case R.id.tv_facebook:
                toLink(mFacebookUrl);
                break;
        }
    }

    /**
     * Called once at the end of initView and again on every theme-switch event. It resolves the
     * current theme's colour resource and pushes it to each profile text view.
     */
    private void initTheme() {
        theme_color_1f3f59_8c9fad = getResources().getColor(ThemeManager.getCurrentThemeRes(getActivity(), R.color
                .color_1f3f59_8c9fad));

        tvName.setTextColor(theme_color_1f3f59_8c9fad);
        tvRank.setTextColor(theme_color_1f3f59_8c9fad);
        tvMarketValue.setTextColor(theme_color_1f3f59_8c9fad);
        tvMarketValueProportion.setTextColor(theme_color_1f3f59_8c9fad);
        tvGross.setTextColor(theme_color_1f3f59_8c9fad);
        tvTurnover.setTextColor(theme_color_1f3f59_8c9fad);
        tvCirculationRate.setTextColor(theme_color_1f3f59_8c9fad);
        tvHistoryPriceHighest.setTextColor(theme_color_1f3f59_8c9fad);
        tvFallRange.setTextColor(theme_color_1f3f59_8c9fad);
        tvStockExchange.setTextColor(theme_color_1f3f59_8c9fad);
        tvOfficialWebsite.setTextColor(theme_color_1f3f59_8c9fad);
        tvWhitePaper.setTextColor(theme_color_1f3f59_8c9fad);
        tvBrowser.setTextColor(theme_color_1f3f59_8c9fad);
        tvGithub.setTextColor(theme_color_1f3f59_8c9fad);
        tvTwitter.setTextColor(theme_color_1f3f59_8c9fad);
        tvFacebook.setTextColor(theme_color_1f3f59_8c9fad);
        // The arrow's background uses a separate theme colour resource from the text colour.
        ivArrow.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_041b2d)));
        tvCrowdfundingInfo.setTextColor(theme_color_1f3f59_8c9fad);
        tvTimeStart.setTextColor(theme_color_1f3f59_8c9fad);
        tvTimeEnd.setTextColor(theme_color_1f3f59_8c9fad);
        tvStatus.setTextColor(theme_color_1f3f59_8c9fad);
        tvCrowdfundingWay.setTextColor(theme_color_1f3f59_8c9fad);
        tvCrowdfundingPrice.setTextColor(theme_color_1f3f59_8c9fad);
        tvFundraisingAmount.setTextColor(theme_color_1f3f59_8c9fad);
        tvRoi.setTextColor(theme_color_1f3f59_8c9fad);
        tvRoadMap.setTextColor(theme_color_1f3f59_8c9fad);
        // Forces the road-map rows to rebind so they can pick up the new theme.
        if (mRoadMapAdapter != null) {
            mRoadMapAdapter.notifyDataSetChanged();
        }
        // Only DAY mode gets the first divider drawable; every other theme mode gets the second.
        if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
            llProjectInfo.setDividerDrawable(getResources().getDrawable(R.drawable.divider_h10_f8f8f8));
        } else {
            llProjectInfo.setDividerDrawable(getResources().getDrawable(R.drawable.divider_h10_00111e));
        }
    }

    /**
     * 主题切换 事件
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        // Returning early on null keeps the toString call below from throwing.
        if (event == null) {
            return;
        }
        // Events are matched by their toString text, so any event object whose string form is
        // SWITCH_THEME triggers a recolour. All other events are ignored.
        if ("SWITCH_THEME".equals(event.toString())) {//主题切换
            initTheme();
        }
    }

    /**
     * Scans the links once, in order. If two links share a type, the later one wins for both the
     * stored URL and the row's visibility. An empty URL hides the row and stores the empty string,
     * which toLink then ignores. A type value not listed in the switch changes nothing.
     */
    private void setLink(ArrayList<SymbolInfoBean.Link> linkList) {
        if (linkList == null) {
            return;
        }
        for (SymbolInfoBean.Link link : linkList) {
            switch (link.getType()) {
                case 0://官网
                    tvOfficialWebsite.setVisibility(TextUtils.isEmpty(link.getUrl()) ? View.GONE : View.VISIBLE);
                    mOfficialWebsiteUrl = link.getUrl();
                    break;
                case 1://白皮书
                    tvWhitePaper.setVisibility(TextUtils.isEmpty(link.getUrl()) ? View.GONE : View.VISIBLE);
                    mWhitePaperUrl = link.getUrl();
                    break;
                case 2://浏览器
                    tvBrowser.setVisibility(TextUtils.isEmpty(link.getUrl()) ? View.GONE : View.VISIBLE);
                    mBrowserUrl = link.getUrl();
                    break;
                case 3://开源地址
                    tvGithub.setVisibility(TextUtils.isEmpty(link.getUrl()) ? View.GONE : View.VISIBLE);
                    mGithubUrl = link.getUrl();
                    break;
                case 5://Facebook
                    tvFacebook.setVisibility(TextUtils.isEmpty(link.getUrl()) ? View.GONE : View.VISIBLE);
                    mFacebookUrl = link.getUrl();
                    break;
                case 6://Twitter
                    tvTwitter.setVisibility(TextUtils.isEmpty(link.getUrl()) ? View.GONE : View.VISIBLE);
                    mTwitterUrl = link.getUrl();
                    break;
            }
        }
    }

    /**
     * 用外部应用打开链接，地址为空时不处理
     **/
    private void toLink(String address) {
        // Covers both the null URL of a type that never appeared and an empty URL from the server.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // An implicit ACTION_VIEW intent lets the system choose an installed app for the URI.
        // Uri.parse does not validate the string, so a malformed address only fails when
        // resolution happens.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(address));
        // startActivity throws ActivityNotFoundException when no app handles the URI, and catching
        // it keeps the fragment alive.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this address, so the tap does nothing.
        }
    }
}
