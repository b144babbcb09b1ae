/*
 * Drives the grid trading screen by sending six independent requests to QuantizedTransactionView:
 * the tradable symbol list, the user's exchange assets, creating a grid order, cancelling one, the
 * paged policy list and share-profit data. Each request builds the Apis service from
 * RetrofitFactory, registers its subscription through regiestDisposable and splits the response on
 * code 200. Most fail paths pass both the code and the message. Stream errors go to
 * method-specific callbacks for the symbol list, create and cancel, and to the shared
 * mView.onError for the rest. The presenter keeps no state, so the order of calls is up to the
 * view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.bean.UserExchangeAssetBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.QuantizedTransactionView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class QuantizedTransactionPresenter extends BasePresenter<QuantizedTransactionView> {
    public QuantizedTransactionPresenter(QuantizedTransactionView mView) {
        super(mView);
    }

    /**
     * Takes no arguments; the symbol list is forwarded without a null check.
     */
    public void tradeGridSymbolList() {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .tradeGridSymbolList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<TradeListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<TradeListBean>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getTradeListSuccess(baseResult.getData());
                        } else {
                            mView.getTradeListFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getTradeListError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The three strings go to the service unchanged as separate arguments, with no empty or null
     * check here.
     */
    public void getUserExchangeAsset(String exchange, String symbol, String reference) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getUserExchangeAsset(exchange, symbol, reference)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<UserExchangeAssetBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<UserExchangeAssetBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getUserExchangeAssetSuccess(baseResult.getData());
                        } else {
                            mView.getUserExchangeAssetFail(baseResult.getCode(), baseResult.getMessage());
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
     * All numeric inputs arrive as strings and are put into the map as they are, with no parsing
     * or range check, so the server does all validation.
     */
    public void createGridOrder(String exchange, String symbol, String reference, String starPrice, String endPrice, String loss,
                             String gridNumber, String singleCost, String allCost) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("exchange", exchange);
        params.put("symbol", symbol);
        params.put("reference", reference);
        // The parameter names differ from the map keys: starPrice goes out as "high" and endPrice
        // as "low", so the caller must pass them in that order.
        params.put("high", starPrice);
        params.put("low", endPrice);
        // loss is sent under "lowRisk", gridNumber under "num", singleCost under "execAmount" and
        // allCost under "totalCost".
        params.put("lowRisk", loss);
        params.put("num", gridNumber);
        params.put("execAmount", singleCost);
        params.put("totalCost", allCost);
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .createGridOrder(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.createGridOrderSuccess();
                        } else {
                            mView.createGridOrderFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors here use onCreateGridOrderError instead of the shared
                        // onError, so the view can handle a failed create on its own.
                        mView.onCreateGridOrderError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is never sent; it is only handed back in the success callback so the view can
     * remove or update that row in its list.
     */
    public void cancelGridOrder(int position, String gridOrderId) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .cancelGridOrder(gridOrderId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.cancelGridOrderSuccess(position);
                        } else {
                            // The fail callback gets no position, so a rejected cancel cannot be
                            // tied to a row through this call.
                            mView.cancelGridOrderFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCancelGridOrderError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * isAllFlag is not sent to the server; it is only carried to the success callback so the view
     * can tell which kind of request the page answers.
     */
    public void getPolicyList(boolean filtrateType, int pageNum, int pageSize, boolean isAllFlag) {
        HashMap<String, Object> params = new HashMap<>();
        // filtrateType is stored as a Boolean, and pageNum and pageSize go under the keys "page"
        // and "size".
        params.put("filtrateType", filtrateType);
        params.put("page", pageNum);
        params.put("size", pageSize);
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getPolicyList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<GridEntrustBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<GridEntrustBean>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // The list is forwarded even when null, together with the flag
                            // captured when the call was made.
                            mView.getPolicyListSuccess(baseResult.getData(), isAllFlag);
                        } else {
                            mView.getPolicyListFail(baseResult.getCode(), baseResult.getMessage());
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
     * The id is passed straight through; the profit data is forwarded without a null check.
     */
    public void getShareProfit(String gridOrderId) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getShareProfit(gridOrderId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ShareProfitBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ShareProfitBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getShareProfitSuccess(baseResult.getData());
                        } else {
                            mView.getShareProfitFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares the generic onError callback with getUserExchangeAsset and
                        // getPolicyList, so these failures look the same to the view.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
