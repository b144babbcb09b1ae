/*
 * Looks up chain transfer records for a nickname and reports them to ChainTransferView. The
 * request shows loading, passes through RxSchedulers.compose(context) and hands its Disposable to
 * regiestDisposable. Body code 200 delivers the list, and other codes deliver the message. A
 * transport error calls getChainTransferError rather than a generic onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ChainTransferBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ChainTransferView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ChainTransferPresenter extends BasePresenter<ChainTransferView> {
    public ChainTransferPresenter(ChainTransferView mView) {
        super(mView);
    }

    /**
     * nickname is forwarded as is; an empty or null value is not filtered here.
     */
    public void getChainTransfer(String nickname) {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getChainTransfer(nickname)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<ChainTransferBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<ChainTransferBean>> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            mView.getChainTransferSuccess(result.getData());
                        } else {
                            mView.getChainTransferFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.getChainTransferError();
                    }

                    @Override
                    public void onComplete() {
                        // onNext has already hidden loading, so on a normal reply hideLoading is
                        // called twice.
                        hideLoading();
                    }
                });
    }
}
