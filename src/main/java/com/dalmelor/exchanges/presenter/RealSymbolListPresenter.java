/*
 * Fetches the list of symbol names for a from/to pair chosen by the caller and hands it to the
 * RealSymbolListView. One request is sent. A code of 200 delivers the list of strings, any other
 * code delivers only the code, and a transport error calls the view's onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RealSymbolListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class RealSymbolListPresenter extends BasePresenter<RealSymbolListView> {
    public RealSymbolListPresenter(RealSymbolListView mView) {
        super(mView);
    }

    /**
     * Both arguments go into the request map unchanged under the keys from and to, so
     * getSymbolList(a, b) sends from=a and to=b. Nothing here checks for null or empty values, and
     * no loading view is shown.
     */
    public void getSymbolList(String from,String to){
        HashMap<String,Object> map=new HashMap<>();
        map.put("from",from);
        map.put("to",to);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getSymbolList(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<ArrayList<String>> result) {
                        if (result.getCode()==200){
                            mView.getSymbolListSuccess(result.getData());
                        }else{
                            mView.getSymbolListFail(result.getCode());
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
