/*
 * Loads asset information for a given type and passes it to a FundView. getAssetInfo shows loading
 * and subscribes to Apis.getAssetInfo with the type unchanged. A code-200 result's data goes to
 * the success callback, other codes' messages go to the fail callback, and transport errors go to
 * the error callback.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.AssetInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.FundView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Describe:资金页presenter
 */
public class FundPresenter extends BasePresenter<FundView> {
    public FundPresenter(FundView view) {
        super(view);
    }

    public void getAssetInfo(String type){
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getAssetInfo(type)
                .compose(RxSchedulers.<BaseResult<AssetInfoBean>>compose(context))
                .subscribe(new Observer<BaseResult<AssetInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<AssetInfoBean> result) {
                        // hideLoading is called here, again in onComplete, and in onError on
                        // failure, so loading clears on every path.
                        hideLoading();
                        if (result.getCode() == 200) {//success
                            // The data is passed on as returned, without a null check.
                            mView.getAssetInfoSuccess(result.getData());
                        } else {
                            mView.getAssetInfoFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // The Throwable is dropped, and the view gets only the error signal.
                        mView.getAssetInfoError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
