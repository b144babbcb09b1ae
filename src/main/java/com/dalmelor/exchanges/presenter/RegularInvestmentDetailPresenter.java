/*
 * Loads two views of one regular investment plan, keyed by planId: its paged execution history and
 * its queue of waiting executions. Each method builds the Apis service via RetrofitFactory,
 * applies RxSchedulers.compose(context) and subscribes an anonymous Observer whose Disposable goes
 * to regiestDisposable. A body with code 200 hands its data to the view's success callback. Any
 * other code goes to the fail callback with code and message, and a thrown error reaches
 * mView.onError().
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RegularDetailHistoryBean;
import com.dalmelor.exchanges.bean.RegularExecuteBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RegularInvestmentDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RegularInvestmentDetailPresenter extends BasePresenter<RegularInvestmentDetailView> {


    public RegularInvestmentDetailPresenter(RegularInvestmentDetailView mView) {
        super(mView);
    }

    /**
     * 定投历史明细
     *
     * @param planId   定投id
     * @param pageCur  页码
     * @param pageSize 每页条数
     */
    public void getRegularDetailHistory(String planId, int pageCur, int pageSize) {
        // Only the first page shows the loading indicator, so later pages (pageCur 2, 3, ...) load
        // without it. The hideLoading calls below still run for every page.
        if (pageCur == 1) {
            showLoading();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularDetailHistory(planId, pageCur, pageSize).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<RegularDetailHistoryBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<RegularDetailHistoryBean> stringBaseResult) {
                hideLoading();
                // The HTTP call itself has succeeded by this point; success is decided by the code
                // inside the body, and 200 means the data is usable.
                if (stringBaseResult.getCode() == 200) {
                    mView.getRegularDetailHistorySuccess(stringBaseResult.getData());
                } else {
                    mView.getRegularDetailHistoryFail(stringBaseResult.getCode(), stringBaseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete does not follow onError, so the indicator must be hidden here too.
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
     * 定投等待队列
     *
     * @param planId 定投id
     */
    public void getRegularDetailWait(String planId) {
        // Unlike the history request, this one shows no loading indicator, and its onComplete does
        // nothing.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularDetailWait(planId).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<RegularExecuteBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<RegularExecuteBean>> arrayListBaseResult) {
                if (arrayListBaseResult.getCode() == 200) {
                    mView.getRegularDetailWaitSuccess(arrayListBaseResult.getData());
                } else {
                    mView.getRegularDetailWaitFail(arrayListBaseResult.getCode(), arrayListBaseResult.getMessage());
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
