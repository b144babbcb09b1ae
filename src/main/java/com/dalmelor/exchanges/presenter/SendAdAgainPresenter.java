/*
 * Posts an advertisement to the server and reports the outcome to a SendAdAgainView. sendAd packs
 * its arguments into a HashMap keyed by field name and hands it to Apis.sendAd through the
 * RxSchedulers transformer. The Observer turns a code of 200 into sendAdSuccess with the returned
 * data, and any other code into sendAdfigFail with code and message. No loading indicator is shown
 * or hidden here.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SendAdAgainView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SendAdAgainPresenter extends BasePresenter<SendAdAgainView> {
    public SendAdAgainPresenter(SendAdAgainView view) {
        super(view);
    }

    /**
     * Price and the three amounts go out as the caller's strings, unchanged; the three payment
     * flags are boxed into Integers in the map.
     */
    public void sendAd(String action, String symbol, String reference, String price,
                       String totalAmount, String minLimitAmount, String maxLimitAmount,
                       String assetPassword,int alipayFlag, int wechatFlag, int bankFlag) {
        HashMap<String, Object> sendAdParams = new HashMap<>();
        sendAdParams.put("action", action);
        sendAdParams.put("symbol", symbol);
        sendAdParams.put("reference", reference);
        sendAdParams.put("price", price);
        sendAdParams.put("totalAmount", totalAmount);
        sendAdParams.put("minLimitAmount", minLimitAmount);
        sendAdParams.put("maxLimitAmount", maxLimitAmount);
        sendAdParams.put("alipayFlag", alipayFlag);
        sendAdParams.put("wechatFlag", wechatFlag);
        sendAdParams.put("bankFlag", bankFlag);
        // The asset password is only required when selling
        if ("SELL".equals(action)) {
            // Runs only when action is exactly "SELL", case-sensitive. For "sell", "BUY" or null,
            // the key is left out of the map entirely rather than sent with a null value.
            sendAdParams.put("assetPassword", assetPassword);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).sendAd(sendAdParams)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.sendAdSuccess(tBaseResult.getData());
                        } else {
                            mView.sendAdfigFail(tBaseResult.getCode(), tBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures carry no server code, so only the generic onError
                        // callback is used.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
