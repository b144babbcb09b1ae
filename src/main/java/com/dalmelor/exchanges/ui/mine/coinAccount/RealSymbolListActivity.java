/*
 * Lets the user pick a trading pair for a transfer between two exchanges. initView reads
 * fromExchange, toExchagne and the current symbol from the intent, and gives the current symbol to
 * the adapter. initData asks the presenter for the pairs valid between the two exchanges. Tapping
 * a row returns its symbol under "symbol" with RESULT_OK and closes the screen. Tapping the
 * empty-state layout requests the list again.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.presenter.RealSymbolListPresenter;
import com.dalmelor.exchanges.ui.adpter.RealSymbolListAdpter;
import com.dalmelor.exchanges.view.RealSymbolListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转现--币对选择
 */
public class RealSymbolListActivity extends BaseActivity<RealSymbolListPresenter> implements RealSymbolListView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    RealSymbolListAdpter mSymbolAdpter;
    /**
     * Backs both the adapter and the click handler, so a row position indexes this list directly.
     */
    List<String> mSymbolList = new ArrayList<>();
    /**
     * getStringExtra returns null for a missing extra, which replaces these empty defaults.
     */
    private String symbolStr = "";
    private String fromExchange = "";
    private String toExchagne = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_symbol_list;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        fromExchange = getIntent().getStringExtra("fromExchange");
        toExchagne = getIntent().getStringExtra("toExchagne");
        symbolStr = getIntent().getStringExtra("symbol");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(decoration);
        txvTitleContent.setText(getResources().getString(R.string.money_record_symbol_select));
        mSymbolAdpter = new RealSymbolListAdpter(mSymbolList);
        // The adapter receives the caller's current symbol so it can tell that entry apart.
        mSymbolAdpter.setCurrentStr(symbolStr);
        xrView.setAdapter(mSymbolAdpter);
    }

    @Override
    public void initData() {
        mPresenter.getSymbolList(fromExchange, toExchagne);
    }

    @Override
    public void initListener() {
        // The empty-state layout doubles as a retry button.
        rlNoEmpty.setOnClickListener(view -> initData());
        if (mSymbolAdpter != null) {

            mSymbolAdpter.setOnItemClickListener((adapter, view, position) -> {

                // The position is checked against the list size before it is read.
                if (mSymbolList != null && mSymbolList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("symbol", mSymbolList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });


        }
    }

    @Override
    protected RealSymbolListPresenter createPresenter() {
        return new RealSymbolListPresenter(this);
    }

    @Override
    public void getSymbolListSuccess(ArrayList<String> symbolList) {
        // A null or empty response is ignored, so the previous list stays on screen.
        if (symbolList != null && symbolList.size() > 0) {
            if (mSymbolList != null && mSymbolList.size() > 0) {
                mSymbolList.clear();
            } else {
                mSymbolList = new ArrayList<>();
            }

            mSymbolList.addAll(symbolList);
            // The adapter is handed the refilled list, so it shows the same entries the click
            // handler reads.
            mSymbolAdpter.replaceData(mSymbolList);
            mSymbolAdpter.notifyDataSetChanged();
        }

    }

    /**
     * Failures and errors produce no change on this screen.
     */
    @Override
    public void getSymbolListFail(int errorInt) {

    }

    @Override
    public void onError() {

    }

    /**
     * Only the back button is bound; it closes the screen without a result.
     */
    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            default:

                break;

        }
    }
}
