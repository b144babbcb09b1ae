/*
 * Fetches a paged list of praise entries and marks a single entry as read, reporting each outcome
 * to PraiseMeView. Both methods follow the same path: they create the Apis service from
 * RetrofitFactory, pass the call through RxSchedulers.compose with the presenter's context, and
 * hand the subscription to regiestDisposable. A response with code 200 goes to the view's success
 * callback, any other code goes to the fail callback with the server message, and an exception
 * signalled by the stream goes to the error callback. Neither method shows a loading indicator.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.PraiseMeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.PraiseMeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class PraiseMePresenter extends BasePresenter<PraiseMeView> {

    public PraiseMePresenter(PraiseMeView mView) {
        super(mView);
    }

    /**
     * pageNum and pageSize are sent as given, and the returned list is handed to the view without
     * a null check, so the view must cope with a missing or empty page.
     */
    public void getPraiseMeList(int pageNum, int pageSize) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getPraiseMeList(pageNum, pageSize)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<PraiseMeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<PraiseMeBean>> baseResult) {
                        // Only code 200 counts as success; any other code, including other 2xx
                        // values, takes the fail branch.
                        if (baseResult.getCode() == 200) {
                            mView.getPraiseMeListSuccess(baseResult.getData());
                        } else {
                            mView.getPraiseMeListFail(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getPraiseMeListError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is never sent to the server; it is only carried into the success callback so the
     * view knows which row the reply belongs to.
     */
    public void setPraiseRead(String praiseId, int position) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .setPraiseRead(praiseId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.setPraiseReadSuccess(baseResult.getData(), position);
                        } else {
                            // The fail callback gets only the message, not the position, so it
                            // cannot point back to a row.
                            mView.setPraiseReadFail(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setPraiseReadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
