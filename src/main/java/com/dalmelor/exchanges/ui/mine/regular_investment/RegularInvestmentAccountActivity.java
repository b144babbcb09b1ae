/*
 * Shows one recurring-investment plan and its assets. initView chooses the empty or content layout
 * from the REGULAR_PLAN_ID extra and builds the asset list with a header row. initData asks the
 * presenter for the plan info and the asset list, and the presenter reports back through the
 * RegularInvestmentAccountView callbacks, which fill the text views and rebuild the list.
 * mRegularPlanInfoBean stays null until the first info success, so the transfer and detail buttons
 * do nothing before then. Child screens are opened with request codes 1 to 3, and onActivityResult
 * reloads whatever each of them can change.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RegularAssetBean;
import com.dalmelor.exchanges.bean.RegularPlanInfoBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.RegularInvestmentAccountPresenter;
import com.dalmelor.exchanges.ui.adpter.RegularAssetAdapter;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.ui.view.MyTextView;
import com.dalmelor.exchanges.view.RegularInvestmentAccountView;

import java.util.ArrayList;
import java.util.List;

/**
 * 定投账户
 */
public class RegularInvestmentAccountActivity extends BaseActivity<RegularInvestmentAccountPresenter> implements RegularInvestmentAccountView {

    /**
     * Only one of these two layouts is visible at a time: the empty layout when there is no plan
     * id, the content layout otherwise. initView and request code 2 switch between them.
     */
    @BindView(R.id.ll_account_empty)
    LinearLayout llAccountEmpty;//空布局
    @BindView(R.id.ll_account_content)
    LinearLayout llAccountContent;//内容布局

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    //标题数据部分
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_exchange_pairs)
    TextView tvExchangePairs;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_total_amount)
    MyTextView tvTotalAmount;//总投资金额
    //数据部分
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_pairs)
    TextView tvPairs;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_deduction_time)
    TextView tvDeductionTime;
    @BindView(R.id.tv_deduction_time_title)
    TextView tvDeductionTimeTitle;

    @BindView(R.id.rv_asset)
    RecyclerView rvAsset;//资产列表布局

    /**
     * Header row added to the adapter; its clickable area toggles between listing all assets and
     * listing only non-zero ones.
     */
    private View headerView;
    private LinearLayout llGoneLayout;
    private ImageView imgShow;

    /**
     * Current plan id, taken from the launch intent, from a plan added through request code 2, or
     * replaced when plan info for a different id arrives. Every presenter call and every bundle
     * sent to a child screen uses it.
     */
    private String mRegularPlanId;//定投计划id
    /**
     * Null until getRegularPlanInfoSuccess first runs; transfer and detail taps return early while
     * it is null.
     */
    private RegularPlanInfoBean mRegularPlanInfoBean;//定投计划基本信息
    /**
     * Created on the first status tap and reused for later taps.
     */
    private DialogCancel mCancelDlg = null;//取消定投弹框
    private RegularAssetAdapter mRegularAssetAdapter;//资产列表适配器
    /**
     * Unfiltered assets from the last list response; it is cleared on every success, failure or
     * error before showList runs.
     */
    private List<RegularAssetBean.PositionDetailsBean> mAssetList = new ArrayList<>();
    /**
     * The list instance handed to the adapter; showList refills it in place, so reassigning it
     * would leave the adapter showing the old list.
     */
    private List<RegularAssetBean.PositionDetailsBean> mFilterAssetList = new ArrayList<>();
    /**
     * true lists every asset; false hides assets whose available amount is empty or not above
     * zero. The header row toggles it.
     */
    private boolean showListFlag = true;//是否显示所有列表

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.regular_account));

        // A missing or empty id shows the empty layout, but the list is still built so a plan
        // chosen later can fill it.
        mRegularPlanId = getIntent().getStringExtra("REGULAR_PLAN_ID");
        if (TextUtils.isEmpty(mRegularPlanId)) {
            //默认，无定投套餐展示空布局
            llAccountEmpty.setVisibility(View.VISIBLE);
            llAccountContent.setVisibility(View.GONE);
        } else {
            //默认，有定投套餐展示列表布局
            llAccountEmpty.setVisibility(View.GONE);
            llAccountContent.setVisibility(View.VISIBLE);
        }
        //资产列表
        LinearLayoutManager stickyLayoutManager = new LinearLayoutManager(this);
        rvAsset.setLayoutManager(stickyLayoutManager);
        stickyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter shares mFilterAssetList, so showList only needs notifyDataSetChanged.
        mRegularAssetAdapter = new RegularAssetAdapter(mFilterAssetList);
        // Inflated against the RecyclerView's parent for its layout params but not attached; the
        // adapter adds it as the header.
        headerView = getLayoutInflater().inflate(R.layout.money_header, (ViewGroup)rvAsset.getParent(), false);//设置头部
        initHead();
        DividerItemDecoration did = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        did.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvAsset.addItemDecoration(did);
        mRegularAssetAdapter.addHeaderView(headerView);
        rvAsset.setAdapter(mRegularAssetAdapter);
        rvAsset.setFocusable(false);
        // The status text doubles as the cancel button and stays unclickable until plan info shows
        // a status other than canceled.
        tvStatus.setClickable(false);
    }

    private void initHead() {
        imgShow = headerView.findViewById(R.id.img_show);
        llGoneLayout = headerView.findViewById(R.id.ll_gone_layout);
    }

    @Override
    public void initData() {
        // With no plan id nothing is requested; loading then waits for a plan picked or added
        // through onActivityResult.
        if (!TextUtils.isEmpty(mRegularPlanId)) {
            mPresenter.getRegularPlanInfo(mRegularPlanId);//定投计划详情
            mPresenter.getRegularAssetList(mRegularPlanId);//资产列表
        }
    }

    @Override
    public void initListener() {
        // Flips the flag, refilters from mAssetList and swaps the icon to match; no new request is
        // made.
        llGoneLayout.setOnClickListener(v -> {
            showListFlag = !showListFlag;
            showList();
            showListFlag();
        });
    }

    @Override
    protected RegularInvestmentAccountPresenter createPresenter() {
        return new RegularInvestmentAccountPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_regular_investment_account;
    }

    @OnClick({R.id.ll_back_layout, R.id.img_help, R.id.tv_add_regular_investment, R.id.tv_money_transfer, R.id.tv_regular_detail, R.id.ll_select_plan, R.id.tv_status})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.ll_back_layout:
                finish();
                break;
            //帮助按钮-定投百科
            case R.id.img_help:
                openActivity(RegularEncyclopediasActivity.class);
                break;
            //资产互转按钮-资产互转
            case R.id.tv_money_transfer:
                if (mRegularPlanInfoBean == null) {
                    return;
                }
                // Both branches below use request code 3, so the asset list is reloaded on return.
                Bundle bundle1 = new Bundle();
                bundle1.putString("REGULAR_PLAN_ID", mRegularPlanId);
                bundle1.putSerializable("REGULAR_PLAN_INFO", mRegularPlanInfoBean);
                //执行状态资产转入
                if (mRegularPlanInfoBean.getStatus() == 0) {
                    openActivity(RegularTransferInActivity.class, 3, bundle1);
                } else {
                    //非执行状态资产转出
                    openActivity(RegularTransferOutActivity.class, 3, bundle1);
                }
                break;
            //定投详情
            case R.id.tv_regular_detail:
                if (mRegularPlanInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("REGULAR_PLAN_ID", mRegularPlanId);
                //是否执行中
                bundle.putBoolean("REGULAR_PLAN_EXECUTING", mRegularPlanInfoBean.getStatus() == 0);
                openActivity(RegularInvestmentDetailActivity.class, bundle);
                break;
            //添加定投按钮
            case R.id.tv_add_regular_investment:
                // Request code 2: a newly added plan replaces the current one in onActivityResult.
                openActivity(AddRegularInvestmentActivity.class, 2);
                break;
            //选择套餐
            case R.id.ll_select_plan:
                // Passes the current id as arg_select_id; request code 1 handles the plan picked
                // there.
                Bundle bundle2 = new Bundle();
                bundle2.putString("arg_select_id", mRegularPlanId);
                openActivity(RegularInvestmentMineActivity.class, 1, bundle2);
                break;
            case R.id.tv_status:
                if (TextUtils.isEmpty(mRegularPlanId)) {
                    return;
                }
                if (mCancelDlg == null) {
                    mCancelDlg = DialogCancel.createDialog(this);
                }
                // The confirm callback is set again on every tap. It shows loading and cancels the
                // plan whose id is in the field at the moment confirm is pressed.
                mCancelDlg.setmOptionalDelFace(() -> {
                    showLoadingView();
                    mPresenter.cancelRegularPlan(mRegularPlanId);
                });
                mCancelDlg.setTitle(getString(R.string.regular_cancel));
                mCancelDlg.setContent(getString(R.string.regular_cancel_tips));
                mCancelDlg.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the openActivity calls in onClick: 1 plan picker, 2 add plan, 3
        // asset transfer. For codes 1 and 2 the result is ignored when the returned id is empty or
        // equals the current one.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(data.getStringExtra("REGULAR_PLAN_ID")) && !data.getStringExtra("REGULAR_PLAN_ID").equals(mRegularPlanId)) {
                    // mRegularPlanId is not changed here; getRegularPlanInfoSuccess adopts the new
                    // id when its info arrives, and later asset reloads then use it.
                    mPresenter.getRegularPlanInfo(data.getStringExtra("REGULAR_PLAN_ID"));//定投计划详情
                    mPresenter.getRegularAssetList(data.getStringExtra("REGULAR_PLAN_ID"));//资产列表
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(data.getStringExtra("REGULAR_PLAN_ID")) && !data.getStringExtra("REGULAR_PLAN_ID").equals(mRegularPlanId)) {
                    // Unlike case 1, the id is taken at once and the content layout is shown.
                    mRegularPlanId = data.getStringExtra("REGULAR_PLAN_ID");
                    mPresenter.getRegularPlanInfo(mRegularPlanId);//定投计划详情
                    mPresenter.getRegularAssetList(mRegularPlanId);//资产列表
                    llAccountEmpty.setVisibility(View.GONE);
                    llAccountContent.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // A transfer changes only balances, so only the asset list is reloaded, not the
                // plan info.
                if (resultCode == RESULT_OK) {
                    mPresenter.getRegularAssetList(mRegularPlanId);//资产列表
                }
                break;
        }

    }

    /**
     * 获取定投计划基本信息
     *
     * @param mRegularPlanInfoBean
     * @param regularPlanId
     */
    @Override
    public void getRegularPlanInfoSuccess(RegularPlanInfoBean mRegularPlanInfoBean, String regularPlanId) {
        // The parameter shadows the field; the field is set only at the end, after all views are
        // filled.
        if (mRegularPlanInfoBean == null) {
            return;
        }
        // Keeps the field in step with the plan this info belongs to, for example after another
        // plan is picked through request code 1.
        if (!regularPlanId.equals(this.mRegularPlanId)) {
            this.mRegularPlanId = regularPlanId;
        }
        tvType.setText(getString(R.string.regular_normal_cycle, mRegularPlanInfoBean.getCycleTypeName()));
        tvExchangePairs.setText(mRegularPlanInfoBean.getExchange() + " " + mRegularPlanInfoBean.getSymbol() + "/" + mRegularPlanInfoBean.getReference());
        tvSymbol.setText(getString(R.string.regular_done_unit, mRegularPlanInfoBean.getSymbol()));
        tvTotalAmount.setText(mRegularPlanInfoBean.getTotalAmount());
        tvExchange.setText(mRegularPlanInfoBean.getExchange());
        tvPairs.setText(mRegularPlanInfoBean.getSymbol() + "/" + mRegularPlanInfoBean.getReference());
        tvAmount.setText(mRegularPlanInfoBean.getCycleAmount() + " " + mRegularPlanInfoBean.getReference());
        tvStatus.setText(mRegularPlanInfoBean.getStatusName());//状态
        tvCycle.setText(mRegularPlanInfoBean.getCycleTypeName());
        // cycleType 2 shows a formatted date built from cycleDate, so a cycleDate of 15 fills the
        // date string with "15"; every other type shows the weekday name.
        tvDate.setText(mRegularPlanInfoBean.getCycleType() == 2 ? getString(R.string.date, mRegularPlanInfoBean.getCycleDate() + "") : mRegularPlanInfoBean.getCycleWeekName());
        // A canceled plan is detected by comparing the display name with the regular_canceled
        // string. Such a plan shows no deduction time, hides the deduction title and cannot be
        // canceled again.
        tvDeductionTime.setText(mRegularPlanInfoBean.getStatusName().equals(getString(R.string.regular_canceled)) ? "" : mRegularPlanInfoBean.getExecDate());
        tvDeductionTimeTitle.setVisibility(mRegularPlanInfoBean.getStatusName().equals(getString(R.string.regular_canceled)) ? View.INVISIBLE : View.VISIBLE);
        tvStatus.setClickable(!mRegularPlanInfoBean.getStatusName().equals(getString(R.string.regular_canceled)));
        this.mRegularPlanInfoBean = mRegularPlanInfoBean;
    }

    @Override
    public void getRegularPlanInfoFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * 取消计划，不影响当前动作，成功只需要更改状态即可
     */
    @Override
    public void cancelRegularPlanSuccess(Object obj) {
        ToastUtil.shortToast(getString(R.string.cancel_success));
        // Updates the views locally instead of reloading plan info. The status becomes 1, so a
        // later transfer tap no longer sees 0 and opens the transfer-out screen.
        tvStatus.setText(R.string.regular_canceled);
        tvDeductionTime.setText("");
        tvStatus.setClickable(false);
        mRegularPlanInfoBean.setStatus(1);
    }

    @Override
    public void cancelRegularPlanFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * 加载失败
     */
    @Override
    public void onError() {
        requstOnErr();
    }

    @Override
    public void getRegularAssetListSuccess(RegularAssetBean bean) {
        // Only the position details of the first exchange position are used; a null or empty level
        // anywhere leaves the list empty.
        mAssetList.clear();
        if (bean != null && bean.getExchangePositions() != null
                && bean.getExchangePositions().size() > 0 && bean.getExchangePositions().get(0) != null
                && bean.getExchangePositions().get(0).getPositionDetails() != null) {
            mAssetList.addAll(bean.getExchangePositions().get(0).getPositionDetails());
        }
        showList();
    }

    @Override
    public void getRegularAssetListFail(int code, String msg) {
        ToastUtil.shortToast(msg);
        // Drops entries from the earlier load so the list is not left showing them.
        mAssetList.clear();
        showList();
    }

    /**
     * 加载失败
     */
    @Override
    public void getRegularAssetListError() {
        mAssetList.clear();
        showList();
        requstOnErr();
    }

    private void showList() {
        // Refills the shared list from mAssetList under the current filter. For example, available
        // values "2", "0" and "" with the flag false give one row, the "2" entry.
        if (mFilterAssetList != null && mFilterAssetList.size() > 0) {
            mFilterAssetList.clear();
        }
        //显示所有数据
        if (showListFlag) {
            mFilterAssetList.addAll(mAssetList);
        } else {
            //不显示 0数据
            for (int i = 0; i < mAssetList.size(); i++) {
                if (!TextUtils.isEmpty(mAssetList.get(i).getAvailable())
                        && Double.valueOf(mAssetList.get(i).getAvailable()) > 0) {
                    mFilterAssetList.add(mAssetList.get(i));
                }
            }
        }
        mRegularAssetAdapter.notifyDataSetChanged();
        rvAsset.setFocusable(false);
    }

    /**
     * Shows the show icon while all assets are listed and the gone icon while zero balances are
     * hidden.
     */
    private void showListFlag() {
        if (showListFlag) {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_show));
        } else {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_gone));
        }
    }
}
