/*
 * Fetches the price-gap options and the price-gap-rate options for the filter screen and reports
 * each back to ExchangeFilterMainView. Both requests follow one pattern. A result code of 200
 * passes the data with a null message. Any other code passes null data with the server's message.
 * A transport or parse error passes null data with a generic localized string. Each subscription
 * is handed to the base presenter's regiestDisposable on subscribe.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapItemBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ExchangeFilterMainPresenter extends BasePresenter<ExchangeFilterMainView> {
    public ExchangeFilterMainPresenter(ExchangeFilterMainView view) {
        super(view);
    }

    public void getPriceDifference() {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .priceDifference().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ExchangePriceGapBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to the base presenter's regiestDisposable.
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ExchangePriceGapBean> result) {
                // Only code 200 counts as success. If it carries null data, the view treats it as
                // a failure with no message and shows no toast.
                if (result.getCode() == 200) {
                    mView.onPriceDifferenceResponse(result.getData(), null);
                } else {
                    mView.onPriceDifferenceResponse(null, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any thrown error is turned into the generic localized message rather than the
                // exception text.
                mView.onPriceDifferenceResponse(null, getServerErrorMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getPriceDifferenceRate() {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .priceDifferenceRate().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<List<ExchangePriceGapItemBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<List<ExchangePriceGapItemBean>> result) {
                // Same code check as getPriceDifference, with a list of rate options as the
                // payload.
                if (result.getCode() == 200) {
                    mView.onPriceDifferenceRateResponse(result.getData(), null);
                } else {
                    mView.onPriceDifferenceRateResponse(null, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onPriceDifferenceRateResponse(null, getServerErrorMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getFilterResult() {
    }


    /**
     * Reads the string through the application instance, so it works without this presenter's
     * context.
     */
    private String getServerErrorMsg() {
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }

    private String getServerUnCatchErrorMsg() {
        return MyApplication.getInstance().getString(R.string.server_unknown_error);
    }

}
