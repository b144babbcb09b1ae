/*
 * A single list screen serves three filters, chosen by the "type" extra: 0 for exchanges, 1 for
 * trading pairs and any other value for asset/order types. initView sets the title and creates
 * only the adapter for that type, seeded with the caller's current label. initData asks the
 * presenter for the matching list, and the presenter's success callback rebuilds the list with an
 * "all" entry at position 0 and refreshes the adapter. Tapping a row returns the pick with
 * setResult(RESULT_OK) under the keys the calling screen reads, then finishes. initListener only
 * attaches row listeners to adapters that exist, so it needs initView to have run first.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.dalmelor.exchanges.presenter.ExerciseWaterFiltrateSelectPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseEntrustFiltrateExchangeSelectAdpter;
import com.dalmelor.exchanges.ui.adpter.ExerciseEntrustFiltrateTypeSelectAdpter;
import com.dalmelor.exchanges.view.ExerciseWaterFiltrateSelectView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExerciseWaterFiltrateSelectActivity extends BaseActivity<ExerciseWaterFiltrateSelectPresenter> implements ExerciseWaterFiltrateSelectView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;


    /**
     * At most one of the three adapters is created, the one matching type; the others stay null.
     */
    ExerciseEntrustFiltrateExchangeSelectAdpter mExchangeAdpter; // 交易所筛选的适配器

    ExerciseEntrustFiltrateTypeSelectAdpter mTypeAdpter;  // 资产的适配器

    ExerciseEntrustFiltrateExchangeSelectAdpter mSymbolAdpter; //交易对筛选的适配器

    /**
     * Shared with the adapter and then rebuilt in place by the success callbacks, so a clicked
     * position indexes the same data the rows show.
     */
    List<String> mExchagneList = new ArrayList<>();

    List<String> mSymbolList = new ArrayList<>();

    List<EntrustTypeBean> mTypeList = new ArrayList<>();


    /**
     * Defaults to 0 (exchanges) when the extra is missing.
     */
    private int type = 0;
    private String exchangeStr, symbolStr, assetStr;

    private String assetType = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_money_record_select;
    }


    @Override
    protected ExerciseWaterFiltrateSelectPresenter createPresenter() {
        return new ExerciseWaterFiltrateSelectPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Read first, because the title, the adapter and the later request all branch on it.
        type = getIntent().getIntExtra("type", 0);

        setTopBar(getResources().getColor(R.color.exercuse_window_bg));

        exchangeStr = getString(R.string.all);
        symbolStr = getString(R.string.all);
        assetStr = getString(R.string.all);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Vertical dividers drawn with the exercise line drawable between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);   //添加分割线
        Drawable divider = getResources().getDrawable(R.drawable.rxview_line_exercise);
        decoration.setDrawable(divider);
        xrView.addItemDecoration(decoration);

        if (type == 0) { // 设置交易所的默认值
            txvTitleContent.setText(getResources().getString(R.string.entrust_exchange_select));
            mExchangeAdpter = new ExerciseEntrustFiltrateExchangeSelectAdpter(mExchagneList);
            // Replaces the "all" default with the label the caller had selected, so the adapter
            // can mark it.
            exchangeStr = getIntent().getStringExtra("currentStr");
            mExchangeAdpter.setCurrentStr(exchangeStr);
            xrView.setAdapter(mExchangeAdpter);

        } else if (1 == type) { // 交易对

            txvTitleContent.setText(getResources().getString(R.string.money_record_symbol_select));
            mSymbolAdpter = new ExerciseEntrustFiltrateExchangeSelectAdpter(mSymbolList);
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

    @Override
    public void initData() {

        //请求交易对信息，资产类型，交易所信息

        if (type == 0) { // 交易所
            // Results come back asynchronously through getExchangeListSuccess/Fail below.
            mPresenter.getSupportExchangeList();

        } else if (1 == type) { // 交易对
            mPresenter.getSymbolList();

        } else {  // 资产类型
            mPresenter.getSupportOrderTypeList();

        }


    }

    @Override
    public void initListener() {
        // Tapping the empty-state layout repeats the request for the current type.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });

        if (mExchangeAdpter != null) {
            mExchangeAdpter.setOnItemClickListener((adapter, view, position) -> {
                // Ignores positions past the end of the list, for example a click that arrives
                // before the data is loaded.
                if (mExchagneList != null && mExchagneList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("exchangeStr", mExchagneList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        if (mSymbolAdpter != null) { // 交易对筛选
            mSymbolAdpter.setOnItemClickListener((adapter, view, position) -> {
                if (mSymbolList != null && mSymbolList.size() > position) {
                    Intent intent = new Intent();
                    // Either way the caller receives the row's label, and for the "all" row that
                    // is the localized "all" string.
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


        if (mTypeAdpter != null) { // 资产类型筛选
            mTypeAdpter.setOnItemClickListener((adapter, view, position) -> {
                if (mTypeList != null && mTypeList.size() > position) {
                    Intent intent = new Intent();
                    // Returns the code and its display name; the synthetic "all" row gives code
                    // "0".
                    intent.putExtra("assetType", mTypeList.get(position).getOrderType());
                    intent.putExtra("assetName", mTypeList.get(position).getOrderTypeStr());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            });
        }
    }

    /**
     * Finishes without setResult, so the caller gets no RESULT_OK and keeps its previous values.
     */
    @OnClick(R.id.ll_back_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    public void getExchangeListFail(int code) {

    }

    @Override
    public void getExchangeListSuccess(ArrayList<String> exchanges) {
        // A null or empty response leaves the list and the adapter as they were.
        if (exchanges != null && exchanges.size() > 0) {

            // Clears the existing list so the adapter and the click handler keep sharing one
            // object; a fresh list is only created when the old one was empty.
            if (mExchagneList != null && mExchagneList.size() > 0) {
                mExchagneList.clear();
            } else {
                mExchagneList = new ArrayList<>();
            }

            // Prepending "all" shifts every server entry by one: for ["A","B"] the list becomes
            // ["all","A","B"], and position 2 returns "B".
            mExchagneList.add(getString(R.string.all));
            mExchagneList.addAll(exchanges);

            mExchangeAdpter.replaceData(mExchagneList);
            mExchangeAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSymbolListFail(int code) {

    }

    @Override
    public void getSymbolListSuccess(ArrayList<String> symbols) {
        if (symbols != null && symbols.size() > 0) {

            if (mSymbolList != null && mSymbolList.size() > 0) {
                mSymbolList.clear();
            } else {
                mSymbolList = new ArrayList<>();
            }

            // The same layout as the exchange list, with "all" first and the server's pairs after
            // it.
            mSymbolList.add(getString(R.string.all));
            mSymbolList.addAll(symbols);

            mSymbolAdpter.replaceData(mSymbolList);
            mSymbolAdpter.notifyDataSetChanged();
        }

    }

    @Override
    public void getEntrustTypeFail(int code) {

    }

    @Override
    public void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> typeList) {

        if (typeList != null && typeList.size() > 0) {

            if (mTypeList != null && mTypeList.size() > 0) {
                mTypeList.clear();
            } else {
                mTypeList = new ArrayList<>();
            }

            // Synthetic first row with code "0" and the "all" label, so choosing it clears the
            // asset filter back to the caller's default.
            EntrustTypeBean bean = new EntrustTypeBean(); // 全部
            bean.setOrderType("0");
            bean.setOrderTypeStr(getString(R.string.all));

            mTypeList.add(bean);
            mTypeList.addAll(typeList);

            mTypeAdpter.replaceData(mTypeList);
            mTypeAdpter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError() {

    }


    private ArrayList<String> getSymbolData(String info) {
        ArrayList<String> userLineBean = new ArrayList<>();
        if (!TextUtils.isEmpty(info)) {
            Type listType = new TypeToken<ArrayList<String>>() {

            }.getType();
            Gson gson = new Gson();
            userLineBean = gson.fromJson(info, listType);
        }
        return userLineBean;
    }

    /**
     * 把字符串的数据进行转换
     */
    private ArrayList<MoneyFileTrateBean.AssetTypeListBean> getTypeData(String info) {
        ArrayList<MoneyFileTrateBean.AssetTypeListBean> userLineBean = new ArrayList<>();
        if (!TextUtils.isEmpty(info)) {
            Type listType = new TypeToken<ArrayList<MoneyFileTrateBean.AssetTypeListBean>>() {

            }.getType();
            Gson gson = new Gson();
            userLineBean = gson.fromJson(info, listType);
        }
        return userLineBean;
    }
}
