/*
 * Fetches the increase distribution list for a given top size and hands it to a
 * FluctuationDistributionView. getIncreaseDistribution shows loading and subscribes to
 * Apis.getIncreaseDistribution. A code of 200 goes to the success callback, other codes go to the
 * fail callback with the server message, and transport errors go to the error callback.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.IncreaseDistributionBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.FluctuationDistributionView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FluctuationDistributionPresenter extends BasePresenter<FluctuationDistributionView> {
    public FluctuationDistributionPresenter(FluctuationDistributionView view) {
        super(view);
    }

    public void getIncreaseDistribution(int topSize){
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getIncreaseDistribution(topSize)
                .compose(RxSchedulers.<BaseResult<ArrayList<IncreaseDistributionBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<IncreaseDistributionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<IncreaseDistributionBean>> result) {
                        // hideLoading runs in onNext, onError and onComplete, so a normal response
                        // calls it both here and in onComplete.
                        hideLoading();
                        if(result.getCode() == 200){//success
                            // topSize comes from the method argument, not the response, and is
                            // echoed with the data so the view knows which size this list answers.
                            mView.getIncreaseDistributionSuccess(result.getData(), topSize);
                        }else{
                            mView.getIncreaseDistributionFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // The Throwable is dropped, so the view learns only that the request
                        // failed.
                        mView.getIncreaseDistributionError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
