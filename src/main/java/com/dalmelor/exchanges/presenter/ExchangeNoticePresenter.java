/*
 * Requests an exchange's paged notice list and its info record through the Apis service built by
 * RetrofitFactory, and passes each outcome to the ExchangeNoticeView. Both methods follow one
 * path: build the request, apply the RxSchedulers transformer with the inherited context, and
 * register the subscription's Disposable with the base presenter. They then branch on the result's
 * code. A code of 200 goes to the view's success callback, any other code goes to its fail
 * callback with that code, and a stream error goes to onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ExchangeInfoBean;
import com.dalmelor.exchanges.bean.NoticeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExchangeNoticeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExchangeNoticePresenter extends BasePresenter<ExchangeNoticeView> {

	public ExchangeNoticePresenter(ExchangeNoticeView mView) {
		super(mView);
	}

	/**
	 * 交易所公告列表
	 */
	public void getExchangeNoticeList(int page, int size, String exchangeCode) {

		// The parameters travel as a map under the keys size, page and exchange, and the values
		// are sent exactly as given, with no range check on page or size.
		HashMap<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("size", size);
		paramsMap.put("page", page);
		paramsMap.put("exchange", exchangeCode);
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getExchangeNoticeList(paramsMap).compose(RxSchedulers.<BaseResult<NoticeBean>>compose(context))
			.subscribe(new Observer<BaseResult<NoticeBean>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<NoticeBean> noticeBeanBaseResult) {
					if (noticeBeanBaseResult.getCode() == 200) {
						// The view method takes an ArrayList, so the list returned by getList is
						// cast to that type before it is handed over.
						mView.getExchangeNoticeSuccess((ArrayList<NoticeBean.ListBean>) noticeBeanBaseResult.getData().getList());
					} else {
						mView.getExchangeNoticeFail(noticeBeanBaseResult.getCode());
					}
				}

				@Override
				public void onError(Throwable e) {
					mView.onError();
				}

				// Completion needs no action here, because the result was already delivered in
				// onNext and this class shows no loading state to clear.
				@Override
				public void onComplete() {

				}
			});

	}

	public void getExchangeInfoList(String exchange) {
		HashMap<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("exchange", exchange);
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getExchangeInfoList(paramsMap).compose(RxSchedulers.<BaseResult<ExchangeInfoBean>>compose(context))
			.subscribe(new Observer<BaseResult<ExchangeInfoBean>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ExchangeInfoBean> exchangeBaseResult) {
					if (exchangeBaseResult.getCode() == 200) {
						mView.getExchangeInfoSuccess(exchangeBaseResult.getData());
					} else {
						mView.getExchangeInfoFail(exchangeBaseResult.getCode());
					}
				}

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
