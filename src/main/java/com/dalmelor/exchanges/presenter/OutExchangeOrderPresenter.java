/*
 * Loads one page of fiat orders filtered by status and hands the list to the view. The status,
 * page and size values are sent as a map through the Apis service with RxSchedulers.compose. On
 * code 200 the data's list goes to getLegalOrderListSuccess, any other code goes to
 * getLegalOrderListFail as the bare code, and a thrown error calls mView.onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OutExchangeOrderListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.OutExchangeOrderView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class OutExchangeOrderPresenter extends BasePresenter<OutExchangeOrderView> {
    public OutExchangeOrderPresenter(OutExchangeOrderView view) {
        super(view);
    }

    /**
     * 获取法币订单列表
     */
    public void getLegalOrderList(String status, int page, int size) {
        // page and size are forwarded as given, and the presenter keeps no paging state, so the
        // caller tracks which page to request next.
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("page", page);
        params.put("size", size);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getLegalOrderList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<OutExchangeOrderListBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<OutExchangeOrderListBean> result) {
                        // On success the list is taken from result.getData().getList().
                        if (result.getCode() == 200) {
                            mView.getLegalOrderListSuccess((ArrayList)
                                    result.getData().getList());
                        } else {
                            // Only the code reaches the view on failure, and the server message is
                            // dropped, unlike in the order detail presenter.
                            mView.getLegalOrderListFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
