/*
 * Hosts a single ExchangeFragment in R.id.fragment_container, turning on the inherited swipe flag
 * and using no presenter.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;

public class ExchangeActivity extends BaseActivity {
    @Override
    public void initView() {
        enableSwipeFlag = true;
        // After the activity is recreated, the fragment container already holds the restored
        // fragment, so adding only when none is found keeps a second ExchangeFragment from being
        // stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            addFragment();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initListener() {

    }

    private void addFragment() {
        ExchangeFragment mainFragment = new ExchangeFragment();
        FragmentManager mngr = getSupportFragmentManager();
        FragmentTransaction trans = mngr.beginTransaction();

        trans.add(R.id.fragment_container, mainFragment).show(mainFragment);
        // This commit is allowed even after the activity state has been saved, but then the
        // transaction can be lost if that state is restored.
        trans.commitAllowingStateLoss();
    }
}
