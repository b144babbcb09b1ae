/*
 * Submits the user's residential address, either as a new entry or as an edit, and reports the
 * result to ResidentialAddressView. Both methods copy only non-empty fields into a HashMap body
 * and show a loading indicator that onNext, onError and onComplete each hide. Both treat body code
 * 200 as success.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ResidentialAddressView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ResidentialAddressPresenter extends BasePresenter<ResidentialAddressView> {

    public ResidentialAddressPresenter(ResidentialAddressView mView) {
        super(mView);
    }

    /**
     * 新增个人居住地址
     *
     * @param nationality 国籍
     * @param state       州
     * @param city        城市
     * @param street      街道
     * @param postCode    邮编
     */
    public void addLiveAddress(String nationality, String state, String city, String street, String postCode) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so a blank field is left out of the body
        // rather than sent empty; with only city and postCode filled, the body holds just those
        // two keys.
        if (!TextUtils.isEmpty(nationality)) {
            map.put("nationality", nationality);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(street)) {
            map.put("street", street);
        }
        if (!TextUtils.isEmpty(postCode)) {
            map.put("postCode", postCode);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addLiveAddress(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> object) {
                // The indicator is hidden before the code check, so it is dismissed for both
                // outcomes.
                hideLoading();
                if (object.getCode() == 200) {
                    mView.addLiveAddressSuccess(object.getData());
                } else {
                    // The fail callback receives only the message, not the code, unlike the
                    // regular investment presenters.
                    mView.addLiveAddressFail(object.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // A thrown error ends the request without a body, so only the generic onError() is
                // called.
                mView.onError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * 编辑个人居住地址
     *
     * @param nationality 国籍
     * @param state       州
     * @param city        城市
     * @param street      街道
     * @param postCode    邮编
     */
    public void editLiveAddress(String nationality, String state, String city, String street, String postCode) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // Same filtering as addLiveAddress: an edit sends only the fields that are non-empty, so
        // blank inputs are not part of the request.
        if (!TextUtils.isEmpty(nationality)) {
            map.put("nationality", nationality);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(street)) {
            map.put("street", street);
        }
        if (!TextUtils.isEmpty(postCode)) {
            map.put("postCode", postCode);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).editLiveAddress(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> object) {
                hideLoading();
                if (object.getCode() == 200) {
                    // The view gets back the arguments this call was made with, captured by the
                    // anonymous Observer, including any blank ones left out of the request body.
                    mView.editLiveAddressSuccess(object.getData(), nationality, state, city, street, postCode);
                } else {
                    mView.editLiveAddressFail(object.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete never follows an error, so the indicator is hidden here too.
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
