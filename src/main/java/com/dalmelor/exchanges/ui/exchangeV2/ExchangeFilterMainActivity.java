/*
 * Lets the user build a market filter from trading pairs, exchanges, and price-gap and
 * price-gap-percent labels, then opens ExchangeRecommendActivity with the choices as search
 * parameters. initData starts two presenter requests, and a shared counter hides the loading view
 * once both have answered. Each answer fills a LabelsView with an extra "all" label in front. The
 * pair selection lives in CoinUtils and is re-read on every resume and after the pair picker
 * returns, then cleared when the screen is destroyed. The exchange choice comes back through
 * onActivityResult, and an RxBus event can close the screen.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OptionalActivityBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.CoinUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairItemBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapItemBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFilterMainActivity extends BaseActivity<ExchangeFilterMainPresenter> implements ExchangeFilterMainView {
    /**
     * Key used both in bundles sent to the pickers and in the result intents they return.
     */
    public static final String RESULT_CONTENT_KEY = "content";
    public static final String RESULT_TAG_KEY = "content-tag";
    @BindView(R.id.lv_price_gap)
    LabelsView lvPriceGap;
    @BindView(R.id.lv_price_gap_percent)
    LabelsView lvPriceGapPercent;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_exchange_pair)
    TextView mExchangePair;
    @BindView(R.id.tv_exchange_house)
    TextView mExchangeHouse;
    /**
     * Replaced by each response list. showLabelsView then inserts the "all" entry at index 0 of
     * this same list, so a label's position is also its index here.
     */
    List<ExchangePriceGapItemBean> mPriceGapData = new ArrayList<>();
    List<ExchangePriceGapItemBean> mPriceGapPercentData = new ArrayList<>();
    private final int REQUEST_CODE_HOUSE = 100;
    private final int REQUEST_CODE_PAIR = 101;
    /**
     * Comes from the exchange picker's result. When true, confirm sends an empty exchange string
     * whatever the tag holds.
     */
    private boolean isSelectAllForHouse = false;
    /**
     * Number of requests still outstanding. initData sets it to 2, and each response takes one
     * off.
     */
    private int mLoadingCount = 0;

    /**
     * Uses each bean's description as its label text.
     */
    LabelsView.LabelTextProvider<ExchangePriceGapItemBean> mLvHotLister = (labelsView, position, data) -> {
        return data.getDesc();
    };

    @Override
    public void initView() {
        // Lets onRxBusMainEventThread receive events. It must be matched by the unregister call in
        // onDestroy.
        RxBus.getDefault().register(this);
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.filter_main));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume because the pair selection is shared state in CoinUtils rather
        // than a field of this screen.
        showExchangePair(buildSelectPairShow(), buildSelectPairTag());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared pair selection so the next visit starts without leftover pairs.
        CoinUtils.clearSelectPair();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        showLoadingView();
        // Set before either request goes out, so whichever response arrives first can decrement
        // it.
        mLoadingCount = 2;
        mPresenter.getPriceDifference();
        mPresenter.getPriceDifferenceRate();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back_layout, R.id.tv_exchange_pair, R.id.tv_exchange_house, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_exchange_pair:
                Bundle params2 = new Bundle();
                // Hands the current tag to the picker, plus SYMBOL_FROM 0, only when a selection
                // exists.
                if (mExchangePair.getTag() != null) {
                    params2.putString(RESULT_TAG_KEY, mExchangePair.getTag().toString());
                    params2.putInt(HttpAddress.SYMBOL_FROM, 0);
                }
                openActivity(ExchangeFilterPairActivity.class, REQUEST_CODE_PAIR, params2);
                break;
            case R.id.tv_exchange_house:
                Bundle params = new Bundle();
                if (mExchangeHouse.getTag() != null) {
                    params.putString(RESULT_TAG_KEY, mExchangeHouse.getTag().toString());
                }
                openActivity(ExchangeFilterHouseActivity.class, REQUEST_CODE_HOUSE, params);
                break;
            case R.id.btn_confirm:
                Bundle optionalParams = new Bundle();
                optionalParams.putInt("fragment_type", ExchangeRecommendActivity.TYPE_SEARCH_RESULT);
                // An "all exchanges" choice sends an empty exchange string, so a stale tag is not
                // used.
                if (isSelectAllForHouse) {
                    optionalParams.putString("exchangeStr", "");
                } else {
                    optionalParams.putString("exchangeStr", mExchangeHouse.getTag() != null ? mExchangeHouse.getTag().toString() : "");
                }
                // The pair tag is the comma-joined list built by buildSelectPairTag, or empty when
                // nothing is chosen.
                optionalParams.putString("symbolReferenceStr", mExchangePair.getTag() != null ? mExchangePair.getTag().toString() : "");
                // The selected labels' enum names, comma-joined by getPriceGapParams.
                optionalParams.putString("pdEnumName", getPriceGapParams());
                optionalParams.putString("pdrEnumName", getPriceGapPercentParams());
                openActivity(ExchangeRecommendActivity.class, optionalParams);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current display unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_HOUSE:
                    String content = data.getStringExtra(RESULT_CONTENT_KEY);
                    String tag = data.getStringExtra(RESULT_TAG_KEY);
                    isSelectAllForHouse = data.getBooleanExtra("isSelectAll", false);
                    showExchangeHouse(content, tag);
                    break;
                case REQUEST_CODE_PAIR:
                    // The pair picker writes into CoinUtils, so no extras are read and the display
                    // is rebuilt from that shared selection.
                    showExchangePair(buildSelectPairShow(), buildSelectPairTag());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For more than two pairs it shows a count, e.g. 3 pairs gives select_group filled with "3".
     * Otherwise it joins them, e.g. "BTC/USDT,ETH/USDT", after dropping the trailing comma. With
     * no pairs the text is unused, because showExchangePair shows select_all for the empty tag.
     */
    private String buildSelectPairShow() {
        if (CoinUtils.getSelectPairSize() > 2) {
            return getString(R.string.select_group, String.valueOf(CoinUtils.getSelectPairSize()));
        }
        StringBuilder sb = new StringBuilder();
        List<ExchangePairItemBean> pairItemBeans = CoinUtils.getSelectPair();
        for (ExchangePairItemBean bean : pairItemBeans) {
            sb.append(bean.getSymbol()).append("/").append(bean.getReference()).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return getString(R.string.select_already, sb.toString());
    }

    /**
     * Builds symbol, colon separator and reference for each pair, joined by the comma separator,
     * with the last character removed. An empty selection yields an empty tag.
     */
    private String buildSelectPairTag() {
        StringBuilder sb = new StringBuilder();
        List<ExchangePairItemBean> pairItemBeans = CoinUtils.getSelectPair();
        for (ExchangePairItemBean bean : pairItemBeans) {
            sb.append(bean.getSymbol()).append(HttpAddress.SPLIT_COLON).append(bean.getReference()).append(HttpAddress.SPLIT_COMMA);
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected ExchangeFilterMainPresenter createPresenter() {
        return new ExchangeFilterMainPresenter(this);
    }

    /**
     * Changes the caller's list by inserting "all" at 0. The max-select is size minus 1, so every
     * real option can be picked together, and "all" starts out selected.
     */
    private void showLabelsView(LabelsView quickSearchLetters, List list) {
        // index 0 is the "all" label, which excludes every other selection
        ExchangePriceGapItemBean labelTextBean = new ExchangePriceGapItemBean();
        labelTextBean.setDesc(getString(R.string.all));
        list.add(0, labelTextBean);
        quickSearchLetters.setLabels(list, mLvHotLister);
        quickSearchLetters.setMaxSelect(list.size() - 1);
        quickSearchLetters.setSelects(0);

        quickSearchLetters.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Tapping "all" clears every other label and reselects "all".
                if (position == 0) {
                    quickSearchLetters.clearAllSelect();
                    quickSearchLetters.setSelects(0);
                } else {
                    List<Integer> ints = quickSearchLetters.getSelectLabels();
                    // Deselecting the last remaining label falls back to "all", so the group is
                    // never left empty.
                    if (ints.size() <= 0) {
                        quickSearchLetters.setSelects(0);
                    } else {
                        // Integer.valueOf makes this remove(Object), dropping the "all" position
                        // rather than the element at index 0.
                        ints.remove(Integer.valueOf(0));
                        quickSearchLetters.setSelects(ints);
                    }
                }
            }
        });
    }

    /**
     * Maps each selected position to its enum name, e.g. positions [1, 3] give "A,C" when those
     * items hold A and C. Entries with a null enum name are skipped. Any exception yields an empty
     * string.
     */
    private String getPriceGapParams() {
        try {
            List<Integer> selectIndex = lvPriceGap.getSelectLabels();
            StringBuilder sb = new StringBuilder();
            for (Integer index : selectIndex) {
                String enumName = mPriceGapData.get(index).getEnumName();
                if (enumName != null) {
                    sb.append(enumName).append(",");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same mapping as getPriceGapParams, applied to the percent labels and their list.
     */
    private String getPriceGapPercentParams() {
        try {
            List<Integer> selectIndex = lvPriceGapPercent.getSelectLabels();
            StringBuilder sb = new StringBuilder();
            for (Integer index : selectIndex) {
                String enumName = mPriceGapPercentData.get(index).getEnumName();
                if (enumName != null) {
                    sb.append(enumName).append(",");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onPriceDifferenceResponse(ExchangePriceGapBean bean, String errorMsg) {
        // Decremented before the failure check, so a failed request still counts toward hiding the
        // loading view.
        mLoadingCount--;
        if (mLoadingCount <= 0) {
            hintLoadingView();
        }
        if (null == bean) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.shortToast(errorMsg);
            }
            return;
        }
        // The display-currency preference picks the list: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD. Any
        // other value keeps the previous list, which starts empty.
        int priceShow = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        switch (priceShow) {
            case 0:
                mPriceGapData = bean.getCNY();
                break;
            case 1:
                mPriceGapData = bean.getUSD();
                break;
            case 2:
                mPriceGapData = bean.getJPY();
                break;
            case 3:
                mPriceGapData = bean.getKRW();
                break;
            case 4:
                mPriceGapData = bean.getSGD();
                break;
            default:
                break;
        }
        showLabelsView(lvPriceGap, mPriceGapData);
    }

    @Override
    public void onPriceDifferenceRateResponse(List<ExchangePriceGapItemBean> data, String errorMsg) {
        mLoadingCount--;
        if (mLoadingCount <= 0) {
            hintLoadingView();
        }
        if (null == data) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.shortToast(errorMsg);
            }
            return;
        }
        mPriceGapPercentData = data;
        showLabelsView(lvPriceGapPercent, mPriceGapPercentData);
    }

    @Override
    public void showExchangePair(String exchangePair,String tag) {
        // The field is null once the binding has been cleared.
        if (null != mExchangePair) {
            if (TextUtils.isEmpty(tag)) {
                mExchangePair.setText(R.string.select_all);
            } else {
                mExchangePair.setText(exchangePair);
            }
            // The tag is stored even when empty, and the click handlers read it back as the
            // current selection.
            mExchangePair.setTag(tag);
        }
    }

    @Override
    public void showExchangeHouse(String exchangeHouse, String tag) {
        if (null != mExchangeHouse) {
            // The "all" flag and an empty tag both show the select_all text.
            if (isSelectAllForHouse) {
                mExchangeHouse.setText(R.string.select_all);
            } else if (TextUtils.isEmpty(tag)) {
                mExchangeHouse.setText(R.string.select_all);
            } else {
                mExchangeHouse.setText(exchangeHouse);
            }
            mExchangeHouse.setTag(tag);
        }
    }

    @Override
    public void onGetExchangeFilterResult(ExchangeRecommendBean data, String errorMsg) {

    }

    /**
     * Takes every posted object, but only an OptionalActivityBean with its close tag set finishes
     * this screen.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (null == object) {
            return;
        }
        if (object instanceof OptionalActivityBean) {
            if (((OptionalActivityBean) object).isCloseActivityTag()) {
                finish();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_filter_main;
    }
}
