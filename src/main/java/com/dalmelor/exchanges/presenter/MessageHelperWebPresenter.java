/*
 * Loads one platform message's details for a MessageHelperWebView and drives its loading
 * indicator. getMessageInfo sends only the message id, with no version or token. It shows the
 * loading view before the request starts and hides it when the stream ends. Success passes the
 * MessageHelperInfoBean, and failure passes both the code and the server message.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MessageHelperInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MessageHelperWebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MessageHelperWebPresenter extends BasePresenter<MessageHelperWebView> {

    public MessageHelperWebPresenter(MessageHelperWebView view) {
        super(view);
    }

    public void getMessageInfo(String platformMessageId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("platformMessageId",platformMessageId);
        // The indicator is shown before subscribing so that it stays visible for the whole
        // request.
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMessageInfo(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<MessageHelperInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<MessageHelperInfoBean> response) {
                        if (response.getCode() == 200){
                            mView.getMessagInfoSuccess(response.getData());
                        }else {
                            mView.getMessagInfoFail(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the view gets onError first and then the loading
                        // view is hidden here. In RxJava, onComplete does not run after onError,
                        // so this is the only place the indicator goes away on error.
                        mView.onError();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        // A normal reply arrives in onNext and the stream then completes. The
                        // indicator is therefore hidden here after both success and fail codes.
                        mView.hintLoadingView();
                    }
                });
    }
}
