/*
 * Search screen for money market symbols: cached reference, symbol and history lists are read from
 * shared preferences, the presenter is asked for the hot list and the symbol list, and typed text
 * is filtered locally against the symbol list. The click listeners are attached to adapters that
 * initView creates, so initView has to run before initListener. Clicking a search result, hot
 * label or history label opens a symbol detail page in FlightWebAcitvity and moves that symbol to
 * the front of a history capped at 20 entries, saved as JSON. Presenter success callbacks replace
 * the cached lists in place and write them back as JSON.
 */
package com.dalmelor.exchanges.ui.money;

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
import com.dalmelor.exchanges.ui.adpter.MoneySearchHotAdpter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.ExchangeSearchView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MoneySearchActivity extends BaseActivity<ExchangeSearchPresenter> implements ExchangeSearchView {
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
    @BindView(R.id.lv_hot)
    LabelsView lvHot;
    @BindView(R.id.lv_history)
    LabelsView lvHistory;

    /**
     * Shared-preference keys; each holds a JSON array, or an empty string, which the loaders read
     * back as an empty list.
     */
    private String referenceFlag = "reference";
    private String symbolFlag = "symbol";
    private String historyFlag = "history";

    /**
     * Grid settings shared by the hot and history grids: 5 columns, with spacing 10 and
     * includeEdge passed to GridSpacingItemDecoration.
     */
    private int spanCount = 5;
    private int spacing = 10;
    private boolean includeEdge = false;

    ExchangeSearchAdpter mExchangeSearchAdpter;
    MoneySearchHotAdpter mExchangeSearchHotAdpter;
    MoneySearchHotAdpter mExchangeSearchHistoryAdpter;

    GetSearchNameSortUtil mGetSearchNameSortUtil;

    /**
     * mHotList and mHistoryList are handed to adapters and LabelsViews in initView, so later
     * updates change them in place and then notify the views; mSearchList is instead replaced on
     * every search.
     */
    ArrayList<String> mHotList = new ArrayList<>();
    ArrayList<String> mHistoryList = new ArrayList<>();
    ArrayList<SearchReferenceBean> mSearchList = new ArrayList<>();
    ArrayList<SearchReferenceBean> mReferenceList = new ArrayList<>();
    ArrayList<SearchReferenceBean> mSymbolList = new ArrayList<>();

    @Override
    public void initView() {
        enableSwipeFlag = true;
        etSearch.setHint(R.string.hint_search_money);
        hideSoftKeyboard();

        txvTitleContent.setText(R.string.search);

        // Lists cached from earlier sessions; a missing key yields an empty list, so searching
        // works on cached symbols before getSymbolList returns.
        mReferenceList = getData(ShareprefUtils.getString(MoneySearchActivity.this, referenceFlag, ""));
        mSymbolList = getData(ShareprefUtils.getString(MoneySearchActivity.this, symbolFlag, ""));
        // Loaded before the history adapter is built, because the adapter keeps this list instance
        // and later in-place edits depend on sharing it.
        mHistoryList = getHistoryData(ShareprefUtils.getString(MoneySearchActivity.this, historyFlag, ""));

        rvHot.setLayoutManager(new GridLayoutManager(MoneySearchActivity.this, spanCount));
        rvHot.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mExchangeSearchHotAdpter = new MoneySearchHotAdpter(mHotList);
        rvHot.setAdapter(mExchangeSearchHotAdpter);


        rvHistory.setLayoutManager(new GridLayoutManager(MoneySearchActivity.this, spanCount));
        rvHistory.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mExchangeSearchHistoryAdpter = new MoneySearchHotAdpter(mHistoryList);
        rvHistory.setAdapter(mExchangeSearchHistoryAdpter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mExchangeSearchAdpter = new ExchangeSearchAdpter(mSearchList);
        mExchangeSearchAdpter.setFromType(0);
        rvSearch.setAdapter(mExchangeSearchAdpter);

        mGetSearchNameSortUtil = new GetSearchNameSortUtil();

        // History labels are drawn from the stored list right away; hot labels wait for
        // getHotListSuccess.
        lvHistory.setLabels(mHistoryList, mLvHotLister);
    }

    @Override
    public void initData() {
        // Both results come back through the ExchangeSearchView callbacks further down.
        mPresenter.getHotList();
        mPresenter.getSymbolList();
    }

    @Override
    public void initListener() {
        // A hot label click opens the detail page and records the symbol in history; the size
        // check skips positions that are no longer in the list.
        lvHot.setOnLabelClickListener((label, data, position) -> {
            if (mHotList != null && mHotList.size() > position) {
                // Example: symbol ABC gives WEB_H5_IP + "/moneyMarketDetails?symbol=ABC" followed
                // by whatever Tools.urlStr returns.
                String url = HttpAddress.WEB_H5_IP + "/moneyMarketDetails?symbol=" + mHotList.get(position) + Tools.urlStr(MoneySearchActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
                saveHistory(mHotList.get(position));
            }
        });
        // Grid item clicks open the same page but, unlike label clicks, do not call saveHistory.
        mExchangeSearchHotAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (mHotList != null && mHotList.size() > position) {
                String url = HttpAddress.WEB_H5_IP + "/moneyMarketDetails?symbol=" + mHotList.get(position) + Tools.urlStr(MoneySearchActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
            }
        });
        // Clicking a history label moves that symbol to the front, because saveHistory removes the
        // old copy before inserting it.
        lvHistory.setOnLabelClickListener((label, data, position) -> {
            if (mHistoryList != null && mHistoryList.size() > position) {
                String url = HttpAddress.WEB_H5_IP + "/moneyMarketDetails?symbol=" + mHistoryList.get(position) + Tools.urlStr(MoneySearchActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
                saveHistory(mHistoryList.get(position));
            }
        });
        mExchangeSearchHistoryAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (mHistoryList != null && mHistoryList.size() > position) {
                String url = HttpAddress.WEB_H5_IP + "/moneyMarketDetails?symbol=" + mHistoryList.get(position) + Tools.urlStr(MoneySearchActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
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
                // Non-empty text hides the hot/history scroll area, shows the results card and
                // reruns the search on every edit; empty text restores the default view. Example:
                // typing "a" then "ab" searches twice, and deleting both characters shows the
                // scroll area again.
                String str = etSearch.getText().toString();
                if (0 < str.length()) {
                    imgSearchClear.setVisibility(View.VISIBLE);
                    ndScrollview.setVisibility(View.GONE);
                    cvSearchLayout.setVisibility(View.VISIBLE);
                    searchData(str);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    imgSearchClear.setVisibility(View.INVISIBLE);
                    ndScrollview.setVisibility(View.VISIBLE);
                    cvSearchLayout.setVisibility(View.GONE);
                }
            }
        });

        // Positions index mSearchList, which holds the same items the adapter was last refilled
        // with in searchData.
        mExchangeSearchAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (mSearchList != null && mSearchList.size() > position) {
                String url = HttpAddress.WEB_H5_IP + "/moneyMarketDetails?symbol=" + mSearchList.get(position).getSymbol() + Tools.urlStr(MoneySearchActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
                saveHistory(mSearchList.get(position).getSymbol());
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_search;
    }

    @Override
    protected ExchangeSearchPresenter createPresenter() {
        return new ExchangeSearchPresenter(this);
    }


    /**
     * Clearing the text goes through afterTextChanged, which switches back to the default view.
     * Clearing history empties the list in place, refreshes both the grid and the labels, and
     * stores an empty string that getHistoryData reads back as an empty list.
     */
    @OnClick({R.id.ll_back_layout, R.id.img_search_clear, R.id.txv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.img_search_clear:
                etSearch.setText("");
                break;
            case R.id.txv_clear_history:
                mHistoryList.clear();
                mExchangeSearchHistoryAdpter.notifyDataSetChanged();
                ShareprefUtils.saveString(MoneySearchActivity.this, historyFlag, "");
                lvHistory.setLabels(mHistoryList, mLvHotLister);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void getHotListSuccess(ArrayList<String> list) {
        if (null != list && list.size() > 0) {
            mHotList.clear();
            mHotList.addAll(list);
            mExchangeSearchHotAdpter.notifyDataSetChanged();
            cvHotLayout.setVisibility(View.VISIBLE);
            lvHot.setLabels(mHotList, mLvHotLister);
        }else{
            cvHotLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getHotListFail(int errorCode) {

    }

    @Override
    public void getHotReferenceListSuccess(ArrayList<SearchReferenceBean> list) {

    }

    @Override
    public void getHotReferenceListFail(int errorCode) {

    }

    @Override
    public void getReferenceListSuccess(ArrayList<SearchReferenceBean> list) {
        if ((null != list) && (0 < list.size())) {
            if (mReferenceList != null) {
                mReferenceList.clear();
            }
            mReferenceList.addAll(list);
            ShareprefUtils.saveString(MoneySearchActivity.this, referenceFlag, new Gson().toJson(mReferenceList));
        }
    }

    @Override
    public void getReferenceListFail(int errorCode) {

    }

    @Override
    public void getSymbolListSuccess(ArrayList<SearchReferenceBean> list) {
        if ((null != list) && (0 < list.size())) {
            if (mSymbolList != null) {
                mSymbolList.clear();
            }
            mSymbolList.addAll(list);
            ShareprefUtils.saveString(MoneySearchActivity.this, symbolFlag, new Gson().toJson(mSymbolList));
        }
    }

    @Override
    public void getSymbolListFail(int errorCode) {

    }

    /**
     * An empty string returns a new empty list; anything else is parsed by Gson as a JSON array of
     * SearchReferenceBean, and malformed JSON makes Gson throw.
     */
    private ArrayList<SearchReferenceBean> getData(String dataStr) {
        ArrayList<SearchReferenceBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(dataStr)) {
            // TypeToken keeps the generic element type, which Gson needs to build
            // SearchReferenceBean items rather than generic maps.
            Type type = new TypeToken<ArrayList<SearchReferenceBean>>() {
            }.getType();
            list = new Gson().fromJson(dataStr, type);
        }
        return list;
    }

    /**
     * Same as getData, for the plain string history array.
     */
    private ArrayList<String> getHistoryData(String dataStr) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(dataStr)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            list = new Gson().fromJson(dataStr, type);
        }
        return list;
    }

    /**
     * Empty symbols are ignored. Example: with history [B, A, C] and str A, A is removed, giving
     * [B, C], then inserted first, giving [A, B, C]; a new symbol added to 20 entries makes 21,
     * and the oldest is cut.
     */
    private void saveHistory(String str) {
        if (!TextUtils.isEmpty(str)) {
            removeRepetitionData(str);
            mHistoryList.add(0, str);
            if (mHistoryList != null && mHistoryList.size() > 20) {
                // keep only the 20 most recent entries
                mHistoryList.subList(20, mHistoryList.size()).clear();
            }
            mExchangeSearchHistoryAdpter.notifyDataSetChanged();
            lvHistory.setLabels(mHistoryList, mLvHotLister);
            if ((null != mHistoryList) && (mHistoryList.size() > 0)) {
                ShareprefUtils.saveString(MoneySearchActivity.this, historyFlag, new Gson().toJson(mHistoryList));
            } else {
                ShareprefUtils.saveString(MoneySearchActivity.this, historyFlag, "");
            }
        }
    }

    /**
     * remove(Object) drops only the first equal string, found by equals.
     */
    private void removeRepetitionData(String str) {
        if (mHistoryList != null && mHistoryList.size() > 0) {
            mHistoryList.remove(str);
        }
    }

    /**
     * Filtering is local over mSymbolList through GetSearchNameSortUtil, with no request made. On
     * a match the key goes to the adapter and the adapter's list is cleared and refilled; with no
     * match the old adapter items stay but are hidden behind the empty view.
     */
    private void searchData(String str) {
        mSearchList = mGetSearchNameSortUtil.searchSymbol(str, mSymbolList);
        if (null != mSearchList && mSearchList.size() > 0) {
            rvSearch.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
            mExchangeSearchAdpter.setKeyStr(str);
            mExchangeSearchAdpter.getData().clear();
            mExchangeSearchAdpter.addData(mSearchList);
        } else {
            rvSearch.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Label text is the string itself; one provider serves both LabelsViews.
     */
    LabelsView.LabelTextProvider mLvHotLister = new LabelsView.LabelTextProvider<String>() {
        @Override
        public CharSequence getLabelText(TextView label, int position, String data) {
            return data;
        }
    };
}
