/*
 * Runs a pair-search screen. At start it rebuilds the reference list, symbol list and search
 * history from JSON kept in shared preferences, then asks the presenter for hot pairs and for the
 * reference list. Presenter callbacks refill these in-memory lists and write the reference and
 * symbol lists back as JSON. Typing swaps the hot/history panel for results filtered from
 * mReferenceList. Clicking a hot, history or result entry opens a web price page for that pair,
 * and some of these clicks also move the entry to the front of a history capped at 20.
 * initListener needs initView to have run first, because it attaches to adapters created there.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.SearchReferenceBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GetSearchNameSortUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.ExchangeSearchPresenter;
import com.dalmelor.exchanges.ui.adpter.ExchangeSearchAdpter;
import com.dalmelor.exchanges.ui.adpter.ExchangeSearchHotAdpter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.ExchangeSearchView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Serves as the ExchangeSearchView of its presenter, which reports results through the Success and
 * Fail methods below.
 */
public class ExchangeSearchActivity extends BaseActivity<ExchangeSearchPresenter> implements  ExchangeSearchView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;
    @BindView(R.id.nd_scrollview)
    NestedScrollView ndScrollview;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.cv_search_layout)
    CardView cvSearchLayout;
    @BindView(R.id.txv_close)
    TextView txvClose;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.lv_hot)
    LabelsView lvHot;
    @BindView(R.id.lv_history)
    LabelsView lvHistory;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.cv_hot_layout)
    CardView cvHotLayout;
    @BindView(R.id.cv_history_layout)
    CardView cvHistoryLayout;

    /**
     * Preference keys under which the reference list, symbol list and history are stored as Gson
     * JSON.
     */
    private String referenceFlag = "reference_1";
    private String symbolFlag = "symbol_1";
    private String historyFlag = "history_1";
    /**
     * Both the hot and history grids have 4 columns. Spacing 10 without edge spacing goes only to
     * the history grid's decoration.
     */
    private int spanCount = 4;
    private int spacing = 10;
    private boolean includeEdge = false;
    ExchangeSearchHotAdpter mExchangeSearchHotAdpter;
    ExchangeSearchHotAdpter mExchangeSearchHistoryAdpter;
    /**
     * The same list object is passed to the hot adapter and to lvHot, so it is refilled in place
     * with clear/addAll and never reassigned.
     */
    ArrayList<SearchReferenceBean> mHotList = new ArrayList<>();
    /**
     * initView replaces this list with the stored history before building the history adapter, so
     * the adapter gets the loaded list and not this empty one.
     */
    ArrayList<SearchReferenceBean> mHistoryList = new ArrayList<>();
    ExchangeSearchAdpter mExchangeSearchAdpter;
    /**
     * The search adapter is built with this list, but searchData reassigns the field on each
     * search and refills the adapter through getData/addData. Click positions therefore index the
     * latest result list.
     */
    ArrayList<SearchReferenceBean> mSearchList = new ArrayList<>();
    GetSearchNameSortUtil mGetSearchNameSortUtil;
    /**
     * The pool that searchData filters. It is loaded from preferences and replaced by
     * getReferenceListSuccess.
     */
    ArrayList<SearchReferenceBean> mReferenceList = new ArrayList<>();
    ArrayList<SearchReferenceBean> mSymbolList = new ArrayList<>();
    @Override
    public void initView() {
        this.enableSwipeFlag = true;

        etSearch.setHint(R.string.search_pairs);
        hideSoftKeyboard();
        txvTitleContent.setText(R.string.search);
        // Cached lists load before the adapters are built, so search and history have data before
        // any presenter callback. An empty preference string yields an empty list.
        mReferenceList = getData(ShareprefUtils.getString(this,referenceFlag,""));
        mSymbolList = getData(ShareprefUtils.getString(this,symbolFlag,""));
        mHistoryList = getHistoryData(ShareprefUtils.getString(this,historyFlag,""));
        rvHot.setLayoutManager(new GridLayoutManager(this, spanCount));
        mExchangeSearchHotAdpter = new ExchangeSearchHotAdpter(mHotList);
        rvHot.setAdapter(mExchangeSearchHotAdpter);

        rvHistory.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Only the history grid gets the spacing decoration.
        rvHistory.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mExchangeSearchHistoryAdpter = new ExchangeSearchHotAdpter(mHistoryList);
        rvHistory.setAdapter(mExchangeSearchHistoryAdpter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mExchangeSearchAdpter = new ExchangeSearchAdpter(mSearchList);
        mExchangeSearchAdpter.setFromType(1);
        rvSearch.setAdapter(mExchangeSearchAdpter);
        mGetSearchNameSortUtil = new GetSearchNameSortUtil();

        // mLvHotLister is declared further down, but it is a field initializer, so it is already
        // set when initView runs.
        lvHistory.setLabels(mHistoryList,mLvHotLister);
    }

    @Override
    public void initData() {
        // Results come back through getHotReferenceListSuccess and getReferenceListSuccess.
        mPresenter.getHotReferenceList();
        mPresenter.getReferenceList();
    }

    @Override
    public void initListener() {
        // Builds the price page URL from the tapped pair. For example, symbol BTC, exchange X and
        // reference USDT give WEB_H5_IP + "/PriceDetails?symbol=BTC&exchange=X&refrence=USDT"
        // followed by the Tools.urlStr suffix. The URL goes to the web activity under the "url"
        // key.
        lvHot.setOnLabelClickListener((label, data, position) -> {
            // The size check skips a position that no longer exists in the list, for example after
            // it was refilled.
            if(mHotList != null && mHotList.size() > position){
                String urlFromExchange = HttpAddress.WEB_H5_IP + "/PriceDetails?symbol=" + mHotList.get(position).getSymbol() + "&exchange=" + mHotList.get(position).getExchange() + "&refrence=" + mHotList.get(position).getReference() + Tools.urlStr(ExchangeSearchActivity.this);
                Bundle bl = new Bundle();
                bl.putString("url", urlFromExchange);
                openActivity(FlightWebAcitvity.class,bl);
                saveHistory(mHotList.get(position));
            }

        });
        // A tap on the hot grid opens the same page as a tap on a hot label but does not call
        // saveHistory.
        mExchangeSearchHotAdpter.setOnItemClickListener((adapter, view, position) -> {
            if(mHotList != null && mHotList.size() > position){
                String urlFromExchange = HttpAddress.WEB_H5_IP + "/PriceDetails?symbol=" + mHotList.get(position).getSymbol() + "&exchange=" + mHotList.get(position).getExchange() + "&refrence=" + mHotList.get(position).getReference() + Tools.urlStr(ExchangeSearchActivity.this);
                Bundle bl = new Bundle();
                bl.putString("url", urlFromExchange);
                openActivity(FlightWebAcitvity.class,bl);
            }
        });
        // A history label tap opens the page and, through saveHistory, moves that entry to the
        // front.
        lvHistory.setOnLabelClickListener((label, data, position) -> {
            if(mHistoryList != null && mHistoryList.size() > position){
                String urlFromExchange = HttpAddress.WEB_H5_IP + "/PriceDetails?symbol=" + mHistoryList.get(position).getSymbol() + "&exchange=" + mHistoryList.get(position).getExchange() + "&refrence=" + mHistoryList.get(position).getReference() + Tools.urlStr(ExchangeSearchActivity.this);
                Bundle bl = new Bundle();
                bl.putString("url", urlFromExchange);
                openActivity(FlightWebAcitvity.class,bl);
                saveHistory(mHistoryList.get(position));
            }
        });
        // A history grid tap opens the page without reordering the history.
        mExchangeSearchHistoryAdpter.setOnItemClickListener((adapter, view, position) -> {
            if(mHistoryList != null && mHistoryList.size() > position){
                String urlFromExchange = HttpAddress.WEB_H5_IP + "/PriceDetails?symbol=" + mHistoryList.get(position).getSymbol() + "&exchange=" + mHistoryList.get(position).getExchange() + "&refrence=" + mHistoryList.get(position).getReference() + Tools.urlStr(ExchangeSearchActivity.this);
                Bundle bl = new Bundle();
                bl.putString("url", urlFromExchange);
                openActivity(FlightWebAcitvity.class,bl);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String keyStr = etSearch.getText().toString();
                // Any non-empty text, even a single space, shows the result card and runs a
                // search. Clearing the text brings back the hot/history panel, and the old results
                // stay in the hidden adapter.
                if(keyStr.length() > 0){
                    imgSearchClear.setVisibility(View.VISIBLE);
                    ndScrollview.setVisibility(View.GONE);
                    cvSearchLayout.setVisibility(View.VISIBLE);
                    // 搜索过程
                    searchData(keyStr);

                }else{
                    imgSearchClear.setVisibility(View.INVISIBLE);
                    ndScrollview.setVisibility(View.VISIBLE);
                    cvSearchLayout.setVisibility(View.GONE);
                }

            }
        });
        // A result tap opens the pair's page and records the pair in history.
        mExchangeSearchAdpter.setOnItemClickListener((adapter, view, position) -> {
            if(mSearchList != null && mSearchList.size() > position){

                String urlFromExchange = HttpAddress.WEB_H5_IP + "/PriceDetails?symbol=" + mSearchList.get(position).getSymbol() + "&exchange=" + mSearchList.get(position).getExchange() + "&refrence=" + mSearchList.get(position).getReference() + Tools.urlStr(ExchangeSearchActivity.this);
                Bundle bl = new Bundle();
                bl.putString("url", urlFromExchange);
                openActivity(FlightWebAcitvity.class, bl);
                saveHistory(mSearchList.get(position));

            }

        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_search;
    }

    @Override
    protected ExchangeSearchPresenter createPresenter() {
        return new ExchangeSearchPresenter(this);
    }

    /**
     * Setting the text to "" fires afterTextChanged, which restores the panel. Clearing history
     * empties the shared list, refreshes the grid and labels, and stores "", which getHistoryData
     * reads back as an empty list.
     */
    @OnClick({R.id.img_search_clear, R.id.ll_back_layout, R.id.txv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search_clear:
                etSearch.setText("");
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_clear_history:
                mHistoryList.clear();
                mExchangeSearchHistoryAdpter.notifyDataSetChanged();
                ShareprefUtils.saveString(this,historyFlag,"");
                lvHistory.setLabels(mHistoryList,mLvHotLister);
                break;
        }
    }

    @Override
    public void getHotListSuccess(ArrayList<String> sybolList) {

    }

    @Override
    public void getHotReferenceListSuccess(ArrayList<SearchReferenceBean> referenceList) {
        // A non-empty response replaces the hot entries and shows the card. A null or empty
        // response hides the card and leaves the old entries in mHotList.
        if(referenceList != null && referenceList.size() > 0){

            mHotList.clear();
            mHotList.addAll(referenceList);
            mExchangeSearchHotAdpter.notifyDataSetChanged();
            cvHotLayout.setVisibility(View.VISIBLE);
            lvHot.setLabels(mHotList,mLvHotLister);
        }else{
            cvHotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies label text for both the hot and history label views. For example, symbol BTC with
     * reference USDT shows "BTC/USDT".
     */
    LabelsView.LabelTextProvider mLvHotLister = new LabelsView.LabelTextProvider<SearchReferenceBean>() {
        @Override
        public CharSequence getLabelText(TextView label, int position, SearchReferenceBean c) {
            return c.getSymbol() + "/" + c.getReference();
        }
    };
    @Override
    public void getReferenceListSuccess(ArrayList<SearchReferenceBean> referenceList) {
        // A null or empty response keeps the cached list. Otherwise the list is replaced and
        // persisted, so the next launch searches the latest list before the network answers.
        if(referenceList != null && referenceList.size() > 0){
            if(mReferenceList != null){
                mReferenceList.clear();
            }
            mReferenceList.addAll(referenceList);
            ShareprefUtils.saveString(this,referenceFlag,new Gson().toJson(mReferenceList));
        }
    }

    @Override
    public void getSymbolListSuccess(ArrayList<SearchReferenceBean> symbolList) {
        // Symbols are cached the same way, but searchData filters only mReferenceList.
        if(symbolList != null && symbolList.size() > 0){
            if(mSymbolList != null){
                mSymbolList.clear();
            }
            mSymbolList.addAll(symbolList);
            ShareprefUtils.saveString(this,symbolFlag,new Gson().toJson(mSymbolList));
        }
    }

    /**
     * Failure and error callbacks change nothing, so cached lists and the current visibility stay
     * as they are.
     */
    @Override
    public void getHotListFail(int code) {

    }

    @Override
    public void getHotReferenceListFail(int code) {

    }

    @Override
    public void getReferenceListFail(int code) {

    }

    @Override
    public void getSymbolListFail(int code) {

    }

    @Override
    public void onError(int code) {

    }



    /**
     * An empty or null string gives a new empty list. Otherwise Gson parses the JSON array, with
     * the TypeToken subclass carrying the generic element type. Malformed JSON makes Gson throw.
     */
    private ArrayList<SearchReferenceBean> getData(String jsonStr) {
        ArrayList<SearchReferenceBean> mList = new ArrayList<>();
        if(!TextUtils.isEmpty(jsonStr)) {
            Type type = new TypeToken<ArrayList<SearchReferenceBean>>() {
            }.getType();
            mList = new Gson().fromJson(jsonStr, type);
        }
        return mList;
    }

    /**
     * Parses the same way as getData; used for the history key.
     */
    private ArrayList<SearchReferenceBean> getHistoryData(String jsonStr) {
        ArrayList<SearchReferenceBean> mList = new ArrayList<>();
        if(!TextUtils.isEmpty(jsonStr)) {
            Type type = new TypeToken<ArrayList<SearchReferenceBean>>() {
            }.getType();
            mList = new Gson().fromJson(jsonStr, type);
        }
        return mList;
    }

    /**
     * 保存历史记录
     * @param exchangeSearchBean
     */
    private void saveHistory(SearchReferenceBean exchangeSearchBean){
        // A null bean is ignored. Trace: history [A, B, C] and saving B removes it, giving [A, C],
        // then inserts it at the front, giving [B, A, C]. The grid and labels are then refreshed
        // and the list is stored as JSON.
        if(exchangeSearchBean != null){
            // 移除重复
            removeRepetitionData(exchangeSearchBean);
            mHistoryList.add(0,exchangeSearchBean);
            // 最多保存20个
            if(mHistoryList != null && mHistoryList.size() > 20){
                // Clearing the subList removes indexes 20 and up from the backing list. A 21st
                // entry therefore drops the oldest one, keeping 20.
                mHistoryList.subList(20, mHistoryList.size()).clear();
            }
            mExchangeSearchHistoryAdpter.notifyDataSetChanged();
            lvHistory.setLabels(mHistoryList,mLvHotLister);
            if(mHistoryList != null && mHistoryList.size() > 0){
                ShareprefUtils.saveString(this,historyFlag,new Gson().toJson(mHistoryList));
            }else{
                ShareprefUtils.saveString(this,historyFlag,"");
            }
        }
    }

    /**
     * 移除重复数据
     */
    private void removeRepetitionData(SearchReferenceBean searchReferenceBean){
        if(mHistoryList != null && mHistoryList.size() > 0){
            // List.remove(Object) drops only the first element that SearchReferenceBean.equals
            // matches.
            mHistoryList.remove(searchReferenceBean);
        }
    }

    /**
     * 搜索
     */
    private void searchData(String key){

        // If the result is non-empty, the key goes to the adapter and the adapter's data is
        // replaced with exactly mSearchList, which keeps click positions aligned. A null or empty
        // result shows the empty view and leaves the adapter's old data hidden.
        mSearchList = mGetSearchNameSortUtil.searchReference(key,mReferenceList);
        if(mSearchList != null && mSearchList.size() > 0){
            rvSearch.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
            mExchangeSearchAdpter.setKeyStr(key);
            mExchangeSearchAdpter.getData().clear();
            mExchangeSearchAdpter.addData(mSearchList);
        }else{
            rvSearch.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }
}
