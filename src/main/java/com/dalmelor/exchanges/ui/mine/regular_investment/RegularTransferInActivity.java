/*
 * Transfers an amount into a regular plan from a source account the user picks. The account is
 * chosen through CoinAccountSelectActivity with request code 1. For the account whose label is
 * mine_bb_deal, an exchange list is fetched first and the exchange is chosen with request code 2.
 * Each change of account or exchange clears the cached maximum and asks the presenter for a new
 * one. transfer checks the typed amount against that maximum before submitting, and a successful
 * transfer returns RESULT_OK and finishes.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;
import com.dalmelor.exchanges.bean.RegularPlanInfoBean;
import com.dalmelor.exchanges.bean.RegularTransferExchangBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.presenter.RegularTransferInPresenter;
import com.dalmelor.exchanges.ui.mine.coinAccount.CoinAccountSelectActivity;
import com.dalmelor.exchanges.view.RegularTransferInView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegularTransferInActivity extends BaseActivity<RegularTransferInPresenter>
    implements RegularTransferInView {
  @BindView(R.id.txv_title_content)
  TextView txvTitleContent;
  @BindView(R.id.tv_account_out)
  TextView tvAccountOut;
  @BindView(R.id.ll_exchange_out)
  LinearLayout llExchangeOut;
  @BindView(R.id.tv_exchange_out)
  TextView tvExchangeOut;
  @BindView(R.id.et_amount_in)
  EditText etAmountIn;
  @BindView(R.id.txv_most_num)
  TextView txvMostNum;
  @BindView(R.id.tv_exchange_in)
  TextView tvExchangeIn;
  @BindView(R.id.tv_symbol_in)
  TextView tvSymbolIn;
  @BindView(R.id.tv_service_charge)
  TextView tvServiceCharge;
  @BindView(R.id.ll_account_out)
  LinearLayout llAccountOut;
  @BindView(R.id.ll_exchange_in)
  LinearLayout llExchangeIn;

  /**
   * Only the wallet and bb labels are offered for selection, though setAccountType also recognizes
   * the legal label.
   */
  private List<String> mAccountList = new ArrayList<>();
  private List<String> mExchangeOutList = new ArrayList<>();
  private String mineBBStr, mineWalletStr, mineLegalStr, accountStr;
  private String mFromExchange, mRegularPlanId;
  /**
   * Set by setAccountType: 0 for wallet, 1 for legal, 2 for bb, derived by comparing the displayed
   * label with the string resources.
   */
  private int mAccountType;
  private RegularPlanInfoBean mRegularPlanInfoBean;
  private RealTransferMostAmountBean mRealTransferMostAmountBean;

  @Override
  public void initView() {
    txvTitleContent.setText(getString(R.string.funds_transfer));
    // The plan info supplies the exchange and reference labels and the reference sent with every
    // maximum-amount request.
    mRegularPlanId = getIntent().getStringExtra("REGULAR_PLAN_ID");
    mRegularPlanInfoBean = (RegularPlanInfoBean) getIntent()
        .getSerializableExtra("REGULAR_PLAN_INFO");
    initAccount();

    InputFilter[] filters = {new EditInputFilter()};
    etAmountIn.setFilters(filters);
  }

  private void initAccount() {
    mAccountList.add(getResources().getString(R.string.mine_wallet));
    mAccountList.add(getResources().getString(R.string.mine_bb_deal));
    mineBBStr = getResources().getString(R.string.mine_bb_deal);
    mineLegalStr = getResources().getString(R.string.mine_legal);
    mineWalletStr = getResources().getString(R.string.mine_wallet);
    // Wallet is the starting source, so setAccountType requests the wallet maximum at once with
    // mFromExchange still null.
    accountStr = mineWalletStr;
    setAccountType();

    if (mRegularPlanInfoBean != null) {
      tvExchangeIn.setText(mRegularPlanInfoBean.getExchange());
      tvSymbolIn.setText(mRegularPlanInfoBean.getReference());
    }
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.act_regular_transfer_in;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initData() {

  }

  @Override
  protected RegularTransferInPresenter createPresenter() {
    return new RegularTransferInPresenter(this);
  }

  @OnClick({R.id.ll_back_layout, R.id.ll_account_out, R.id.ll_exchange_out, R.id.txv_transfer, R.id.txv_all})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back_layout:
        finish();
        break;
      case R.id.ll_account_out:
        Bundle bundle = new Bundle();
        // The casts work because ArrayList is Serializable; the current choice is passed along as
        // exchangeStr.
        bundle.putSerializable("exchangeList", (Serializable) mAccountList);
        bundle.putString("exchangeStr", accountStr);
        openActivity(CoinAccountSelectActivity.class, 1, bundle);
        break;
      case R.id.ll_exchange_out:
        bundle = new Bundle();
        bundle.putSerializable("exchangeList", (Serializable) mExchangeOutList);
        bundle.putString("exchangeStr", mFromExchange);
        openActivity(CoinAccountSelectActivity.class, 2, bundle);
        break;
      case R.id.txv_all:
        if (mRealTransferMostAmountBean != null) {
          // Does nothing until a maximum has arrived, and again after setAccountType clears it.
          etAmountIn.setText(mRealTransferMostAmountBean.getMostAmount());
        }
        break;
      case R.id.txv_transfer:
        transfer();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Request 1 returns a new account label, and request 2 returns a new exchange and fetches that
    // exchange's maximum.
    switch (requestCode) {
      case 1:
        if (resultCode == Activity.RESULT_OK) {
          accountStr = data.getExtras()
              .getString("exchangeStr");
          setAccountType();
        }
        break;
      case 2:
        if (resultCode == Activity.RESULT_OK) {
          mFromExchange = data.getExtras()
              .getString("exchangeStr");
          tvExchangeOut.setText(mFromExchange);
          mPresenter.getMostAmountRegularIn(mRegularPlanInfoBean.getReference(), mAccountType,
              mFromExchange);
        }
        break;
    }
  }

  private void setAccountType() {
    tvAccountOut.setText(accountStr);
    // Clearing the cached maximum makes transfer return silently until the new value arrives.
    mRealTransferMostAmountBean = null;
    // Example: choosing the mine_bb_deal label sets type 2 and shows the exchange row. A label
    // matching none of the three keeps the previous mAccountType.
    if (mineWalletStr.equals(accountStr)) {
      mAccountType = 0;
      llExchangeOut.setVisibility(View.GONE);
    } else if (mineLegalStr.equals(accountStr)) {
      mAccountType = 1;
      llExchangeOut.setVisibility(View.GONE);
    } else if (mineBBStr.equals(accountStr)) {
      mAccountType = 2;
      llExchangeOut.setVisibility(View.VISIBLE);
    }
    // The bb account needs an exchange before a maximum can be asked for, so that request is made
    // later in getRegularTransferExchangeListSuccess.
    if (mineBBStr.equals(accountStr)) {
      mPresenter.getRegularTransferExchangeList(mRegularPlanId);
    } else {
      mPresenter.getMostAmountRegularIn(mRegularPlanInfoBean.getReference(), mAccountType,
          mFromExchange);
    }
  }

  private void transfer() {
    String amountStr = etAmountIn.getText()
        .toString();
    if (TextUtils.isEmpty(amountStr)) {
      ToastUtil.shortToast(getString(R.string.error_input_data_none));
      return;
    }
    // Amounts are compared as doubles, so input such as "0.00" parses to 0 and is rejected.
    double inputAmount = Double.valueOf(amountStr);
    if (inputAmount == 0) {
      ToastUtil.shortToast(getString(R.string.error_input_data_zero));
      return;
    }

    // No toast is shown here; the tap is simply ignored while the maximum is unknown.
    if (mRealTransferMostAmountBean == null) {
      return;
    }
    // Example: with a maximum of "10.5", input "10.50001" is rejected and "10.5" passes, since
    // only a larger value fails.
    double bilanceDouble = Double.valueOf(mRealTransferMostAmountBean.getMostAmount());
    if (inputAmount > bilanceDouble) {
      ToastUtil.shortToast(getString(R.string.error_input_amount_overflow));
      return;
    }

    // The amount goes to the presenter as the typed string, not as the parsed double.
    mPresenter.regularTransferIn(mRegularPlanId, mAccountType, amountStr, mFromExchange);
  }

  @Override
  public void getMostAmountRegularInSuccess(RealTransferMostAmountBean realTransferMostAmountBean) {
    // A null result leaves the cached maximum as it was, which is null after any account change.
    if (realTransferMostAmountBean != null) {
      mRealTransferMostAmountBean = realTransferMostAmountBean;
      txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num),
          mRealTransferMostAmountBean.getMostAmountStr()));
      tvServiceCharge.setText(mRealTransferMostAmountBean.getFee());
    }
  }

  @Override
  public void getMostAmountRegularInFail(int errorCode, String msg) {
      ToastUtil.shortToast(msg);
  }

  @Override
  public void onError() {
    requstOnErr();
  }

  @Override
  public void getRegularTransferExchangeListSuccess(ArrayList<RegularTransferExchangBean> list) {
    if (list != null && list.size() > 0) {
      mExchangeOutList.clear();
      for (RegularTransferExchangBean bean : list) {
        mExchangeOutList.add(bean.getName());
      }
      // The first exchange is preselected and its maximum requested. An empty list leaves the
      // previous exchange list and choice unchanged.
      mFromExchange = list.get(0).getName();
      tvExchangeOut.setText(mFromExchange);
      mPresenter.getMostAmountRegularIn(mRegularPlanInfoBean.getReference(), mAccountType,
          mFromExchange);
    }
  }

  @Override
  public void getRegularTransferExchangeListFail(int errorCode, String msg) {
    ToastUtil.shortToast(msg);
  }

  @Override
  public void regularTransferInSuccess(Object data) {
    ToastUtil.shortToast(getString(R.string.transfer_success));
    // RESULT_OK lets the calling screen know that a transfer went through.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void regularTransferInFail(int errorCode, String msg) {
    ToastUtil.shortToast(msg);
  }
}
