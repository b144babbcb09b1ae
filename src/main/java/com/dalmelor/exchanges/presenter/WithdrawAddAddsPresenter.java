/*
 * Saves a new withdrawal address for a symbol, with a remark, and reports the server's answer to
 * the WithdrawAddAddsView. Each call makes one request. Code 200 passes the returned string to the
 * success callback, any other code goes with the server message to the fail callback, and
 * transport errors go to onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.WithdrawAddAddsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WithdrawAddAddsPresenter extends BasePresenter<WithdrawAddAddsView> {
    public WithdrawAddAddsPresenter(WithdrawAddAddsView mView) {
        super(mView);
    }

    /**
     * The three arguments go into the map under the keys addr, remark and symbol, and are not
     * checked here.
     */
    public void getAddAdds(String addr,String remark,String symbol){
        HashMap<String,Object> map=new HashMap<>();
        map.put("addr",addr);
        map.put("remark",remark);
        map.put("symbol",symbol);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .addAdds(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getAddAddsSuccess(baseResult.getData());
                        } else {
                            mView.getAddAddsFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    // No loading view is used, so completion needs no action.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
