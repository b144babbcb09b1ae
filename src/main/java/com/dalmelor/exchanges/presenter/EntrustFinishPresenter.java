/*
 * Loads one page of completed orders, filtered by exchange, symbol, reference, strategyUuid and
 * types, and passes it to the view. The page and size sent decide which slice comes back.
 * isAllFlag is not sent to the server; it travels with the reply so the view can choose whether to
 * replace its list or append to it.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.FinishEntrustOrderBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.EntrustFinishView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class EntrustFinishPresenter extends BasePresenter<EntrustFinishView> {

    public EntrustFinishPresenter( EntrustFinishView entrustFinishView) {
        super(entrustFinishView);
    }

    /**
     * 获取所有历史委托单
     * @param exchange 交易所
     * @param symbol 币种
     * @param reference 市场
     * @param strategyUuid uuid
     * @param types 0：查询所有历史委托单 1：查询历史限价委托单 2： 查询历史市价委托单
     * @param page 当前页
     * @param size 页尺寸
     * @param isAllFlag 是否查询所有 区别是刷新还是加载更多
     */
    public void getFinishEntrustOrderList(String exchange,String symbol,String reference,String strategyUuid,String types,int page,int size,final boolean isAllFlag){
        // Every argument goes into the map as it is, so a null filter stays a null value in the
        // map.
        HashMap<String,Object> params=new HashMap<>();
        params.put("exchange",exchange);
        params.put("symbol",symbol);
        params.put("reference",reference);
        params.put("strategyUuid",strategyUuid);
        params.put("types",types);
        // Page and size are sent as int values, while types is sent as the caller's string.
        params.put("page",page);
        params.put("size",size);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getFinishEntrustOrderList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<FinishEntrustOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<FinishEntrustOrderBean>> respone) {
                        if (respone.getCode() == 200) {
                            // For example, a pull-to-refresh that calls with page 1 and isAllFlag
                            // true gets that same true back with the first page. A load-more call
                            // passes false so the view appends instead.
                            mView.getFinishEntrustOrderListSuccess(respone.getData(),isAllFlag);
                        } else{
                            mView.getFinishEntrustOrderListFail(respone.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No loading indicator is used, so errors go only to the view's onError
                        // and onComplete has nothing to undo.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
