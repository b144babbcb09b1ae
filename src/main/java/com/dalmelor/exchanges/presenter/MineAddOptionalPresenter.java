/*
 * Loads the list of currencies for MineAddOptionalView and adds one symbol through
 * collectOptional, reporting each outcome to the view. Both methods send the app version and the
 * user's token, or an empty token when no user info is held. Each request goes through the shared
 * Retrofit service with RxSchedulers.compose(context) and registers its subscription with
 * regiestDisposable. Code 200 sends the data to the view, any other code sends only the code, and
 * a thrown error calls mView.onError().
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MineAddOptionalBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.MineAddOptionalView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MineAddOptionalPresenter extends BasePresenter<MineAddOptionalView> {

    public MineAddOptionalPresenter(MineAddOptionalView mView) {
        super(mView);
    }

    //货币
    public void getCurrenciesList() {
        String version = AppUtils.getVersionName(context);
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getCurrenciesList(version, token)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MineAddOptionalBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MineAddOptionalBean>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getCurrenciesListSuccess(baseResult.getData());
                        } else {
                            mView.getCurrenciesListFail(baseResult.getCode());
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

    //收藏自选
    public void collectOptional(String code) {
        String version = AppUtils.getVersionName(context);
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        HashMap param = new HashMap();
        param.put("symbolCode", code);

        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .collectOptional(version, token, param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // On success the view gets only the String payload; no currency list
                            // is reloaded here, so any refresh of the list is left to the caller.
                            mView.collectOptionalSuccess(baseResult.getData());
                        } else {
                            mView.collectOptionalFail(baseResult.getCode());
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
