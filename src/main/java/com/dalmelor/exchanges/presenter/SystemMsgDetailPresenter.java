/*
 * Fetches one community notice by id for the detail screen and routes it to the
 * SystemMsgDetailView. Instead of the base showLoading, it drives the view's own showLoadingView
 * and hintLoadingView directly.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SystemMsgDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 系统消息P
 */
public class SystemMsgDetailPresenter extends BasePresenter<SystemMsgDetailView> {

    public SystemMsgDetailPresenter(SystemMsgDetailView view) {
        super(view);
    }

    public void getCommunityNoticeDetail(String noticeId) {
        // Showing the loading view here pairs with the hintLoadingView calls in onComplete and
        // onError, which end the request either way.
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getCommunityNoticeDetail(noticeId)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<CommunityNoticeBean>>() {


            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<CommunityNoticeBean> baseBean) {
                if (baseBean.getCode() == 200) {
                    mView.getCommunityNoticeDetailSuccess(baseBean.getData());
                } else {
                    // A non-200 code reaches the view together with the server message; this path
                    // involves no throwable.
                    mView.getCommunityNoticeDetailFail(baseBean.getCode(), baseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error callback runs before the loading view is hidden, so the view handles
                // the error while the indicator is still up.
                mView.getCommunityNoticeDetailError();
                mView.hintLoadingView();
            }

            @Override
            public void onComplete() {
                mView.hintLoadingView();
            }
        });
    }
}
