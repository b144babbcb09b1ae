/*
 * Fetches the full list of markets as strings through the Apis service and hands it to the
 * ExchangeView. The request sends the app version name and the user's token, which is empty when
 * no user info is stored. The Disposable is registered with the base presenter, and a code of 200
 * delivers the list. Any other code goes to the fail callback, and a stream error goes to onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.ExchangeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ExchangePresenter extends BasePresenter<ExchangeView> {

	public ExchangePresenter(ExchangeView mView) {
		super(mView);
	}

	/**
	 * 全部市场列表
	 */
	public void getAllMarketsList() {

		String appVersion = AppUtils.getVersionName(context);
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getAllMarketsList(appVersion, token).compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<String>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<String>> result) {
					if (result.getCode() == 200)
						mView.getAllMarketsListSuccess(result.getData());
					else
						mView.getAllMarketsListFail(result.getCode());
				}

				// Errors carry no detail to the view, because the Throwable is dropped here.
				@Override
				public void onError(Throwable e) {
					mView.onError();
				}

				@Override
				public void onComplete() {

				}
			});
	}
}
