/*
 * Loads two news lists for a MessageBitCoinView: a page of bitcoin news, and a page of top news.
 * The bitcoin request also sends the app version name and the user token. Both replies wrap a
 * NewsBean. The list inside it is cast to a raw ArrayList before it reaches the view. Code 200
 * counts as success. Any other code calls the matching fail callback, and the top-news failure
 * also shows the server message as a toast. Stream errors from either request go to one shared
 * onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.view.MessageBitCoinView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageBitCoinPresenter extends BasePresenter<MessageBitCoinView> {
    public MessageBitCoinPresenter(MessageBitCoinView view) {
        super(view);
    }

    /**
     * Requests a page of bitcoin news. With no user info held, the token sent is an empty string.
     */
    public void getBitCoinList(int page, int size) {
        String appVersionName = AppUtils.getVersionName(context);
        String token  = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        HashMap<String, Object>  params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);

        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getBitCoinList(appVersionName, token, params)
                .compose(RxSchedulers.<BaseResult<NewsBean>>compose(context))
                .subscribe(new Observer<BaseResult<NewsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<NewsBean> getBitCoinsResponse) {
                        if (getBitCoinsResponse.getCode() == 200) {
                            // On code 200 the NewsBean must be present, since getList is called on
                            // it. The raw ArrayList cast also needs the list to be an ArrayList at
                            // runtime, or a ClassCastException is thrown.
                            mView.getNewsListSuccess((ArrayList) getBitCoinsResponse.getData().getList());
                        } else {
                            // Only the code is reported here; unlike the top-news request, no
                            // toast is shown.
                            mView.getNewsListFail(getBitCoinsResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a page of top news with page and size only; no version name or token is sent.
     */
    public void getTopNewsList(int page, int size) {
        HashMap<String, Object>  params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);

        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getTopNewsList(params)
                .compose(RxSchedulers.<BaseResult<NewsBean>>compose(context))
                .subscribe(new Observer<BaseResult<NewsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<NewsBean> getTopNewsResponse) {
                        if (getTopNewsResponse.getCode() == 200) {
                            // As with the bitcoin list, code 200 needs a present NewsBean and an
                            // ArrayList at runtime.
                            mView.getTopNewsListSuccess( (ArrayList)getTopNewsResponse.getData().getList());
                        } else {
                            mView.getTopNewsListFail(getTopNewsResponse.getCode());
                            // The server message is shown to the user directly, in addition to the
                            // fail callback with the code.
                            ToastUtil.shortToast(getTopNewsResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of both requests call the same onError, so the view cannot tell
                        // which list failed.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
