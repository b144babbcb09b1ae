/*
 * Sends stare settings (pairs, exchanges, frequency, margin, marginRate) to the server, either to
 * create an entry or to update one by id. addStare and updateStare build the same parameter map,
 * with updateStare also adding id. Each then shows the view's loading view, calls Apis and reports
 * code 200 or failure to the StareAddView. The loading view is shown and hidden through the view's
 * own methods, not the base presenter's showLoading and hideLoading.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.StareAddView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StareAddPresenter extends BasePresenter<StareAddView> {

    public StareAddPresenter(StareAddView view) {
        super(view);
    }

    public void addStare(String pairs, String exchanges, int frequency, String margin, int marginRate) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pairs", pairs);
        params.put("exchanges", exchanges);
        params.put("frequency", frequency);
        params.put("margin", margin);
        params.put("marginRate", marginRate);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addStare(params)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            // pairs, exchanges and frequency are the method's own arguments
                            // captured by the anonymous Observer, not values read from the reply,
                            // so the view gets back exactly what was sent. margin and marginRate
                            // are not passed back.
                            mView.addStareSuccess(pairs, exchanges, frequency);
                        } else {
                            // The loading view is not hidden in this branch; that happens in
                            // onComplete, so this callback runs while it is still showing.
                            mView.addStareFail(tBaseResult.getCode(), tBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext does not run on this path, so the loading view is hidden here.
                        // onError and onComplete are exclusive in RxJava, so it is hidden only
                        // once.
                        mView.onError();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * Builds the same map as addStare plus the id key, which is the only field that tells this
     * request apart from a creation.
     */
    public void updateStare(String id, String pairs, String exchanges, int frequency, String margin, int marginRate) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("pairs", pairs);
        params.put("exchanges", exchanges);
        params.put("frequency", frequency);
        params.put("margin", margin);
        params.put("marginRate", marginRate);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).updateStare(params)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.updateStareSuccess(pairs, exchanges, frequency);
                        } else {
                            mView.updateStareFail(tBaseResult.getCode(), tBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }
}
