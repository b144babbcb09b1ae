/*
 * Fetches community tags for a key and reports them to a SelectTagView. getAllCommunityTag shows
 * the loading indicator, then subscribes to the Apis call through the RxSchedulers transformer.
 * The anonymous Observer sends a code of 200 to the success callback, and any other code to the
 * fail callback with the server's code and message.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommunityTagBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SelectTagView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SelectTagPresenter extends BasePresenter<SelectTagView> {
    public SelectTagPresenter(SelectTagView view) {
        super(view);
    }

    /**
     * The loading indicator is hidden in both onError and onComplete, because RxJava ends an
     * Observable with exactly one of the two. A transport error reaches getAllCommunityTagError
     * with no code or message.
     */
    public void getAllCommunityTag(String  key) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getAllCommunityTag(key)
                .compose(RxSchedulers.<BaseResult<ArrayList<CommunityTagBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<CommunityTagBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<CommunityTagBean>> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.getAllCommunityTagSuccess(tBaseResult.getData());
                        }else {
                            // For example, a result with code 500 arrives here as
                            // getAllCommunityTagFail(500, message); getData is not read on this
                            // path.
                            mView.getAllCommunityTagFail(tBaseResult.getCode(),tBaseResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getAllCommunityTagError();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });


    }
}
