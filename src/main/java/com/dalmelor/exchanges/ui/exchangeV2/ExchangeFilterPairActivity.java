/*
 * Lets the user pick trading pairs in one of two modes. When the shared selection kept by
 * CoinUtils already has entries, it lists those pairs with delete icons. Otherwise it pages
 * through hot pairs from ExchangePairPresenter six at a time and lets the user tick them. initData
 * fixes the mode in hasSelectData and, in hot mode, requests the first page; the presenter answers
 * through onGetExchangePairResult, which replaces mList in place. onResume refills mList from the
 * stored selection and switches the visible controls to match the mode, and confirming copies
 * ticked pairs into CoinUtils before finishing with RESULT_OK.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.CoinUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairItemBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFilterPairActivity extends BaseActivity<ExchangePairPresenter> implements ExchangePairView {
    @BindView(R.id.btn_select_all)
    Button mSelectAllBtn;
    @BindView(R.id.btn_change_another)
    Button mChangeAnotherBtn;
    @BindView(R.id.img_search)
    ImageView mSearchIv;
    @BindView(R.id.txv_label)
    TextView mLabelTv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mUnSelectAddLayout;
    @BindView(R.id.rl_add)
    RelativeLayout mSelectAddLayout;
    @BindView(R.id.txv_clear)
    TextView mSelectClearTv;
    @BindView(R.id.iv_add)
    ImageView mSelectAddIv;

    @BindView(R.id.tv_select_count)
    TextView mSelectCountTv;
    @BindView(R.id.ll_add_all)
    LinearLayout mSelectAddAllLayout;

    @BindView(R.id.xr_view)
    RecyclerView xrView;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    /**
     * Shares mList as its data, so every change to mList must be followed by a notify call on this
     * adapter.
     */
    private ExchangeFilterPairAdapter mAdapter;
    private List<ExchangePairItemBean> mList = new ArrayList<>();

    /**
     * Page of hot pairs last requested; loadNext increments it, and onGetExchangePairResult resets
     * it to 0 after the last page so the next increment starts again at 1.
     */
    private int page = 1;
    /**
     * Hot pairs per page; six fills two rows of the three-column grid.
     */
    private int size = 6;
    // 交易对选择缓存来源
    private int symbolFrom = 0;

    /**
     * Time in milliseconds of the last accepted change-batch click, used by loadNext to ignore
     * clicks less than one second apart.
     */
    private long clicKUpdatHotDataTime = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_filter_pair;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Read from the launching intent and passed on unchanged to the search screen from both
        // the search icon and the add icon.
        symbolFrom = getIntent().getIntExtra(HttpAddress.SYMBOL_FROM, 0);

        // Three columns with both scroll directions disabled, so the grid shows a whole page of
        // items without scrolling inside the list.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        xrView.setLayoutManager(manager);
        mAdapter = new ExchangeFilterPairAdapter(mList);
        xrView.setAdapter(mAdapter);
    }

    /**
     * Chosen once in initData: true when the stored selection was non-empty; it decides item-click
     * behaviour, whether hot pairs are fetched, and which controls showSelectUI shows.
     */
    private boolean hasSelectData;

    @Override
    public void initData() {
        hasSelectData = CoinUtils.getSelectPairSize() > 0;
        page = 1;
        // In selected mode this does nothing; the list is filled by initViewSwitch in onResume
        // instead.
        httpLoadSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so pairs added on the search screen appear when the
        // user comes back.
        initViewSwitch(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot mode only toggles the item's flag locally; nothing reaches CoinUtils until
                // the select-all button runs checkSelect.
                if (!hasSelectData) {
                    ExchangePairItemBean item = (ExchangePairItemBean) adapter.getItem(position);
                    item.setSelect(!item.isSelect());
                    adapter.notifyItemChanged(position);
                } else {
                    // Selected mode removes the pair from the stored selection first, refreshes
                    // the count text, then drops the row from the adapter.
                    CoinUtils.removeSelectPair((ExchangePairItemBean) adapter.getItem(position));
                    showSelectCount();
                    adapter.remove(position);
                }
            }
        });
    }

    @OnClick({R.id.img_search, R.id.btn_change_another, R.id.btn_select_all,
            R.id.txv_clear, R.id.iv_add, R.id.ll_add_all, R.id.ll_back_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                Bundle bundle = new Bundle();
                bundle.putInt(HttpAddress.SYMBOL_FROM, symbolFrom);
                openActivity(ExchangeSearchPairActivity.class, bundle);
                break;

            case R.id.btn_change_another:
                loadNext();
                break;

            case R.id.btn_select_all:
                view.setEnabled(false);
                checkSelect();
                view.setEnabled(true);
                break;
            case R.id.txv_clear:
                // Empties both the stored selection and the on-screen list but stays on this
                // screen in the selected-mode layout.
                CoinUtils.clearSelectPair();
                showSelectCount();
                mList.clear();
                mAdapter.notifyDataSetChanged();

                break;

            case R.id.ll_add_all:
                CoinUtils.clearSelectPair();
                showSelectCount();

                mList.clear();
                mAdapter.notifyDataSetChanged();

                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_add:

                bundle = new Bundle();
                bundle.putInt(HttpAddress.SYMBOL_FROM, symbolFrom);
                openActivity(ExchangeSearchPairActivity.class, bundle);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }


    //交易对热门
    private void httpLoadSwitch() {
        // Skips the request in selected mode or while no presenter exists; the page counter is
        // left as it is.
        if (hasSelectData || mPresenter == null)
            return;
        mPresenter.getExchangePairHot(page, size);
    }

    private void loadNext() {
        // Example: clicks at 0 ms and 700 ms send one request; a third click at 1200 ms sends the
        // next, because only accepted clicks update the timestamp.
        if ((System.currentTimeMillis() - clicKUpdatHotDataTime) > 1000) {
            clicKUpdatHotDataTime = System.currentTimeMillis();
            page++;
            httpLoadSwitch();
        }
    }

    /**
     * Requires at least one ticked item; with none it only shows a toast and stays. Otherwise each
     * ticked item is added to CoinUtils in list order before finishing with RESULT_OK.
     */
    private void checkSelect() {
        boolean selected = false;
        for (ExchangePairItemBean item : mList) {
            if (item.isSelect()) {
                selected = true;
                break;
            }
        }
        if (selected) {
            for (ExchangePairItemBean item : mList) {
                if (item.isSelect())
                    CoinUtils.addSelectPair(item);
            }
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.shortToast(R.string.exchange_pair_select_please);
        }

    }

    /***
     * 已选择的、未选择的 UI 显示切换
     * @param adapter
     */
    private void initViewSwitch(ExchangeFilterPairAdapter adapter) {
        // Only a non-empty stored selection replaces mList and switches the adapter to delete
        // icons (type 2); with an empty selection the list and icon type stay as they were.
        if (CoinUtils.getSelectPairSize() > 0) {
            try {
                mList.clear();
                mList.addAll(CoinUtils.getSelectPair());
                showSelectCount();
                adapter.setSelectIconType(2);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Uses the mode fixed in initData, not the current selection size, so the layout does not
        // switch mid-visit when the selection empties.
        showSelectUI(hasSelectData);
    }

    private void showSelectUI(boolean select) {

        // Each view is null-checked before use, so any unbound view is simply skipped.
        if (mLabelTv != null)
            mLabelTv.setText(select ? R.string.exchange_pair_select_already : R.string.search_hot);

        if (mSelectClearTv != null)
            mSelectClearTv.setVisibility(select ? View.VISIBLE : View.GONE);

        if (mSelectAddLayout != null)
            mSelectAddLayout.setVisibility(select ? View.VISIBLE : View.GONE);
        if (mSelectAddAllLayout != null)
            mSelectAddAllLayout.setVisibility(select ? View.VISIBLE : View.GONE);

        if (mUnSelectAddLayout != null)
            mUnSelectAddLayout.setVisibility(select ? View.GONE : View.VISIBLE);


        if (mSearchIv != null)
            mSearchIv.setVisibility(select ? View.GONE : View.VISIBLE);

        if (txvTitleContent != null)
            txvTitleContent.setText(select ? R.string.exchange_pair_select_already : R.string.exchange_pair_choice);
    }

    /**
     * Shows the current stored count against CoinUtils.MAX_SELECT_PAIR_NUM through the
     * select_count format string.
     */
    private void showSelectCount() {
        if (mSelectCountTv != null)
            mSelectCountTv.setText(getString(R.string.select_count, CoinUtils.getSelectPairSize(), CoinUtils.MAX_SELECT_PAIR_NUM));
    }

    @Override
    protected ExchangePairPresenter createPresenter() {
        return new ExchangePairPresenter(this);
    }

    @Override
    public void onGetExchangePairResult(ExchangePairBean data, String errorMsg) {
        // A null result leaves the list and page unchanged, toasting the error only when one is
        // given.
        if (data == null) {
            if (!TextUtils.isEmpty(errorMsg))
                ToastUtil.shortToast(errorMsg);
            return;
        }

        // Ceiling division gives the page count: with totalSize 14 and size 6, (14 + 5) / 6 = 3,
        // so reaching page 3 resets page to 0 and the next loadNext asks for page 1 again. With
        // totalSize 0 the count is 0 and page always resets.
        if (page >= (data.getTotalSize() + size - 1) / size) {
            page = 0;
        }
        // The list is cleared and refilled in place because the adapter holds this same list.
        mList.clear();
        mList.addAll(data.getList());
        mAdapter.notifyDataSetChanged();
    }
}
