/*
 * Lets the user search trading pairs by a typed keyword, tick pairs from the results and, on
 * confirm, save the ticked set and open the screen chosen by the caller. initView reads the cached
 * reference list, symbol list and search history from shared preferences as Gson JSON. initData
 * asks the presenter for fresh references, whose callback replaces the cache, and seeds mPickList
 * from CoinUtils. Every text change runs searchData over mReferenceList and builds new row beans
 * whose tick state comes from mPickList. That set is shared by the row click handler, the count
 * label and the confirm button.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.SearchReferenceBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.CoinUtils;
import com.dalmelor.exchanges.common.utils.GetSearchNameSortUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.ExchangeSearchPresenter;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairItemBean;
import com.dalmelor.exchanges.ui.mine.stare.StareAddActivity;
import com.dalmelor.exchanges.view.ExchangeSearchView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExchangeSearchPairActivity extends BaseActivity<ExchangeSearchPresenter> implements ExchangeSearchView {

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

    @BindView(R.id.rl_bottom_float)
    RelativeLayout mBottomFloatRl;

    @BindView(R.id.btn_confirm)
    Button mConfirmBtn;

    @BindView(R.id.lv_hot)
    LabelsView lvHot;
    @BindView(R.id.lv_history)
    LabelsView lvHistory;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.tv_select_count)
    TextView mSelectCountTv;

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.cv_hot_layout)
    CardView cvHotLayout;
    @BindView(R.id.cv_history_layout)
    CardView cvHistoryLayout;
    /**
     * Shared-preference keys: each holds a JSON array of SearchReferenceBean written by Gson, and
     * an empty string means nothing is stored.
     */
    private String referenceFlag = "reference_1";//本地储存基准
    private String symbolFlag = "symbol_1";//本地储存交易对
    private String historyFlag = "history_1";//本地储存搜索历史

    private int spanCount = 4;
    private int spacing = 10;
    private boolean includeEdge = false;

    /**
     * Filled only by getHotReferenceListSuccess and shown as labels in lvHot.
     */
    ArrayList<SearchReferenceBean> mHotList = new ArrayList<>();
    ArrayList<SearchReferenceBean> mHistoryList = new ArrayList<>();

    /**
     * Backing list handed to the adapter's constructor; searchData refills this same list in place
     * and then notifies the adapter, instead of assigning a new list.
     */
    ArrayList<ExchangePairItemBean> mSearchList = new ArrayList<>();
    ExchangeSearchPairAdapter mExchangeSearchAdpter;

    /**
     * Ticked pairs, kept across searches. As a HashSet, contains and remove depend on
     * ExchangePairItemBean's equals and hashCode, because searchData asks about newly built beans
     * rather than the stored ones.
     */
    Set<ExchangePairItemBean> mPickList = new HashSet<>();

    GetSearchNameSortUtil mGetSearchNameSortUtil;
    ArrayList<SearchReferenceBean> mReferenceList = new ArrayList<>();
    ArrayList<SearchReferenceBean> mSymbolList = new ArrayList<>();
    /**
     * Read from the intent in initView. On confirm, 0 opens ExchangeFilterMainActivity, 1 opens
     * StareAddActivity, and any other value opens nothing.
     */
    private int symbolFrom = 0;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_search_pair;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Defaults to 0 when the extra is missing, so confirm then goes to
        // ExchangeFilterMainActivity.
        symbolFrom = getIntent().getIntExtra(HttpAddress.SYMBOL_FROM, 0);
        etSearch.setHint(R.string.hint_search_money);
        hideSoftKeyboard();
        txvTitleContent.setText(R.string.hint_search_money);

        //获取本地储存基准
        String reference = ShareprefUtils.getString(this, referenceFlag, "");
        // getData turns an empty stored string into an empty list, so a first run starts with
        // empty lists rather than a parse of "".
        mReferenceList = getData(reference);

        //获取本地储存交易对
        String symbol = ShareprefUtils.getString(this, symbolFlag, "");
        mSymbolList = getData(symbol);

        //获取搜索历史
        String history = ShareprefUtils.getString(this, historyFlag, "");
        mHistoryList = getHistoryData(history);

        LinearLayoutManager mSearchLayout = new LinearLayoutManager(this);
        mSearchLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mExchangeSearchAdpter = new ExchangeSearchPairAdapter(mSearchList);
        // Inflated against the list's parent only for layout params (attach is false); the adapter
        // then shows it below the last result.
        View footerView = getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) rvSearch.getParent(), false);
        mExchangeSearchAdpter.addFooterView(footerView);//添加底部空布局
        rvSearch.setAdapter(mExchangeSearchAdpter);

        mGetSearchNameSortUtil = new GetSearchNameSortUtil();

        // Label text comes from mLvHotLister, e.g. "BTC" for a history entry without a reference.
        lvHistory.setLabels(mHistoryList, mLvHotLister);

        // The floating confirm bar stays hidden until a search returns matches.
        setBottomFloatLayoutVisible(false);
    }


    @Override
    public void initData() {
        // The answer arrives later in getReferenceListSuccess. Until then, searches run against
        // the cached copy loaded in initView.
        mPresenter.getReferenceListV2();//拉取支持基准币种
        // Restores the saved selection so earlier ticks show in new searches and count toward the
        // limit.
        initPickList();//获取选中列表
        showSelectCount();
    }

    @Override
    public void initListener() {
        // Clearing and then appending fires afterTextChanged twice: first with empty text, which
        // restores the panels, then with the symbol, which runs the search. Append also leaves the
        // cursor after the symbol.
        lvHistory.setOnLabelClickListener((view, label, position) -> {
            // The position is checked against the current list so a click on a stale label cannot
            // index past its end.
            if (mHistoryList != null && mHistoryList.size() > position) {
                EditText editText = etSearch;
                if (editText != null) {
                    editText.setText("");
                    etSearch.append(mHistoryList.get(position).getSymbol());
                }
            }

        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only hides the keyboard; the search itself already runs from the text watcher.
                // Returning false keeps the default editor action handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                }
                return false;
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
                String key = etSearch.getText().toString();
                // Non-empty text swaps the hot/history scroll area for the result card and
                // searches on every keystroke. Empty text restores the panels and hides the
                // confirm bar.
                if (key.length() > 0) {
                    imgSearchClear.setVisibility(View.VISIBLE);
                    ndScrollview.setVisibility(View.GONE);
                    cvSearchLayout.setVisibility(View.VISIBLE);
                    searchData(key);
                } else {
                    imgSearchClear.setVisibility(View.INVISIBLE);
                    ndScrollview.setVisibility(View.VISIBLE);
                    cvSearchLayout.setVisibility(View.GONE);

                    setBottomFloatLayoutVisible(false);
                }
            }
        });
        // Unticking always succeeds. Ticking succeeds only if savePickList accepts the bean, which
        // needs fewer than MAX_SELECT_PAIR_NUM picks; otherwise a toast shows and the row stays
        // unticked.
        mExchangeSearchAdpter.setOnItemClickListener(((adapter, view, position) -> {
            setBottomFloatLayout(false);
            // The size check uses mSearchList, so positions beyond the data rows, such as the
            // footer, are skipped.
            if (mSearchList != null && mSearchList.size() > position) {
                ExchangePairItemBean item = (ExchangePairItemBean) adapter.getItem(position);
                if (item.isSelect()) {
                    item.setSelect(false);
                    adapter.notifyItemChanged(position);
                    removePick(item);
                } else {
                    if (savePickList(item)) {
                        item.setSelect(true);
                        adapter.notifyItemChanged(position);
                    }
                }

                // Updates the count label and the confirm button's enabled state after each
                // toggle.
                showSelectCount();
            }

        }));

        // Returns false so the list still receives the touch and can scroll.
        rvSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setBottomFloatLayout(false);
                return false;
            }
        });
    }

    @Override
    protected ExchangeSearchPresenter createPresenter() {
        return new ExchangeSearchPresenter(this);
    }

    /**
     * These ids are wired to this method by ExchangeSearchPairActivity_ViewBinding through
     * debouncing click listeners.
     */
    @OnClick({R.id.img_search_clear, R.id.txv_clear_history, R.id.ll_back_layout,R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search_clear:

                // Clearing the text triggers afterTextChanged with an empty key, which resets the
                // panels and hides the bar.
                etSearch.setText("");
                break;
            case R.id.txv_clear_history:
                // Empties both the in-memory list and the stored copy; the stored "" is read back
                // by getHistoryData as an empty list.
                mHistoryList.clear();
                ShareprefUtils.saveString(this, historyFlag,"");
                lvHistory.setLabels(mHistoryList, mLvHotLister);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.btn_confirm:
                // The history entry gets only the upper-cased typed text as its symbol and no
                // reference, e.g. typing "btc" stores "BTC", and its label shows just "BTC".
                if (etSearch != null && etSearch.length() > 0) {
                    SearchReferenceBean bean = new SearchReferenceBean();
                    bean.setSymbol(etSearch.getText().toString().toUpperCase());
                    saveHistory(bean);
                }
                //存储选中的交易对
                CoinUtils.saveSelectPair(mPickList,true);
                if (symbolFrom == 0) {
                    Intent intent = new Intent(ExchangeSearchPairActivity.this, ExchangeFilterMainActivity.class);
                    // With CLEAR_TOP, if the target screen is already in the back stack, the
                    // activities above it, this one included, are finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (1 == symbolFrom) {
                    Intent intent = new Intent(this, StareAddActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void getReferenceListSuccess(ArrayList<SearchReferenceBean> referenceList) {
        // A null or empty response leaves both the in-memory list and the cached JSON unchanged.
        if (referenceList != null && referenceList.size() > 0) {
            if (mReferenceList != null) {
                mReferenceList.clear();
            }
            // Refilled in place, so later searches use the fresh list without reassigning the
            // field.
            mReferenceList.addAll(referenceList);

            // Persisted so the next initView can search before the network request completes.
            String jsonReference = new Gson().toJson(mReferenceList); //将List转换成Json
            ShareprefUtils.saveString(this, referenceFlag, jsonReference);
        }
    }

    @Override
    public void getSymbolListSuccess(ArrayList<SearchReferenceBean> symbolList) {
        // Same pattern as the reference callback: an empty response keeps the old cache, and a
        // non-empty one replaces memory and storage.
        if (symbolList != null && symbolList.size() > 0) {
            if (mSymbolList != null) {
                mSymbolList.clear();
            }
            mSymbolList.addAll(symbolList);

            String jsonSymbol = new Gson().toJson(mSymbolList); //将List转换成Json
            ShareprefUtils.saveString(this, symbolFlag, jsonSymbol);
        }
    }

    @Override
    public void getHotListSuccess(ArrayList<String> hotList) {

    }

    @Override
    public void getHotListFail(int code) {

    }

    @Override
    public void getHotReferenceListSuccess(ArrayList<SearchReferenceBean> referenceList) {
        // Shows the hot pairs as labels, or hides the whole hot card when none are returned.
        if (referenceList != null && referenceList.size() > 0) {
            mHotList.clear();
            mHotList.addAll(referenceList);

            lvHot.setLabels(mHotList, mLvHotLister);
        } else {
            cvHotLayout.setVisibility(View.GONE);
        }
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
     * 方法描述：解析本地储存的列表
     *
     * @param string 本地储存字符串
     */
    private ArrayList<SearchReferenceBean> getData(String string) {
        // Returns a new empty list for an empty string; otherwise it returns Gson's parse of the
        // JSON array written by the success callbacks.
        ArrayList<SearchReferenceBean> mList = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            Type type = new TypeToken<ArrayList<SearchReferenceBean>>() {
            }.getType();
            mList = new Gson().fromJson(string, type);
        }
        return mList;
    }

    /**
     * 方法描述：获取搜索历史
     *
     * @param string 本地储存字符串
     */
    private ArrayList<SearchReferenceBean> getHistoryData(String string) {
        // Parses the history key's JSON the same way getData parses references and symbols.
        ArrayList<SearchReferenceBean> mList = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            Type type = new TypeToken<ArrayList<SearchReferenceBean>>() {
            }.getType();
            mList = new Gson().fromJson(string, type);
        }
        return mList;
    }

    /**
     * 方法描述：保存搜索历史
     *
     * @param bean 搜索记录
     */
    private void saveHistory(SearchReferenceBean bean) {
        // Removes any entry with the same symbol, puts the new one first, then caps the list at
        // 20. Example: history [ETH, BTC], saving BTC removes BTC, leaving [ETH], then inserts it
        // to give [BTC, ETH].
        if (bean != null) {
            removeRepetitionData(bean);
            mHistoryList.add(0, bean);
            if (mHistoryList != null && mHistoryList.size() > 20) {
                //只保留最近的记录
                mHistoryList.subList(20, mHistoryList.size()).clear();
            }

            // Refreshes the labels before persisting, so the screen shows the new order at once.
            lvHistory.setLabels(mHistoryList, mLvHotLister);

            if (mHistoryList != null && mHistoryList.size() > 0) {
                String jsonHistory = new Gson().toJson(mHistoryList); //将List转换成Json
                ShareprefUtils.saveString(this, historyFlag, jsonHistory);
            } else {
                ShareprefUtils.saveString(this, historyFlag, "");
            }
        }
    }

    private boolean savePickList(ExchangePairItemBean data) {
        // Checked before adding, so with a limit of 20 and 20 picks held, a 21st is refused.
        if(mPickList.size()>=CoinUtils.MAX_SELECT_PAIR_NUM){
            ToastUtil.shortToast(R.string.select_pairs_limit_20);
            return false;
        }
        mPickList.add(data);

        return true;
    }

    private void removePick(ExchangePairItemBean data) {
        mPickList.remove(data);
    }

    private void initPickList() {
        mPickList.addAll(CoinUtils.getSelectPair());

        showSelectCount();
    }

    /**
     * Label text for both hot and history labels: "BTC" with reference "USDT" gives "BTC/USDT",
     * and an empty reference gives just "BTC".
     */
    LabelsView.LabelTextProvider<SearchReferenceBean> mLvHotLister = (label, position, data) -> {
        if (TextUtils.isEmpty(data.getReference())) {
            return data.getSymbol();
        }
        return data.getSymbol() + "/" + data.getReference();
    };


    /**
     * 方法描述：移除重复的item
     *
     * @param bean item
     */
    private void removeRepetitionData(SearchReferenceBean bean) {
        // Matches on symbol only and removes the first hit. The break right after remove is
        // needed, because continuing the for-each after a removal would throw
        // ConcurrentModificationException.
        if (mHistoryList != null && mHistoryList.size() > 0) {
            for (SearchReferenceBean data : mHistoryList) {
                if (bean.getSymbol().equals(data.getSymbol())) {
                    mHistoryList.remove(data);
                    break;
                }
            }
        }
    }

    /**
     * 方法描述：文本框数据变化搜索
     *
     * @param strKey 搜索关键字
     */
    private void searchData(String strKey) {
        // Only mReferenceList is searched. Each result's tick comes from the current selection in
        // mPickList.
        List<SearchReferenceBean> mList = mGetSearchNameSortUtil.searchReference(strKey, mReferenceList);
        // Converts each match into a new row bean. The tick state is the bean's membership in
        // mPickList, so a pair picked in an earlier search shows as ticked here.
        List<ExchangePairItemBean> searchList = new ArrayList<>();
        if(mList!=null) {
            for (SearchReferenceBean item : mList) {
                    ExchangePairItemBean exchangePairItemBean = new ExchangePairItemBean();
                    exchangePairItemBean.setSymbol(item.getSymbol());
                    exchangePairItemBean.setReference(item.getReference());
                    exchangePairItemBean.setSelect(mPickList.contains(exchangePairItemBean));
                    searchList.add(exchangePairItemBean);

            }
        }
        // Decided on the raw matches: any match shows the list and the confirm bar, and no match
        // shows the empty state.
        if (mList != null && mList.size() > 0) {
            rvSearch.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);

            // Set before notifying, so rebound rows highlight the current key.
            mExchangeSearchAdpter.setKeyStr(strKey);

            mSearchList.clear();
            mSearchList.addAll(searchList);

            mExchangeSearchAdpter.notifyDataSetChanged();

            setBottomFloatLayoutVisible(true);

            showSelectCount();
        } else {
            // No matches: hides the list, shows the empty view and hides the confirm bar;
            // mSearchList keeps its old rows.
            rvSearch.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);

            setBottomFloatLayoutVisible(false);
        }
    }

    private void showSelectCount() {
        if (mSelectCountTv != null) {
            // Formats the current pick count and the maximum into the label.
            mSelectCountTv.setText(getString(R.string.select_already_2, mPickList.size(),CoinUtils.MAX_SELECT_PAIR_NUM));
        }

        if (mConfirmBtn != null) {
            // Enabled only for 1 to MAX_SELECT_PAIR_NUM picks; an empty selection cannot be
            // confirmed.
            mConfirmBtn.setEnabled(mPickList.size() <=CoinUtils.MAX_SELECT_PAIR_NUM && mPickList.size() > 0);
        }
    }
    private void setBottomFloatLayoutVisible(boolean visible){
        // Null-checked because unbind sets the bound views to null.
        if (mBottomFloatRl != null) {
            mBottomFloatRl.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * When run, calls setBottomFloatLayout(false) while the list is still scrolling; otherwise it
     * makes the confirm bar visible.
     */
    private Runnable mShowBottomLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (rvSearch != null && rvSearch.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                setBottomFloatLayout(false);
            } else {
                if (mBottomFloatRl != null) {
                    mBottomFloatRl.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    private void setBottomFloatLayout(boolean isScrolling){
    }
}
