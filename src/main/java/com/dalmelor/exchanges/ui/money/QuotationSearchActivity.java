/*
 * Lets the user find a symbol and open its detail screen. The optional list is read from shared
 * preferences as JSON, where QuotationFragment stores it, or fetched through the presenter. Typing
 * filters that list through QuotationSearchUtil into a result list and swaps the hot/history area
 * for the result card. Hot symbols come from the presenter. Search history is a most-recent-first
 * list of up to 50 symbols, saved as JSON under QUOTATION_SEARCH_HISTORY. Tapping a hot, result or
 * history item opens the detail screen and moves that symbol to the front of the history.
 */
package com.dalmelor.exchanges.ui.money;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.common.utils.QuotationSearchUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.QuotationSearchPresenter;
import com.dalmelor.exchanges.ui.adpter.HotSymbolAdapter;
import com.dalmelor.exchanges.ui.adpter.QuotationHistoryAdapter;
import com.dalmelor.exchanges.ui.adpter.QuotationSearchAdapter;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.QuotationSearchView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情搜索界面
 */
public class QuotationSearchActivity extends BaseActivity<QuotationSearchPresenter> implements QuotationSearchView {


    private static final String QUOTATION_SEARCH_HISTORY = "QUOTATION_SEARCH_HISTORY";
    /**
     * addHistory trims the oldest entry so the history never grows past this size.
     */
    private static final int HISTORY_COUNT_MAX = 50;
    /**
     * When a result comes back with this request code, the search text is cleared, which through
     * the text watcher brings back the hot and history view.
     */
    private static final int TO_QUOTATION_DETAIL_REQ = 1;

    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_close)
    TextView txvClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;
    @BindView(R.id.cv_search_layout)
    CardView cvSearchLayout;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.cv_hot_layout)
    CardView cvHotLayout;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.txv_clear_history)
    TextView txvClearHistory;
    @BindView(R.id.cv_history_layout)
    CardView cvHistoryLayout;
    @BindView(R.id.nd_scrollview)
    NestedScrollView ndScrollview;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.txv_empty)
    TextView txvEmpty;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;

    /**
     * Three columns with spacing 14 between cells and none at the outer edges, shared by the hot
     * and history grids.
     */
    private int spanCount = 3;
    private int spacing = 14;
    private boolean includeEdge = false;

    private ArrayList<HotSymbolBean> mHotSymbolList = new ArrayList<>();
    /**
     * Source list for searching; it is replaced only when a non-empty list is parsed or received.
     */
    private ArrayList<OptionalListBean> mOptionalList = new ArrayList<>();

    private ArrayList<OptionalListBean> mSearchResultList = new ArrayList<>();
    /**
     * Newest first. It is passed to mQuotationHistoryAdapter at construction and afterwards only
     * mutated in place, never reassigned, with the adapter notified after each change.
     */
    private ArrayList<String> mHistoryList = new ArrayList<>();
    private HotSymbolAdapter mHotSymbolAdapter;
    private QuotationHistoryAdapter mQuotationHistoryAdapter;
    private QuotationSearchAdapter mQuotationSearchAdapter;
    private QuotationSearchUtil mQuotationSearchUtil;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quotation_search;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.hint_search_money);
        etSearch.setHint(R.string.input_symbol_search);
        etSearch.setHintTextColor(getResources().getColor(R.color.color_afc2d1));
        hideSoftKeyboard();

        // Giving the hot grid focus draws initial focus away from the search box.
        rvHot.setFocusable(true);
        rvHot.setFocusableInTouchMode(true);
        rvHot.requestFocus();

        // Loaded before the history adapter is built from it and before setClearTextColor reads
        // it.
        mHistoryList = getHistoryData(ShareprefUtils.getString(this, QUOTATION_SEARCH_HISTORY, ""));

        rvHot.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvHot.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mHotSymbolAdapter = new HotSymbolAdapter(mHotSymbolList);
        rvHot.setAdapter(mHotSymbolAdapter);
        rvHistory.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvHistory.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mQuotationHistoryAdapter = new QuotationHistoryAdapter(mHistoryList);
        rvHistory.setAdapter(mQuotationHistoryAdapter);

        setClearTextColor();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mQuotationSearchAdapter = new QuotationSearchAdapter(mSearchResultList);
        rvSearch.setAdapter(mQuotationSearchAdapter);
        mQuotationSearchUtil = new QuotationSearchUtil();
    }


    @Override
    public void initData() {
        // init optional list
        String jsonStr = ShareprefUtils.getString(this, "KEY_OPTIONAL_INDEX_LIST", "");
        // A stored list that parses to null or empty leaves mOptionalList as it is, with no fetch.
        // Only a missing or blank string, or a parse exception, triggers the presenter request.
        if (!TextUtils.isEmpty(jsonStr.trim())) {
            try {
                Type type = new TypeToken<List<OptionalListBean>>() {
                }.getType();
                ArrayList<OptionalListBean> optionalTempList = new Gson().fromJson(jsonStr, type);
                if (optionalTempList != null && optionalTempList.size() > 0) {
                    mOptionalList.clear();
                    mOptionalList.addAll(optionalTempList);
                }
            } catch (Exception e) {
                mPresenter.getQuotationOptionalList();
            }
        } else {
            mPresenter.getQuotationOptionalList();
        }
        // Hot symbols are requested on every initData, whatever the state of the optional list.
        mPresenter.getHotSymbolList();
    }

    @Override
    public void initListener() {
        mHotSymbolAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the list size before use, as in the two listeners
            // below.
            if (mHotSymbolList != null && mHotSymbolList.size() > position) {
                toDetailActivity(mHotSymbolList.get(position).getSymbol());
                // Opening the detail screen and then calling addHistory moves the symbol to the
                // front of the history, even when it was already there.
                addHistory(mHotSymbolList.get(position).getSymbol());
            }
        });

        mQuotationSearchAdapter.setOnItemClickListener((adapterSearch, searchView, searchPosition) -> {
            if (mSearchResultList != null && mSearchResultList.size() > searchPosition) {
                toDetailActivity(mSearchResultList.get(searchPosition).getSymbol());
                addHistory(mSearchResultList.get(searchPosition).getSymbol());
            }
        });


        mQuotationHistoryAdapter.setOnItemClickListener((adapterHis, historyView, hisPosition) -> {
            if (mHistoryList != null && mHistoryList.size() > hisPosition) {
                toDetailActivity(mHistoryList.get(hisPosition));
                // Re-tapping a history item moves it to index 0, since addHistory removes the old
                // entry first.
                addHistory(mHistoryList.get(hisPosition));
            }
        });

        mQuotationHistoryAdapter.addChildClickViewIds(R.id.iv_delete);
        mQuotationHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removes the first entry equal to this symbol; addHistory keeps each symbol at
                // most once, so that entry is the tapped row. It is saved right away so the
                // deletion survives a restart.
                removeRepetitionHistory(mHistoryList.get(position));
                mQuotationHistoryAdapter.notifyDataSetChanged();
                saveHistory();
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
            public void afterTextChanged(Editable editable) {
                String searchKey = etSearch.getText().toString();
                // Any non-empty text, spaces included, runs a search on each change. Clearing the
                // text hides the results and shows hot and history again.
                if (searchKey.length() > 0) {
                    imgSearchClear.setVisibility(View.VISIBLE);
                    ndScrollview.setVisibility(View.GONE);
                    cvSearchLayout.setVisibility(View.VISIBLE);
                    searchData(searchKey);
                } else {
                    imgSearchClear.setVisibility(View.INVISIBLE);
                    ndScrollview.setVisibility(View.VISIBLE);
                    cvSearchLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected QuotationSearchPresenter createPresenter() {
        return new QuotationSearchPresenter(this);
    }


    @OnClick({R.id.txv_clear_history, R.id.ll_back_layout, R.id.img_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_clear_history:
                // Emptying the list makes saveHistory store "" and grey out the clear label.
                mHistoryList.clear();
                mQuotationHistoryAdapter.notifyDataSetChanged();
                saveHistory();
                break;
            case R.id.img_search_clear:
                // Clearing goes through the text watcher, which restores the hot and history view.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TO_QUOTATION_DETAIL_REQ) {
            etSearch.setText("");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onError() {

    }

    /**
     * 获取自选列表
     *
     * @param optionalList
     */
    @Override
    public void getQuotationOptionalListSuccess(ArrayList<OptionalListBean> optionalList) {
        // A null or empty reply keeps the list loaded in initData. Unlike QuotationFragment, this
        // screen does not persist the list.
        if (optionalList != null && optionalList.size() > 0) {
            mOptionalList.clear();
            mOptionalList.addAll(optionalList);
        }
    }

    /**
     * 获取自选列表失败
     */
    @Override
    public void getQuotationOptionalListFail(int errorCode) {

    }


    /**
     * 获取热门列表
     *
     * @param hotSymbolList
     */
    @Override
    public void getHotSymbolListSuccess(ArrayList<HotSymbolBean> hotSymbolList) {
        // A null or empty reply hides the hot card, leaving only the history.
        if (hotSymbolList != null && hotSymbolList.size() > 0) {
            mHotSymbolList.clear();
            mHotSymbolList.addAll(hotSymbolList);
            mHotSymbolAdapter.notifyDataSetChanged();
            cvHotLayout.setVisibility(View.VISIBLE);
        } else {
            cvHotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取热门列表失败
     */
    @Override
    public void getHotSymbolListFail(int errorCode) {

    }

    /**
     * Empty or null input gives a new empty list; otherwise Gson parses the JSON array of symbols.
     */
    private ArrayList<String> getHistoryData(String data) {
        ArrayList<String> localList = new ArrayList<String>();
        if (!TextUtils.isEmpty(data)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            localList = new Gson().fromJson(data, type);
        }
        return localList;
    }

    /**
     * 添加历史记录
     *
     * @param symbol
     */
    private void addHistory(String symbol) {
        if (!TextUtils.isEmpty(symbol)) {
            // Removing the duplicate before the size check means re-adding an existing symbol
            // never drops the oldest one. Example: with 50 entries and a new symbol, index 49 is
            // removed and the symbol is inserted at 0, keeping 50. With the symbol already at
            // index 10, it is removed, leaving 49, and reinserted at 0.
            removeRepetitionHistory(symbol);
            if (mHistoryList != null && mHistoryList.size() >= HISTORY_COUNT_MAX) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
            mHistoryList.add(0, symbol);
            mQuotationHistoryAdapter.notifyDataSetChanged();
            saveHistory();
        }
    }

    /**
     * 保存历史记录到sp
     */
    private void saveHistory() {
        // The label color is refreshed on every save, so it follows the history after adds,
        // deletes and clears.
        setClearTextColor();
        if (mHistoryList != null && mHistoryList.size() > 0) {
            ShareprefUtils.saveString(this, QUOTATION_SEARCH_HISTORY, new Gson().toJson(mHistoryList));
        } else {
            // An empty history is stored as "", which getHistoryData reads back as an empty list.
            ShareprefUtils.saveString(this, QUOTATION_SEARCH_HISTORY, "");
        }
    }

    /**
     * 去除重复记录
     *
     * @param symbol
     */
    private void removeRepetitionHistory(String symbol) {
        if (mHistoryList != null && mHistoryList.size() > 0) {
            // List.remove(Object) removes only the first equal entry and does nothing when the
            // symbol is absent.
            mHistoryList.remove(symbol);
        }
    }

    /**
     * 搜索
     *
     * @param key
     */
    private void searchData(String key) {
        // Results come from QuotationSearchUtil.searchSymbol over mOptionalList for the current
        // key.
        mSearchResultList = mQuotationSearchUtil.searchSymbol(key, mOptionalList);
        if (mSearchResultList != null && mSearchResultList.size() > 0) {
            rvSearch.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
            // The adapter gets the key, and its data is cleared and refilled with the new results.
            // With no results, the empty-state layout is shown instead.
            mQuotationSearchAdapter.setKeyStr(key);
            mQuotationSearchAdapter.getData().clear();
            mQuotationSearchAdapter.addData(mSearchResultList);
        } else {
            rvSearch.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置 清除历史记录文本颜色
     */
    private void setClearTextColor() {
        // Theme color when there is history to clear, muted color otherwise.
        if (mHistoryList != null && mHistoryList.size() > 0) {
            txvClearHistory.setTextColor(getResources().getColor(R.color.theme_title_color));
        } else {
            txvClearHistory.setTextColor(getResources().getColor(R.color.color_afc2d1));
        }
    }


    /**
     * 转到详情
     *
     * @param symbol
     */
    private void toDetailActivity(String symbol) {
        SymbolDetailActivity.startSymbolDetailActivity(this, symbol);
    }

}
