/*
 * Lets the user follow or unfollow symbols and exchange pairs, either from two default grids or
 * from a keyword search over a locally held list. initView builds the three adapters and must run
 * before initListener, which attaches click handlers to them. initData loads the searchable list
 * from preferences or the presenter, and requests the default grids. The selection flag on every
 * row is recomputed from the comma-separated string stored under "KEY_OPTIONAL_LIST".
 * changeFollows builds the new string for the presenter, and followsChangeSuccess re-reads the
 * stored string to refresh the grids and search results.
 */
package com.dalmelor.exchanges.ui.money;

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
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.OptionSearchSection;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.bean.OptionalSearchDefaultBean;
import com.dalmelor.exchanges.common.utils.OptionalSearchUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.OptionalAddPresenter;
import com.dalmelor.exchanges.ui.adpter.OptionalAddPairsAdapter;
import com.dalmelor.exchanges.ui.adpter.OptionalAddSymbolAdapter;
import com.dalmelor.exchanges.ui.adpter.OptionalSearchAdapter;
import com.dalmelor.exchanges.ui.stockChart.PairsDetailActivity;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.OptionalAddView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 自选名下添加
 */
public class OptionalAddActivity extends BaseActivity<OptionalAddPresenter> implements OptionalAddView {
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;
    @BindView(R.id.txv_close)
    TextView txvClose;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_symbol)
    RecyclerView rvSymbol;
    @BindView(R.id.rv_pairs)
    RecyclerView rvPairs;
    @BindView(R.id.nd_scrollview)
    NestedScrollView ndScrollview;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.txv_empty)
    TextView txvEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.cv_search_layout)
    CardView cvSearchLayout;

    private OptionalAddSymbolAdapter mSymbolAdapter;
    private OptionalAddPairsAdapter mPairsAdapter;
    private OptionalSearchAdapter mSearchAdapter;
    private int spanCount = 3;//列数
    private int spacing = 14;//元素间隔
    private boolean includeEdge = false;//是否包括recyclerView的外边的padding

    /**
     * The adapters are built over these lists and the search adapter's rows, and refreshes change
     * these objects in place before notifying.
     */
    private ArrayList<OptionalSearchDefaultBean.Symbol> mSymbolList = new ArrayList<>();
    private ArrayList<OptionalSearchDefaultBean.Pairs> mPairsList = new ArrayList<>();
    /**
     * Pool that searchData filters. It is filled from the cached JSON in initData or from the
     * presenter's list.
     */
    private ArrayList<OptionalListBean> mOptionalList = new ArrayList<>();
    private ArrayList<OptionSearchSection> mSearchResultList = new ArrayList<>();
    private OptionalSearchUtil mSearchUtil;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_optional_add;
    }

    @Override
    protected OptionalAddPresenter createPresenter() {
        return new OptionalAddPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.add_optional);
        etSearch.setHint(R.string.input_symbol_search);
        etSearch.setHintTextColor(getResources().getColor(R.color.color_afc2d1));
        // Giving the symbol grid focus keeps the search field from taking it, and with it the
        // keyboard, when the screen opens.
        hideSoftKeyboard();
        rvSymbol.setFocusable(true);
        rvSymbol.setFocusableInTouchMode(true);
        rvSymbol.requestFocus();
        rvSymbol.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Each RecyclerView gets its own decoration instance with the same span count, spacing and
        // edge settings.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
        rvSymbol.addItemDecoration(decoration);
        mSymbolAdapter = new OptionalAddSymbolAdapter(mSymbolList);
        rvSymbol.setAdapter(mSymbolAdapter);

        rvPairs.setLayoutManager(new GridLayoutManager(this, spanCount));
        GridSpacingItemDecoration decoration2 = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
        rvPairs.addItemDecoration(decoration2);
        mPairsAdapter = new OptionalAddPairsAdapter(mPairsList);
        rvPairs.setAdapter(mPairsAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Header rows are symbols and child rows are pairs, matching how the click listeners treat
        // isHeader.
        mSearchAdapter = new OptionalSearchAdapter(R.layout.item_optional_search_result_child, R.layout.item_optional_search_result_parent, mSearchResultList);
        rvSearch.setAdapter(mSearchAdapter);

        mSearchUtil = new OptionalSearchUtil();
    }

    @Override
    public void initData() {
        //本地存放的列表
        String optionalStr = ShareprefUtils.getString(this, "KEY_OPTIONAL_INDEX_LIST", "");
        // Trimming makes a whitespace-only cache count as empty, so it also triggers the presenter
        // request.
        if (!TextUtils.isEmpty(optionalStr.trim())) {
            try {
                Type session = new TypeToken<List<OptionalListBean>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<OptionalListBean> list = gson.fromJson(optionalStr, session);
                // A null or empty parse leaves mOptionalList as it was and makes no network
                // request.
                if (list != null && list.size() > 0) {
                    mOptionalList.clear();
                    mOptionalList.addAll(list);
                }
            } catch (Exception e) {
                // Malformed cached JSON falls back to fetching the list from the presenter.
                mPresenter.getQuotationOptionalList();
            }
        } else {
            mPresenter.getQuotationOptionalList();
        }
        // The default grids are requested on every path, whether or not the cache was usable.
        mPresenter.getOptionalSearchDefault();
    }

    @Override
    public void initListener() {
        // The size check drops taps at stale positions. The negated flag makes a tap on a followed
        // item unfollow it, and a tap on an unfollowed item follow it.
        mSymbolAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSymbolList != null && mSymbolList.size() > position) {
                changeFollows(mSymbolList.get(position).getSymbol(), 1, !mSymbolList.get(position).isLocalSelected());
            }
        });

        mPairsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mPairsList != null && mPairsList.size() > position) {
                // Pairs are keyed by their "exchange:symbol:reference" string, not by symbol
                // alone.
                changeFollows(getPairsStr(mPairsList.get(position)), 2, !mPairsList.get(position).isLocalSelected());
            }
        });

        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSearchResultList != null && mSearchResultList.size() > position) {
                // A header tap opens the symbol detail screen; a child tap copies exchange, symbol
                // and reference into a DealSellSymbolBean for the pair detail screen.
                if (mSearchResultList.get(position).isHeader()) {
                    SymbolDetailActivity.startSymbolDetailActivity(this, mSearchResultList.get(position).getSymbol());
                } else {
                    DealSellSymbolBean dealSellSymbolBean = new DealSellSymbolBean();
                    dealSellSymbolBean.setExchange(mSearchResultList.get(position).getSearchReferenceBean().getExchange());
                    dealSellSymbolBean.setSymbol(mSearchResultList.get(position).getSearchReferenceBean().getSymbol());
                    dealSellSymbolBean.setReference(mSearchResultList.get(position).getSearchReferenceBean().getReference());
                    PairsDetailActivity.startPairsDetailActivity(this, dealSellSymbolBean);
                }
            }
        });

        // Child clicks need these ids registered first. Type 3 toggles the section's own flag (a
        // symbol), and type 4 toggles the reference bean's flag (a pair).
        mSearchAdapter.addChildClickViewIds(R.id.tv_add_symbol, R.id.tv_add_pairs);
        mSearchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_add_symbol:
                    if (mSearchResultList != null && mSearchResultList.size() > position) {
                        changeFollows(mSearchResultList.get(position).getSymbol(), 3, !mSearchResultList.get(position).isLocalSelected());
                    }
                    break;
                case R.id.tv_add_pairs:
                    if (mSearchResultList != null && mSearchResultList.size() > position) {
                        changeFollows(mSearchResultList.get(position).getSearchReferenceBean().getExchange() + ":" +
                                mSearchResultList.get(position).getSearchReferenceBean().getSymbol() + ":" +
                                mSearchResultList.get(position).getSearchReferenceBean().getReference(), 4, !mSearchResultList.get(position).getSearchReferenceBean().isLocalSelected());
                    }
                    break;
                default:
                    break;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit reruns the search over the whole mOptionalList. Clearing the text
                // swaps back to the grids but leaves the old results in the hidden search card.
                String keyStr = etSearch.getText().toString();
                if (keyStr.length() > 0) {
                    imgSearchClear.setVisibility(View.VISIBLE);
                    ndScrollview.setVisibility(View.GONE);
                    cvSearchLayout.setVisibility(View.VISIBLE);
                    searchData(keyStr);
                } else {
                    imgSearchClear.setVisibility(View.INVISIBLE);
                    ndScrollview.setVisibility(View.VISIBLE);
                    cvSearchLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ll_back_layout, R.id.img_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.img_search_clear:
                // Setting empty text fires afterTextChanged, which restores the grids and hides
                // the clear icon.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void getOptionalSearchDefaultSuccess(OptionalSearchDefaultBean bean) {
        // Each half is replaced only when it is non-empty, so an empty symbols or pairs list keeps
        // the items already shown.
        if (bean == null) {
            return;
        }
        if (bean.getSymbols() != null && bean.getSymbols().size() > 0) {
            mSymbolList.clear();
            mSymbolList.addAll(bean.getSymbols());
            //设置数据状态
            setSymbolListStatus(mSymbolList);
            mSymbolAdapter.notifyDataSetChanged();
        }
        if (bean.getPairs() != null && bean.getPairs().size() > 0) {
            mPairsList.clear();
            mPairsList.addAll(bean.getPairs());
            //设置数据状态
            setPairsListStatus(mPairsList);
            mPairsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOptionalSearchDefaultFail() {

    }

    @Override
    public void getQuotationOptionalListSuccess(ArrayList<OptionalListBean> list) {
        // An empty or null list leaves the previous contents, so a late empty response cannot wipe
        // a list loaded from the cache.
        if (list != null && list.size() > 0) {
            mOptionalList.clear();
            mOptionalList.addAll(list);
        }
    }

    @Override
    public void getQuotationOptionalListFail() {

    }

    @Override
    public void followsChangeSuccess(Object obj, int type, boolean status) {
        // Other RxBus subscribers to "RELOAD_LIST" learn that the followed set changed.
        RxBus.getDefault().post("RELOAD_LIST");
        ToastUtil.shortToast(status ? R.string.already_add : R.string.regular_canceled);
        // Types 3 and 4 also refresh the default grid, because the same symbol or pair can show
        // there and in the results.
        switch (type) {
            case 1://标准类型的symbol
                setSymbolListStatus(mSymbolList);
                mSymbolAdapter.notifyDataSetChanged();
                break;
            case 3://搜索列表的symbol
                setSymbolListStatus(mSymbolList);
                mSymbolAdapter.notifyDataSetChanged();
                setSearchResultListStatus(mSearchResultList);
                mSearchAdapter.notifyDataSetChanged();
                break;
            case 2:
                setPairsListStatus(mPairsList);
                mPairsAdapter.notifyDataSetChanged();
                break;
            case 4:
                setPairsListStatus(mPairsList);
                mPairsAdapter.notifyDataSetChanged();
                setSearchResultListStatus(mSearchResultList);
                mSearchAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void followsChangeFail(int type) {
    }

    /**
     * 已经添加到自选的列表
     */
    private String[] getSelectArray() {
        //本地存放的列表
        String selectStr = ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", "");
        // For example, "AAA,EX:AAA:BBB" yields two entries: the symbol "AAA" and the pair key
        // "EX:AAA:BBB".
        return selectStr.split(",");
    }

    /**
     * For exchange "EX", symbol "AAA" and reference "BBB", this gives "EX:AAA:BBB", the form
     * matched against stored entries.
     */
    private String getPairsStr(OptionalSearchDefaultBean.Pairs pairs) {
        return pairs.getExchange() + ":" + pairs.getSymbol() + ":" + pairs.getReference();
    }

    /**
     * Each item is first reset to unselected and then set if any stored entry matches exactly, so
     * duplicate entries change nothing.
     */
    private void setSymbolListStatus(ArrayList<OptionalSearchDefaultBean.Symbol> mList) {
        //本地存放的列表
        String[] strArray = getSelectArray();
        if (strArray.length == 0) {
            return;
        }
        for (OptionalSearchDefaultBean.Symbol symbol : mList) {
            symbol.setLocalSelected(false);
            for (int i = 0; i < strArray.length; i++) {
                if (symbol.getSymbol().equals(strArray[i])) {
                    symbol.setLocalSelected(true);
                }
            }
        }
    }

    private void setPairsListStatus(ArrayList<OptionalSearchDefaultBean.Pairs> mList) {
        //本地存放的列表
        String[] strArray = getSelectArray();
        if (strArray.length == 0) {
            return;
        }
        for (OptionalSearchDefaultBean.Pairs pairs : mList) {
            pairs.setLocalSelected(false);
            for (int i = 0; i < strArray.length; i++) {
                if (getPairsStr(pairs).equals(strArray[i])) {
                    pairs.setLocalSelected(true);
                }
            }
        }
    }

    /**
     * Headers are matched by symbol and children by their pair key. A child's section flag is
     * reset too, but only its reference bean's flag can become true.
     */
    private void setSearchResultListStatus(ArrayList<OptionSearchSection> mList) {
        //本地存放的列表
        String[] strArray = getSelectArray();
        if (strArray.length == 0) {
            return;
        }
        for (OptionSearchSection selection : mList) {
            selection.setLocalSelected(false);
            if (!selection.isHeader()) {
                selection.getSearchReferenceBean().setLocalSelected(false);
            }
            for (int i = 0; i < strArray.length; i++) {
                if (selection.isHeader()) {
                    if (selection.getSymbol().equals(strArray[i])) {
                        selection.setLocalSelected(true);
                    }
                } else {
                    if ((selection.getSearchReferenceBean().getExchange() + ":" +
                            selection.getSearchReferenceBean().getSymbol() + ":" +
                            selection.getSearchReferenceBean().getReference()).equals(strArray[i])) {
                        selection.getSearchReferenceBean().setLocalSelected(true);
                    }
                }
            }
        }
    }

    /**
     * With status true, code is appended: an empty store plus "AAA" gives "AAA", and "AAA" plus
     * "EX:AAA:BBB" gives "AAA,EX:AAA:BBB". With status false, the other entries are kept in order.
     */
    private void changeFollows(String code, int type, boolean status) {
        String changeStr = "";
        if (status) {
            if (TextUtils.isEmpty(ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", ""))) {
                changeStr += (code);
            } else {
                changeStr = ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", "") + "," + code;
            }
        } else {
            //本地存放的列表
            String[] strArray = getSelectArray();
            if (strArray.length == 0) {
                return;
            }
            for (int i = 0; i < strArray.length; i++) {
                // Every entry equal to code is dropped, so removing "AAA" from "AAA,CCC,AAA"
                // leaves "CCC".
                if (!code.equals(strArray[i])) {
                    if (TextUtils.isEmpty(changeStr)) {
                        changeStr += strArray[i];
                    } else {
                        changeStr += ("," + strArray[i]);
                    }
                }
            }
        }
        // The type passed here is the value followsChangeSuccess switches on to choose which lists
        // to refresh.
        mPresenter.followsChange(changeStr, type, status);
    }

    private void searchData(String key) {
        // The field is replaced by the new result list, so later status updates and click
        // positions refer to the newest search.
        mSearchResultList = mSearchUtil.searchSymbol(key, mOptionalList, getSelectArray());
        if (mSearchResultList != null && mSearchResultList.size() > 0) {
            rvSearch.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
            mSearchAdapter.setKeyStr(key);
            // The adapter's rows are cleared and refilled on every search. On no match its old
            // rows stay but are hidden behind the empty view.
            mSearchAdapter.getData().clear();
            mSearchAdapter.addData(mSearchResultList);
            mSearchAdapter.notifyDataSetChanged();
        } else {
            rvSearch.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }
}
