/*
 * Fetches the exchange house list through the Retrofit Apis service and reports the result to
 * ExchangeFilterHouseView in one callback. On success it passes the data with a null message;
 * otherwise it passes null data with a message. RxSchedulers.compose, given the presenter's
 * context, sets the threading. The subscription is handed to the base presenter.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeFilterHouseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ExchangeFilterHousePresenter extends BasePresenter<ExchangeFilterHouseView> {
    public ExchangeFilterHousePresenter(ExchangeFilterHouseView view) {
        super(view);
    }

    public void getExchangeHouseList() {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getExchangeHouseList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<List<ExchangeFilterHouseBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the Disposable to regiestDisposable lets the base class cancel
                        // the request; nothing in this observer disposes it.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<List<ExchangeFilterHouseBean>> response) {
                        // Only code 200 counts as success, and its data is passed on even when
                        // null. The view then treats that as a failure with no toast, since the
                        // message is null.
                        if (response.getCode() == 200) {
                            mView.onGetExchangeFilterHouse(response.getData(), null);
                        } else {
                            mView.onGetExchangeFilterHouse(null, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure is reported as a fixed localized string from
                        // the application, so the view never receives the throwable itself.
                        mView.onGetExchangeFilterHouse(null, getServerErrorMsg());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private String getServerErrorMsg() {
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }

    private String getServerUnCatchErrorMsg() {
        return MyApplication.getInstance().getString(R.string.server_unknown_error);
    }

}
