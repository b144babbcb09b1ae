/*
 * Loads recommended symbols and the collected symbol list, and saves a follow string. The
 * recommend load and followsChange show a loading indicator and hide it in onError or onComplete,
 * while the collect list loads without one. Code 200 is success in every method. A successful
 * followsChange also stores symbolStr under KEY_OPTIONAL_LIST in shared preferences, the same key
 * the add and edit presenters write. Error reporting differs between methods: the collect list
 * tells the view whether the failure was a timeout, and the others call a plain error callback.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CollectSymbolBean;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.view.OptionalView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

public class OptionalPresenter extends BasePresenter<OptionalView> {

    public OptionalPresenter(OptionalView mView) {
        super(mView);
    }

    /**
     * On code 200 the HotSymbolBean list is passed on. Other codes pass only the code, with no
     * message.
     */
    public void getOptionalRecommendList() {
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getOptionalRecommendList().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<HotSymbolBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<ArrayList<HotSymbolBean>> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.getOptionalRecommendListSuccess(baseResult.getData());
                } else {
                    mView.getOptionalRecommendListFail(code);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                mView.getOptionalRecommendListError();
            }

            @Override
            public void onComplete() {
                // Both success and fail leave the indicator up until completion, so it is cleared
                // here after the callback has run.
                hideLoading();
            }
        });
    }

    /**
     * Uses the same save flow as the add and edit presenters but echoes no extra values back to
     * the view.
     */
    public void followsChange(final String symbolStr) {
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.followsChange(symbolStr).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    // The value is written only after the server returns 200, so a failed save
                    // leaves the previously stored string in place.
                    ShareprefUtils.saveString(context, "KEY_OPTIONAL_LIST", symbolStr);
                    mView.followsChangeSuccess(baseResult);
                } else {
                    mView.followsChangeFail(baseResult.getCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                mView.onError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    /**
     * Loads the collected symbols without a loading indicator. Success passes the list, and a
     * non-200 code passes only the code.
     */
    public void getCollectSymbolList() {
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getCollectSymbolList().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<CollectSymbolBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<ArrayList<CollectSymbolBean>> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.getCollectSymbolListSuccess(baseResult.getData());
                } else {
                    mView.getCollectSymbolListFail(code);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The view learns only whether this was a timeout, a TimeoutException or a
                // SocketTimeoutException (true), or any other throwable (false).
                if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                    mView.getCollectSymbolListError(true);
                } else {
                    mView.getCollectSymbolListError(false);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
