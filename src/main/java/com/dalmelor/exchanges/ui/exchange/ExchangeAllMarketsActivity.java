/*
 * Shows every market name as a five-column grid and returns the user's choice to the screen that
 * opened it. The names come from the "markert" intent extra. When a cell is tapped, an
 * AllMarketsSelectBean carrying the cell's index and name is posted on the RxBus, and the screen
 * closes. initListener uses the adapter that initView creates, so initView must run first.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.AllMarketsSelectBean;
import com.dalmelor.exchanges.ui.adpter.ExchangeAllMarketAdpter;

import java.util.ArrayList;

/**
 * 全部市场
 */
public class ExchangeAllMarketsActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_all_market)
    RecyclerView rvAllMarket;

    /**
     * Replaced in initView by the list from the intent; the adapter and the click handler both
     * read that replacement.
     */
    ArrayList<String> mList = new ArrayList<>();
    ExchangeAllMarketAdpter mExchangeAllMarketAdpter;

    /**
     * Five columns with 10 spacing between cells and none on the outer edges; the layout manager
     * and the decoration must share the same span count.
     */
    private int spanCount = 5;
    private int spacing = 10;
    private boolean includeEdge = false;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_all_markets;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;

        // Android returns null when the extra is absent.
        mList = getIntent().getStringArrayListExtra("markert");

        txvTitleContent.setText(R.string.all_markets);

        rvAllMarket.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvAllMarket.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        mExchangeAllMarketAdpter = new ExchangeAllMarketAdpter(mList);
        rvAllMarket.setAdapter(mExchangeAllMarketAdpter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //市场
        mExchangeAllMarketAdpter.setOnItemClickListener((adapter, view, position) -> {
            // The position is the index in this grid, which omits the optional page;
            // ExchangeFragment adds one to it to pick the pager page.
            AllMarketsSelectBean bean = new AllMarketsSelectBean();
            bean.setPosition(position);
            bean.setSymbol(mList.get(position));
            RxBus.getDefault().post(bean);
            // Closes only after the post, so the event is already queued for subscribers when this
            // screen goes away.
            finish();
        });
    }


    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_back_layout) {
            finish();

        }
    }
}
