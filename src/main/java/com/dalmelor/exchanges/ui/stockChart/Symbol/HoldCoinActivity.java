/*
 * Screen listing the holders of one token, whose symbol arrives in the intent extra SYMBOL_STR.
 * initView reads the symbol, puts it in the title and attaches an adapter backed by mHoldCoinList.
 * initData relies on that stored symbol to ask the presenter for the list. The presenter answers
 * through one of three callbacks. Each of them ends by making sure the adapter's empty view
 * retries the request when tapped.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.HoldCoinBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.HoldCoinPresenter;
import com.dalmelor.exchanges.ui.adpter.HoldCoinAdapterV2;
import com.dalmelor.exchanges.view.HoldCoinView;

import java.util.ArrayList;

/**
 * 代币持有人列表
 */
public class HoldCoinActivity extends BaseActivity<HoldCoinPresenter> implements HoldCoinView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_hold_coin)
    RecyclerView rvHoldCoin;

    private HoldCoinAdapterV2 mHoldCoinAdapter;
    /**
     * Shared with the adapter as its data set. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList<HoldCoinBean> mHoldCoinList = new ArrayList<>();
    private String mSymbolStr;

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // Null when the extra is missing, in which case initData sends no request.
        mSymbolStr = getIntent().getStringExtra("SYMBOL_STR");
        txvTitleContent.setText(getString(R.string.hold_coin_count, mSymbolStr));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHoldCoin.setLayoutManager(manager);
        mHoldCoinAdapter = new HoldCoinAdapterV2(mHoldCoinList);
        rvHoldCoin.setAdapter(mHoldCoinAdapter);
    }

    @Override
    public void initData() {
        // With an empty or null symbol no request is made, and the list stays empty.
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getHoldCoinList(mSymbolStr);
        }

    }

    @Override
    protected HoldCoinPresenter createPresenter() {
        return new HoldCoinPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_hold_coin;
    }

    @Override
    public void getHoldCoinListSuccess(ArrayList<HoldCoinBean> list) {
        // Replacing rather than appending means a retry does not duplicate earlier rows.
        mHoldCoinList.clear();
        mHoldCoinList.addAll(list);
        mHoldCoinAdapter.notifyDataSetChanged();
        // Run on every outcome, so the retry view is ready whichever callback arrives.
        setEmptyView();

    }

    @Override
    public void getHoldCoinListFail(String error) {
        ToastUtil.shortToast(error);
        setEmptyView();
    }

    @Override
    public void getHoldCoinListError() {
        requstOnErr();
        setEmptyView();
    }

    @OnClick({R.id.ll_back_layout})
    public void onclick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    //设置空页面
    private void setEmptyView() {
        // The empty layout is set up once, and later calls reuse it.
        if (mHoldCoinAdapter.getEmptyLayout() == null) {
            mHoldCoinAdapter.setEmptyView(R.layout.common_list_empty);
        }

        // The listeners are set again on each call, replacing the earlier ones. Each tap reruns
        // initData with the same symbol.
        if (mHoldCoinAdapter.getEmptyLayout().findViewById(R.id.txv_empty) != null) {
            mHoldCoinAdapter.getEmptyLayout().findViewById(R.id.txv_empty).setOnClickListener(view -> initData());
        }
        if (mHoldCoinAdapter.getEmptyLayout().findViewById(R.id.img_empty) != null) {
            mHoldCoinAdapter.getEmptyLayout().findViewById(R.id.img_empty).setOnClickListener(view -> initData());
        }

    }


}
