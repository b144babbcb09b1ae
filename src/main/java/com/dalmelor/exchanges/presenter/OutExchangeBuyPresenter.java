/*
 * Builds a filtered, paged query for out-exchange ads and shows the returned list in
 * OutExchangeBuyView. Optional filters enter the request map only when set, while action, page and
 * size are always sent. On code 200 the list inside OutExchangeAdBean goes to the view. Other
 * codes pass the code, and errors call onError.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OutExchangeAdBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.view.OutExchangeBuyView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class OutExchangeBuyPresenter extends BasePresenter<OutExchangeBuyView> {

    public OutExchangeBuyPresenter(OutExchangeBuyView mView) {
        super(mView);
    }

    /**
     * pageNo is sent under the key "page" and pageSize under "size". Each payment flag is sent
     * only when it equals 1; any other value, such as 0, leaves its key out. For example,
     * alipayFlag 1, wechatFlag 0 and bankFlag 1, with empty symbol, reference and totalAmount,
     * gives {action, alipayFlag=1, bankFlag=1, page, size}.
     */
    public void getOutAdList(String action,  String symbol, String reference, int alipayFlag, int wechatFlag, int bankFlag, String totalAmount, int pageNo, int pageSize) {
        LogUtils.i("ylg2","alipayFlag = "+alipayFlag+" ,wechatFlag = "+wechatFlag+" ,bankFlag = "+bankFlag+" ,totalAmount = "+totalAmount);
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out.
        if (!TextUtils.isEmpty(symbol)) {
            map.put("symbol", symbol);
        }
        if (!TextUtils.isEmpty(reference)) {
            map.put("reference", reference);
        }
        if (alipayFlag == 1) {
            map.put("alipayFlag", alipayFlag);
        }
        if (wechatFlag == 1) {
            map.put("wechatFlag", wechatFlag);
        }
        if (bankFlag == 1) {
            map.put("bankFlag", bankFlag);
        }
        if (!TextUtils.isEmpty(totalAmount)) {
            map.put("totalAmount", totalAmount);
        }
        map.put("page", pageNo);
        map.put("size", pageSize);

        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getOutAdList(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<OutExchangeAdBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<OutExchangeAdBean> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    // The result of getList() is cast to a raw ArrayList before it is handed to
                    // the view.
                    ArrayList list = (ArrayList) baseResult.getData().getList();
                    mView.getOutExchangeAdListSuccess(list);
                } else {
                    mView.getOutExchangeAdListFail(code);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
