/*
 * Lets the user pick a wallet symbol from a searchable list and returns its code to the caller as
 * the "symbol" extra with RESULT_OK. The list is first filled from a JSON cache in shared
 * preferences, then replaced by the presenter's answer. That answer keeps only entries whose
 * isRealize is true and is written back to the cache. mList holds the full list, and mSearchList
 * is the list the adapter was built on. Typing filters rows through searchData, and clearing the
 * field restores the full list. rvSearch and rlNoEmpty are always toggled opposite each other.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.WalletSymbolBean;
import com.dalmelor.exchanges.common.utils.GetSearchNameSortUtil;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.WalletSymbolListPresenter;
import com.dalmelor.exchanges.ui.adpter.WalletSymbolListAdpter;
import com.dalmelor.exchanges.view.WalletSymbolListView;

import java.util.ArrayList;
import java.util.List;

public class WalleSymbolListActivity extends BaseActivity<WalletSymbolListPresenter> implements WalletSymbolListView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    WalletSymbolListAdpter mAdpter;
    /**
     * The same preferences key is read in initView and written in getSymbolListSuccess, so a later
     * visit starts from the last successful list.
     */
    private String symbolFlag = "wallet_symbol";
    List<WalletSymbolBean> mList = new ArrayList<>();
    /**
     * The adapter is constructed with this list, so refilling it and calling notifyDataSetChanged
     * changes the rows shown.
     */
    ArrayList<WalletSymbolBean> mSearchList = new ArrayList<>();

    GetSearchNameSortUtil mGetSearchNameSortUtil;

    @Override
    public void initView() {
        enableSwipeFlag = true;

        // With no cached JSON, mList stays empty and the screen shows no rows until the presenter
        // answers.
        if (!TextUtils.isEmpty(ShareprefUtils.getString(this, symbolFlag, ""))) {
            mList = GsonUtils.changeGsonToList(ShareprefUtils.getString(this, symbolFlag, "")
                    , WalletSymbolBean.class);
            mSearchList.addAll(mList);
        }
        txvTitleContent.setText(getResources().getString(R.string.symbol_select));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        //加灰色间隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvSearch.addItemDecoration(itemDecoration);


        mAdpter = new WalletSymbolListAdpter(mSearchList);

        rvSearch.setAdapter(mAdpter);

        mGetSearchNameSortUtil = new GetSearchNameSortUtil();
    }

    @Override
    public void initData() {
        // The answer arrives through getSymbolListSuccess, getSymbolListFail or onError.
        mPresenter.getSymbolList();
    }

    @Override
    public void initListener() {
        mAdpter.setOnItemClickListener(((adapter, view, position) -> {

            // The position is checked against mList; the row shown (a search hit too) gives the code.
            if(mList != null && mList.size() >position){

                Intent intent = new Intent();
                intent.putExtra("symbol", mAdpter.getData().get(position).getCode());
                // The result is set before finish so the caller receives it.
                // WalletRechargeActivity reads the extra under request code 1.
                setResult(RESULT_OK, intent);
                finish();

            }

        }));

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

                // Typing "B" shows the clear icon and filters the rows. Deleting the last
                // character takes the else branch and restores every entry of mList.
                if (key.length() > 0) {

                    imgSearchClear.setVisibility(View.VISIBLE);

                    searchData(key);
                } else {
                    imgSearchClear.setVisibility(View.INVISIBLE);
                    // mSearchList is emptied and then refilled from mList, so it mirrors the full
                    // list exactly without duplicates.
                    if (null != mSearchList && mSearchList.size() > 0) {
                        mSearchList.clear();
                    }
                    mSearchList.addAll(mList);
                    rvSearch.setVisibility(mSearchList.size() > 0 ? View.VISIBLE : View.GONE);
                    rlNoEmpty.setVisibility(mSearchList.size() > 0 ? View.GONE : View.VISIBLE);
                    // The adapter's key is reset to empty along with the rows, so restored rows
                    // are bound without the previous search key.
                    mAdpter.setKeyStr("");
                    mAdpter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected WalletSymbolListPresenter createPresenter() {
        return new WalletSymbolListPresenter(this);
    }

    /**
     * 搜索
     *
     * @param key
     */

    private void searchData(String key) {

        // This keeps mSearchList as the adapter's list, and the adapter's own data is refilled
        // through getData and addData. When nothing matches, the empty view is shown and the
        // adapter keeps its previous rows.
        ArrayList<WalletSymbolBean> result = mGetSearchNameSortUtil.searchWalletSymbol(key, mList);


        // A null result is treated the same as an empty one.
        if (null != result && result.size() > 0) {
            rvSearch.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
            // The key is set before the rows are added, so the rows added next are bound with the
            // current key.
            mAdpter.setKeyStr(key);
            mAdpter.getData().clear();
            mAdpter.addData(result);
        } else {
            rvSearch.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet_symbol;
    }


    @Override
    public void getSymbolListSuccess(ArrayList<WalletSymbolBean> list) {
        // A null or empty answer shows the empty view and leaves both mList and the cache as they
        // were.
        if (null != list && list.size() > 0) {

            if(mList != null){
                mList.clear();
            }

            ArrayList<WalletSymbolBean> realizedSymbols = new ArrayList<>();
            // If the server returns three beans with isRealize true, false and true, two rows are
            // shown and two entries are cached.
            for (WalletSymbolBean bean : list) {
                if (bean.isRealize()) {
                    realizedSymbols.add(bean);
                }
            }
            mList.addAll(realizedSymbols);
            // The rows are replaced with the full list even if a search key is still in the field.
            // The filter is applied again only on the next edit.
            mSearchList.clear();
            mSearchList.addAll(realizedSymbols);
            mAdpter.notifyDataSetChanged();
            // The list is written with Gson and read back on the next visit through
            // GsonUtils.changeGsonToList in initView.
            ShareprefUtils.saveString(this,symbolFlag,new Gson().toJson(mList));
            rvSearch.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
        }else {
            rvSearch.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSymbolListFail(int code) {
        // A failure hides the list even when cached entries were being shown.
        rvSearch.setVisibility(View.GONE);
        rlNoEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code) {
        rvSearch.setVisibility(View.GONE);
        rlNoEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back_layout, R.id.img_search_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.img_search_clear:
                // Setting empty text fires afterTextChanged, which hides this icon and restores
                // the full list.
                etSearch.setText("");
                break;
        }
    }
}
