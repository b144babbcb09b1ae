/*
 * Shows a paged list of out-exchange ads for one action, filtered by symbol, legal currency,
 * payment ways and total amount. The currency, payment ways and amount are read from shared
 * preferences. A swipe refresh, a tap on the empty view, a filter event on RxBus and setLoading
 * all reset to page 1 and ask the presenter again. Load-more moves to the next page, and the
 * presenter's callbacks merge the results or roll the page back on failure. Tapping an item checks
 * login and account setup in order, then opens the detail screen with the order number and action.
 * If a check fails, it shows a dialog instead, and currentCode tells the dialog's ok callback
 * which setup screen to open.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.OutExchangeAdBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.OutExchangeBuyPresenter;
import com.dalmelor.exchanges.ui.adpter.OutExchangeAdAdpter;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinSettingActivity;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.view.OutExchangeBuyView;

import java.util.ArrayList;
import java.util.List;

public class OutExchangeBuyFragment extends BaseFragment<OutExchangeBuyPresenter> implements OutExchangeBuyView {
  private static final String ARG_ACTION = "arg_action";

  @BindView(R.id.xr_view)
  RecyclerView xrView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.rl_no_empty)
  RelativeLayout rlNoEmpty;

  OutExchangeAdAdpter mAdpter;
  List<OutExchangeAdBean.ListBean> mList = new ArrayList<>();

  /**
   * Pages are numbered from 1; size is both the request page size and the threshold used to detect
   * the last page.
   */
  private int page = 1;
  private int size = 10;

  private String action = "";//交易广告类型 buy买单 sell卖单
  private String symbol = "USDT";// 撮合后虚拟币类型
  private String reference = "CNY";// 撮合后交易币类型
  /**
   * A list of payment ways split by HttpAddress.SPLIT_COMMA, which getPayWayFlag turns into the
   * three 0/1 flags below that are sent to the presenter.
   */
  private String payWayStr = "";// 提币方式

  private int payAliFlag;
  private int payWxFlag;
  private int payBankFlag;

  private String totalAmount = "";

  public static OutExchangeBuyFragment newInstance(String action) {
    OutExchangeBuyFragment fragment = new OutExchangeBuyFragment();
    Bundle args = new Bundle();
    args.putString(ARG_ACTION, action);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initView(View view) {
    // Without arguments, action stays empty and never equals ACTION_SELL, so item taps follow the
    // buy branch.
    if (getArguments() != null) {
      action = getArguments().getString(ARG_ACTION);
    }

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    xrView.setLayoutManager(manager);
    manager.setOrientation(RecyclerView.VERTICAL);
    mAdpter = new OutExchangeAdAdpter(mList);
    // The spacer is inflated against the list's parent only for its layout params and is not
    // attached there; the adapter shows it as a header.
    View space = getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) xrView.getParent(), false);
    mAdpter.addHeaderView(space);
    xrView.setAdapter(mAdpter);
    mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

    // Saved filters are loaded here so the first request already uses them; the defaults for the
    // currency and amount are replaced by whatever the preferences return.
    getSaveData();
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {
    mSwipeRefreshLayout.setOnRefreshListener(() -> {
      upLoading();
    });
    rlNoEmpty.setOnClickListener(v -> {
      upLoading();
    });
    mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    mAdpter.setOnItemClickListener((adapter, view, positon) -> {
      // Taps whose index falls outside mList are ignored.
      if (mList != null && mList.size() > positon) {
        if (!GlobalVariable.isLogined()) {
          openActivity(LoginV2Activity.class);
        } else {
          // If the user is logged in but the profile info is not loaded, the tap does nothing.
          if (GlobalVariable.getUserInfo() == null || GlobalVariable.getUserInfo().getInfo() == null) {
            return;
          }
          // Selling checks payment settings, then the asset password, then identity auth, and the
          // first one that fails picks the dialog. For example, payment is set but the password
          // status is 0, so code 1 is shown.
          if (HttpAddress.ACTION_SELL.equals(action)) {
            if (GlobalVariable.getUserInfo().getInfo().getPaymentSettingStatus() == 0) {
              currentCode = 0;
              showHintDialog(currentCode, getString(R.string.sell));
            } else if (GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus() == 0) {
              currentCode = 1;
              showHintDialog(currentCode, getString(R.string.sell));
            } else if (!IdAuthUtils.isIdAuth()) {
              currentCode = 2;
              showHintDialog(currentCode, getString(R.string.sell));
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("orderNo", mList.get(positon).getOrderNo());
              bundle.putString("action", action);
              openActivity(OutExchangeBuyDetailActivity.class, bundle);
            }
          } else {
            // Buying skips the asset-password check, so code 1 never appears for buys.
            if (GlobalVariable.getUserInfo().getInfo().getPaymentSettingStatus() == 0) {
              currentCode = 0;
              showHintDialog(currentCode, getString(R.string.buy));
            } else if (!IdAuthUtils.isIdAuth()) {
              currentCode = 2;
              showHintDialog(currentCode, getString(R.string.buy));
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("orderNo", mList.get(positon).getOrderNo());
              bundle.putString("action", action);
              openActivity(OutExchangeBuyDetailActivity.class, bundle);
            }
          }
        }
      }
    });
  }

  private void loadMore() {
    // The page is advanced before the request; both failure callbacks step it back, so a retry
    // asks for the same page.
    page++;
    mPresenter.getOutAdList(action, symbol, reference, payAliFlag, payWxFlag, payBankFlag, totalAmount, page, size);
  }

  @Override
  protected void loadData() {


  }

  @Override
  protected OutExchangeBuyPresenter createPresenter() {
    return new OutExchangeBuyPresenter(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Paired with the registration in provideContentViewId.
    RxBus.getDefault().unregister(this);
  }

  @Override
  protected int provideContentViewId() {
    // Registration happens each time the layout id is requested, as a side effect of that call.
    RxBus.getDefault().register(this);
    return R.layout.fragment_mine_ad;
  }

  //设置买入卖出广告返回
  @Override
  public void getOutExchangeAdListSuccess(ArrayList<OutExchangeAdBean.ListBean> datalist) {
    hintLoadingView();
    mSwipeRefreshLayout.setRefreshing(false);
    if (datalist != null && datalist.size() > 0) {
      // Page 1 replaces the list; later pages append to it.
      if (page == 1) {
        mList.clear();
      }
      mList.addAll(datalist);
      mAdpter.notifyDataSetChanged();
      rlNoEmpty.setVisibility(View.GONE);
      xrView.setVisibility(View.VISIBLE);
      // A short page ends load-more, for example 7 rows when size is 10; a full page of 10 leaves
      // load-more open for another request.
      if (datalist.size() < size) {
        mAdpter.getLoadMoreModule().loadMoreEnd(false);
      } else {
        mAdpter.getLoadMoreModule().loadMoreComplete();
      }
    } else {
      // An empty first page shows the empty view, which can be tapped to retry; an empty later
      // page just ends load-more.
      if (page == 1) {
        mAdpter.getLoadMoreModule().loadMoreFail();
        rlNoEmpty.setVisibility(View.VISIBLE);
        xrView.setVisibility(View.GONE);
      } else {
        mAdpter.getLoadMoreModule().loadMoreEnd(false);
      }
    }
  }

  @Override
  public void getOutExchangeAdListFail(int code) {
    // Rolls the page back after a failed load-more; page never drops below 1.
    if (page > 1) {
      page--;
    }
    hintLoadingView();
    mSwipeRefreshLayout.setRefreshing(false);
    mAdpter.getLoadMoreModule().loadMoreFail();
  }

  @Override
  public void onError() {
    if (page > 1) {
      page--;
    }
    mSwipeRefreshLayout.setRefreshing(false);
    mAdpter.getLoadMoreModule().loadMoreFail();
    // Unlike the fail callback, a network error also closes any open setup dialog and runs the
    // base error handling.
    applyBussinessDialogDismiss();
    requstOnErr();
  }

  //接收筛选条件
  @RxSubscribe(observeOnThread = EventThread.MAIN)
  public void onRxBusMainEventThread(Object data) {
    // Only the filter-success string triggers a reload; any other event is ignored.
    if (data == null) {
      return;
    }
    if (data instanceof String) {
      if ("OutExchagneFiltrateSuccess".equals(data.toString())) {
        //从sharepreference 取筛选数据
        getSaveData();
        // Saved filters are re-read before the reload so the new request uses the changed
        // conditions.
        mSwipeRefreshLayout.setRefreshing(true);
        upLoading();
      }
    }
  }

  private void getSaveData() {
    reference = ShareprefUtils.getString(getContext(), HttpAddress.SAVE_OUT_EXCHANGE_SELECT_LEGAL);
    payWayStr = ShareprefUtils.getString(getContext(), HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PAY_WAY);
    totalAmount = ShareprefUtils.getString(getContext(), HttpAddress.SAVE_OUT_EXCHANGE_SELECT_PRICE);
    getPayWayFlag();
  }

  private void getPayWayFlag() {
    // The flags are reset before parsing so ways from an earlier filter do not stick, and unknown
    // tokens are skipped. For example, tokens alipay and bank give ali 1, wx 0 and bank 1.
    if (!TextUtils.isEmpty(payWayStr)) {
      String payType[] = payWayStr.split(HttpAddress.SPLIT_COMMA);
      payAliFlag = 0;
      payWxFlag = 0;
      payBankFlag = 0;
      for (String s : payType) {
        if ("alipay".equals(s)) {
          payAliFlag = 1;
        } else if ("wechat".equals(s)) {
          payWxFlag = 1;
        } else if ("bank".equals(s)) {
          payBankFlag = 1;
        }
      }
    } else {
      payAliFlag = 0;
      payWxFlag = 0;
      payBankFlag = 0;
    }
  }

  /**
   * 设置加载方式
   */
  public void setLoading(String symbol) {
    // The new symbol is kept, so later refreshes and load-more requests reuse it.
    mSwipeRefreshLayout.setRefreshing(true);
    this.symbol = symbol;
    page = 1;
    mPresenter.getOutAdList(action, this.symbol, reference, payAliFlag, payWxFlag, payBankFlag, totalAmount, page, size);
  }

  public void upLoading() {
    // Keeps the current symbol and filters and restarts from the first page.
    page = 1;
    mSwipeRefreshLayout.setRefreshing(true);
    mPresenter.getOutAdList(action, symbol, reference, payAliFlag, payWxFlag, payBankFlag, totalAmount, page, size);
  }

  //================下面是未设置收款，未设置资金密码，验证实名================

  private int currentCode;
  private ApplyBussinessDialog mApplyBussinessDialog;

  private void showHintDialog(int code, String type) {

    currentCode = code;
    // The dialog is created lazily and reused; dismissing it sets it to null, so the next hint
    // builds a new one.
    if (mApplyBussinessDialog == null) {
      mApplyBussinessDialog = ApplyBussinessDialog.createDialog(getContext());
    }
    mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
    mApplyBussinessDialog.setOk(getString(R.string.to_setting));

    if (code == 0) {
      mApplyBussinessDialog.setContent(getString(R.string.set_payment_setting_fist) + type);
    } else if (1 == code) {
      mApplyBussinessDialog.setContent(getString(R.string.set_found_password_fist) + type);

    } else if (2 == code) {
      // The identity-auth message does not append the buy or sell label, unlike codes 0 and 1.
      mApplyBussinessDialog.setContent(getString(R.string.not_real_name_authentication));

    }
    mApplyBussinessDialog.show();
  }

  private void applyBussinessDialogDismiss() {
    if (mApplyBussinessDialog != null) {
      mApplyBussinessDialog.dismiss();
      mApplyBussinessDialog = null;
    }
  }

  /**
   * ok opens the setup screen that matches currentCode and then closes the dialog; cancel only
   * closes it.
   */
  ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {
    @Override
    public void ok() {
      if (currentCode == 0) {
        openActivity(ReceivinSettingActivity.class);
      } else if (1 == currentCode) {
        openActivity(MoneyPasswordActivity.class);
      } else if (2 == currentCode) {
        openActivity(MineCenterInfoActivity.class);
      }
      applyBussinessDialogDismiss();
    }

    @Override
    public void cancel() {
      applyBussinessDialogDismiss();
    }
  };


}
