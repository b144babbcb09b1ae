/*
 * Submits career and funding details for creation or editing, reporting to CareerInfoView. Both
 * methods build the same request map, call showLoading, send the map through Apis, pass the stream
 * through RxSchedulers.compose(context) and register its Disposable with regiestDisposable. Body
 * code 200 goes to the success callback, any other code goes to the fail callback with the
 * message, and transport errors go to onError. hideLoading runs on each of these paths and again
 * in onComplete. The methods differ in their endpoint and in editCareerInfoSuccess also receiving
 * the original arguments.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.CareerInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CareerInfoPresenter extends BasePresenter<CareerInfoView> {
    public CareerInfoPresenter(CareerInfoView mView) {
        super(mView);
    }

    /**
     * All six parameters are Strings with employerName first and enterpriseName second, so a
     * swapped argument compiles and is sent under the wrong key.
     */
    public void addCareerInfo(String employerName, String enterpriseName, String professionalNature, String taxPlace, String fundingSource, String fundingSourceOther) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // professionalIdentity is always sent as 0; no argument can change it.
        map.put("professionalIdentity", 0);
        // TextUtils.isEmpty is true for both null and "", so each empty field is left out of the
        // map rather than sent blank. Example: with enterpriseName "" and taxPlace null and the
        // rest filled, the map holds professionalIdentity, professionalNature, employerName,
        // fundingSource and fundingSourceOther.
        if(!TextUtils.isEmpty(enterpriseName)){
            map.put("enterpriseName", enterpriseName);
        }
        if(!TextUtils.isEmpty(professionalNature)){
            map.put("professionalNature", professionalNature);
        }
        if(!TextUtils.isEmpty(employerName)){
            map.put("employerName", employerName);
        }
        if(!TextUtils.isEmpty(taxPlace)){
            map.put("taxPlace", taxPlace);
        }
        if(!TextUtils.isEmpty(fundingSource)){
            map.put("fundingSource", fundingSource);
        }
        if(!TextUtils.isEmpty(fundingSourceOther)){
            map.put("fundingSourceOther", fundingSourceOther);
        }
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .addCareerInfo(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // addCareerInfoSuccess gets only the reply data; unlike the edit path,
                            // the submitted values are not passed back.
                            mView.addCareerInfoSuccess(result.getData());
                        } else {
                            mView.addCareerInfoFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void editCareerInfo(String employerName, String enterpriseName, String professionalNature, String taxPlace, String fundingSource, String fundingSourceOther) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // Same map rules as addCareerInfo: professionalIdentity is fixed at 0, and empty or null
        // fields are omitted.
        map.put("professionalIdentity", 0);
        if(!TextUtils.isEmpty(enterpriseName)){
            map.put("enterpriseName", enterpriseName);
        }
        if(!TextUtils.isEmpty(professionalNature)){
            map.put("professionalNature", professionalNature);
        }
        if(!TextUtils.isEmpty(employerName)){
            map.put("employerName", employerName);
        }
        if(!TextUtils.isEmpty(taxPlace)){
            map.put("taxPlace", taxPlace);
        }
        if(!TextUtils.isEmpty(fundingSource)){
            map.put("fundingSource", fundingSource);
        }
        if(!TextUtils.isEmpty(fundingSourceOther)){
            map.put("fundingSourceOther", fundingSourceOther);
        }
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .editCareerInfo(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The success callback gets the raw arguments, including empty or null
                            // ones that were left out of the request. The view therefore sees what
                            // the caller passed, not exactly what was sent.
                            mView.editCareerInfoSuccess(result.getData(), employerName, enterpriseName, professionalNature, taxPlace, fundingSource, fundingSourceOther);
                        } else {
                            mView.editCareerInfoFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
