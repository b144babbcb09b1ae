/*
 * Loads pages of community notices for the system message list and marks single notices as read.
 * Neither request shows a loading indicator. Each reports success, a server message on a non-200
 * code, or a bare error callback on a stream failure. setNoticeRead passes the caller's list
 * position back with the success, so the view can tell which row changed.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SystemMsgView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 系统消息P
 */
public class SystemMsgPresenter extends BasePresenter<SystemMsgView> {

    public SystemMsgPresenter(SystemMsgView view) {
        super(view);
    }

    /**
     * skip and limit go to the API exactly as given; this method does no paging arithmetic, so the
     * caller computes both values.
     */
    public void getCommunityNoticeList(int skip, int limit) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getCommunityNoticeList(skip, limit)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<CommunityNoticeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<CommunityNoticeBean>> baseBean) {
                        if (baseBean.getCode() == 200) {
                            mView.getCommunityNoticeListSuccess(baseBean.getData());
                        } else {
                            // Only the message is forwarded on failure, not the code.
                            mView.getCommunityNoticeListFail(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCommunityNoticeListError();
                    }

                    // Nothing is needed on completion because no loading indicator was shown.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * position is never sent to the server; the observer captures it and hands it back in
     * setNoticeReadSuccess, so marking the notice at row 3 reports position 3.
     */
    public void setNoticeRead(String noticeId, int position) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).setNoticeRead(noticeId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The response body is typed as Object and handed over without
                            // inspection.
                            mView.setNoticeReadSuccess(baseBean.getData(), position);
                        } else {
                            mView.setNoticeReadFail(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setNoticeReadError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
