/*
 * Drives the search screen by fetching hot references, the reference list in two endpoint
 * versions, hot search terms and the symbol list through the Apis service. Each result is reported
 * to the ExchangeSearchView. Four of the five methods send the app version name and the user's
 * token, which is empty when no user info is stored, and getReferenceListV2 sends neither. Every
 * subscription's Disposable is registered with the base presenter. A code of 200 goes to the
 * method's success callback and any other code to its fail callback, while stream errors reach the
 * view's onError with a small integer shared by some requests.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SearchReferenceBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.ExchangeSearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ExchangeSearchPresenter extends BasePresenter<ExchangeSearchView> {

	public ExchangeSearchPresenter(ExchangeSearchView mView) {
		super(mView);
	}

	/**
	 * 搜索界面交易所列表
	 */
	public void getHotReferenceList() {

		String appVersion = AppUtils.getVersionName(context);
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getHotReferenceList(appVersion, token).compose(RxSchedulers.<BaseResult<ArrayList<SearchReferenceBean>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<SearchReferenceBean>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<SearchReferenceBean>> result) {
					if (result.getCode() == 200)
						mView.getHotReferenceListSuccess(result.getData());
					else
						mView.getHotReferenceListFail(result.getCode());
				}

				@Override
				public void onError(Throwable e) {
					// Error code 1 is shared with getHotList, so the view cannot tell these two
					// failures apart by the number alone.
					mView.onError(1);
				}

				// Nothing happens on completion, because the result was already delivered in
				// onNext and there is no loading state to clear.
				@Override
				public void onComplete() {

				}
			});
	}

	/**
	 * 搜索交易所列表
	 */
	public void getReferenceList() {

		String appVersion = AppUtils.getVersionName(context);
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getReferenceList(appVersion, token).compose(RxSchedulers.<BaseResult<ArrayList<SearchReferenceBean>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<SearchReferenceBean>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<SearchReferenceBean>> result) {
					if (result.getCode() == 200)
						mView.getReferenceListSuccess(result.getData());
					else
						mView.getReferenceListFail(result.getCode());
				}

				@Override
				public void onError(Throwable e) {
					// Error code 2 is shared with getReferenceListV2.
					mView.onError(2);
				}

				@Override
				public void onComplete() {

				}
			});
	}

	/**
	 * 搜索交易所列表
	 */
	public void getReferenceListV2() {

		// Calls the V2 endpoint without a version or token, but reports through the same
		// getReferenceListSuccess and getReferenceListFail callbacks and error code 2, so the view
		// sees both versions as one request.
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getReferenceListV2().compose(RxSchedulers.<BaseResult<ArrayList<SearchReferenceBean>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<SearchReferenceBean>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<SearchReferenceBean>> result) {
					if (result.getCode() == 200)
						mView.getReferenceListSuccess(result.getData());
					else
						mView.getReferenceListFail(result.getCode());
				}

				@Override
				public void onError(Throwable e) {
					mView.onError(2);
				}

				@Override
				public void onComplete() {

				}
			});
	}

	/**
	 * 获取热门搜索
	 */
	public void getHotList() {
		String appVersion = AppUtils.getVersionName(context);
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		// Hot search terms come back as plain strings, not as the SearchReferenceBean lists that
		// the other requests return.
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getHotList(appVersion, token).compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<String>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<String>> result) {
					if (result.getCode() == 200)
						mView.getHotListSuccess(result.getData());
					else
						mView.getHotListFail(result.getCode());
				}

				@Override
				public void onError(Throwable e) {
					mView.onError(1);
				}

				@Override
				public void onComplete() {

				}
			});
	}

	/**
	 * 获取交易对列表
	 */
	public void getSymbolList() {
		String appVersion = AppUtils.getVersionName(context);
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getSymbolList(appVersion, token).compose(RxSchedulers.<BaseResult<ArrayList<SearchReferenceBean>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<SearchReferenceBean>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<SearchReferenceBean>> result) {
					if (result.getCode() == 200)
						mView.getSymbolListSuccess(result.getData());
					else
						mView.getSymbolListFail(result.getCode());
				}

				@Override
				public void onError(Throwable e) {
					// Code 3 is used by this request alone, so it is the one failure the view can
					// single out from its number.
					mView.onError(3);
				}

				@Override
				public void onComplete() {

				}
			});
	}
}
