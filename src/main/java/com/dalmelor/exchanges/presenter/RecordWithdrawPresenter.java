/*
 * Fetches one page of withdrawal records for a symbol code and passes the list to the attached
 * RecordWithdrawView. The request carries the app version, the current user's token and a
 * parameter map. The response goes to one of three view callbacks: success with the record list,
 * failure with the server code, or the generic onError for transport errors.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RecordWithdrawBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.RecordWithdrawView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordWithdrawPresenter extends BasePresenter<RecordWithdrawView> {

    public RecordWithdrawPresenter(RecordWithdrawView mView) {
        super(mView);
    }

    /**
     * @Description: 获取提现记录
     */
    public void getRecordWithdraw(int page, int size, String code) {
        String appVersion = AppUtils.getVersionName(context);
        // The token stays empty when GlobalVariable holds no user info, and the request is still
        // sent with that empty token.
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        HashMap<String, Object> param = new HashMap<>();
        // The parameter keys are size, page and symbolCode; the caller's code argument goes out
        // under the name symbolCode.
        param.put("size", size);
        param.put("page", page);
        param.put("symbolCode", code);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRecordWithdraw(appVersion, token, param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RecordWithdrawBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter's regiestDisposable as
                        // soon as it starts.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RecordWithdrawBean> result) {
                        // Only code 200 counts as success; any other code, including other 2xx
                        // values, goes to getRecordWithdrawFail, and the server message is not
                        // passed on.
                        if (result.getCode() == 200) {
                            // The view receives only the list taken from the RecordWithdrawBean
                            // payload, not the rest of the bean.
                            mView.getRecordWithdrawSuccess((ArrayList) result.getData().getList());
                        } else {
                            mView.getRecordWithdrawFail(result.getCode());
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
