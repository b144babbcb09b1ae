/*
 * Loads two community-screen data sets from the server and reports each outcome to a
 * CommunityView. Both methods build an Apis service from RetrofitFactory's service Retrofit, pass
 * the call through RxSchedulers.compose with the presenter's context, and subscribe an anonymous
 * Observer. Each reply is routed three ways: a body code of 200 hands its data to the success
 * callback, any other code hands the server message to the fail callback, and an error signalled
 * by the stream calls the error callback with no details.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.CommunityView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CommunityPresenter extends BasePresenter<CommunityView> {

    public CommunityPresenter(CommunityView view) {
        super(view);
    }

    /**
     * Asks the server for the community message count and takes no arguments. No loading indicator
     * is shown or hidden here, so any progress display is left to the view.
     */
    public void getCommunityMsgCount(){
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getCommunityMsgCount()
                .compose(RxSchedulers.<com.dalmelor.exchanges.beans.BaseResult<CommunityMsgCountBean>>compose(context))
                .subscribe(new Observer<com.dalmelor.exchanges.beans.BaseResult<CommunityMsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the inherited regiestDisposable as soon as
                        // the request starts.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(com.dalmelor.exchanges.beans.BaseResult<CommunityMsgCountBean> bean) {
                        // The code carried in the reply body decides the branch. For example, a
                        // body code of 500 goes to getCommunityMsgCountFail along with the
                        // server's message.
                        if (bean.getCode() == 200){
                            mView.getCommunityMsgCountSuccess(bean.getData());
                        }else {
                            mView.getCommunityMsgCountFail(bean.getMessage());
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

    /**
     * Fetches the default user list, which arrives as an ArrayList of SearchNickNameBean on
     * success. It uses the same three-way routing as the message count request.
     */
    public void getDefaultUserList(){
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getDefaultUserList()
                .compose(RxSchedulers.<com.dalmelor.exchanges.beans.BaseResult<ArrayList<SearchNickNameBean>>>compose(context))
                .subscribe(new Observer<com.dalmelor.exchanges.beans.BaseResult<ArrayList<SearchNickNameBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(com.dalmelor.exchanges.beans.BaseResult<ArrayList<SearchNickNameBean>> bean) {
                        if (bean.getCode() == 200){
                            mView.getDefaultUserListSuccess(bean.getData());
                        }else {
                            mView.getDefaultUserListFail(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDefaultUserListError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
