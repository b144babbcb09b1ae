/*
 * Loads a paged list of comment entries and marks a single entry as read, reporting to
 * CommentMeView. Neither request shows loading. Both pass through RxSchedulers.compose(context)
 * and register their Disposable with regiestDisposable. Body code 200 picks the success callback,
 * and other codes send only the message to the fail callback. Transport errors go to
 * getCommentMeError or setCommentReadError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommentMeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.CommentMeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CommentMePresenter extends BasePresenter<CommentMeView> {
    public CommentMePresenter(CommentMeView mView) {
        super(mView);
    }

    /**
     * page and pageSize go to the server unchanged; bounds are not checked here.
     */
    public void getCommentMeList(int page, int pageSize) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getCommentMeList(page, pageSize)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<CommentMeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<CommentMeBean>> result) {
                        if (result.getCode() == 200) {
                            mView.getCommentMeSuccess(result.getData());
                        } else {
                            mView.getCommentMeFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCommentMeError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only id is sent. position stays inside the observer and is returned with the data in
     * setCommentReadSuccess; for example, setCommentRead("7", 0) ends in
     * setCommentReadSuccess(data, 0).
     */
    public void setCommentRead(String id, int position) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .setCommentRead(id)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            mView.setCommentReadSuccess(result.getData(), position);
                        } else {
                            mView.setCommentReadFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setCommentReadError();
                    }

                    // Left empty: the outcome was delivered in onNext, and no loading state needs
                    // closing.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
