/*
 * Lets the user choose payment-way, amount and legal-code filters and stores them in shared
 * preferences. initView reads the option lists from the launching intent and puts an 'all' entry
 * at the head of the payment-way and amount lists. It then restores earlier choices from
 * preferences and shows both lists in four-column grids. Payment ways are multi-select, tracked in
 * mSelectPayWayList, while amounts are single-select, tracked in getSavePrice, and reset changes
 * these only in memory. save writes all three values, posts a string event on RxBus and closes the
 * screen.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.ui.adpter.OutExchangeFiltratePayStyleAdpter;
import com.dalmelor.exchanges.ui.adpter.OutExchangeFiltrateSelectPriceAdpter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：场外交易-筛选
 */
public class OutExchangeFiltrateActivity extends BaseActivity {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_legal)
    TextView txvLegal;
    @BindView(R.id.xr_view_pay_style)
    RecyclerView xrViewPayStyle;
    @BindView(R.id.xr_view_price)
    RecyclerView xrViewPrice;

    //每行显示的个数
    private int spanCount = 4;

    //每个item指见的间距
    private int spacing = 20;

    /**
     * Passed with spanCount and spacing to the spacing decoration of both grids.
     */
    private boolean includeEdge = false;

    // 法币列表
    private List<OutExchangeScreenBean.LegalListBean> mLegalList = new ArrayList<>();


    /**
     * Payment-way entries for the first grid; once addData runs with a non-null bean, index 0 is
     * the 'all' entry with an empty code.
     */
    private List<OutExchangeScreenBean.PayWayListBean> payWayList = new ArrayList<>();

    /**
     * Amount entries for the second grid; once addData runs with a non-null bean, index 0 is the
     * 'all' entry with an empty amount.
     */
    private List<OutExchangeScreenBean.PayAmountListBean> payAmountList = new ArrayList<>();

    /**
     * Read from the intent extra and may be null, in which case both lists stay empty and the
     * grids show nothing.
     */
    private OutExchangeScreenBean mOutExchangeScreenBean;

    OutExchangeFiltratePayStyleAdpter mOutExchangeFiltratePayStyleAdpter;
    OutExchangeFiltrateSelectPriceAdpter mOutExchangeFiltrateSelectPriceAdpter;

    /**
     * Legal code written by save; replaced in addData by the first legal entry's code whenever
     * that list is non-empty.
     */
    String getSaveLegal = "";
    String getSavePayWay = "";
    /**
     * Amount of the selected price entry; an empty string stands for the 'all' entry.
     */
    String getSavePrice = "";

    /**
     * Payment codes currently selected; an empty list means 'all' is selected, and save joins the
     * codes with commas.
     */
    private List<String> mSelectPayWayList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_out_exchange_filtrate;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // The extra may be absent, and addData checks for a null bean.
        mOutExchangeScreenBean = (OutExchangeScreenBean) getIntent().getSerializableExtra("mOutExchangeScreenBean");

        txvTitleContent.setText(getString(R.string.filter_main));

        getSavePayWay = ShareprefUtils.getString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PAY_WAY);
        getSavePrice = ShareprefUtils.getString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PRICE);
        // The legal value read here survives only when the bean supplies no legal entries.
        getSaveLegal = ShareprefUtils.getString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_LEGAL);

        // addData has to run before initRecycler, because the adapters are built from the lists it
        // fills.
        addData();
        initRecycler();
    }

    private void addData() {
        // With no bean nothing is restored from preferences, and the payment-way and amount lists
        // stay empty.
        if (mOutExchangeScreenBean != null) {
            //法币列表
            mLegalList.addAll(mOutExchangeScreenBean.getLegalList());


            //支付方式
            OutExchangeScreenBean.PayWayListBean payWayListBean = new OutExchangeScreenBean.PayWayListBean();
            payWayList.addAll(mOutExchangeScreenBean.getPayWayList());
            payWayListBean.setPayName(getString(R.string.all));
            payWayListBean.setPayCode("");
            payWayListBean.setSelectFlag(true);
            // Inserted after addAll so 'all' sits at index 0, which the click listener treats
            // specially; it starts selected and the restore step may clear it.
            payWayList.add(0, payWayListBean);
            // Runs after the insert so the restored selection also sets the flag of the 'all'
            // entry.
            initSelectPayWayInfo();

            //价格
            payAmountList.addAll(mOutExchangeScreenBean.getPayAmountList());
            OutExchangeScreenBean.PayAmountListBean payAmountListBean = new OutExchangeScreenBean.PayAmountListBean();
            payAmountListBean.setSelectFlag(true);
            payAmountListBean.setName(getString(R.string.all));
            payAmountListBean.setAmount("");
            // Same layout as the payment-way list: the 'all' entry goes first with an empty amount
            // and starts selected.
            payAmountList.add(0, payAmountListBean);
            initSelectPayAmountInfo();
        }
        if (mLegalList != null && mLegalList.size() > 0) {
            // Always takes the first entry, overwriting the value read from preferences in
            // initView.
            getSaveLegal = mLegalList.get(0).getCode();
            txvLegal.setText(getSaveLegal);
        }
    }

    private void initRecycler() {
        // Both grids use the same column count and spacing decoration.
        xrViewPayStyle.setLayoutManager(new GridLayoutManager(OutExchangeFiltrateActivity.this, spanCount));
        xrViewPayStyle.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mOutExchangeFiltratePayStyleAdpter = new OutExchangeFiltratePayStyleAdpter(payWayList);
        xrViewPayStyle.setAdapter(mOutExchangeFiltratePayStyleAdpter);

        xrViewPrice.setLayoutManager(new GridLayoutManager(OutExchangeFiltrateActivity.this, spanCount));
        xrViewPrice.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mOutExchangeFiltrateSelectPriceAdpter = new OutExchangeFiltrateSelectPriceAdpter(payAmountList);
        xrViewPrice.setAdapter(mOutExchangeFiltrateSelectPriceAdpter);
    }

    @Override
    public void initListener() {
        // Both adapters are used here, so this depends on initRecycler having run already.
        mOutExchangeFiltratePayStyleAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a position beyond the end of the list.
            if (payWayList != null && payWayList.size() > position) {
                // Tapping 'all' drops every specific choice, leaving selected only the entries
                // whose code is empty.
                if (position == 0) {
                    mSelectPayWayList.clear();
                    for (OutExchangeScreenBean.PayWayListBean payWayListBean : payWayList) {
                        if (TextUtils.isEmpty(payWayListBean.getPayCode())) {
                            payWayListBean.setSelectFlag(true);
                        } else {
                            payWayListBean.setSelectFlag(false);
                        }
                    }
                    mOutExchangeFiltratePayStyleAdpter.notifyDataSetChanged();
                } else {
                    //切换当前项选中状态，并据此更新第一项
                    OutExchangeScreenBean.PayWayListBean payWayListBean1 = payWayList.get(position);
                    // Any other entry toggles, and mSelectPayWayList gains or loses its code to
                    // match.
                    payWayListBean1.setSelectFlag(!payWayListBean1.isSelectFlag());
                    if (payWayListBean1.isSelectFlag()) {
                        if (!mSelectPayWayList.contains(payWayListBean1.getPayCode())) {
                            mSelectPayWayList.add(payWayListBean1.getPayCode());
                        }
                    } else {
                        mSelectPayWayList.remove(payWayListBean1.getPayCode());
                    }
                    // Example: selecting code A gives [A] and turns 'all' off; tapping A again
                    // empties the list and turns 'all' back on.
                    if (mSelectPayWayList.size() == 0) {
                        payWayList.get(0).setSelectFlag(true);
                    } else {
                        payWayList.get(0).setSelectFlag(false);
                    }
                    mOutExchangeFiltratePayStyleAdpter.notifyDataSetChanged();
                }
            }

        });

        mOutExchangeFiltrateSelectPriceAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (payAmountList != null && payAmountList.size() > position) {
                //保存价格
                getSavePrice = payAmountList.get(position).getAmount();
                for (int i = 0; i < payAmountList.size(); i++) {
                    if (i == position) {
                        payAmountList.get(i).setSelectFlag(true);
                    } else {
                        payAmountList.get(i).setSelectFlag(false);
                    }
                }
                mOutExchangeFiltrateSelectPriceAdpter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_reset, R.id.txv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_reset:
                reset();
                break;
            case R.id.txv_save:
                save();
                break;
        }
    }

    /**
     * Returns both grids to 'all' in memory only; preferences are not written until save.
     */
    private void reset() {
        mSelectPayWayList.clear();
        for (OutExchangeScreenBean.PayWayListBean payWayListBean : payWayList) {
            if (TextUtils.isEmpty(payWayListBean.getPayCode())) {
                payWayListBean.setSelectFlag(true);
            } else {
                payWayListBean.setSelectFlag(false);
            }
        }
        mOutExchangeFiltratePayStyleAdpter.notifyDataSetChanged();

        //重置价格
        getSavePrice = "";
        for (OutExchangeScreenBean.PayAmountListBean payAmountListBean : payAmountList) {
            if (TextUtils.isEmpty(payAmountListBean.getAmount())) {
                payAmountListBean.setSelectFlag(true);
            } else {
                payAmountListBean.setSelectFlag(false);
            }
        }
        mOutExchangeFiltrateSelectPriceAdpter.notifyDataSetChanged();
    }

    private void save() {
        // The legal and price values are stored as they are, with an empty price meaning no amount
        // filter.
        ShareprefUtils.saveString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_LEGAL, getSaveLegal);
        ShareprefUtils.saveString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PRICE, getSavePrice);

        // Example: selected codes [A, B] become "A,B"; with no selection an empty string is
        // stored.
        if (mSelectPayWayList != null && mSelectPayWayList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String wayCode : mSelectPayWayList) {
                sb.append(wayCode);
                sb.append(",");
            }
            // Removes the trailing comma that the loop appends after the last code.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            getSavePayWay = sb.toString();
        } else {
            getSavePayWay = "";
        }
        ShareprefUtils.saveString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PAY_WAY, getSavePayWay);

        // The event carries only this string, so any listener comparing against it must use the
        // same spelling.
        RxBus.getDefault().post("OutExchagneFiltrateSuccess");
        finish();
    }

    /**
     * 初始化支付方式选中信息
     */
    private void initSelectPayWayInfo() {
        // Reads the preference again rather than using getSavePayWay; an empty value leaves every
        // flag as it is, so 'all' stays selected.
        String savePayWay = ShareprefUtils.getString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PAY_WAY);
        if (!TextUtils.isEmpty(savePayWay)) {
            // Splits on the separator constant, and each part is added to the selection list
            // without a duplicate check.
            String[] split = savePayWay.split(HttpAddress.SPLIT_COMMA);
            for (int i = 0; i < split.length; i++) {
                mSelectPayWayList.add(split[i]);
            }
            if (payWayList != null && payWayList.size() > 0) {
                for (OutExchangeScreenBean.PayWayListBean payWayListBean : payWayList) {
                    // The 'all' entry's empty code matches only if an empty part was stored, so
                    // otherwise it is deselected here.
                    if (mSelectPayWayList.contains(payWayListBean.getPayCode())) {
                        payWayListBean.setSelectFlag(true);
                    } else {
                        payWayListBean.setSelectFlag(false);
                    }
                }
            }
        }
    }

    /**
     * 初始化金额范围选中信息
     */
    private void initSelectPayAmountInfo() {
        // A null result skips the loop, which leaves 'all' selected as addData set it.
        getSavePrice = ShareprefUtils.getString(OutExchangeFiltrateActivity.this, HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PRICE);
        if (payAmountList != null && payAmountList.size() > 0 && getSavePrice != null) {
            for (OutExchangeScreenBean.PayAmountListBean payAmountListBean : payAmountList) {
                // Example: a stored empty string selects only the 'all' entry, because its amount
                // is the empty string.
                if (payAmountListBean.getAmount().equals(getSavePrice)) {
                    payAmountListBean.setSelectFlag(true);
                } else {
                    payAmountListBean.setSelectFlag(false);
                }
            }
        }
    }
}
