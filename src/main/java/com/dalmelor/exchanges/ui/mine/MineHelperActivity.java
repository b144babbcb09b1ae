/*
 * Shows the activity_mine_helper layout with the base enableSwipeFlag set; it loads no data,
 * registers no listeners of its own and returns null from createPresenter.
 */
package com.dalmelor.exchanges.ui.mine;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;

public class MineHelperActivity extends BaseActivity {
    @Override
    public void initView() {
        enableSwipeFlag = true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_helper;
    }
}
