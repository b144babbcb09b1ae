/*
 * Fetches the user's asset wallet with the app version and token, and keeps the view's loading
 * view up for the whole request. showLoadingView is called before subscribing, and hintLoadingView
 * is called from onComplete or from onError, so the loading view is hidden on either ending. A 200
 * code hands the wallet bean to getWallerSuccess, and any other code passes both the code and the
 * server message to getWallerFail.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MineWallerBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.MineWallerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineWallerPresenter extends BasePresenter<MineWallerView> {
    public MineWallerPresenter(MineWallerView view) {
        super(view);
    }

    /**
     *  获取用户资产钱包
     */
    public void getWaller(){
        String version = AppUtils.getVersionName(context);
        // With no stored user the request is still sent, with an empty token.
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).waller(version, token).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<MineWallerBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<MineWallerBean> t) {
                if (t.getCode() == 200){
                    mView.getWallerSuccess(t.getData());
                }else {
                    mView.getWallerFail(t.getCode(),t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loading view is hidden here too, because RxJava does not call onComplete
                // after onError.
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
