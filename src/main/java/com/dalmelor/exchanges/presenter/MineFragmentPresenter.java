/*
 * Fetches the user's account list and one community data item by key, handing each result to
 * MineFragmentView. Both methods call an Apis endpoint through the shared Retrofit service with
 * RxSchedulers.compose(context) and register the subscription with regiestDisposable. Code 200
 * data goes to the success callback, other codes go to the failure callback, and thrown errors go
 * to mView.onError(). Neither method touches a loading view or keeps state, so they can run in any
 * order.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommunityDataBean;
import com.dalmelor.exchanges.bean.MineAcountBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MineFragmentView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {

    public MineFragmentPresenter(MineFragmentView mView) {
        super(mView);
    }

    /**
     * No parameters are sent, and the list is handed to getAccountListSuccess exactly as returned.
     */
    public void getAccountList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getAccountList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MineAcountBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MineAcountBean>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getAccountListSuccess(baseResult.getData());
                        } else {
                            mView.getAccountListFail(baseResult.getCode());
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

    /**
     * communityKey is passed straight to the endpoint without a null or empty check.
     */
    public void getCommunityData(String communityKey) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getCommunityData(communityKey)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<CommunityDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<CommunityDataBean> baseResult) {
                        // Success and failure are told apart only by code 200, and a failed
                        // result's message is not forwarded.
                        if (baseResult.getCode() == 200) {
                            mView.getCommunityDataSuccess(baseResult.getData());
                        } else {
                            mView.getCommunityDataFail(baseResult.getCode());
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
