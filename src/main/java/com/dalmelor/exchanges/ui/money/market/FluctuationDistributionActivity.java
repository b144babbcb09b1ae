/*
 * Shows how the top 100 or top 300 symbols by market value spread across rise and fall bands, as a
 * histogram, a rise-versus-fall bar and a filtered symbol list. initView reads the summary bean
 * from the launching intent and draws the histogram and bar from it. initData and the market-value
 * switch ask the presenter for the per-band symbol lists, and a group is not requested again once
 * one of its fetches has succeeded. The success callback files each band's symbols in mSymbolMap
 * under a key built from group, direction and band. Every selection change calls switchSymbolList,
 * which refills the shared mSymbolList that the adapter shows.
 */
package com.dalmelor.exchanges.ui.money.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.IncreaseDistributionBean;
import com.dalmelor.exchanges.bean.MarketRiseFallBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.views.HistogramView;
import com.dalmelor.exchanges.presenter.FluctuationDistributionPresenter;
import com.dalmelor.exchanges.ui.adpter.SymbolRangeAdapter;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.FluctuationDistributionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FluctuationDistributionActivity extends BaseActivity<FluctuationDistributionPresenter> implements FluctuationDistributionView {

    @BindView(R.id.rb_top_100)
    RadioButton rbTop100;
    @BindView(R.id.rb_top_300)
    RadioButton rbTop300;
    @BindView(R.id.rg_market_value)
    RadioGroup rgMarketValue;
    @BindView(R.id.rb_rise)
    RadioButton rbRise;
    @BindView(R.id.rb_fall)
    RadioButton rbFall;
    @BindView(R.id.rg_rise_fall)
    RadioGroup rgRiseFall;
    @BindView(R.id.rv_range)
    RecyclerView rvRange;
    @BindView(R.id.ll_rise_fall_distribution)
    LinearLayout llRiseFallDistribution;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.hv_rise_fall)
    HistogramView hvRiseFall;
    @BindView(R.id.tv_rise_count)
    TextView tvRiseCount;
    @BindView(R.id.tv_fall_count)
    TextView tvFallCount;
    @BindView(R.id.view_rise)
    View viewRise;
    @BindView(R.id.view_fall)
    View viewFall;
    /**
     * The five range buttons map to rangeType 1 through 5 in the rgRange listener.
     */
    @BindView(R.id.rb_0_5)
    RadioButton rb_0_5;
    @BindView(R.id.rb_5_10)
    RadioButton rb_5_10;
    @BindView(R.id.rb_10_15)
    RadioButton rb_10_15;
    @BindView(R.id.rb_15_20)
    RadioButton rb_15_20;
    @BindView(R.id.rb_20)
    RadioButton rb_20;
    @BindView(R.id.rg_range)
    RadioGroup rgRange;

    /**
     * Summary bean from the intent; only parseData reads it.
     */
    private MarketRiseFallBean mMarketRiseFallBean;
    /**
     * 0 selects the top 100 group and 1 the top 300 group; it starts at 0, so the top 100 data is
     * drawn first.
     */
    private int currentType;

    /**
     * Histogram labels and counts for the top 100 group, one entry per range pair of the intent
     * bean, kept in the same order.
     */
    private ArrayList<String> topOneTitle = new ArrayList<>();
    private ArrayList<Integer> topOneValue = new ArrayList<>();
    private int topOneRiseCount;
    private int topOneFallCount;

    /**
     * Same histogram data as the topOne fields, for the top 300 group.
     */
    private ArrayList<String> topThreeTitle = new ArrayList<>();
    private ArrayList<Integer> topThreeValue = new ArrayList<>();
    private int topThreeRiseCount;
    private int topThreeFallCount;
    /**
     * Band 1 to 5 chosen by rgRange; it starts at 1, the first band.
     */
    private int rangeType = 1;
    /**
     * 0 shows rising symbols and 1 falling ones; it starts at 0.
     */
    private int riseFallType;
    private SymbolRangeAdapter mSymbolAdapter;


    /**
     * Band symbol lists keyed by the constants below. A key is absent until the matching fetch
     * succeeds, and a later success for the same key replaces its list.
     */
    private HashMap<String, List<IncreaseDistributionBean.SymbolRange>> mSymbolMap = new HashMap<>();
    /**
     * The list handed to the adapter; switchSymbolList only clears and refills it in place and
     * then notifies the adapter.
     */
    private ArrayList<IncreaseDistributionBean.SymbolRange> mSymbolList = new ArrayList<>();
    /**
     * Set on a successful fetch for that group and never cleared, so while a fetch is pending or
     * has failed the flag stays false and reselecting the group asks again.
     */
    private boolean isSuccessTop100;
    private boolean isSuccessTop300;

    /**
     * Map keys combine group, direction and band; for example, TOP_300_FALL_2 holds the top 300
     * symbols in fall band 2.
     */
    private String TOP_100_RISE_1 = "TOP_100_RISE_1";
    private String TOP_100_RISE_2 = "TOP_100_RISE_2";
    private String TOP_100_RISE_3 = "TOP_100_RISE_3";
    private String TOP_100_RISE_4 = "TOP_100_RISE_4";
    private String TOP_100_RISE_5 = "TOP_100_RISE_5";

    private String TOP_100_FALL_1 = "TOP_100_FALL_1";
    private String TOP_100_FALL_2 = "TOP_100_FALL_2";
    private String TOP_100_FALL_3 = "TOP_100_FALL_3";
    private String TOP_100_FALL_4 = "TOP_100_FALL_4";
    private String TOP_100_FALL_5 = "TOP_100_FALL_5";

    private String TOP_300_RISE_1 = "TOP_300_RISE_1";
    private String TOP_300_RISE_2 = "TOP_300_RISE_2";
    private String TOP_300_RISE_3 = "TOP_300_RISE_3";
    private String TOP_300_RISE_4 = "TOP_300_RISE_4";
    private String TOP_300_RISE_5 = "TOP_300_RISE_5";

    private String TOP_300_FALL_1 = "TOP_300_FALL_1";
    private String TOP_300_FALL_2 = "TOP_300_FALL_2";
    private String TOP_300_FALL_3 = "TOP_300_FALL_3";
    private String TOP_300_FALL_4 = "TOP_300_FALL_4";
    private String TOP_300_FALL_5 = "TOP_300_FALL_5";

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.fluctuation_distribution);
        // The intent must carry a MarketRiseFallBean under this key with both top groups filled; a
        // missing extra comes back null and parseData would throw.
        mMarketRiseFallBean = (MarketRiseFallBean) getIntent().getSerializableExtra("MARKET_RISE_FALL_BEAN");
        parseData(mMarketRiseFallBean);

        // Built after parseData and before initListener, which attaches its click listener to this
        // adapter.
        mSymbolAdapter = new SymbolRangeAdapter(mSymbolList);
        // Price display mode read from shared preferences, falling back to the default type.
        int priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow,
                HttpAddress.defaultPriceType);
        mSymbolAdapter.setPriceType(priceType);
        rvRange.setLayoutManager(new LinearLayoutManager(this));
        rvRange.setAdapter(mSymbolAdapter);
    }

    @Override
    public void initData() {
        // Only the top 100 group is requested at start; top 300 waits until its button is picked.
        mPresenter.getIncreaseDistribution(100);
    }

    @Override
    public void initListener() {
        mSymbolAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The size check keeps a click from reading past a list that switchSymbolList has just
            // shrunk or emptied.
            if (mSymbolList != null && mSymbolList.size() > position) {
                SymbolDetailActivity.startSymbolDetailActivity(this, mSymbolList.get(position).getSymbol());
            }
        });


        rgMarketValue.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_top_100:
                    currentType = 0;
                    // The histogram comes from the intent bean and is ready at once; only the
                    // symbol list depends on the fetch.
                    setRiseFallView(topOneTitle, topOneValue, topOneRiseCount, topOneFallCount);
                    if (!isSuccessTop100) {
                        mPresenter.getIncreaseDistribution(100);
                    }
                    break;
                case R.id.rb_top_300:
                    currentType = 1;
                    setRiseFallView(topThreeTitle, topThreeValue, topThreeRiseCount, topThreeFallCount);
                    if (!isSuccessTop300) {
                        mPresenter.getIncreaseDistribution(300);
                    }
                    break;
                default:
                    break;
            }
            // Runs for either group; if that group's lists have not arrived, the list stays empty
            // until the success callback rebuilds it.
            switchSymbolList();
        });

        rgRiseFall.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_rise:
                    riseFallType = 0;
                    break;
                case R.id.rb_fall:
                    riseFallType = 1;
                    break;
                default:
                    break;
            }
            switchSymbolList();
        });

        // Any other id leaves rangeType unchanged before the list is rebuilt.
        rgRange.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_0_5:
                    rangeType = 1;
                    break;
                case R.id.rb_5_10:
                    rangeType = 2;
                    break;
                case R.id.rb_10_15:
                    rangeType = 3;
                    break;
                case R.id.rb_15_20:
                    rangeType = 4;
                    break;
                case R.id.rb_20:
                    rangeType = 5;
                    break;
                default:
                    break;
            }
            switchSymbolList();
        });
    }

    @Override
    protected FluctuationDistributionPresenter createPresenter() {
        return new FluctuationDistributionPresenter(this);
    }

    @Override
    public void getIncreaseDistributionSuccess(ArrayList<IncreaseDistributionBean> increaseDistributionBeans, int type) {
        // Any type other than 100 is filed as the top 300 group.
        if (type == 100) {
            isSuccessTop100 = true;
        } else {
            isSuccessTop300 = true;
        }
        // Each bean's typeCode, 1 to 5 for rise and -1 to -5 for fall, picks the map key and is
        // passed to filter as the band, so symbols outside that band are dropped. Other codes are
        // skipped, and a repeated code overwrites the earlier list.
        for (IncreaseDistributionBean increaseDistributionBean : increaseDistributionBeans) {
            switch (increaseDistributionBean.getTypeCode()) {
                case 1:
                    mSymbolMap.put(type == 100 ? TOP_100_RISE_1 : TOP_300_RISE_1, filter(increaseDistributionBean.getBranchInfoVOList(), 1));
                    break;
                case 2:
                    mSymbolMap.put(type == 100 ? TOP_100_RISE_2 : TOP_300_RISE_2, filter(increaseDistributionBean.getBranchInfoVOList(), 2));
                    break;
                case 3:

                    mSymbolMap.put(type == 100 ? TOP_100_RISE_3 : TOP_300_RISE_3, filter(increaseDistributionBean.getBranchInfoVOList(), 3));
                    break;
                case 4:
                    mSymbolMap.put(type == 100 ? TOP_100_RISE_4 : TOP_300_RISE_4, filter(increaseDistributionBean.getBranchInfoVOList(), 4));

                    break;
                case 5:
                    mSymbolMap.put(type == 100 ? TOP_100_RISE_5 : TOP_300_RISE_5, filter(increaseDistributionBean.getBranchInfoVOList(), 5));

                    break;
                case -1:
                    mSymbolMap.put(type == 100 ? TOP_100_FALL_1 : TOP_300_FALL_1, filter(increaseDistributionBean.getBranchInfoVOList(), -1));
                    break;
                case -2:
                    mSymbolMap.put(type == 100 ? TOP_100_FALL_2 : TOP_300_FALL_2, filter(increaseDistributionBean.getBranchInfoVOList(), -2));

                    break;
                case -3:
                    mSymbolMap.put(type == 100 ? TOP_100_FALL_3 : TOP_300_FALL_3, filter(increaseDistributionBean.getBranchInfoVOList(), -3));

                    break;
                case -4:
                    mSymbolMap.put(type == 100 ? TOP_100_FALL_4 : TOP_300_FALL_4, filter(increaseDistributionBean.getBranchInfoVOList(), -4));

                    break;
                case -5:
                    mSymbolMap.put(type == 100 ? TOP_100_FALL_5 : TOP_300_FALL_5, filter(increaseDistributionBean.getBranchInfoVOList(), -5));

                    break;
            }
        }
        // Rebuilds the list in case the group just loaded is the one on screen.
        switchSymbolList();
        // The empty view is attached once, on the first successful load.
        if (mSymbolAdapter.getEmptyLayout() == null)
            mSymbolAdapter.setEmptyView(R.layout.common_list_empty2);

    }

    @Override
    public void getIncreaseDistributionFail(String errorMsg) {
        // Shows the message; the group's success flag stays false, so selecting the group again
        // retries.
        ToastUtil.shortToast(errorMsg);
    }

    @Override
    public void getIncreaseDistributionError() {
        requstOnErr();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fills both groups' histogram data from the summary bean: the rise and drop counts, plus each
     * range pair's key as a title and its value parsed with Integer.valueOf, which throws
     * NumberFormatException on a value that is not an integer string. The lists are cleared first
     * so a repeat call does not append. It ends by drawing whichever group currentType selects.
     */
    private void parseData(MarketRiseFallBean mMarketRiseFallBean) {
        topOneRiseCount = mMarketRiseFallBean.getTopOneHundred().getIncreaseCount();
        topOneFallCount = mMarketRiseFallBean.getTopOneHundred().getDropCount();
        topThreeRiseCount = mMarketRiseFallBean.getTopThreeHundred().getIncreaseCount();
        topThreeFallCount = mMarketRiseFallBean.getTopThreeHundred().getDropCount();
        topOneTitle.clear();
        topOneValue.clear();
        topThreeTitle.clear();
        topThreeValue.clear();
        for (MarketRiseFallBean.ValuePairs topOneValuePairs : mMarketRiseFallBean.getTopOneHundred().getRangeList()) {
            topOneTitle.add(topOneValuePairs.getKey());
            topOneValue.add(Integer.valueOf(topOneValuePairs.getValue()));
        }
        for (MarketRiseFallBean.ValuePairs topThreeValuePairs : mMarketRiseFallBean.getTopThreeHundred().getRangeList()) {
            topThreeTitle.add(topThreeValuePairs.getKey());
            topThreeValue.add(Integer.valueOf(topThreeValuePairs.getValue()));
        }

        if (currentType == 0)
            setRiseFallView(topOneTitle, topOneValue, topOneRiseCount, topOneFallCount);
        else
            setRiseFallView(topThreeTitle, topThreeValue, topThreeRiseCount, topThreeFallCount);
    }

    /**
     * Gives the histogram the titles and values, writes the rise and fall counts after their
     * labels, and sizes the two bar views by weight.
     */
    private void setRiseFallView(ArrayList<String> titles, ArrayList<Integer> values, int riseCount, int fallCount) {
        hvRiseFall.setData(titles, values);
        tvRiseCount.setText(getString(R.string.rise) + riseCount);
        tvFallCount.setText(getString(R.string.fall) + fallCount);
        // Each view gets width 0 and one count as its layout weight, so the row is split in
        // proportion to the two counts; counts 30 and 70 give 30% and 70% of the width.
        LinearLayout.LayoutParams riseLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, riseCount);
        viewFall.setLayoutParams(riseLp);
        LinearLayout.LayoutParams fallLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, fallCount);
        viewRise.setLayoutParams(fallLp);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_fluctuation_distribution;
    }

    /**
     * Picks the map entry from currentType, rangeType and riseFallType and copies it into
     * mSymbolList. For example, currentType 1, rangeType 3 and riseFallType 1 read TOP_300_FALL_3.
     */
    private void switchSymbolList() {
        mSymbolList.clear();
        try {
            if (currentType == 0) {
                switch (rangeType) {
                    case 1:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_100_RISE_1) : mSymbolMap.get(TOP_100_FALL_1)));
                        break;
                    case 2:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_100_RISE_2) : mSymbolMap.get(TOP_100_FALL_2)));
                        break;
                    case 3:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_100_RISE_3) : mSymbolMap.get(TOP_100_FALL_3)));

                        break;
                    case 4:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_100_RISE_4) : mSymbolMap.get(TOP_100_FALL_4)));

                        break;
                    case 5:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_100_RISE_5) : mSymbolMap.get(TOP_100_FALL_5)));

                        break;
                }
            } else if (currentType == 1) {
                switch (rangeType) {
                    case 1:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_300_RISE_1) : mSymbolMap.get(TOP_300_FALL_1)));

                        break;
                    case 2:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_300_RISE_2) : mSymbolMap.get(TOP_300_FALL_2)));

                        break;
                    case 3:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_300_RISE_3) : mSymbolMap.get(TOP_300_FALL_3)));

                        break;
                    case 4:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_300_RISE_4) : mSymbolMap.get(TOP_300_FALL_4)));

                        break;
                    case 5:
                        mSymbolList.addAll((riseFallType == 0 ? mSymbolMap.get(TOP_300_RISE_5) : mSymbolMap.get(TOP_300_FALL_5)));

                        break;
                }
            }
        } catch (Exception e) {
            // A range not loaded yet leaves the list empty
        }
        // Notifies the adapter even when nothing was added, so an empty result clears the old
        // rows.
        mSymbolAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the samples whose increase string falls in the given band. Each test strips the %
     * sign, checks direction with contains("-"), and compares the number with Tools.compareStr.
     * Taking 1 as greater and -1 as less, the rise bands 1 to 5 are [0,5], (5,10], (10,15],
     * (15,20] and above 20. The fall bands -1 to -5 are (-5,0), (-10,-5], (-15,-10], (-20,-15] and
     * -20 or below. Any other type returns an empty list.
     */
    private List<IncreaseDistributionBean.SymbolRange> filter(List<IncreaseDistributionBean.SymbolRange> samples, int type) {
        List<IncreaseDistributionBean.SymbolRange> result = new ArrayList<>();
        switch (type) {
            case 5:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    // Band 5 has only a lower bound; under that reading 20.00% stays in band 4 and
                    // 20.01% lands here.
                    if (!symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "20.00") == 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case 4:

                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    // Example: 17.50% becomes 17.50 with no minus sign, passes the test against
                    // 15.00 and is not above 20.00, so it goes to band 4.
                    if (!symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "15.00") == 1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "20.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case 3:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    if (!symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "10.00") == 1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "15.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case 2:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    if (!symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "5.00") == 1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "10.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case 1:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    // Band 1 uses != -1 at 0.00, so an exact 0.00% counts as rising. Any value
                    // with a minus sign is excluded from all rise bands.
                    if (!symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "0.00") != -1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "5.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case -1:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    // Both bounds of band -1 are strict, so -5.00% falls to band -2 and 0.00%
                    // belongs to rise band 1.
                    if (symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-5.00") == 1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "0.00") == -1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case -2:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    // Example: -5.00% becomes -5.00 with a minus sign, is above -10.00 and not
                    // above -5.00, so it goes to band -2.
                    if (symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-10.00") == 1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-5.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case -3:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    if (symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-15.00") == 1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-10.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case -4:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    if (symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-20.00") == 1 && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-15.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
            case -5:
                for (IncreaseDistributionBean.SymbolRange symbolRange : samples) {
                    // Band -5 has no lower bound; -20.00% lands here because band -4 needs a value
                    // above -20.00.
                    if (symbolRange.getIncrease().contains("-") && Tools.compareStr(symbolRange.getIncrease().replace("%", ""), "-20.00") != 1) {
                        result.add(symbolRange);
                    }
                }
                break;
        }
        return result;
    }
}
