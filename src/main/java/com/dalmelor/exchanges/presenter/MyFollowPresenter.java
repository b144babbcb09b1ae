/*
 * Loads the user's follow list one page at a time and adds or removes single followed symbols
 * through the Apis service, reporting each outcome to the MyFollowView held by the base presenter.
 * Each call creates a service from RetrofitFactory, applies RxSchedulers.compose(context) and
 * hands its Disposable to the base presenter. A response code of 200 counts as success. Any other
 * code goes to the view's Fail callback with the server message, and a thrown error goes to the
 * Error callback. Only add and remove show a loading indicator, and both of their result paths
 * hide it.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.FollowBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MyFollowView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * @function:我的关注
 */
public class MyFollowPresenter extends BasePresenter<MyFollowView> {

    public MyFollowPresenter(MyFollowView mView) {
        super(mView);
    }

    /**
     * Fetches one page with no loading indicator. On code 200 the data list is passed to the view
     * as returned, with no null or size check.
     */
    public void getFollowList(int pageSize, int pageNo) {
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getFollowList(pageSize, pageNo).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<FollowBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the Disposable to regiestDisposable in the base presenter, so the
                // request's subscription is held there rather than only in this anonymous
                // observer.
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<ArrayList<FollowBean>> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.getFollowListSuccess(baseResult.getData());
                } else {
                    mView.getFollowListFail(baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.getFollowListError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * symbol and position are final so the observer can echo them back unchanged. For example,
     * addFollow("X", 3) ends in addFollowSuccess("X", 3) on code 200.
     */
    public void addFollow(final String symbol, final int position) {
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.addFollow(symbol).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> baseResult) {
                // hideLoading runs before the branch, so the indicator is cleared on both the 200
                // path and the non-200 path.
                hideLoading();
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.addFollowSuccess(symbol, position);
                } else {
                    // Unlike the list's fail callback, this one passes the code as well as the
                    // message.
                    mView.addFollowFail(baseResult.getCode(), baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // An error ends the stream without onNext, so the indicator has to be hidden here
                // as well.
                hideLoading();
                mView.addFollowError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Works like addFollow but uses the remove endpoint and the remove callbacks. position is
     * again passed through to the view unchanged.
     */
    public void removeFollow(final String symbol, final int position) {
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.removeFollow(symbol).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> baseResult) {
                hideLoading();
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.removeFollowSuccess(symbol, position);
                } else {
                    mView.removeFollowFail(baseResult.getCode(), baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                mView.removeFollowError();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
