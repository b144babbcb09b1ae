/*
 * Asks the server for the personal center's community message counts and reports the outcome to a
 * MessageCenterView. The request is built, scheduled through RxSchedulers with the presenter's
 * context, and subscribed in one chain. The method returns at once, and the view hears back later
 * through one of three callbacks: success with the data, failure with the server's message, or a
 * bare error when the request itself fails.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MessageCenterView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> {

    public MessageCenterPresenter(MessageCenterView view) {
        super(view);
    }

    /**
     * 获取个人中心消息统计
     */
    public void getCommunityMsgCount(){
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getCommunityMsgCount()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<CommunityMsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription's Disposable is handed to the base presenter in
                        // onSubscribe, which runs before any reply is delivered.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<CommunityMsgCountBean> response) {
                        // Only code 200 counts as success. Any other code, say 500, passes the
                        // server's message text, not the code, to getCommunityMsgCountFail.
                        if (response.getCode() == 200){
                            mView.getCommunityMsgCountSuccess(response.getData());
                        }else {
                            mView.getCommunityMsgCountFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCommunityMsgCountError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
