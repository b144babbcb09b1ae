/*
 * Loads a page of the user's fans and follows or unfollows one of them, each by one request on the
 * Apis service. getFansList shows no loading indicator and reports the list data, the server
 * message on a non-200 code, or getFansListError on a transport error. addFollow and removeFollow
 * show the base presenter's loading indicator and hide it on any reply or error. On success they
 * echo the linkId and list position back, so the view can update that row. Failures pass the code
 * and message, and errors call the matching error method.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.FansBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MyFansView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MyFansPresenter extends BasePresenter<MyFansView> {
    public MyFansPresenter(MyFansView view) {
        super(view);
    }

    /**
     * 获取粉丝列表
     */
    public void getFansList(int page, int size) {
        // Page and size are passed straight to the API with no bounds check.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getFansList(page, size)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<FansBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<FansBean>> t) {
                if (t.getCode() == 200) {
                    mView.getFansListSuccess(t.getData());
                } else {
                    mView.getFansListFail(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getFansListError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 关注
     */
    public void addFollow(final String linkId, final int position) {
        // linkId and position are final so the anonymous observer can capture them. Only linkId is
        // sent to the server, and position only travels back to the view.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addFollow(linkId).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> t) {
                // Loading is hidden before the branch, so both the success path and the fail path
                // clear it.
                hideLoading();
                if (t.getCode() == 200) {
                    mView.addFollowSuccess(linkId, position);
                } else {
                    mView.addFollowFail(t.getCode(), t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden here as well, because onComplete does not run after an error.
                hideLoading();
                mView.addFollowError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 取消关注
     */
    public void removeFollow(final String linkId, final int position) {
        // Works like addFollow but calls removeFollow on the API and the matching view callbacks.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeFollow(linkId).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> t) {
                // Loading is hidden before the code check, so the indicator clears on both
                // outcomes.
                hideLoading();
                if (t.getCode() == 200) {
                    mView.removeFollowSuccess(linkId, position);
                } else {
                    mView.removeFollowFail(t.getCode(), t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                mView.removeFollowError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
