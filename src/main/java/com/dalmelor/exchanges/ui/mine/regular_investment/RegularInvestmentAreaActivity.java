/*
 * Shows a list of past-profit entries and decides where the "mine" entry leads. initData starts
 * two presenter requests: one fills the profit list and one only sets mHaveRegular. The "mine"
 * view is made non-clickable in initView and is made clickable again by the plan-list success,
 * failure or onError callbacks. Tapping a list item's confirm button opens the add page with that
 * entry, and a successful return from the add page under request code 1 also sets mHaveRegular.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RegularHistoryProfitBean;
import com.dalmelor.exchanges.bean.RegularPlanListBean;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.RegularInvestmentAreaPresenter;
import com.dalmelor.exchanges.ui.adpter.RegularHistoryProfitAdapter;
import com.dalmelor.exchanges.view.RegularInvestmentAreaView;

import java.util.ArrayList;
import java.util.List;

public class RegularInvestmentAreaActivity extends BaseActivity<RegularInvestmentAreaPresenter> implements RegularInvestmentAreaView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_regular_mine)
    TextView tvRegularMine;
    @BindView(R.id.rv_regular_recommend)
    RecyclerView rvRegularRecommend;

    private RegularHistoryProfitAdapter mHistoryProfitAdapter;
    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter keeps seeing
     * the same object, and click positions index it directly.
     */
    private List<RegularHistoryProfitBean> mHistoryProfitList = new ArrayList<>();
    /**
     * True once the plan list comes back with at least one entry, or after the add page returns
     * RESULT_OK; it picks the target of the "mine" tap.
     */
    private boolean mHaveRegular;

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.regular_area));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRegularRecommend.setLayoutManager(manager);
        mHistoryProfitAdapter = new RegularHistoryProfitAdapter(mHistoryProfitList);
        rvRegularRecommend.setAdapter(mHistoryProfitAdapter);

        // Stays non-clickable until a plan-list callback or onError answers, so a tap cannot act
        // on the default false of mHaveRegular before the real value is known.
        tvRegularMine.setClickable(false);

    }

    @Override
    public void initData() {

        mPresenter.getRegularHistoryProfitList();
        // The result of this call only feeds mHaveRegular and the clickable state of
        // tvRegularMine.
        mPresenter.getRegularPlanList("");

    }

    @Override
    public void initListener() {

        // Only btn_confirm inside a row triggers the listener; position is valid for
        // mHistoryProfitList because the adapter was built on that same list.
        mHistoryProfitAdapter.addChildClickViewIds(R.id.btn_confirm);
        mHistoryProfitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("REGULAR_HISTORY_PROFIT_BEAN", mHistoryProfitList.get(position));
            openActivity(AddRegularInvestmentActivity.class, bundle);
        });

    }

    @Override
    protected RegularInvestmentAreaPresenter createPresenter() {
        return new RegularInvestmentAreaPresenter(this);
    }


    @OnClick({R.id.ll_back_layout, R.id.tv_regular_rank, R.id.tv_regular_encyclopedias, R.id.tv_regular_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_regular_rank:

                break;
            case R.id.tv_regular_encyclopedias:
                openActivity(RegularEncyclopediasActivity.class);
                break;
            case R.id.tv_regular_mine:
                // A user who is not logged in goes to login first, whatever mHaveRegular holds.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    if (mHaveRegular) {
                        openActivity(RegularInvestmentMineActivity.class);
                    } else {//没有定投计划去新增页
                        // Request code 1 is the one onActivityResult checks to mark a plan as
                        // existing.
                        openActivity(AddRegularInvestmentActivity.class, 1);
                    }
                }
                break;
        }
    }


    @Override
    public void getRegularPlanListSuccess(ArrayList<RegularPlanListBean> data) {
        // A null or empty list both count as having no plan.
        if (data != null && data.size() > 0) {
            mHaveRegular = true;
        }else {
            mHaveRegular = false;
        }
        tvRegularMine.setClickable(true);
    }

    @Override
    public void getRegularPlanListFail(int code, String msg) {
        tvRegularMine.setClickable(true);
    }


    @Override
    public void getRegularHistoryProfitListSuccess(ArrayList<RegularHistoryProfitBean> data) {
        // A null result leaves the current rows on screen, while an empty list clears them.
        if (data != null) {
            mHistoryProfitList.clear();
            mHistoryProfitList.addAll(data);
            mHistoryProfitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRegularHistoryProfitListFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a plan is added, the next "mine" tap opens the plan list without fetching the plan
        // list again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mHaveRegular = true;
        }
    }

    @Override
    public void onError() {
        tvRegularMine.setClickable(true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_regular_investment_area;
    }
}
