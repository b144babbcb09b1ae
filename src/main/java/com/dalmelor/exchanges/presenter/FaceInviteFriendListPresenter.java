/*
 * Requests one page of FaceInviteFriendBean data and passes it to FaceInviteFriendListView. The
 * request is composed with RxSchedulers on the base context, and its Disposable is registered with
 * the base class. Code 200 goes to the success callback, other codes go to the fail callback, and
 * transport errors call onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.FaceInviteFriendBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.FaceInviteFriendListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FaceInviteFriendListPresenter extends BasePresenter<FaceInviteFriendListView>{
    public FaceInviteFriendListPresenter(FaceInviteFriendListView mView) {
        super(mView);
    }

    /**
     * page and size are passed to getFaceInviteFriendList as separate arguments rather than in a
     * map, unchanged and unchecked. No loading view is shown, so onComplete has nothing to undo.
     */
    public void getFaceInviteFriendList(int page, int size) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getFaceInviteFriendList(page,size).compose(RxSchedulers.<BaseResult<FaceInviteFriendBean>>compose(context))
                .subscribe(new Observer<BaseResult<FaceInviteFriendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<FaceInviteFriendBean> stringBaseResult) {
                        // Only the code is forwarded on failure; the server message in the
                        // BaseResult is not passed to the view.
                        if (stringBaseResult.getCode() == 200)
                            mView.getFaceInviteFriendListSuccess(stringBaseResult.getData());
                        else
                            mView.getFaceInviteFriendListFail(stringBaseResult.getCode());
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
