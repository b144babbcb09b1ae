/*
 * Shows a horizontal strip of index symbols and, for the selected one, its component list and an
 * info panel. The presenter's getExponentList result fills the strip and picks the symbol named by
 * the CHINA_NAME extra. requestSymbolData then asks the presenter for that symbol's components and
 * info, and their callbacks fill the lower list and the text views. Tapping another symbol runs
 * requestSymbolData again. The rise/fall header flips upOrDownFlag, which sets both the icon state
 * and the sort order of the component list.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.ComponentListBean;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.ExponentSymbolInfoBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.RecyclerviewMoveUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.ExponentPresenter;
import com.dalmelor.exchanges.ui.adpter.ExponentDataAdpter;
import com.dalmelor.exchanges.ui.adpter.ExponentSymbolAdpter;
import com.dalmelor.exchanges.view.ExponentView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 指数页面
 */

public class ExponentActivity extends BaseActivity<ExponentPresenter> implements ExponentView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_head_view)
    RecyclerView xrHeadView;
    @BindView(R.id.xr_view)
    RecyclerView xrView;

    @BindView(R.id.txv_exponent_info)
    TextView txvExponentInfo;
    @BindView(R.id.txv_create_date)
    TextView txvCreateDate;
    @BindView(R.id.txv_issue_price)
    TextView txvIssuePrice;
    @BindView(R.id.txv_turnover_num)
    TextView txvTurnoverNum;
    @BindView(R.id.txv_total_num)
    TextView txvTotalNum;
    @BindView(R.id.txv_shelf_exchange)
    TextView txvShelfExchange;
    @BindView(R.id.img_increase_up)
    ImageView imgIncreaseUp;
    @BindView(R.id.img_increase_down)
    ImageView imgIncreaseDown;

    ExponentSymbolAdpter mHeadAdpter;
    ExponentDataAdpter mDataAdpter;
    /**
     * Both adapters are built over these same list objects, so the callbacks clear and refill them
     * in place and then notify the adapter rather than replacing them.
     */
    ArrayList<ExponentListBean> mHeadList = new ArrayList<>();
    ArrayList<ComponentListBean> mDataList = new ArrayList<>();

    /**
     * When true, components are sorted by increase in descending order and the down icon is
     * highlighted; when false, ascending. It starts as descending.
     */
    private boolean upOrDownFlag = true;
    /**
     * Read from shared preferences in initView and handed to the head adapter; 1 is only the value
     * before that read.
     */
    int priceType = 1;
    /**
     * Symbol name to preselect, taken from the launching intent's CHINA_NAME extra.
     */
    private String chinaName;
    /**
     * Code of the selected symbol, set by the list callback or by a tap and read by
     * requestSymbolData.
     */
    String currentSymbol;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exponent;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.global_index);
        chinaName = getIntent().getStringExtra("CHINA_NAME");
        // Reads the PriceShow preference, with defaultPriceType as the fallback, before
        // addHeadData runs so that the head adapter receives it.
        priceType = ShareprefUtils.getInt(ExponentActivity.this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        // initListener registers its listener on mHeadAdpter, so the adapter must exist before
        // that method runs.
        addHeadData();
        addContentData();
    }

    private void addHeadData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrHeadView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line_height));
        xrHeadView.addItemDecoration(dividerItemDecoration);
        mHeadAdpter = new ExponentSymbolAdpter(mHeadList);
        xrHeadView.setAdapter(mHeadAdpter);
        mHeadAdpter.setPriceType(priceType);
    }


    private void addContentData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mDataAdpter = new ExponentDataAdpter(mDataList);
        xrView.setAdapter(mDataAdpter);
    }

    @Override
    public void initData() {
        // Only the symbol strip is requested here; the component and info requests follow from
        // getExponentListSuccess.
        mPresenter.getExponentList();
    }

    @Override
    public void initListener() {
        mHeadAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Positions outside the current strip list are ignored.
            if(null!=mHeadList && mHeadList.size()>position) {
                currentSymbol = mHeadList.get(position).getSymbolCode();
                requestSymbolData();
            }
        });
    }

    private void requestSymbolData(){
        // Marks the symbol as selected in the strip and redraws it, then issues two separate
        // requests whose results arrive through getComponentListSuccess and
        // getExponentSymbolInfoSuccess.
        mHeadAdpter.setSymbol(currentSymbol);
        mHeadAdpter.notifyDataSetChanged();
        mPresenter.getComponentList(currentSymbol);
        mPresenter.getExponentSymbolInfoList(currentSymbol);
    }

    @Override
    protected ExponentPresenter createPresenter() {
        return new ExponentPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_new_increase_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_new_increase_layout://涨跌
                // The flag is flipped first so that updateIncrease and listSort both see the new
                // direction; the list is re-sorted locally without a new request.
                upOrDownFlag = !upOrDownFlag;
                updateIncrease();
                listSort();
                mDataAdpter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void getExponentListSuccess(ArrayList<ExponentListBean> list) {
        // A null or empty result keeps the current strip and sends no further requests.
        if (list != null && list.size() > 0) {
            mHeadList.clear();
            mHeadList.addAll(list);
            int number = 0;
            // number ends at the indexOf position of the last entry whose name equals chinaName,
            // and stays 0 when nothing matches, so the first symbol is chosen. For example, names
            // [A, B, C] with chinaName C give 2.
            for (ExponentListBean entity : list) {
                if (null != entity && chinaName.equals(entity.getSymbolName())) {
                    number = list.indexOf(entity);
                }
            }
            // No scroll is made for index 0, the start of the strip.
            if (number > 0) {
                RecyclerviewMoveUtils.smoothMoveToPosition(xrHeadView, number);
            }
            currentSymbol = mHeadList.get(number).getSymbolCode();
            mHeadAdpter.notifyDataSetChanged();
            requestSymbolData();
        }
    }

    /**
     * A failure leaves the strip as it is.
     */
    @Override
    public void getExponentListFail(int code) {

    }

    @Override
    public void getComponentListSuccess(ArrayList<ComponentListBean> list) {
        // A null or empty result leaves the previously shown components on screen.
        if (list != null && list.size() > 0) {
            mDataList.clear();
            mDataList.addAll(list);
            // Sorting before notifying makes fresh data follow the current direction of
            // upOrDownFlag.
            listSort();
            mDataAdpter.notifyDataSetChanged();
        }

    }

    @Override
    public void getComponentListFail(int code) {

    }

    @Override
    public void getExponentSymbolInfoSuccess(ExponentSymbolInfoBean response) {
        setInfoData(response);
    }

    @Override
    public void getExponentSymbolInfoFail(int code) {

    }

    private void setInfoData(ExponentSymbolInfoBean response) {
        // A null response keeps the panel's previous text.
        if (null != response) {
            txvExponentInfo.setText(response.getDescription());
            txvCreateDate.setText(response.getIssuanceTime());
            txvIssuePrice.setText(response.getIssuancePrice());
            txvTurnoverNum.setText(response.getTurnVolume());
            txvTotalNum.setText(response.getTotalVolume());
            txvShelfExchange.setText(response.getListedExchangeCount());
        }

    }


    @Override
    public void onError() {

    }

    /**
     * Sorts mDataList in place by getIncrease, descending when upOrDownFlag is true and ascending
     * otherwise; equal values compare as 0. For example, increases 3, -1, 2 become 3, 2, -1 when
     * true and -1, 2, 3 when false.
     */
    private void listSort() {
        if (upOrDownFlag) {
            Collections.sort(mDataList, (o1, o2) -> {
                if (o1.getIncrease() > o2.getIncrease()) {
                    return -1;
                } else if (o1.getIncrease() == o2.getIncrease()) {
                    return 0;
                } else {
                    return 1;
                }
            });
        } else {
            Collections.sort(mDataList, (o1, o2) -> {
                if (o1.getIncrease() > o2.getIncrease()) {
                    return 1;
                } else if (o1.getIncrease() == o2.getIncrease()) {
                    return 0;
                } else {
                    return -1;
                }
            });
        }
    }

    /**
     * Highlights the down icon while sorting is descending and the up icon while it is ascending,
     * matching listSort.
     */
    private void updateIncrease() {
        if (upOrDownFlag) {
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
        } else {
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_click);
        }
    }
}
