/*
 * Lets the user pick one filter value from one of three lists (exchanges, trading pairs or order
 * types) and hands the choice back to the calling screen through setResult. The "type" intent
 * extra decides which list is used. initView sets the title and builds only the matching adapter,
 * and initData asks the presenter for the matching list. Each success callback prepends an "all"
 * row and refreshes the adapter. initListener attaches click handlers only to adapters that
 * already exist, so it relies on initView having run first. Tapping a row returns its value and
 * finishes, while the back button finishes without a result.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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
import com.dalmelor.exchanges.bean.SymbolListBean;
import com.dalmelor.exchanges.presenter.ExerciseEntrustFiltrateSelectPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseEntrustFiltrateExchangeSelectAdpter;
import com.dalmelor.exchanges.ui.adpter.ExerciseEntrustFiltrateSymbolsSelectAdpter;
import com.dalmelor.exchanges.ui.adpter.ExerciseEntrustFiltrateTypeSelectAdpter;
import com.dalmelor.exchanges.view.ExerciseEntrustFiltrateSelectView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 委托筛选选择界面
 */
public class ExerciseEntrustFiltrateSelectActivity extends BaseActivity<ExerciseEntrustFiltrateSelectPresenter>
        implements ExerciseEntrustFiltrateSelectView {

    /**
     * Views assigned by ExerciseEntrustFiltrateSelectActivity_ViewBinding: the title text, the
     * selection list and the empty-state view that retries loading when tapped.
     */
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;


    /**
     * Only the adapter for the current mode is created in initView and the other two stay null;
     * initListener uses these null checks to decide which click handler to attach.
     */
    ExerciseEntrustFiltrateExchangeSelectAdpter mExchangeAdpter;
    ExerciseEntrustFiltrateSymbolsSelectAdpter mSymbolAdpter;
    ExerciseEntrustFiltrateTypeSelectAdpter mTypeAdpter;

    /**
     * Backing lists for the adapters. After a successful load each list holds a synthetic "all"
     * row at index 0 followed by the server data, and click positions index directly into them.
     */
    List<String> mExchagneList = new ArrayList<>();
    List<SymbolListBean> mSymbolList = new ArrayList<>();
    List<EntrustTypeBean> mTypeList = new ArrayList<>();


    /**
     * 0 交易所
     * 1交易对
     * 2其他
     */
    private int type = 0;

    /**
     * Current selection for each mode, handed to the adapter through setCurrentStr so the matching
     * row can be marked. Each starts as the localized "all" string, and the active mode's field is
     * then overwritten by the currentStr extra.
     */
    private String exchangeStr;
    private String symbolStr;
    private String assetStr;

    private String assetType = "0";

    private String currentStr = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_money_record_select;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));

        // A missing extra defaults to 0, the exchange list. Any value other than 0 and 1 falls
        // through to the order-type branch.
        type = getIntent().getIntExtra("type", 0);
        exchangeStr = getString(R.string.all);
        symbolStr = getString(R.string.all);
        assetStr = getString(R.string.all);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Vertical list with a custom divider drawable drawn between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line_exercise));
        xrView.addItemDecoration(decoration);

        if (type == 0) {
            txvTitleContent.setText(getResources().getString(R.string.entrust_exchange_select));
            mExchangeAdpter = new ExerciseEntrustFiltrateExchangeSelectAdpter(mExchagneList);
            // The caller's currentStr extra replaces the "all" default set above. If the extra is
            // absent, getStringExtra returns null and that null is what the adapter receives.
            exchangeStr = getIntent().getStringExtra("currentStr");
            mExchangeAdpter.setCurrentStr(exchangeStr);
            xrView.setAdapter(mExchangeAdpter);
        } else if (1 == type) {
            txvTitleContent.setText(getResources().getString(R.string.entrust_symbol_select));
            mSymbolAdpter = new ExerciseEntrustFiltrateSymbolsSelectAdpter(mSymbolList);
            symbolStr = getIntent().getStringExtra("currentStr");
            mSymbolAdpter.setCurrentStr(symbolStr);
            xrView.setAdapter(mSymbolAdpter);
        } else {
            txvTitleContent.setText(getResources().getString(R.string.money_record_type_select));
            mTypeAdpter = new ExerciseEntrustFiltrateTypeSelectAdpter(mTypeList);
            assetStr = getIntent().getStringExtra("currentStr");
            mTypeAdpter.setCurrentStr(assetStr);
            xrView.setAdapter(mTypeAdpter);
        }

    }

    /**
     * Sends one presenter request for the mode chosen in initView. Results come back through the
     * view callbacks below, which rebuild the list.
     */
    @Override
    public void initData() {
        if (type == 0) {
            mPresenter.getSupportExchangeList();
        } else if (1 == type) {
            mPresenter.getSupportSymbolList();
        } else {
            mPresenter.getSupportOrderTypeList();
        }
    }

    @Override
    public void initListener() {
        // Tapping the empty-state view repeats the same request.
        rlNoEmpty.setOnClickListener(v -> initData());
        if (mExchangeAdpter != null) {
            mExchangeAdpter.setOnItemClickListener((adapter, view, position) -> {
                // The size check ignores a click position past the end of the list.
                if (mExchagneList != null && mExchagneList.size() > position) {
                    Intent intent = new Intent();
                    // Returns the raw exchange string, so the row at index 0 returns the localized
                    // "all" text.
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
                    // The synthetic "all" row is returned as the plain localized string. Other
                    // rows are returned as symbol:reference; for example, symbol ABC with
                    // reference XYZ gives "ABC:XYZ".
                    if (getString(R.string.all).equals(mSymbolList.get(position).getSymbol())) {
                        intent.putExtra("symbolStr", getString(R.string.all));
                    } else {
                        intent.putExtra("symbolStr", mSymbolList.get(position).getSymbol() + ":" + mSymbolList.get(position).getReference());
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
                    // Returns both the order-type code and its display name. The synthetic "all"
                    // row gives code "0" and the localized "all" text.
                    intent.putExtra("assetType", mTypeList.get(position).getOrderType());
                    intent.putExtra("assetName", mTypeList.get(position).getOrderTypeStr());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onError() {
    }

    @Override
    protected ExerciseEntrustFiltrateSelectPresenter createPresenter() {
        return new ExerciseEntrustFiltrateSelectPresenter(this);
    }

    /**
     * Null or empty data leaves the current list and adapter unchanged. Otherwise the list is
     * rebuilt as "all" followed by the server data, so three exchanges produce four rows with
     * "all" at position 0.
     */
    @Override
    public void getExchangeListSuccess(ArrayList<String> data) {
        if (data != null && data.size() > 0) {
            if (mExchagneList != null && mExchagneList.size() > 0) {
                mExchagneList.clear();
            } else {
                mExchagneList = new ArrayList<>();
            }
            mExchagneList.add(getString(R.string.all));
            mExchagneList.addAll(data);
            mExchangeAdpter.replaceData(mExchagneList);
            mExchangeAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getExchangeListFail(int code) {

    }

    @Override
    public void getSymbolListSuccess(ArrayList<SymbolListBean> data) {
        if (data != null && data.size() > 0) {
            if (mSymbolList != null && mSymbolList.size() > 0) {
                mSymbolList.clear();
            } else {
                mSymbolList = new ArrayList<>();
            }
            // Synthetic first row with only its symbol set to "all". Its reference is never set,
            // which is why the click handler checks for the "all" symbol before building
            // symbol:reference.
            SymbolListBean dataBean = new SymbolListBean();
            dataBean.setSymbol(getString(R.string.all));
            mSymbolList.add(dataBean);
            mSymbolList.addAll(data);
            mSymbolAdpter.replaceData(mSymbolList);

            mSymbolAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSymbolListFail(int code) {

    }

    @Override
    public void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> data) {
        if (data != null && data.size() > 0) {
            if (mTypeList != null && mTypeList.size() > 0) {
                mTypeList.clear();
            } else {
                mTypeList = new ArrayList<>();
            }
            EntrustTypeBean typeBean = new EntrustTypeBean();
            // Code "0" stands for all order types, the same value ExerciseHistoryEntrustFragment
            // uses as its default order-type filter.
            typeBean.setOrderType("0");
            typeBean.setOrderTypeStr(getString(R.string.all));
            mTypeList.add(typeBean);
            mTypeList.addAll(data);
            mTypeAdpter.replaceData(mTypeList);
            mTypeAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getEntrustTypeFail(int code) {

    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        // Reached through the debounced listener set in the ViewBinding. Finishing without
        // setResult leaves the caller with RESULT_CANCELED.
        if (view.getId() == R.id.ll_back_layout) {
            finish();
        }
    }

    private ArrayList<String> getSymbolData(String symbolJson) {
        ArrayList<String> symbolList = new ArrayList<>();
        if (!TextUtils.isEmpty(symbolJson)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            symbolList = new Gson().fromJson(symbolJson, type);
        }
        return symbolList;
    }

    private ArrayList<MoneyFileTrateBean.AssetTypeListBean> getTypeData(String typeJson) {
        ArrayList<MoneyFileTrateBean.AssetTypeListBean> typeList = new ArrayList<>();
        if (!TextUtils.isEmpty(typeJson)) {
            Type type = new TypeToken<ArrayList<MoneyFileTrateBean.AssetTypeListBean>>() {
            }.getType();
            typeList = new Gson().fromJson(typeJson, type);
        }
        return typeList;
    }

}
