/*
 * Loads one page of notices for a MessageChainView. getNoticeList packs the page number and page
 * size into a query map and sends it with no version or token. The reply is routed into
 * getNewsListSuccess, getNewsListFail or onError on the view. Each call starts its own
 * subscription, and nothing here cancels an earlier one.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.NoticeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MessageChainView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageChainPresenter extends BasePresenter<MessageChainView> {

    public MessageChainPresenter(MessageChainView view) {
        super(view);
    }

    //分页获取公告列表
    public void getNoticeList(int page,int size){
        // The keys "size" and "page" are sent exactly as given, with no range check, so a page of
        // 0 or a negative size reaches the server unchanged.
        HashMap<String,Object> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getNoticeList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<NoticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<NoticeBean> response) {
                        if (response.getCode() == 200){
                            // On code 200 the view receives only the list inside the NoticeBean,
                            // not the bean itself. Any other code is passed on as a number.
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
