/*
 * Shows a text summary for one exchange. The holder sets the exchange with setExchange and then
 * calls updateData, which asks the presenter for that exchange's info. The success callback writes
 * the summary into txvInfo. The notice-list and failure callbacks do nothing here.
 */
package com.dalmelor.exchanges.ui.message;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.ExchangeInfoBean;
import com.dalmelor.exchanges.bean.NoticeBean;
import com.dalmelor.exchanges.presenter.ExchangeNoticePresenter;
import com.dalmelor.exchanges.view.ExchangeNoticeView;

import java.util.ArrayList;

public class ExchangeInfoFragment extends BaseFragment<ExchangeNoticePresenter> implements ExchangeNoticeView {
    @BindView(R.id.txv_info)
    TextView txvInfo;

    /**
     * Exchange to fetch. It stays null until setExchange is called, and updateData passes it on as
     * is.
     */
    private String exchange;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_info;
    }

    @Override
    public void initView(View view) {
        Log.i("ylg10", "initView");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Log.i("ylg10", "initData");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ExchangeNoticePresenter createPresenter() {
        return new ExchangeNoticePresenter(this);
    }

    @Override
    public void getExchangeNoticeSuccess(ArrayList<NoticeBean.ListBean> list) {

    }

    @Override
    public void getExchangeNoticeFail(int code) {

    }

    @Override
    public void getExchangeInfoSuccess(ExchangeInfoBean bean) {
        // A null bean leaves the previous text in place.
        if (bean != null) {
            txvInfo.setText(bean.getSummary());
        }
    }

    @Override
    public void getExchangeInfoFail(int code) {

    }

    @Override
    public void onError() {

    }

    public void updateData() {
        // Does nothing before the presenter exists, and this code does not repeat such an early
        // call later.
        if (mPresenter != null) {
            mPresenter.getExchangeInfoList(exchange);
        }
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;

    }
}
