/*
 * Pages through blocked users and removes one of them, reporting to BlacklistView. Both requests
 * pass through RxSchedulers.compose(context), register their Disposable with regiestDisposable and
 * split replies on body code 200. Only removeBlack shows a loading indicator; getBlackList runs
 * without one. Transport errors from both go to the view's onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.BlacklistBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.BlacklistView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BlacklistPresenter extends BasePresenter<BlacklistView> {
    public BlacklistPresenter(BlacklistView mView) {
        super(mView);
    }

    /**
     * page and pageSize are forwarded unchanged; no bounds are checked here.
     */
    public void getBlackList(int page, int pageSize) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getBlackList(page, pageSize)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<BlacklistBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<BlacklistBean>> result) {
                        if (result.getCode() == 200) {
                            mView.getBlackListSuccess(result.getData());
                        } else {
                            // Only the message reaches the view here, while removeBlackFail also
                            // receives the code.
                            mView.getBlackListFail(result.getMessage());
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
     * The observer captures blackUserId and position and returns them unchanged to
     * removeBlackSuccess. The view therefore gets back the same id it asked to remove, together
     * with its list index.
     */
    public void removeBlack(String blackUserId, int position) {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .removeBlack(blackUserId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        // hideLoading runs before the branch, so it is cleared for both success
                        // and fail codes.
                        hideLoading();
                        if (result.getCode() == 200) {
                            mView.removeBlackSuccess(blackUserId, position);
                        } else {
                            mView.removeBlackFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
