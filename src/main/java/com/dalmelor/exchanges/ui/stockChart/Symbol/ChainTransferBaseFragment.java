/*
 * Loads one coin's large on-chain transfers through ChainTransferPresenter and shows them in a
 * short list. newInstance stores the symbol in the arguments, initView reads it, registers for
 * RxBus theme events and binds the adapter to mBriefList, and initData then asks the presenter for
 * the data. The presenter answers through exactly one of three callbacks: success, fail or error.
 * Success refills mTransferList and mBriefList and sets which panels are visible, while fail and
 * error only put up the empty panel with the failure text.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.ChainTransferBean;
import com.dalmelor.exchanges.common.interfaces.CopyListener;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.ChainTransferPresenter;
import com.dalmelor.exchanges.ui.adpter.ChainTransferAdapter;
import com.dalmelor.exchanges.view.ChainTransferView;

import java.util.ArrayList;

/**
 * 链上监控-大额转账简报
 * The coin's latest large on-chain transfers, the first BRIEF_COUNT of them
 * here; "more" opens ChainTransferActivity with the whole list. Tapping a hash or an address
 * copies it. An empty or failed load shows the empty panel; tapping it reloads until a load has
 * come back.
 */
public class ChainTransferBaseFragment extends BaseFragment<ChainTransferPresenter> implements ChainTransferView, CopyListener {

    /**
     * Argument key for the coin symbol, written by newInstance and read back in initView.
     */
    private static final String SYMBOL_STR = "SYMBOL_STR";
    /**
     * For example, a load of 8 transfers shows 5 rows with "more" visible, while a load of exactly
     * 5 shows all 5 and hides "more".
     */
    private static final int BRIEF_COUNT = 5;

    @BindView(R.id.tv_chain_transfer_title)
    TextView tvChainTransferTitle;
    @BindView(R.id.ll_chain_transfer)
    LinearLayout llChainTransfer;
    @BindView(R.id.rv_transfer_account)
    RecyclerView rvTransferAccount;
    @BindView(R.id.ll_transfer_more)
    LinearLayout llTransferMore;
    @BindView(R.id.tv_transfer_more)
    TextView tvTransferMore;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.txv_empty)
    TextView tvEmpty;

    /**
     * Created in initView before initTheme runs, because initTheme calls notifyDataSetChanged on
     * it.
     */
    private ChainTransferAdapter mChainTransferAdapter;
    /**
     * The whole list of the last load, handed on to ChainTransferActivity.
     */
    private ArrayList<ChainTransferBean> mTransferList = new ArrayList<>();
    /**
     * What the adapter shows: the first BRIEF_COUNT entries of mTransferList.
     */
    private ArrayList<ChainTransferBean> mBriefList = new ArrayList<>();
    private String mSymbolStr;
    /**
     * True until a load comes back from the server; while true, taps on the empty panel retry.
     */
    private boolean isFailError = true;

    /**
     * The symbol travels in the arguments bundle, so a fragment the system recreates still finds
     * it; with a null or empty symbol initData sends no request.
     */
    public static ChainTransferBaseFragment newInstance(String symbolStr) {
        ChainTransferBaseFragment fragment = new ChainTransferBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL_STR, symbolStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_chain_transfer_base;
    }

    @Override
    protected ChainTransferPresenter createPresenter() {
        return new ChainTransferPresenter(this);
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            mSymbolStr = getArguments().getString(SYMBOL_STR);
        }
        // Registered here and unregistered in onDestroy, so theme events reach the fragment only
        // while it exists.
        RxBus.getDefault().register(this);
        tvChainTransferTitle.setText(getString(R.string.chain_transfer, mSymbolStr));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvTransferAccount.setLayoutManager(manager);
        rvTransferAccount.setNestedScrollingEnabled(false);
        // The adapter holds mBriefList itself, so the success callback must clear and refill that
        // list in place rather than replace it.
        mChainTransferAdapter = new ChainTransferAdapter(mBriefList, mSymbolStr);
        mChainTransferAdapter.setCopyListener(this);
        rvTransferAccount.setAdapter(mChainTransferAdapter);
        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getChainTransfer(mSymbolStr);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void getChainTransferSuccess(ArrayList<ChainTransferBean> data) {
        // Cleared on any success, even an empty one, so later taps on the empty panel stop
        // reloading.
        isFailError = false;
        // Puts back the no-data text in case an earlier failure replaced it with the failure text.
        tvEmpty.setText(getResources().getString(R.string.data_none));
        mTransferList.clear();
        mBriefList.clear();
        if (data != null) {
            mTransferList.addAll(data);
            // The brief is cut at min(BRIEF_COUNT, size): 3 transfers give subList(0, 3), which is
            // all of them, and 12 give subList(0, 5).
            mBriefList.addAll(data.subList(0, Math.min(BRIEF_COUNT, data.size())));
        }
        mChainTransferAdapter.notifyDataSetChanged();
        boolean empty = mTransferList.size() == 0;
        llChainTransfer.setVisibility(empty ? View.GONE : View.VISIBLE);
        rlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // "more" only when there is something beyond the brief.
        llTransferMore.setVisibility(mTransferList.size() > BRIEF_COUNT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getChainTransferFail(String msg) {
        ToastUtil.shortToast(msg);
        // isFailError keeps its value here, so it stays true if no success has come yet and a tap
        // on the panel retries.
        showFail();
    }

    @Override
    public void getChainTransferError() {
        requstOnErr();
        showFail();
    }

    /**
     * Only the empty panel changes; the list and the "more" row keep the visibility set by the
     * last success.
     */
    private void showFail() {
        tvEmpty.setText(getResources().getString(R.string.toast_get_data_fail_1));
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_transfer_more, R.id.img_empty, R.id.txv_empty})
    public void onclick(View view) {
        switch (view.getId()) {
            // The keys match the literals that ChainTransferActivity reads in initView.
            case R.id.tv_transfer_more: {
                Intent intent = new Intent(getContext(), ChainTransferActivity.class);
                intent.putExtra("SYMBOL_STR", mSymbolStr);
                // The whole list goes along as a JSON string, not just the brief shown here.
                intent.putExtra("TRANSFER_LIST", GsonUtils.createJsonStr(mTransferList));
                startActivity(intent);
            }
            break;
            case R.id.img_empty:
            case R.id.txv_empty: {
                // Once any load has succeeded, taps on the panel do nothing, even when that load
                // was empty.
                if (isFailError) {
                    initData();
                }
            }
            break;
        }
    }

    @Override
    public void onClickCopy(String text) {
        copy(text);
    }

    @Override
    public void onLongClickCopy(String text) {
        copy(text);
    }

    private void copy(String text) {
        // Empty text is skipped, and so is the case of a fragment with no context, where the
        // clipboard service cannot be reached.
        if (!TextUtils.isEmpty(text) && getContext() != null) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", text));
            ToastUtil.shortToast(R.string.copy_success);
        }
    }

    /**
     * Events are matched by their toString() value; "SWITCH_THEME" repaints.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        // Null events are dropped before toString() is called on them.
        if (o == null) {
            return;
        }
        if ("SWITCH_THEME".equals(o.toString())) {
            initTheme();
        }
    }

    private void initTheme() {
        // Each colour resource goes through ThemeManager, which returns the variant for the
        // current theme.
        tvChainTransferTitle.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        llTransferMore.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f1f1f1_00111e)));
        rlEmpty.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_041b2d)));
        // The rows take their colours from the theme when bound.
        mChainTransferAdapter.notifyDataSetChanged();
    }
}
