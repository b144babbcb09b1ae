package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Requests one page of hot trading pairs and hands the outcome to the view through a single
 * callback.
 */
public class ExchangePairPresenter extends BasePresenter<ExchangePairView> {
    public ExchangePairPresenter(ExchangePairView view) {
        super(view);
    }

    public void getExchangePairHot(int page, int size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        // The subscription is registered through regiestDisposable in onSubscribe.
        // RxSchedulers.compose(context) sets the threading for the request.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExchangeHotPair(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ExchangePairBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ExchangePairBean> result) {
                        // A code of 200 passes the data with a null message. Any other code passes
                        // null data with the server's message. A 200 response with null data
                        // therefore passes null for both.
                        if (result.getCode() == 200) {
                            mView.onGetExchangePairResult(result.getData(), null);
                        } else {
                            mView.onGetExchangePairResult(null, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here and are reported as the
                        // localized personal_update_error_txt string, not as the throwable's own
                        // text.
                        mView.onGetExchangePairResult(null, getServerErrorMsg());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String getServerErrorMsg() {
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }

    private String getServerUnCatchErrorMsg() {
        return MyApplication.getInstance().getString(R.string.server_unknown_error);
    }
}
