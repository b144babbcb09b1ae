/*
 * Shows one pick list chosen by the "type" extra (0 exchanges, 1 symbols, 2 order types, 3
 * markets) and returns the tapped entry to the caller through setResult. initView builds the
 * adapter for that type and hands it the caller's current value through setCurrentStr. For types
 * 0–2, initData asks the presenter for the list; the market list is two fixed local strings. The
 * presenter's success callbacks rebuild the list with an "all" entry first. Item listeners put the
 * choice under the key that EntrustFiltrateActivity's onActivityResult reads, then close the
 * screen.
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
import com.dalmelor.exchanges.bean.SymbolListBean;
import com.dalmelor.exchanges.presenter.EntrustFiltrateSelectPresenter;
import com.dalmelor.exchanges.ui.adpter.EntrustFiltrateExchangeSelectAdpter;
import com.dalmelor.exchanges.ui.adpter.EntrustFiltrateSymbolsSelectAdpter;
import com.dalmelor.exchanges.ui.adpter.EntrustFiltrateTypeSelectAdpter;
import com.dalmelor.exchanges.view.EntrustFiltrateSelectView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EntrustFiltrateSelectActivity extends BaseActivity<EntrustFiltrateSelectPresenter> implements EntrustFiltrateSelectView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    /**
     * Defaults to 0 when the extra is missing, which gives the exchange list.
     */
    private int type = 0;
    /**
     * Both lists are plain strings, so the exchange adapter class also serves the market list.
     */
    EntrustFiltrateExchangeSelectAdpter mExchangeAdpter,mMarketAdapter;

    List<String> mExchagneList = new ArrayList<>();

    private String exchangeStr;

    EntrustFiltrateSymbolsSelectAdpter mSymbolAdpter;
    List<SymbolListBean> mSymbolList = new ArrayList<>();
    private String symbolStr;


    EntrustFiltrateTypeSelectAdpter mTypeAdpter;
    List<EntrustTypeBean> mTypeList = new ArrayList<>();
    private String assetType = "0";
    private String assetStr;
    List<String> mMarketList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_record_select;
    }

    @Override
    protected EntrustFiltrateSelectPresenter createPresenter() {
        return new EntrustFiltrateSelectPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        type = getIntent().getIntExtra("type", 0);
        exchangeStr = getString(R.string.all);
        symbolStr = getString(R.string.all);
        assetStr = getString(R.string.all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(decoration);
        //支持的所有交易所
        if (type == 0) {
            txvTitleContent.setText(getResources().getString(R.string.entrust_exchange_select));
            mExchangeAdpter = new EntrustFiltrateExchangeSelectAdpter(mExchagneList);
            // The caller's value replaces the "all" default set above before it reaches the
            // adapter.
            exchangeStr = getIntent().getStringExtra("currentStr");
            mExchangeAdpter.setCurrentStr(exchangeStr);
            xrView.setAdapter(mExchangeAdpter);
            //获取所有可用币种
        } else if (1 == type) {
            txvTitleContent.setText(getResources().getString(R.string.entrust_symbol_select));
            mSymbolAdpter = new EntrustFiltrateSymbolsSelectAdpter(mSymbolList);
            symbolStr = getIntent().getStringExtra("currentStr");
            mSymbolAdpter.setCurrentStr(symbolStr);
            xrView.setAdapter(mSymbolAdpter);
        } else if (2 == type) {
            txvTitleContent.setText(getResources().getString(R.string.money_record_type_select));
            mTypeAdpter = new EntrustFiltrateTypeSelectAdpter(mTypeList);
            assetStr = getIntent().getStringExtra("currentStr");
            mTypeAdpter.setCurrentStr(assetStr);
            xrView.setAdapter(mTypeAdpter);
        }else if (3 == type){
            txvTitleContent.setText(getString(R.string.market_select));
            // The market choices are fixed here in this order, and initData makes no request for
            // type 3, so this list is complete before the screen shows.
            mMarketList.add(getString(R.string.coin_coin));
            mMarketList.add(getString(R.string.quantification));
            mMarketAdapter = new EntrustFiltrateExchangeSelectAdpter(mMarketList);
            // For the market list the caller's value is kept in assetStr and passed on to the
            // adapter.
            assetStr = getIntent().getStringExtra("currentStr");
            mMarketAdapter.setCurrentStr(assetStr);
            xrView.setAdapter(mMarketAdapter);
        }
    }

    @Override
    public void initData() {
        // Types outside 0–2 request nothing; for type 3 the list was already filled in initView.
        if (type == 0) {
            mPresenter.getSupportExchangeList();
        } else if (1 == type) {
            mPresenter.getSupportSymbolList();
        } else if (2 == type) {
            mPresenter.getSupportOrderTypeList();
        }
    }

    @Override
    public void initListener() {
        // Tapping the empty-state view repeats the same request, giving a retry after an empty
        // exchange result.
        rlNoEmpty.setOnClickListener(view -> initData());

        // Listeners are attached only to the adapter that initView created for this type; the
        // others stay null, so this step depends on initView having run first.
        if (mExchangeAdpter != null) {
            mExchangeAdpter.setOnItemClickListener((adapter, view, position) -> {
                // Ignores a position at or beyond the current list size rather than reading past
                // the end.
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
                    // Position 0 is the "all" placeholder from getSymbolListSuccess, which has no
                    // reference, so it returns the plain "all" text. Other rows return
                    // "SYMBOL:REFERENCE": symbol "BTC" with reference "USDT" gives "BTC:USDT",
                    // which the caller displays with a slash.
                    if(getString(R.string.all).equals(mSymbolList.get(position).getSymbol()))
                        intent.putExtra("symbolStr", getString(R.string.all));
                    else
                        intent.putExtra("symbolStr", mSymbolList.get(position).getSymbol() + ":" + mSymbolList.get(position).getReference());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        if (mTypeAdpter != null) {
            mTypeAdpter.setOnItemClickListener((adapter, view, position) -> {
                if (mTypeList != null && mTypeList.size() > position) {
                    Intent intent = new Intent();
                    // Both the code and the label of the entry go back; the prepended entry yields
                    // code "0" with the "all" label.
                    intent.putExtra("assetType", mTypeList.get(position).getOrderType());
                    intent.putExtra("assetName", mTypeList.get(position).getOrderTypeStr());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        if (mMarketAdapter != null) {
            mMarketAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mMarketList != null && mMarketList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("marketStr", mMarketList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Null or empty data shows the empty view, whose tap retries. Otherwise the list is rebuilt as
     * "all" followed by the server entries, so index 0 here is the "all" choice.
     */
    @Override
    public void getExchangeListSuccess(ArrayList<String> data) {
        if (data != null && data.size() > 0) {
            // A non-empty list is cleared and reused; an empty one is replaced by a fresh list.
            // replaceData then hands whichever list is current to the adapter, and the click
            // listener reads the same field.
            if (mExchagneList != null && mExchagneList.size() > 0) {
                mExchagneList.clear();
            } else {
                mExchagneList = new ArrayList<>();
            }
            mExchagneList.add(getString(R.string.all));
            mExchagneList.addAll(data);
            mExchangeAdpter.replaceData(mExchagneList);
            mExchangeAdpter.notifyDataSetChanged();
            xrView.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
        } else {
            xrView.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getExchangeListFail(int code) {

    }

    @Override
    public void getSymbolListSuccess(ArrayList<SymbolListBean> data) {
        // Unlike the exchange callback, empty data leaves the view unchanged and never shows the
        // empty state.
        if (data != null && data.size() > 0) {
            if (mSymbolList != null && mSymbolList.size() > 0) {
                mSymbolList.clear();
            } else {
                mSymbolList = new ArrayList<>();
            }
            // The placeholder sets only the symbol, so the item listener compares against the
            // "all" text instead of building SYMBOL:REFERENCE from it.
            SymbolListBean bean = new SymbolListBean();
            bean.setSymbol(getString(R.string.all));
            mSymbolList.add(bean);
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
            // Order type "0" matches the default assetType in EntrustFiltrateActivity, so picking
            // "all" restores the unfiltered code.
            EntrustTypeBean bean = new EntrustTypeBean();
            bean.setOrderType("0");
            bean.setOrderTypeStr(getString(R.string.all));
            mTypeList.add(bean);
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
        if (view.getId() == R.id.ll_back_layout) {
            finish();
        }
    }

    /**
     * Parses a JSON array of strings with Gson; a null or empty input skips parsing and returns an
     * empty list.
     */
    private ArrayList<String> getSymbolData(String finishSymbolAllStr) {
        ArrayList<String> symbolLists = new ArrayList<>();
        if (!TextUtils.isEmpty(finishSymbolAllStr)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            Gson gson = new Gson();
            symbolLists = gson.fromJson(finishSymbolAllStr, type);
        }
        return symbolLists;
    }

    /**
     * Works like getSymbolData but yields MoneyFileTrateBean.AssetTypeListBean items. The
     * TypeToken carries the element type that Gson cannot get from the generic list at runtime.
     */
    private ArrayList<MoneyFileTrateBean.AssetTypeListBean> getTypeData(String finishTypeAllStr) {
        ArrayList<MoneyFileTrateBean.AssetTypeListBean> typeLists = new ArrayList<>();
        if (!TextUtils.isEmpty(finishTypeAllStr)) {
            Type type = new TypeToken<ArrayList<MoneyFileTrateBean.AssetTypeListBean>>() {
            }.getType();
            Gson gson = new Gson();
            typeLists = gson.fromJson(finishTypeAllStr, type);
        }
        return typeLists;
    }
}
