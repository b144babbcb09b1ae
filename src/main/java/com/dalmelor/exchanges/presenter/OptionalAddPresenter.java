/*
 * Loads the current optional list and the default search content, and saves a follow string. The
 * two reads use no loading indicator, and each sends a non-200 code and a thrown error to the same
 * argument-free Fail callback. followsChange sends followStr and, on code 200, stores it in shared
 * preferences under KEY_OPTIONAL_LIST before telling the view. The stored value therefore changes
 * only after the server accepts it.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.bean.OptionalSearchDefaultBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.view.OptionalAddView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class OptionalAddPresenter extends BasePresenter<OptionalAddView> {

    public OptionalAddPresenter(OptionalAddView mView) {
        super(mView);
    }

    /**
     * On code 200 the list goes to the view as returned. A non-200 code and a network error both
     * end in getQuotationOptionalListFail, so the view cannot tell them apart.
     */
    public void getQuotationOptionalList() {
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getQuotationOptionalList().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<OptionalListBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<ArrayList<OptionalListBean>> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    ArrayList<OptionalListBean> data = baseResult.getData();
                    mView.getQuotationOptionalListSuccess(data);
                } else {
                    mView.getQuotationOptionalListFail();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.getQuotationOptionalListFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Has the same shape as the list load: success passes the OptionalSearchDefaultBean, and every
     * other outcome calls the argument-free Fail callback.
     */
    public void getOptionalSearchDefault() {
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getOptionalSearchDefault().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<OptionalSearchDefaultBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<OptionalSearchDefaultBean> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.getOptionalSearchDefaultSuccess(baseResult.getData());
                } else {
                    mView.getOptionalSearchDefaultFail();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.getOptionalSearchDefaultFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only followStr is sent. pos and isAdd stay local and come back to the view on success, so
     * followsChange(s, 2, true) ends in followsChangeSuccess(result, 2, true).
     */
    public void followsChange(final String followStr, final int pos, final boolean isAdd) {
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.followsChange(followStr).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    // The string is saved before the callback runs, so the view can already read
                    // the new value from preferences inside followsChangeSuccess.
                    ShareprefUtils.saveString(context, "KEY_OPTIONAL_LIST", followStr);
                    mView.followsChangeSuccess(baseResult, pos, isAdd);
                } else {
                    mView.followsChangeFail(baseResult.getCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the indicator is hidden and the stored KEY_OPTIONAL_LIST value is left
                // as it was.
                hideLoading();
            }

            @Override
            public void onComplete() {
                // The indicator is hidden here rather than in onNext, so on a normal response it
                // clears when the stream completes after the success or fail callback.
                hideLoading();
            }
        });
    }

}
