/*
 * Sends the trading-screen requests for one trading pair: a quote, the limit-order figure, limit
 * and market orders, and the asset-password check. Every request reads exchange, symbol and
 * reference from a DealSellSymbolBean, builds a fresh Apis service from RetrofitFactory, composes
 * it with RxSchedulers using the presenter's context, and hands the subscription to
 * regiestDisposable. Only code 200 counts as success; any other code goes to the matching fail
 * callback on the view. The order and password methods show and hide loading through the host
 * activity, and quotePair does it through the view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealAppointTradeBean;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.view.DealSellView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DealSellPresenter extends BasePresenter<DealSellView> {

    /**
     * The view is passed to BasePresenter, which holds it as mView for every callback below.
     */
    public DealSellPresenter( DealSellView dealView) {
        super(dealView);
    }

    /**
     * Function: 报价
     */
    public void quotePair(DealSellSymbolBean dealSymbolBean){
        // Exchange, symbol and reference are the three keys that identify the pair, and every
        // method here that takes the bean uses them.
        HashMap<String ,Object> params=new HashMap<>();
        params.put("exchange",dealSymbolBean.getExchange());
        params.put("symbol",dealSymbolBean.getSymbol());
        params.put("reference",dealSymbolBean.getReference());
        // The loading indicator is shown through the view here, while the order methods below show
        // it through the activity.
        if(null != mView){
            mView.showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).quotePair(params).compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<DealSellData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<DealSellData> respone) {
                        // On any code other than 200, the view gets the numeric code and the
                        // server message is also shown as a short toast.
                        if (respone.getCode() == 200) {
                            mView.getQuotePairSuccess(respone.getData());
                        } else {
                            mView.getQuotePairFail(respone.getCode());
                            ToastUtil.shortToast(respone.getMessage());
                        }
                    }

                    // Loading is hidden only in the two terminal callbacks, onError and
                    // onComplete, and never in onNext, so a rejected quote keeps the indicator up
                    // until the stream ends.
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        if(null != mView){
                            mView.hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(null != mView){
                            mView.hintLoadingView();
                        }
                    }

                });
    }

    /**
     * Function: 限价下单点数
     */
    public void getAppointTradeNum(DealSellSymbolBean dealSymbolBean){
        // Sends the same three pair keys as quotePair but shows no loading indicator and no toast,
        // and its onComplete does nothing.
        HashMap<String ,Object> params=new HashMap<>();
        params.put("exchange",dealSymbolBean.getExchange());
        params.put("symbol",dealSymbolBean.getSymbol());
        params.put("reference",dealSymbolBean.getReference());
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getAppointTradeNum(params).compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<DealAppointTradeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<DealAppointTradeBean> respone) {
                        if (respone.getCode() == 200) {
                            mView.getAppointTradeSuccess(respone.getData());
                        } else {
                            // Only the code reaches the view on failure, and the server message is
                            // dropped.
                            mView.getAppointTradeFail(respone.getCode());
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
     * Function: 限价/买币/卖币
     */
    public void setLimitePriceOrder(DealSellSymbolBean dealSymbolBean, final String assetPassword, final int type, String limitPrice, String num,int authorizeType){
        // The asset password goes under the key "authorize" with authorizeType next to it. The
        // order side is sent as "action", and the price and amount go as the caller's strings
        // without any parsing.
        HashMap<String ,Object> params=new HashMap<>();
        params.put("authorize",assetPassword);
        params.put("exchange",dealSymbolBean.getExchange());
        params.put("symbol",dealSymbolBean.getSymbol());
        params.put("reference",dealSymbolBean.getReference());
        params.put("action",type);
        params.put("limitPrice",limitPrice);
        params.put("amount",num);
        params.put("authorizeType",authorizeType);
        // When context is not null it must be a MainActivity, because a context of any other type
        // makes this cast throw ClassCastException.
        if (null != context) {
            ((MainActivity) context).showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).setLimitePriceOrder(params).compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respone) {
                        if (respone.getCode() == 200) {
                            // Type is captured as final so the callback can tell the view which
                            // side of the order succeeded.
                            mView.limitePriceOrderSuccess(type);
                        } else {
                            // Unlike quotePair, the failure path passes the server message to the
                            // view instead of showing a toast.
                            mView.limitePriceOrderFail(type, respone.getCode(), respone.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        if (null != context) {
                            ((MainActivity) context).hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != context) {
                            ((MainActivity) context).hintLoadingView();
                        }
                    }
                });
    }

    /**
     * Function: 市价买入/卖出
     */
    public void setMarketPriceOrder(DealSellSymbolBean dealSymbolBean, final String assetPassword, final int type, String limitPrice, String num,int authorizeType){
        HashMap<String ,Object> params=new HashMap<>();
        params.put("authorize",assetPassword);
        params.put("exchange",dealSymbolBean.getExchange());
        params.put("symbol",dealSymbolBean.getSymbol());
        params.put("reference",dealSymbolBean.getReference());
        params.put("action",type);
        // Type 1 stores the amount as "buyAmount", and any other value stores it as "sellAmount".
        // For example, type 1 with num "0.5" sends buyAmount=0.5, and type 2 with the same num
        // sends sellAmount=0.5.
        if(1==type){
            params.put("buyAmount",num);
        }else{
            params.put("sellAmount",num);
        }
        params.put("authorizeType",authorizeType);
        if (null != context) {
            ((MainActivity) context).showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).setMarketPriceOrder(params).compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respone) {
                        if (respone.getCode() == 200) {
                            // Market orders report through the same limitePriceOrderSuccess and
                            // limitePriceOrderFail callbacks as limit orders, so the view can only
                            // tell them apart by the type argument.
                            mView.limitePriceOrderSuccess(type);
                        } else {
                            mView.limitePriceOrderFail(type, respone.getCode(), respone.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        if (null != context) {
                            ((MainActivity) context).hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != context) {
                            ((MainActivity) context).hintLoadingView();
                        }
                    }

                });
    }

    /**
     * 验证资产密码
     * */
    public void assetPasswordCertificate(String assetPassword){
        HashMap<String,Object> param = new HashMap<>();
        // The password is sent under "assetPassword", not under the "authorize" key that the order
        // methods use.
        param.put("assetPassword",assetPassword);

        if (null != context) {
            ((MainActivity) context).showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).assetPasswordCertificate(param).compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respone) {
                        if (respone.getCode() == 200) {
                            // On success the view gets the response data as its toString() text,
                            // not as a typed object.
                            mView.assetPasswordCertificateSuccess(respone.getData().toString());
                        } else if (respone.getCode() == 900001){
                            //资产密码错误
                            mView.assetPasswordCertificateFail(respone.getCode(),respone.getData().toString());
                        } else{
                            // For every non-200 code except 900001, the view gets the server
                            // message. For 900001 it gets the data text instead.
                            mView.assetPasswordCertificateFail(respone.getCode(),respone.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        if (null != context) {
                            ((MainActivity) context).hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != context) {
                            ((MainActivity) context).hintLoadingView();
                        }
                    }

                });
    }
}
