/*
 * Loads a paged list of AtMe entries and marks a single entry as read, reporting to AtMeView. Both
 * requests run without loading indicators, pass through RxSchedulers.compose(context) and register
 * their Disposable via regiestDisposable. Body code 200 selects the success callback, and other
 * codes select the fail callback with the message only. Transport errors go to dedicated ...Error
 * callbacks instead of a generic onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.AtMeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.AtMeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AtMePresenter extends BasePresenter<AtMeView> {
    public AtMePresenter(AtMeView mView) {
        super(mView);
    }

    /**
     * page and pageSize are forwarded as given; no range checks are made here, so paging bounds
     * rest with the caller and server.
     */
    public void getAtMeList(int page, int pageSize) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getAtMeList(page, pageSize)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<AtMeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<AtMeBean>> result) {
                        if (result.getCode() == 200) {
                            mView.getAtMeListSuccess(result.getData());
                        } else {
                            mView.getAtMeListFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getAtMeListError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is never sent to the server. The observer captures it and hands it back with the
     * reply data, so the caller can match the answer to the row it started from. Example:
     * setAtRead("42", 3) ends in setAtReadSuccess(data, 3).
     */
    public void setAtRead(String id, int position) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .setAtRead(id)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            mView.setAtReadSuccess(result.getData(), position);
                        } else {
                            mView.setAtReadFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setAtReadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
