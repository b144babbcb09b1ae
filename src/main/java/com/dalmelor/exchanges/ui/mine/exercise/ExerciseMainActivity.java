/*
 * Shows a practice trading account: the total USDT value, the chosen exchange's value, and that
 * exchange's coin positions in a list under a header that can be tapped. initView reads the saved
 * choices and builds the RecyclerView with its header. initData asks the presenter for positions.
 * getCoinAccountSuccess stores the response, rebuilds the exchange name list and picks the saved
 * exchange, or else the first one, before filling the list. Two toggles, for the list filter and
 * for hiding the amount, are saved to shared preferences on each click. The exchange shown is
 * saved each time its data is set. A result with request code 1 from the account selection screen
 * switches the exchange.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.ExerciseMainPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseMainAdpter;
import com.dalmelor.exchanges.ui.mine.exercise.deal.ExerciseDealActivity;
import com.dalmelor.exchanges.view.ExerciseMainView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ExerciseMainView so the presenter can report results through getCoinAccountSuccess,
 * getCoinAccountFail and onError.
 */
public class ExerciseMainActivity extends BaseActivity<ExerciseMainPresenter> implements ExerciseMainView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_exchange_account)//交易所名称
            TextView txvExchangeAccount;
    @BindView(R.id.txv_exchange_money)//交易所金额
            TextView txvExchangeMoney;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.nd_scrollview)
    NestedScrollView ndScrollview;
    @BindView(R.id.txv_money)//金额
            TextView txvMoney;
    @BindView(R.id.txv_money_type)
            TextView txvMoneyType;

    private ExerciseMainAdpter mAdpter;
    /**
     * These strings are the shared preference keys, so renaming them loses the choices users have
     * already saved.
     */
    private String showList = "exercise_showList";//列表是否显示（所有）
    private String showMoney = "exercise_showMoney";//金额是否显示
    private String showExchange = "exercise_showExchange";//交易所
    /**
     * Both flags start as true, so on a first launch every coin and the real amount are shown.
     */
    private boolean showListFlag = true;
    private boolean showMoneyFlag = true;
    int priceType = 1;
    CoinAccountDataBean mCoinAccountDataBean;
    /**
     * getCoinAccountSuccess replaces this reference with the response's own list on each success.
     */
    List<CoinAccountDataBean.ExchangePositionsBean> mExchangePositionsBeanList = new ArrayList<>();
    CoinAccountDataBean.ExchangePositionsBean mExchangePositionsBean;
    /**
     * mList holds every position of the selected exchange. mShowList is the filtered subset the
     * adapter is built on.
     */
    List<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean> mList = new ArrayList<>();
    List<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean> mShowList = new ArrayList<>();
    View headerView;
    ImageView imgShow;
    LinearLayout llGoneLayout;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
        txvTitleContent.setText(getResources().getString(R.string.exercise_name));
        //设置币种价格类型
        priceType = ShareprefUtils.getInt(ExerciseMainActivity.this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        // 初始化分享偏好值
        showListFlag = ShareprefUtils.getBoolean(ExerciseMainActivity.this, showList, true);
        showMoneyFlag = ShareprefUtils.getBoolean(ExerciseMainActivity.this, showMoney, true);
        // The saved exchange name is read before any response arrives, so the first response can
        // select it again.
        exChangeStr = ShareprefUtils.getString(ExerciseMainActivity.this, showExchange, "");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new ExerciseMainAdpter(mShowList);

        // Inflated against the RecyclerView's parent without attaching, so layout params resolve.
        // The view is then handed to the adapter as a header.
        headerView = getLayoutInflater().inflate(R.layout.exercise_main_header, (ViewGroup) xrView.getParent(), false);
        // imgShow and llGoneLayout live in the header, so they stay null until this runs.
        initHead();
        // 分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.rxview_line_exercise));
        xrView.addItemDecoration(divider);
        // 添加头视图
        mAdpter.addHeaderView(headerView);
        xrView.setAdapter(mAdpter);
    }

    private void initHead() {
        imgShow = headerView.findViewById(R.id.img_show);
        llGoneLayout = headerView.findViewById(R.id.ll_gone_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isResumeFlag stays false until initData has run once, so only later resumes reload the
        // positions, for example when returning from a deal screen.
        if (isResumeFlag)
            initData();
    }

    @Override
    public void initData() {
        //获取模拟币种持仓信息
        mPresenter.getMockList(isResumeFlag);
        isResumeFlag = true;
    }

    @Override
    public void initListener() {
        // 点击View
        llGoneLayout.setOnClickListener(v -> {
            showListFlag = !showListFlag;
            showList();
            showListFlag();
            ShareprefUtils.saveBoolea(ExerciseMainActivity.this, showList, showListFlag);//保存
        });

    }

    @Override
    protected ExerciseMainPresenter createPresenter() {
        return new ExerciseMainPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in provideContentViewId.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Receives Object events on the main thread, and the body takes no action.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
    }

    @Override
    protected int provideContentViewId() {
        // Registration happens here, when the base class asks for the layout id.
        RxBus.getDefault().register(this);
        return R.layout.activity_exercise_main;
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_buy_layout, R.id.ll_sell_layout, R.id.ll_entrust_layout, R.id.ll_real_exchange_account_layout, R.id.ll_money_layout, R.id.ll_transfer_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            // Buy and sell both open ExerciseDealActivity: buyTpye 0 for buy or 1 for sell, plus
            // the current exchange name.
            case R.id.ll_buy_layout:
                Bundle bundle = new Bundle();
                bundle.putInt("buyTpye", 0);
                bundle.putString("exchangeStr", exChangeStr);
                openActivity(ExerciseDealActivity.class, bundle);

                break;
            case R.id.ll_sell_layout:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("buyTpye", 1);
                bundle1.putString("exchangeStr", exChangeStr);
                openActivity(ExerciseDealActivity.class, bundle1);
                break;
            case R.id.ll_entrust_layout:
                // Only the orders entry checks login, and it sends users who are not logged in to
                // the login screen instead.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                //当前委托
                openActivity(ExerciseMyEntrustActivity.class);
                break;
            case R.id.ll_real_exchange_account_layout:
                Bundle bun_exchange = new Bundle();
                // exChangeList is always the ArrayList it was created as, so the cast to
                // Serializable holds.
                bun_exchange.putSerializable("exchangeList", (Serializable) exChangeList);
                bun_exchange.putString("exchangeStr", exChangeStr);
                // Request code 1 ties this launch to the branch in onActivityResult.
                openActivity(ExerciseAccountSelectActivity.class, 1, bun_exchange);
                break;
            case R.id.ll_money_layout:
                // The amount display is redrawn at once, then the new flag is saved.
                showMoneyFlag = !showMoneyFlag;
                showMoney();
                ShareprefUtils.saveBoolea(ExerciseMainActivity.this, showMoney, showMoneyFlag);//保存
                break;
            case R.id.ll_transfer_layout:
                Bundle bundle_transfer = new Bundle();
                bundle_transfer.putSerializable("exchangeList", (Serializable) exChangeList);
                bundle_transfer.putString("exchangeStr", exChangeStr);
                openActivity(ExerciseTransferActivity.class, bundle_transfer);
                break;
        }
    }

    /**
     * 设置图标显示
     */
    private void showListFlag() {
        if (showListFlag) {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_show));
        } else {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_gone));
        }
    }

    /**
     * 根据参数显示列表信息
     */
    private void showList() {
        // mShowList is refilled in place, because it is the list the adapter was built with.
        if (mShowList != null && mShowList.size() > 0)
            mShowList.clear();
        if (showListFlag) {//显示所有
            mShowList.addAll(mList);
        } else {//只显示正在持有币
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtils.isEmpty(mList.get(i).getAvailable()) && Double.valueOf(mList.get(i).getAvailable()) > 0)
                    mShowList.add(mList.get(i));
            }
        }
        mAdpter.notifyDataSetChanged();
    }

    @Override
    public void getCoinAccountSuccess(CoinAccountDataBean bean) {
        // A null bean is ignored, so the previous figures stay on screen.
        if (bean != null) {
            mCoinAccountDataBean = bean;
            mExchangePositionsBeanList.clear();
            // exChangeList is emptied here because getExchangeStr only appends to it.
            exChangeList.clear();
            mExchangePositionsBeanList = bean.getExchangePositions();
            // Order matters: showMoney reads the mCoinAccountDataBean set above, and getExchange
            // searches the new list.
            showMoney();
            getExchangeStr();
            mExchangePositionsBean = getExchange(exChangeStr);
            setExchangeData();
        }
    }

    @Override
    public void getCoinAccountFail(int code) {
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    /**
     * 设置金额
     */
    private void showMoney() {
        // When hidden, the amount becomes "***" and the label switches to the plain balance
        // string.
        if (showMoneyFlag) {
            setPriceData();
        } else {
            txvMoney.setText("***");
            txvMoneyType.setText(R.string.balance_account);
        }
    }

    /**
     * 设置USDT数量
     */
    private void setPriceData() {
        // Before any response arrives, 0.0 is shown.
        if (mCoinAccountDataBean == null) {
            txvMoney.setText("0.0");
            return;
        }
        // USDT数量
        txvMoney.setText(mCoinAccountDataBean.getUsdtTotalValuation());
        // 资产总额(USDT)
        txvMoneyType.setText(String.format(getResources().getString(R.string.money_balance_hint), "USDT"));
    }

    /**
     * Holds the exchange names from the latest response, in response order, for the selection and
     * transfer screens.
     */
    private List<String> exChangeList = new ArrayList<>();

    /**
     * 获取交易所展示
     */
    private void getExchangeStr() {
        // A null or empty list leaves exChangeList empty.
        if (mExchangePositionsBeanList != null && mExchangePositionsBeanList.size() > 0) {
            for (CoinAccountDataBean.ExchangePositionsBean item : mExchangePositionsBeanList) {
                exChangeList.add(item.getExchange());
            }
        }
    }

    /**
     * 根据切换的内容展示不同交易所数据
     */
    private CoinAccountDataBean.ExchangePositionsBean getExchange(String exChange) {
        CoinAccountDataBean.ExchangePositionsBean mExchangePositionsBean = null;
        if (mExchangePositionsBeanList != null && mExchangePositionsBeanList.size() > 0) {
            if (!TextUtils.isEmpty(exChange)) {
                for (CoinAccountDataBean.ExchangePositionsBean item : mExchangePositionsBeanList) {
                    if (exChange.equals(item.getExchange())) {
                        mExchangePositionsBean = item;
                        break;
                    }
                }
                //如果没有展示第一个
                if (mExchangePositionsBean == null) {
                    mExchangePositionsBean = mExchangePositionsBeanList.get(0);
                }
            } else {
                mExchangePositionsBean = mExchangePositionsBeanList.get(0);
            }
        }
        return mExchangePositionsBean;
    }

    private void setExchangeData() {
        // A null selection, from an empty response, leaves the exchange views and list unchanged.
        if (mExchangePositionsBean != null) {
            // The resolved name is saved, so a fallback to the first exchange becomes the new
            // saved choice.
            exChangeStr = mExchangePositionsBean.getExchange();
            ShareprefUtils.saveString(ExerciseMainActivity.this, showExchange, exChangeStr);//保存交易所

            txvExchangeAccount.setText(mExchangePositionsBean.getExchange());
            // The valuation string is shown with " USDT" appended.
            txvExchangeMoney.setText(mExchangePositionsBean.getUsdtValuation() + " USDT");//账户价值
            mList.clear();
            mList.addAll(mExchangePositionsBean.getPositionDetails());
            // The current filter is applied again to the new positions.
            showList();
        }
    }

    /**
     * Holds the name of the exchange being shown. It starts from the saved preference, is updated
     * by setExchangeData and by the selection result, and is passed to the deal, transfer and
     * selection screens.
     */
    private String exChangeStr;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1 changes the exchange, and it reads the new name
        // from the "exchangeStr" extra.
        if (requestCode == 1) {//选择账户返回
            if (resultCode == Activity.RESULT_OK) {
                exChangeStr = data.getExtras().getString("exchangeStr");
                mExchangePositionsBean = getExchange(exChangeStr);
                setExchangeData();
            }
        }
    }

    /**
     * Stays false until the first initData call, which lets onResume skip the initial load.
     */
    private boolean isResumeFlag = false;
}
