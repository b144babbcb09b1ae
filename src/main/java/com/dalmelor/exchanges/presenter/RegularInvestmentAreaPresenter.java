/*
 * Backs the investment area screen with two lists: historical profit entries, and the plans
 * currently being invested for a symbol code. Both calls map code 200 to a Success callback
 * carrying the list and other codes to a Fail callback with the code and the server message. Each
 * hands its Disposable to regiestDisposable. Only the profit list shows the shared loading
 * indicator, while transport errors from both requests go to the view's generic onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RegularHistoryProfitBean;
import com.dalmelor.exchanges.bean.RegularPlanListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RegularInvestmentAreaView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Description:理财专区
 */
public class RegularInvestmentAreaPresenter extends BasePresenter<RegularInvestmentAreaView> {

    public RegularInvestmentAreaPresenter(RegularInvestmentAreaView mView) {
        super(mView);
    }

    /**
     * @Description: 查询理财页面历史收益
     */
    public void getRegularHistoryProfitList() {
        // The indicator is hidden in onNext, onError and onComplete, covering a reply, a failure
        // and a stream that ends without a reply.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularHistoryProfitList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<RegularHistoryProfitBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<RegularHistoryProfitBean>> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The ArrayList from the payload goes straight to the view.
                            mView.getRegularHistoryProfitListSuccess(result.getData());
                        } else {
                            mView.getRegularHistoryProfitListFail(result.getCode(), result.getMessage());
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
     * @Description: 查询在投理财计划
     */
    public void getRegularPlanList(String symbolCode) {
        // Always requests page 1 with a size of 10, so at most the first ten plans for the symbol
        // code are fetched here.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularPlanList(symbolCode,1,10)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<RegularPlanListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<RegularPlanListBean>> result) {
                        if (result.getCode() == 200) {
                            mView.getRegularPlanListSuccess(result.getData());
                        } else {
                            mView.getRegularPlanListFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the profit list, this call shows no indicator, so onError only
                        // notifies the view.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
