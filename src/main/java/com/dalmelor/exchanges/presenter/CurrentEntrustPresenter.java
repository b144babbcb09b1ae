/*
 * Loads and manages a user's trading orders for a CurrentEntrustView: open orders, order history,
 * grid (policy) orders with their shared profit, and cancellation of both ordinary and grid
 * orders. The list requests turn filter choices into request parameters; the localized "all"
 * label, or an order type of "0", becomes an empty string before it is sent. Each request is built
 * into a HashMap, sent through an Apis service from RetrofitFactory, composed with RxSchedulers
 * and the presenter's context, and answered in an Observer whose onNext checks for a body code of
 * 200. Values such as isOpen, isToCancle and position pass through the closure unchanged, so the
 * view can tell which request a reply belongs to.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.view.CurrentEntrustView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class CurrentEntrustPresenter extends BasePresenter<CurrentEntrustView> {

    public CurrentEntrustPresenter(CurrentEntrustView view) {
        super(view);
    }

    /**
     * Requests one page of open orders. page and size are sent as given, and the filters are
     * mapped before sending. The context must be non-null because the "all" label is read from its
     * resources.
     */
    public void getCurrentEntrust(int page, int size, String symbol, String buyOrSell, String buyOrSellType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", size);
        map.put("page", page);
        // The comparison uses the string resource, so the match follows the app's language.
        // Whatever R.string.all resolves to is replaced by "", any other symbol is sent unchanged,
        // and a null symbol is stored as a null value because equals(null) returns false.
        if (context.getResources().getString(R.string.all).equals(symbol)) {
            map.put("exchangeStr", "");
        } else {
            map.put("exchangeStr", symbol);
        }
        if (context.getResources().getString(R.string.all).equals(buyOrSell)) {
            map.put("srStr", "");
        } else {
            map.put("srStr", buyOrSell);
        }
        // The order type is compared with the literal "0" rather than a resource. "0" becomes "",
        // and any other value, such as "1", is passed through as is.
        if ("0".equals(buyOrSellType)) {
            map.put("orderTypeStr", "");
        } else {
            map.put("orderTypeStr", buyOrSellType);
        }
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getCurrentEntrust(map)
                .compose(RxSchedulers.<BaseResult<CurrentEntrustBean>>compose(context))
                .subscribe(new Observer<BaseResult<CurrentEntrustBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<CurrentEntrustBean> bean) {
                        if (bean.getCode() == 200) {
                            // On success, both the page's list and the total count are read from
                            // the same data object and passed to the view as separate arguments.
                            mView.getCurrentEntrustSuccess(bean.getData().getList(), bean.getData().getTotalSize());
                        } else {
                            mView.getCurrentEntrustFail(bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This request uses no loading indicator, so the error path only notifies
                        // the view.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels one ordinary order by its number and type. The loading view is shown through
     * MainActivity when the presenter's context is that activity, and through the view otherwise,
     * including when context is null.
     */
    public void cancelEntrust(String orderNo, Integer type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("type", type);
        if (context != null && context instanceof MainActivity){
                ((MainActivity) context).showLoadingView();
        }else {
            mView.showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .cancelEntrust(map)
                .compose(RxSchedulers.<BaseResult<String>>compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> bean) {

                        // On failure here the server message, not the code, is what reaches the
                        // view.
                        if (bean.getCode() == 200) {
                            mView.cancelEntrustSuccess();
                        } else {
                            mView.cancelEntrustFail(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        // The loading view is hidden through the same host it was shown on, chosen
                        // by the same instanceof test. Both error and completion do this; their
                        // checks are written in opposite order but have the same effect.
                        if (context != null) {
                            if (!(context instanceof MainActivity)){
                                mView.hintLoadingView();
                            }else {
                                ((MainActivity)context).hintLoadingView();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (context != null) {
                            if (context instanceof MainActivity){
                                ((MainActivity)context).hintLoadingView();
                            }else {
                                mView.hintLoadingView();
                            }
                        }
                    }
                });
    }

    /**
     * 获取历史委托
     */
    public void getHistoryEntrust(int page, int size, String symbol, String buyOrSell, String buyOrSellType) {
        // History requests use the same paging and filter mapping as getCurrentEntrust and also
        // need a non-null context. Only the endpoint and the HistroyEntrustBean result differ.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", size);
        map.put("page", page);
        if (context.getResources().getString(R.string.all).equals(symbol)) {
            map.put("exchangeStr", "");
        } else {
            map.put("exchangeStr", symbol);
        }
        if (context.getResources().getString(R.string.all).equals(buyOrSell)) {
            map.put("srStr", "");
        } else {
            map.put("srStr", buyOrSell);
        }
        if ("0".equals(buyOrSellType)) {
            map.put("orderTypeStr", "");
        } else {
            map.put("orderTypeStr", buyOrSellType);
        }
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getHistoryEntrust(map)
                .compose(RxSchedulers.<BaseResult<HistroyEntrustBean>>compose(context))
                .subscribe(new Observer<BaseResult<HistroyEntrustBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<HistroyEntrustBean> bean) {
                        if (bean.getCode() == 200) {
                            mView.getHistroyEntrustSuccess(bean.getData().getList(), bean.getData().getTotalSize());
                        } else {
                            mView.getHistroyEntrustFail(bean.getCode());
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
     * 获取委托记录列表
     */
    public void getPolicyList(String market, String coin, String buyOrSellType, boolean isOpen, int page, int size, boolean isToCancle) {
        // Grid order lists send the market and coin filters under the keys exchanges and pairs. As
        // before, the localized "all" label is turned into an empty string.
        HashMap<String, Object> map = new HashMap<>();
        if (context.getResources().getString(R.string.all).equals(market)) {
            map.put("exchanges","");
        }else {
            map.put("exchanges",market);
        }
        if (context.getResources().getString(R.string.all).equals(coin)) {
            map.put("pairs","");
        }else {
            map.put("pairs", coin);
        }
        if ("0".equals(buyOrSellType)) {
            map.put("orderTypeStr", "");
        } else {
            map.put("orderTypeStr", buyOrSellType);
        }
        // isOpen is sent as the boolean filtrateType. It is also passed back to every view
        // callback of this request, together with isToCancle on success, so the view can place the
        // reply in the right list.
        map.put("filtrateType", isOpen);
        map.put("page", page);
        map.put("size", size);
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getPolicyList(map)
                .compose(RxSchedulers.<BaseResult<ArrayList<GridEntrustBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<GridEntrustBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<GridEntrustBean>> bean) {
                        if (bean.getCode() == 200) {
                            mView.getPolicyListSuccess(bean.getData(),isOpen,isToCancle);
                        } else {
                            mView.getPolicyListFail(isOpen, bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream error the view receives only isOpen, with no error details.
                        mView.getPolicyListError(isOpen);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取分享策略
     */
    public void getShareProfit(String orderNo,boolean isOpen) {
        // Fetches the shared profit details for one grid order. orderNo goes to the API method
        // directly instead of through a map, and isOpen is passed back in all three outcomes.
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getShareProfit(orderNo)
                .compose(RxSchedulers.<BaseResult<ShareProfitBean>>compose(context))
                .subscribe(new Observer<BaseResult<ShareProfitBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ShareProfitBean> bean) {
                        if (bean.getCode() == 200) {
                            mView.getShareProfitSuccess(bean.getData(),isOpen);
                        } else {
                            mView.getShareProfitFail(bean.getCode(),isOpen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getShareProfitError(isOpen);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 撤单
     */
    public void cancelGridOrder(int position,String orderId) {
        // Cancels a grid order by its id. The list position is not sent; it is only returned to
        // cancelGridOrderSuccess so the view can act on the right row. The reply data is typed
        // Object and is not read.
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .cancelGridOrder(orderId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> bean) {
                        if (bean.getCode() == 200) {
                            mView.cancelGridOrderSuccess(position);
                        } else {
                            mView.cancelGridOrderFail(bean.getCode());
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
