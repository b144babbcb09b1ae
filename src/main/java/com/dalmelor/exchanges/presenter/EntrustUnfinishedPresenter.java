/*
 * Loads one page of open orders with the same seven filter and paging keys that the
 * completed-order presenter uses, but against getUnfinishedEntrustOrderList and returning
 * UnfinishedEntrustOrderBean items. The view receives the page together with the caller's
 * isAllFlag so it can tell a refresh from a load-more.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.UnfinishedEntrustOrderBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.EntrustUnfinishedView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class EntrustUnfinishedPresenter extends BasePresenter<EntrustUnfinishedView> {

    public EntrustUnfinishedPresenter( EntrustUnfinishedView entrustUnfinishedView) {
        super(entrustUnfinishedView);
    }

    /**
     * 获取所有当前委托单
     * @param exchange 交易所
     * @param symbol 币种
     * @param reference 市场
     * @param strategyUuid uuid
     * @param types 委托类型
     * @param page 当前页
     * @param size 页尺寸
     * @param isAllFlag 是否查询所有 区别是刷新还是加载更多
     */
    public void getUnfinishedEntrustOrderList(String exchange,String symbol,String reference,String strategyUuid,String types,int page,int size,final boolean isAllFlag){
        // The map is built in the same key order and with the same names as the completed-order
        // request, so both endpoints take identical filters.
        HashMap<String,Object> params=new HashMap<>();
        params.put("exchange",exchange);
        params.put("symbol",symbol);
        params.put("reference",reference);
        params.put("strategyUuid",strategyUuid);
        params.put("types",types);
        params.put("page",page);
        params.put("size",size);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getUnfinishedEntrustOrderList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<UnfinishedEntrustOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<UnfinishedEntrustOrderBean>> respone) {
                        if (respone.getCode() == 200) {
                            // isAllFlag is captured as final and given back unchanged, because the
                            // server reply carries no sign of which kind of load asked for it.
                            mView.getUnfinishedEntrustOrderListSuccess(respone.getData(),isAllFlag);
                        } else{
                            // A non-200 reply reports only its code, and the server message is not
                            // forwarded.
                            mView.getUnfinishedEntrustOrderListFail(respone.getCode());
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
