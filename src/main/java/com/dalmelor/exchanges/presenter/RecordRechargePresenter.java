/*
 * Loads one page of recharge records for the RecordRechargeView. The request carries the app's
 * version name and the current user's token as separate arguments, plus a map with page, size and
 * type. On code 200 the view receives the list taken out of the response bean; otherwise it gets
 * only the code, and transport errors call onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RecordRechargeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.RecordRechargeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordRechargePresenter extends BasePresenter<RecordRechargeView> {
    public RecordRechargePresenter(RecordRechargeView mView) {
        super(mView);
    }

    public void getRecordRecharge(int page,int size,String type){
        String versionName = AppUtils.getVersionName(context);
        // When no user info is stored, the token falls back to an empty string rather than null,
        // so the request is still sent. getUserInfo is read twice, once for the check and once for
        // the token.
        String token = GlobalVariable.getUserInfo()!=null?GlobalVariable.getUserInfo().getToken():"";
        HashMap<String, Object> params = new HashMap<>();
        // page and size are boxed as Integers and type is sent as given. Nothing here checks their
        // bounds.
        params.put("size",size);
        params.put("page",page);
        params.put("type",type);
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getRecordRecharge(versionName,token,params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RecordRechargeBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RecordRechargeBean> result) {
                        if (result.getCode()==200){
                            // Only the list inside the bean reaches the view, cast to a raw
                            // ArrayList. The bean's other fields are not passed on.
                            mView.getRecordRechargeSuccess((ArrayList) result.getData().getList());
                        }else {
                            mView.getRecordRechargeFail(result.getCode());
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
