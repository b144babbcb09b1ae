/*
 * Drives FaceInviteView with two independent requests to the Apis Retrofit service.
 * getFaceInviteInfo fetches a FaceInviteInfoBean, and getRandomReceiveList fetches the
 * RandomReceiveBean entries for one order number. Both compose with RxSchedulers on the base
 * context, pass their Disposable to regiestDisposable, and split results on code 200 into success
 * and fail callbacks, with transport errors going to onError. Neither touches the loading view,
 * and they share no state, so they can be called in any order.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.FaceInviteInfoBean;
import com.dalmelor.exchanges.bean.RandomReceiveBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.FaceInviteView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FaceInvitePresenter extends BasePresenter<FaceInviteView>{
    public FaceInvitePresenter(FaceInviteView mView) {
        super(mView);
    }

    public void getFaceInviteInfo() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getFaceInviteInfo().compose(RxSchedulers.<BaseResult<FaceInviteInfoBean>>compose(context))
                .subscribe(new Observer<BaseResult<FaceInviteInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<FaceInviteInfoBean> stringBaseResult) {
                        // The fail path forwards the server message together with the code, while
                        // getRandomReceiveList's fail path sends only the code.
                        if (stringBaseResult.getCode() == 200)
                            mView.getFaceInviteInfoSuccess(stringBaseResult.getData());
                        else
                            mView.getFaceInviteInfoFail(stringBaseResult.getCode(),stringBaseResult.getMessage());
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
     * orderNo is passed directly to the Apis call as given, with no null or empty check in this
     * method.
     */
    public void getRandomReceiveList(String orderNo) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRandomReceiveList(orderNo).compose(RxSchedulers.<BaseResult<ArrayList<RandomReceiveBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<RandomReceiveBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<RandomReceiveBean>> stringBaseResult) {
                        // A code-200 reply hands the whole RandomReceiveBean list to the view as
                        // returned, including when it is empty.
                        if (stringBaseResult.getCode() == 200)
                            mView.getRandomReceiveListSuccess(stringBaseResult.getData());
                        else
                            mView.getRandomReceiveListFail(stringBaseResult.getCode());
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
