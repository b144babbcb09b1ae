/*
 * Hosts two child fragments, a HoldCoinBaseFragment and a ChainTransferBaseFragment, in one
 * container and swaps which one is visible when a radio button is checked. initView reads the
 * symbol from the arguments. It then either reuses children the child fragment manager still holds
 * under their tags, or creates both, showing the first and hiding the second. initListener relies
 * on the fragments list that initView built: the checked id becomes an index into that list.
 * mLastIndex and mCurrentIndex carry the visible child's position from one check event to the
 * next.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;

public class ChainMonitorFragment extends BaseFragment {

    @BindView(R.id.rg_monitor)
    RadioGroup rgMonitor;

    @BindView(R.id.rb_hold_coin)
    RadioButton rbHoldCoin;

    @BindView(R.id.rb_transfer_account)
    RadioButton rbTransferAccount;

    /**
     * Position matters: index 0 is the hold-coin child and index 1 the transfer child, matching
     * the indices the radio listener assigns.
     */
    public ArrayList<BaseFragment> fragments;

    private String mSymbolStr ;
    /**
     * Argument key shared by newInstance and initView; both must use the same string or the symbol
     * is lost.
     */
    private static final String SYMBOL_STR = "SYMBOL_STR";
    /**
     * Tags let initView find the children again after the host fragment's view is rebuilt.
     */
    private static final String TAG_HOLD_COIN = "TAG_HOLD_COIN";
    private static final String TAG_CHAIN_TRANSFER = "TAG_CHAIN_TRANSFER";

    /**
     * Starts at 0 because initView shows the first child and hides the second.
     */
    private int mLastIndex = 0;
    private int mCurrentIndex = 0;

    /**
     * Passes the symbol through the arguments bundle so it is still available when the fragment is
     * recreated from saved state.
     */
    public static ChainMonitorFragment newInstance(String symbolStr){
        ChainMonitorFragment fragment= new ChainMonitorFragment();
        Bundle bundle=new Bundle();
        bundle.putString(SYMBOL_STR,symbolStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, so nothing here may rely on one from the base class.
        return null;
    }

    @Override
    public void initView(View view) {

        // Without arguments mSymbolStr stays null, and that null is what both children receive.
        if (getArguments() != null) {
            mSymbolStr = getArguments().getString(SYMBOL_STR);
        }

        fragments = new ArrayList<>();
        HoldCoinBaseFragment restoredHoldCoin = (HoldCoinBaseFragment) getChildFragmentManager().findFragmentByTag(TAG_HOLD_COIN);
        ChainTransferBaseFragment restoredTransfer = (ChainTransferBaseFragment) getChildFragmentManager().findFragmentByTag(TAG_CHAIN_TRANSFER);
        // Reuse needs both tags to be found; if only one is found, two new children are created
        // and added next to the one that remains.
        if (restoredHoldCoin != null && restoredTransfer != null) {
            // The child fragment manager kept the earlier children; reuse them instead of adding more.
            Collections.addAll(fragments, restoredHoldCoin, restoredTransfer);
            return;
        }
        HoldCoinBaseFragment holdCoinBaseFragment = HoldCoinBaseFragment.newInstance(mSymbolStr);
        ChainTransferBaseFragment chainTransferFragment = ChainTransferBaseFragment.newInstance(mSymbolStr);
        Collections.addAll(fragments,holdCoinBaseFragment,chainTransferFragment);

        // Both adds share one transaction, so the container never shows the transfer child before
        // it is hidden.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, holdCoinBaseFragment, TAG_HOLD_COIN).show(holdCoinBaseFragment);
        fragmentTransaction.add(R.id.fragment_container, chainTransferFragment, TAG_CHAIN_TRANSFER).hide(chainTransferFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        rgMonitor.setOnCheckedChangeListener((group, checkedId) -> {

            // Checking rb_transfer_account gives index 1 and rb_hold_coin gives 0; any other id
            // keeps the current index, so the same child is hidden and then shown again.
            mCurrentIndex = (checkedId == R.id.rb_hold_coin) ? 0 : (checkedId == R.id.rb_transfer_account) ? 1 : mCurrentIndex;

            getChildFragmentManager().beginTransaction()
                    .hide(fragments.get(mLastIndex))
                    .show(fragments.get(mCurrentIndex))
                    .commitAllowingStateLoss();

            // Records the shown child so the next check hides it.
            mLastIndex = mCurrentIndex;
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_chain_monitor;
    }


}
