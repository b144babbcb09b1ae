/*
 * Fetches the exchange list with a loading indicator shown while the request runs, and passes the
 * result to the ExchangeViewV3. The request takes no parameters. showLoading runs before
 * subscribing, and hideLoading runs in both onError and onComplete, so the indicator is cleared
 * however the stream terminates.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExchangeViewV3;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

public class ExchangePresenterV3 extends BasePresenter<ExchangeViewV3> {

	public ExchangePresenterV3(ExchangeViewV3 mView) {
		super(mView);
	}

	/**
	 * 交易所接口
	 */
	public void getExchangeList() {
		showLoading();
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getExchangeList()
			.compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<String>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<String>> result) {
					// Code 200 delivers the list, and any other code reports that code, while the
					// loading indicator stays up until onComplete runs.
					if (result.getCode() == 200) {
						mView.getExchangeListSuccess(result.getData());
					} else {
						mView.getExchangeListFail(result.getCode());
					}
				}

				@Override
				public void onError(Throwable e) {
					hideLoading();
					// tell the view whether the failure was a timeout
					if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
						mView.onError(true);
					} else {
						mView.onError(false);
					}
				}

				@Override
				public void onComplete() {
					hideLoading();
				}
			});
	}
}
