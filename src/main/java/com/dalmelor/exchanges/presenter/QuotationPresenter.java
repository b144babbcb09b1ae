/*
 * Loads the user's optional quotation list and passes it to QuotationView. A 200 response sends
 * the list to the success callback. Any other code and any stream error both call the same fail
 * callback, which takes no arguments.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.QuotationView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class QuotationPresenter extends BasePresenter<QuotationView> {

    public QuotationPresenter(QuotationView mView) {
        super(mView);
    }

    /**
     * No arguments or paging are sent, so each call asks for the whole list, and the data is
     * forwarded without a null check.
     */
    public void getQuotationOptionalList(){
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getQuotationOptionalList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<OptionalListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<OptionalListBean>> baseResult) {
                        if (baseResult.getCode() == 200){
                            mView.getQuotationOptionalListSuccess(baseResult.getData());
                        }else{
                            // Neither the code nor the message is passed on, so the view cannot
                            // tell a server rejection from a transport error.
                            mView.getQuotationOptionalListFail();
                        }
                    }

                    // A transport error calls the fail callback as well.
                    @Override
                    public void onError(Throwable e) {
                        mView.getQuotationOptionalListFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
