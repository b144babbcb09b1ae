/*
 * Loads one page of news for a MessageNewView. getNewsList sends the app version name, the current
 * user's token or an empty string, and a page/size map to the news list endpoint. On code 200 it
 * hands the inner list of the NewsBean to getNewsListSuccess; otherwise it passes the numeric code
 * to getNewsListFail. It calls onError when the request fails.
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
import com.dalmelor.exchanges.view.MessageNewView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageNewsPresenter extends BasePresenter<MessageNewView> {

    public MessageNewsPresenter(MessageNewView view) {
        super(view);
    }

    /**
     * Each call issues a separate request. For page 1 and size 20 the map holds size=20 and
     * page=1, and nothing here merges or cancels earlier pages.
     */
    public void getNewsList(int page,int size){
        String version = AppUtils.getVersionName(context);
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";

        HashMap<String,Object> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getNewList(version,token,params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<NewsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the base presenter as soon as the subscription
                        // starts.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<NewsBean> response) {
                        if (response.getCode() == 200){
                            mView.getNewsListSuccess((ArrayList) response.getData().getList());
                        }else {
                            mView.getNewsListFail(response.getCode());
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
}
