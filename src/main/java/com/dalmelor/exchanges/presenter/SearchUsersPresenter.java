/*
 * Looks up users by nickname: searchNickName sends a fuzzy nickname search, and getDefaultUserList
 * fetches a list that needs no query; both return SearchNickNameBean lists. Each method reports
 * success, a non-200 body and a thrown error through its own three view callbacks rather than the
 * shared onError().
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SearchUsersView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SearchUsersPresenter extends BasePresenter<SearchUsersView> {

    public SearchUsersPresenter(SearchUsersView mView) {
        super(mView);
    }

    /**
     * 模糊搜索用户的昵称
     *
     * @param nickName 昵称
     */
    public void searchNickName(String nickName) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).searchNickName(nickName).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<SearchNickNameBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<SearchNickNameBean>> arrayListBaseResult) {
                hideLoading();
                if (arrayListBaseResult.getCode() == 200) {
                    // A 200 response with null data calls neither callback, so the view keeps
                    // whatever it showed before.
                    if (arrayListBaseResult.getData() != null) {
                        mView.searchNickNameSuccess(arrayListBaseResult.getData());
                    }
                } else {
                    mView.searchNickNameFail(arrayListBaseResult.getCode(), arrayListBaseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Errors go to searchNickNameError, not to the generic onError() used by the other
                // presenters.
                mView.searchNickNameError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the default user list with no arguments and no loading indicator; unlike
     * searchNickName, a 200 response is forwarded even when its data is null.
     */
    public void getDefaultUserList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getDefaultUserList().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<SearchNickNameBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<SearchNickNameBean>> arrayListBaseResult) {
                if (arrayListBaseResult.getCode() == 200) {
                    mView.getDefaultUserListSuccess(arrayListBaseResult.getData());
                } else {
                    // Only the message reaches the fail callback; the code is dropped.
                    mView.getDefaultUserListFail(arrayListBaseResult.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // A thrown error calls getDefaultUserListError with no details from the Throwable.
                mView.getDefaultUserListError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
