/*
 * Sends two requests through the Apis service built by RetrofitFactory: createRegularPlan posts a
 * parameter map, and getRegularTradeList fetches a list. Each stream passes through
 * RxSchedulers.compose(context) and hands its Disposable to regiestDisposable. Each reply is
 * routed to AddRegularInvestmentView: body code 200 goes to the success callback, any other code
 * goes to the fail callback with code and message, and a transport error goes to onError. Both
 * methods call showLoading first and call hideLoading on every exit path.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RegularTradeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.AddRegularInvestmentView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class AddRegularInvestmentPresenter extends BasePresenter<AddRegularInvestmentView> {
    public AddRegularInvestmentPresenter(AddRegularInvestmentView mView) {
        super(mView);
    }

    /**
     * cycleDate and cycleWeek are always accepted, but cycleType decides which one, if either, is
     * sent. Example: cycleType 1, cycleWeek 3 and cycleDate 15 give exchange, pairs, cycleAmount,
     * cycleType=1 and cycleWeek=3. cycleType 2 sends cycleDate=15 instead, and any other cycleType
     * sends neither.
     */
    public void createRegularPlan(String exchange, String pairs, String cycleAmount, int cycleType, int cycleDate, int cycleWeek) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("exchange", exchange);
        map.put("pairs", pairs);
        map.put("cycleAmount", cycleAmount);
        map.put("cycleType", cycleType);
        if(cycleType == 2) {
            map.put("cycleDate", cycleDate);
        }
        if(cycleType == 0 || cycleType == 1){
            map.put("cycleWeek", cycleWeek);
        }
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .createRegularPlan(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        hideLoading();
                        // Success is judged by the body code, not the HTTP status, so a delivered
                        // reply with any code other than 200 goes to the fail callback.
                        if (result.getCode() == 200) {
                            mView.createRegularPlanSuccess(result.getData());
                        } else {
                            mView.createRegularPlanFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    // hideLoading already ran in onNext; this call also covers a stream that
                    // completes without emitting an item.
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void getRegularTradeList() {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getRegularTradeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<RegularTradeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<RegularTradeBean>> result) {
                        hideLoading();
                        // Same code-200 split as createRegularPlan; the list from getData is
                        // passed to the view as is.
                        if (result.getCode() == 200) {
                            mView.getRegularTradeListSuccess(result.getData());
                        } else {
                            mView.getRegularTradeListFail(result.getCode(), result.getMessage());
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
}
