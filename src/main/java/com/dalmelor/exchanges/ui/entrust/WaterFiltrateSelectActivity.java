/*
 * Shows one pick list, chosen by the "type" extra (0 exchange, 1 symbol, any other value asset
 * type), and returns the tapped row to the caller through setResult. initView builds only the
 * adapter for that type, and initData asks the presenter for the matching list. The presenter
 * answers through one of the success methods, which puts a synthetic "all" row first and refreshes
 * the adapter. Item clicks are hooked only on adapters that already exist when initListener runs,
 * so initView must create the adapter first. Tapping the empty-state view repeats initData.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.bean.MoneyFileTrateBean;
import com.dalmelor.exchanges.presenter.WaterFiltrateSelectPresenter;
import com.dalmelor.exchanges.ui.adpter.EntrustFiltrateExchangeSelectAdpter;
import com.dalmelor.exchanges.ui.adpter.EntrustFiltrateTypeSelectAdpter;
import com.dalmelor.exchanges.view.WaterFiltrateSelectView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 资金流水 工具筛选器 选择
 */
public class WaterFiltrateSelectActivity extends BaseActivity<WaterFiltrateSelectPresenter> implements WaterFiltrateSelectView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;

    /**
     * Only one of these three adapters is created per launch; the other two stay null.
     */
    EntrustFiltrateExchangeSelectAdpter mExchangeAdpter;
    EntrustFiltrateExchangeSelectAdpter mSymbolAdpter;
    EntrustFiltrateTypeSelectAdpter mTypeAdpter;

    /**
     * Backing lists for the adapters; each success callback refills them with the "all" row at
     * index 0, followed by the server items.
     */
    List<String> mExchagneList = new ArrayList<>();
    List<String> mSymbolList = new ArrayList<>();

    List<EntrustTypeBean> mTypeList = new ArrayList<>();

    /**
     * Read from the intent in initView; any value other than 0 or 1 falls through to the
     * asset-type branches.
     */
    private int type = 0;     //0 交易所   1  市场代号  2  交易类型
    /**
     * Current selections, defaulting to "all"; only the one for the active type is overwritten
     * with the caller's currentStr.
     */
    private String exchangeStr;

    private String assetType = "0";
    private String symbolStr;
    private String assetStr;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_record_select;
    }

    @Override
    protected WaterFiltrateSelectPresenter createPresenter() {
        return new WaterFiltrateSelectPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Defaults to 0, the exchange list, when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        exchangeStr = getString(R.string.all);
        symbolStr = getString(R.string.all);
        assetStr = getString(R.string.all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(dividerItemDecoration);
        if (type == 0) {
            txvTitleContent.setText(getResources().getString(R.string.entrust_exchange_select));
            mExchangeAdpter = new EntrustFiltrateExchangeSelectAdpter(mExchagneList);
            // The caller's currentStr lets the adapter highlight the row that is already selected.
            exchangeStr = getIntent().getStringExtra("currentStr");
            mExchangeAdpter.setCurrentStr(exchangeStr);
            xrView.setAdapter(mExchangeAdpter);
        } else if (1 == type) {
            txvTitleContent.setText(getResources().getString(R.string.money_record_symbol_select));
            mSymbolAdpter = new EntrustFiltrateExchangeSelectAdpter(mSymbolList);
            symbolStr = getIntent().getStringExtra("currentStr");
            mSymbolAdpter.setCurrentStr(symbolStr);
            xrView.setAdapter(mSymbolAdpter);
        } else {
            txvTitleContent.setText(getResources().getString(R.string.money_record_type_select));
            mTypeAdpter = new EntrustFiltrateTypeSelectAdpter(mTypeList);
            assetStr = getIntent().getStringExtra("currentStr");
            mTypeAdpter.setCurrentStr(assetStr);
            xrView.setAdapter(mTypeAdpter);
        }

    }

    @Override
    public void initData() {
        // Branches on the same type code, so the request matches the adapter built in initView.
        if (type == 0) {
            mPresenter.getSupportExchangeList();
        } else if (1 == type) {
            mPresenter.getSymbolList();
        } else {
            mPresenter.getSupportOrderTypeList();
        }
    }

    @Override
    public void initListener() {
        // Tapping the empty-state view retries the same load.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
        if (mExchangeAdpter != null) {
            mExchangeAdpter.setOnItemClickListener((adapter, view, position) -> {
                // Ignores a position outside the current list: with 4 rows, position 4 or higher
                // returns nothing and the screen stays open.
                if (mExchagneList != null && mExchagneList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("exchangeStr", mExchagneList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        if (mSymbolAdpter != null) {
            mSymbolAdpter.setOnItemClickListener((adapter, view, position) -> {
                if (mSymbolList != null && mSymbolList.size() > position) {
                    Intent intent = new Intent();
                    // For the "all" row the localized "all" text is sent; WaterFiltrateActivity
                    // shows it and passes it on as the symbol filter.
                    if (getString(R.string.all).equals(mSymbolList.get(position))) {
                        intent.putExtra("symbolStr", getString(R.string.all));
                    } else {
                        intent.putExtra("symbolStr", mSymbolList.get(position));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        if (mTypeAdpter != null) {
            mTypeAdpter.setOnItemClickListener((adapter, view, position) -> {
                if (mTypeList != null && mTypeList.size() > position) {
                    Intent intent = new Intent();
                    // Returns both the code and the display text; the "all" row added in
                    // getEntrustTypeSuccess returns code "0".
                    intent.putExtra("assetType", mTypeList.get(position).getOrderType());
                    intent.putExtra("assetName", mTypeList.get(position).getOrderTypeStr());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }


    @Override
    public void onError() {

    }

    @Override
    public void getExchangeListSuccess(ArrayList<String> exchangeList) {
        // A null or empty result leaves the previous list and adapter as they were.
        if (exchangeList != null && exchangeList.size() > 0) {
            // A non-empty list is cleared in place; an empty one is swapped for a new list before
            // it is filled.
            if (mExchagneList != null && mExchagneList.size() > 0) {
                mExchagneList.clear();
            } else {
                mExchagneList = new ArrayList<>();
            }
            // Example: a server list [A, B] becomes [all, A, B], so position 0 returns "all" and
            // server item i sits at position i+1.
            mExchagneList.add(getString(R.string.all));
            mExchagneList.addAll(exchangeList);
            // The click handler looks up positions in mExchagneList, so the adapter is given this
            // same list to keep row order and positions aligned.
            mExchangeAdpter.replaceData(mExchagneList);
            mExchangeAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getExchangeListFail(int code) {

    }

    @Override
    public void getSymbolListSuccess(ArrayList<String> symbolList) {
        if (symbolList != null && symbolList.size() > 0) {
            if (mSymbolList != null && mSymbolList.size() > 0) {
                mSymbolList.clear();
            } else {
                mSymbolList = new ArrayList<>();
            }
            mSymbolList.add(getString(R.string.all));
            mSymbolList.addAll(symbolList);
            mSymbolAdpter.replaceData(mSymbolList);
            mSymbolAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSymbolListFail(int code) {

    }

    @Override
    public void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> list) {
        if (list != null && list.size() > 0) {
            if (mTypeList != null && mTypeList.size() > 0) {
                mTypeList.clear();
            } else {
                mTypeList = new ArrayList<>();
            }
            // Synthetic "all" entry with order type "0", the same value WaterFiltrateActivity and
            // WaterRecordActivity start with.
            EntrustTypeBean entrustTypeBean = new EntrustTypeBean();
            entrustTypeBean.setOrderType("0");
            entrustTypeBean.setOrderTypeStr(getString(R.string.all));
            mTypeList.add(entrustTypeBean);
            mTypeList.addAll(list);
            mTypeAdpter.replaceData(mTypeList);
            mTypeAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getEntrustTypeFail(int code) {

    }

    /**
     * Parses a JSON string array with Gson, so "[\"A\",\"B\"]" gives [A, B]; a null or empty
     * string gives an empty list without parsing.
     */
    private ArrayList<String> getSymbolData(String symbolStr) {
        ArrayList<String> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(symbolStr)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            dataList = new Gson().fromJson(symbolStr, type);
        }
        return dataList;
    }

    /**
     * Works like getSymbolData but parses an array of MoneyFileTrateBean.AssetTypeListBean
     * objects.
     */
    private ArrayList<MoneyFileTrateBean.AssetTypeListBean> getTypeData(String typeStr) {
        ArrayList<MoneyFileTrateBean.AssetTypeListBean> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(typeStr)) {
            Type type = new TypeToken<ArrayList<MoneyFileTrateBean.AssetTypeListBean>>() {
            }.getType();
            dataList = new Gson().fromJson(typeStr, type);
        }
        return dataList;
    }
}
