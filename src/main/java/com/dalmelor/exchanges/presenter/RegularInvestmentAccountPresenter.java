/*
 * Backs the investment-plan account screen: loading one plan's details by id, cancelling a plan
 * and listing the assets under a plan. Each call composes its request with RxSchedulers.compose
 * and hands its Disposable to regiestDisposable. Code 200 maps to a Success callback, and other
 * codes map to a Fail callback carrying the code and the server message. The detail and cancel
 * calls show the shared loading indicator and report transport errors through the view's generic
 * onError. The asset list runs without the indicator and reports errors through its own callback.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RegularAssetBean;
import com.dalmelor.exchanges.bean.RegularPlanInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RegularInvestmentAccountView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Description:理财计划账户
 */
public class RegularInvestmentAccountPresenter extends BasePresenter<RegularInvestmentAccountView> {

    public RegularInvestmentAccountPresenter(RegularInvestmentAccountView mView) {
        super(mView);
    }

    /**
     * @Description: 获取理财计划详情
     */
    public void getRegularPlanInfo(String id) {
        // The indicator is hidden in onNext, onError and onComplete, so it goes away whether a
        // reply arrives or the stream fails.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularPlanInfo(id)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RegularPlanInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RegularPlanInfoBean> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The requested id, captured from the method parameter, is passed back
                            // to the view alongside the payload.
                            mView.getRegularPlanInfoSuccess(result.getData(), id);
                        } else {
                            mView.getRegularPlanInfoFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * @Description: 取消理财计划
     */
    public void cancelRegularPlan(String id) {
        // Uses the same loading pattern as getRegularPlanInfo: the indicator is shown here and
        // hidden on every terminal path.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).cancelRegularPlan(id)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The cancel reply's payload reaches the view as an untyped Object.
                            mView.cancelRegularPlanSuccess(result.getData());
                        } else {
                            mView.cancelRegularPlanFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * @Description: 获取理财资产明细
     */
    public void getRegularAssetList(String planId) {
        // No loading indicator is shown, and transport errors go to getRegularAssetListError
        // rather than the generic onError.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularAssetList(planId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RegularAssetBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RegularAssetBean> result) {
                        if (result.getCode() == 200) {
                            mView.getRegularAssetListSuccess(result.getData());
                        } else {
                            mView.getRegularAssetListFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getRegularAssetListError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
