/*
 * Loads one page of fund change records filtered by coin and asset type, and loads the filter
 * options the screen offers. Both methods send their request through the Apis service and register
 * the subscription with the base presenter. A 200 code hands the data to the view, and other codes
 * go to the view's fail callbacks; the record request also toasts the server message first.
 * Transport errors go to the view's onError in both.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MoneyChageRecordBean;
import com.dalmelor.exchanges.bean.MoneyFileTrateBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.view.MoneyRecordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MoneyRecordPresenter extends BasePresenter<MoneyRecordView> {

    public MoneyRecordPresenter(MoneyRecordView view) {
        super(view);
    }

    /**
     * 获取资金变动记录
     *  @param page  页数
     * @param pageSize 页数量
     */
    public void getMoneyRecord(int page, int pageSize, String coin, String asset) {
        // Page and size are sent as given, with no bounds check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", pageSize);
        map.put("page", page);
        // The coin is compared with the localized "all" resource string. The choice shown as all
        // becomes an empty symbolStr, while for example "BTC" is sent as "BTC".
        if (context.getResources().getString(R.string.all).equals(coin)) {
            map.put("symbolStr", "");
        } else {
            map.put("symbolStr", coin);
        }
        // An asset type of "0" is sent as an empty assetTypeStr. Any other value, including null,
        // is sent unchanged.
        if ("0".equals(asset)) {
            map.put("assetTypeStr", "");
        } else {
            map.put("assetTypeStr", asset);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getChangeRecord(map).compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MoneyChageRecordBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MoneyChageRecordBean>> t) {
                        if (t.getCode() == 200) {
                            // The page's list is passed as received. Merging pages is left to the
                            // view.
                            mView.getMoneyRecordSuccess(t.getData());
                        } else {
                            ToastUtil.shortToast(t.getMessage());
                            mView.getMoneyRecordFail(t.getCode());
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


    /**
     * 获取资金记录筛选条件
     */
    public void getMoneyFiltrate() {
        // Takes no arguments and receives every filter option as a single bean, which the view
        // gets unchanged on code 200.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getMoneyFiltrate().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<MoneyFileTrateBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<MoneyFileTrateBean> t) {
                if (t.getCode() == 200) {
                    mView.getMoneyFiltrateSuccess(t.getData());
                } else {
                    mView.getMoneyFiltrateFail(t.getCode());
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
