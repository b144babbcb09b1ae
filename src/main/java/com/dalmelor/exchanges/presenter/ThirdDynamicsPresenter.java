/*
 * Drives a community page: its topic list, its summary data, and following or unfollowing it. Each
 * method gets the API from the service Retrofit instance, applies the shared scheduler transform
 * with the base presenter's context, and registers the subscription with the base class. Code 200
 * maps to a success callback and any other code to a fail callback. The list and data loads run
 * without a loading indicator, while addFollow and removeFollow show one and hide it in onNext or
 * onError before calling the view. The follow callbacks return the communityId the caller
 * supplied, not anything taken from the response.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommunityDataBean;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ThirdDynamicsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ThirdDynamicsPresenter extends BasePresenter<ThirdDynamicsView> {

    public ThirdDynamicsPresenter(ThirdDynamicsView view) {
        super(view);
    }

    /**
     * All four arguments go to the API as given; no page numbers or sizes are checked or adjusted
     * here.
     */
    public void getTopicList(String communityId, String type, int page, int pageSize) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getTopicList(communityId, type, page, pageSize)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<TopicListWrapperBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<TopicListWrapperBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // A 200 response with null data is dropped: neither the success nor
                            // the fail callback runs, so the view gets no callback for that
                            // request.
                            if (baseResult.getData() != null) {
                                mView.getTopicListSuccess(baseResult.getData());
                            }
                        } else {
                            mView.getTopicListFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stream failures such as a lost connection go to getTopicListError with
                        // no code or message.
                        mView.getTopicListError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getCommunityData(String communityId) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getCommunityData(communityId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<CommunityDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<CommunityDataBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getCommunityDataSuccess(baseResult.getData());
                        } else {
                            // Only the code is forwarded here, not the message as in getTopicList.
                            mView.getCommunityDataFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure is reported through the view's general onError, not a method
                        // named for this request.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void addFollow(String communityId) {
        // The indicator is shown before subscribing and hidden on each terminal path that does
        // work: onNext hides it before reporting, onError before the error callback, and
        // onComplete does nothing.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addFollow(communityId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        hideLoading();
                        if (baseResult.getCode() == 200) {
                            // communityId is the method argument captured by the observer, so the
                            // view learns which community was followed even though the response
                            // body is ignored.
                            mView.addFollowSuccess(communityId);
                        } else {
                            mView.addFollowFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        mView.addFollowError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Works like addFollow with the removeFollow endpoint and callbacks, with the same loading and
     * callback order.
     */
    public void removeFollow(String communityId) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeFollow(communityId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        hideLoading();
                        if (baseResult.getCode() == 200) {
                            // As in addFollow, success reports the caller's communityId, not
                            // response data.
                            mView.removeFollowSuccess(communityId);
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
