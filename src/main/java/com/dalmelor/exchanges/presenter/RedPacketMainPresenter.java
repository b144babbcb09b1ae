/*
 * Drives the red-packet screen: loading its home info, refreshing a packet's share status, opening
 * a packet, paging through its open records and withdrawing it. Every call except the home info is
 * keyed by the packet id cbId. Each request is built from Apis, composed with RxSchedulers.compose
 * and hands its Disposable to regiestDisposable. Code 200 maps to a Success callback, other codes
 * to a Fail callback and transport errors to an Error callback on RedPacketMainView. The
 * home-info, open and withdraw calls show the shared loading indicator; the share-status and
 * open-record calls run without it.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OpenRecordBean;
import com.dalmelor.exchanges.bean.RedPacketMainInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.view.RedPacketMainView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class RedPacketMainPresenter extends BasePresenter<RedPacketMainView> {

    public RedPacketMainPresenter(RedPacketMainView mView) {
        super(mView);
    }

    /**
     * @Description: 获得红包首页信息
     */
    public void getRedPacketMainInfo() {
        // The indicator is hidden in both onNext and onError. Under the RxJava contract onError
        // ends the stream without onComplete, and onComplete here does nothing.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRedPacketMainInfo()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RedPacketMainInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RedPacketMainInfoBean> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // A 200 reply whose data is null triggers no view callback at all, so
                            // the screen only sees the indicator disappear.
                            if (result.getData() != null) {
                                mView.getRedPacketMainInfoSuccess(result.getData());
                            }
                        } else {
                            // The fail callback gets both the code and the server message, unlike
                            // getOpenRecordListFail, which receives only the code.
                            mView.getRedPacketMainInfoFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Only a timeout (TimeoutException or SocketTimeoutException) gets the extra
                        // toast. Every error still reaches getRedPacketMainInfoError afterwards.
                        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtil.shortToast(MyApplication.getInstance().getString(R.string.connect_timeout));
                        }
                        mView.getRedPacketMainInfoError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @Description: 刷新分享状态
     */
    public void refreshSharingStatus(String cbId) {
        // No loading indicator is shown, and a successful reply passes its untyped Object payload
        // straight to the view.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).refreshSharingStatus(cbId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            mView.refreshSharingStatusSuccess(result.getData());
                        } else {
                            mView.refreshSharingStatusFail(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshSharingStatusError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * @Description: 打开红包
     */
    public void openBox(String cbId) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).openBox(cbId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                       // The indicator is hidden as soon as a reply arrives. onError and
                       // onComplete hide it too, which covers a stream that ends without any
                       // reply.
                       hideLoading();
                        if (result.getCode() == 200) {
                            mView.openBoxSuccess(result.getData());
                        } else {
                            mView.openBoxFail(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.openBoxError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * @Description: 查询打开记录
     */
    public void getOpenRecordList(String cbId,int page,int size) {
        // page and size go to the API unchanged, and no loading indicator is shown for this call.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getOpenRecordList(cbId,page,size)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<OpenRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<OpenRecordBean> result) {
                        if (result.getCode() == 200) {
                            mView.getOpenRecordListSuccess(result.getData());
                        } else {
                            // Only the code is forwarded on failure; the server message is
                            // dropped.
                            mView.getOpenRecordListFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getOpenRecordListError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @Description: 红包提现
     */
    public void withdrawRedPacket(String cbId) {
        // Follows the same loading pattern as openBox: the indicator is shown here and hidden in
        // onNext, onError and onComplete.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).withdrawRedPacket(cbId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            mView.withdrawRedPacketSuccess(result.getData());
                        } else {
                            mView.withdrawRedPacketFail(result.getCode(),result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Transport errors reach withdrawRedPacketError with no code or message.
                        mView.withdrawRedPacketError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
