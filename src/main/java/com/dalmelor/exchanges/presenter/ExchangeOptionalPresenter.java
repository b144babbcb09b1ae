/*
 * Loads, reorders and deletes the user's optional groups through the Apis service, and reports
 * each outcome to the ExchangeOptionalView. Every request carries the app version name from
 * AppUtils and the current user's token. The token falls back to an empty string when
 * GlobalVariable has no user info. Each subscription's Disposable is registered with the base
 * presenter. A result code of 200 goes to the matching success callback with the returned data,
 * any other code goes to the fail callback, and a stream error goes to the view's onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ExchangeOptionalBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.ExchangeOptionalView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExchangeOptionalPresenter extends BasePresenter<ExchangeOptionalView> {

	public ExchangeOptionalPresenter(ExchangeOptionalView mView) {
		super(mView);
	}

	/**
	 * 自选分组列表
	 */
	public void getOptionalList() {

		String appVersion = AppUtils.getVersionName(context);
		// getUserInfo is read twice, once for the null check and once for the token, and without
		// the check a missing user would make getToken throw a NullPointerException.
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.getExchagneOptionalList(appVersion, token).compose(RxSchedulers.<BaseResult<ArrayList<ExchangeOptionalBean>>>compose(context))
			.subscribe(new Observer<BaseResult<ArrayList<ExchangeOptionalBean>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<ArrayList<ExchangeOptionalBean>> result) {
					// The branches have no braces because each is a single view call, and exactly
					// one of them runs for each emitted result.
					if (result.getCode() == 200)
						mView.getMineOptionalSuccess(result.getData());
					else
						mView.getMineOptionalFail(result.getCode());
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

	/**
	 * 更新自选分组的排序
	 */
	public void resortExchagneOptionalList(String idStr) {
		String appVersion = AppUtils.getVersionName(context);
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		HashMap<String, Object> params = new HashMap<>();
		// The id string is passed through unchanged as the only entry in the parameter map.
		params.put("idStr", idStr);
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.resortExchagneOptionalList(appVersion, token, params).compose(RxSchedulers.<BaseResult<String>>compose(context))
			.subscribe(new Observer<BaseResult<String>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<String> result) {
					if (result.getCode() == 200)
						mView.updateMineOptionalSortSuccess(result.getData());
					else
						mView.updateMineOptionalSortFail(result.getCode());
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

	/**
	 * 删除自选
	 */
	public void delOptional(String idStr) {
		String appVersion = AppUtils.getVersionName(context);
		String token = GlobalVariable.getUserInfo() == null
										? ""
										: GlobalVariable.getUserInfo().getToken();
		HashMap<String, Object> params = new HashMap<>();
		// The map has the same shape as in the resort call, and only the Apis endpoint and the
		// view callbacks differ.
		params.put("idStr", idStr);
		RetrofitFactory.getServiceRetrofit().create(Apis.class)
			.delOptional(appVersion, token, params).compose(RxSchedulers.<BaseResult<String>>compose(context))
			.subscribe(new Observer<BaseResult<String>>() {
				@Override
				public void onSubscribe(Disposable d) {
					regiestDisposable(d);
				}

				@Override
				public void onNext(BaseResult<String> result) {
					// Deletion reports through collectOptionalSuccess and collectOptionalFail,
					// passing either the returned string or the failing code.
					if (result.getCode() == 200)
						mView.collectOptionalSuccess(result.getData());
					else
						mView.collectOptionalFail(result.getCode());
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
