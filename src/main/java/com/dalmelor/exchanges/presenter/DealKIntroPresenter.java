/*
 * Requests the intro data for a K-line symbol and passes the result to a DealKIntroView. The
 * symbol is sent in a one-entry map under the key symbol. A body code of 200 delivers the
 * DealKIntroBean to getDealKIntroSuccess, any other code delivers just that code to
 * getDealKIntroFail, and a stream error calls the view's onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealKIntroBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.DealKIntroView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DealKIntroPresenter extends BasePresenter<DealKIntroView> {


    public DealKIntroPresenter(DealKIntroView view) {
        super(view);
    }

    /**
     * k线图的信息介绍
     */
    public void getDealKIntro(String symbol) {
        HashMap<String, Object> map = new HashMap<>();
        // A null symbol is still put into the map, since HashMap accepts null values. This request
        // neither shows nor hides a loading indicator.
        map.put("symbol",symbol);
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getDealKIntro(map)
                .compose(RxSchedulers.<BaseResult<DealKIntroBean>>compose(context))
                .subscribe(new Observer<BaseResult<DealKIntroBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<DealKIntroBean> bean) {
                        if (bean.getCode() == 200) {
                            mView.getDealKIntroSuccess(bean.getData());
                        } else {
                            mView.getDealKIntroFail(bean.getCode());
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
