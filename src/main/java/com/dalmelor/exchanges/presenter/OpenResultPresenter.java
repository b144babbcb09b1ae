/*
 * Fetches the reward records for one id and hands them to OpenResultView, with no loading
 * indicator. The Disposable is registered with the base presenter. Code 200 passes the record
 * list, other codes pass the code and message, and a thrown error calls the Error callback with no
 * arguments.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OpenRewardRecordBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.OpenResultView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class OpenResultPresenter extends BasePresenter<OpenResultView> {

    public OpenResultPresenter(OpenResultView mView) {
        super(mView);
    }

    /**
     * id goes to the service as given, and on success the list reaches the view without a null or
     * size check.
     */
    public void getOpenRewardRecordList(String id) {
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getOpenRewardRecordList(id).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<OpenRewardRecordBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<ArrayList<OpenRewardRecordBean>> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.getOpenRewardRecordListSuccess(baseResult.getData());
                } else {
                    mView.getOpenRewardRecordListFail(code, baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable is not passed on, so the view cannot tell a timeout from any other
                // failure here.
                mView.getOpenRewardRecordListError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
