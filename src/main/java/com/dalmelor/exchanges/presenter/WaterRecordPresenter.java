/*
 * Fetches one page of flow records, sending only the filters that narrow the result, and passes
 * that page's list and the total size to the WaterRecordView. Filter values equal to the localized
 * "all" string, and an order flow type of "0", are left out of the request rather than sent.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.WaterRecordBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.WaterRecordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WaterRecordPresenter extends BasePresenter<WaterRecordView> {
    public WaterRecordPresenter(WaterRecordView mView) {
        super(mView);
    }

    /**
     * The current argument is sent under the key page. For example, current 2 and size 20 with
     * every filter set to all or "0" sends just size=20 and page=2.
     */
    public void getWaterRecord(int current,int size,String exchange,
                               String symbol,String orderFlowType){
        HashMap<String,Object> map=new HashMap<>();
        map.put("size",size);
        map.put("page",current);
        // The exchange is compared with the text of R.string.all, so the check follows the app's
        // current language resources.
        if(!context.getResources().getString(R.string.all).equals(exchange)){
            map.put("exchangeStr",exchange);
        }
        if(!context.getResources().getString(R.string.all).equals(symbol)){
            map.put("symbolStr",symbol);
        }
        // An order flow type of "0" adds no key. Any other value, including null, is put into the
        // map.
        if(!"0".equals(orderFlowType)){
            map.put("orderFlowTypeStr",orderFlowType);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getWaterRecord(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<WaterRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<WaterRecordBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // The view receives the page list and the total size as two arguments,
                            // both read from the same data object.
                            mView.getWaterRecordSuccess(baseResult.getData().getList(),baseResult.getData().getTotalSize());
                        } else {
                            mView.getWaterRecordFail(baseResult.getCode(), baseResult.getMessage());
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
