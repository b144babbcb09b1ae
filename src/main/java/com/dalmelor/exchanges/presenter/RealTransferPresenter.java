/*
 * Drives the asset transfer screen. It asks the server how much of a symbol can be moved, lists
 * the supported exchanges, and submits transfers between wallet, exchange and legal accounts.
 * Every method builds a parameter map, calls one Apis endpoint through RetrofitFactory and
 * RxSchedulers.compose(context), registers the Disposable, and reports to the RealTransferView.
 * Every method except the exchange list shows the loading view before the request and hides it in
 * onError or onComplete. The four amount queries share getMostAmountSuccess and getMostAmountFail.
 * The seven transfer calls share getSuccess and getFail and are told apart only by a small integer
 * tag.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RealTransferView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class RealTransferPresenter extends BasePresenter<RealTransferView> {
    public RealTransferPresenter(RealTransferView mView) {
        super(mView);
    }

    /**
     * 交易所转交易所资产信息
     * @param symbol
     * @param fromExchange
     */
    public void getMostAmount(String symbol, String fromExchange){
        // Sends symbol and fromExchange exactly as given. The result bean is the same type that
        // the other three amount queries return.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        param.put("fromExchange",fromExchange);
        // The loading view is shown before subscribing, so it is already up even if the response
        // arrives at once. It is hidden only in onError or onComplete, never in onNext, so a
        // non-200 reply still clears it when the stream completes.
        mView.showLoadingView();
        // Each call creates the Apis service anew from the Retrofit instance that RetrofitFactory
        // returns.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMostAmount(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RealTransferMostAmountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed over on subscription, before any result can
                        // arrive.
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<RealTransferMostAmountBean> result) {
                        // Only code 200 counts as success and passes the bean on. Any other code
                        // reaches the view without the server's message text.
                        if (result.getCode()==200){
                            mView.getMostAmountSuccess(result.getData());
                        }else{
                            mView.getMostAmountFail(result.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete are the two terminal events of an RxJava stream,
                        // so hiding the loading view in both clears it whichever way the request
                        // ends, unless the subscription is disposed first.
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        // For a request that ends normally this runs after onNext, so the
                        // indicator disappears only after the success or fail callback has already
                        // updated the screen.
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 钱包转钱包资产信息
     * @param symbol
     */
    public void getMostAmountWallet(String symbol){
        // Works like getMostAmount but sends only symbol, to a different endpoint. It reports
        // through the same getMostAmountSuccess and getMostAmountFail, so the callback alone does
        // not tell the view which of the four queries answered.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMostAmountWallet(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RealTransferMostAmountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<RealTransferMostAmountBean> result) {
                        if (result.getCode()==200){
                            mView.getMostAmountSuccess(result.getData());
                        }else{
                            mView.getMostAmountFail(result.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 法币转法币资产信息
     * @param symbol
     */
    public void getMostAmountLegal(String symbol){
        // Sends only symbol. If another amount query is still in flight, both responses reach the
        // view through the same callbacks, in whatever order they arrive.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMostAmountLegal(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RealTransferMostAmountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<RealTransferMostAmountBean> result) {
                        if (result.getCode()==200){
                            mView.getMostAmountSuccess(result.getData());
                        }else{
                            mView.getMostAmountFail(result.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 法币转钱包可转资产
     * @param symbol
     * @param accountType：账户类型（1.钱包 2.法币）
     */
    public void getMostAmountLegalToWallet(String symbol,int accountType){
        // accountType picks the value sent: 1 sends accountType=WALLET and 2 sends
        // accountType=LEGAL. Any other value, for example 0, leaves the key out, so the request
        // carries only symbol.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        if (accountType==1){
            param.put("accountType","WALLET");
        }else if (accountType==2){
            param.put("accountType","LEGAL");
        }
        // The loading view is shown after the map is built, so even the case without accountType
        // still displays and then clears the indicator.
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMostAmountLegalToWallet(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<RealTransferMostAmountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<RealTransferMostAmountBean> result) {
                        // Uses the same rule of 200 as the other amount queries, and the result
                        // goes to getMostAmountSuccess just like theirs.
                        if (result.getCode()==200){
                            mView.getMostAmountSuccess(result.getData());
                        }else{
                            mView.getMostAmountFail(result.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 获取支持的交易所列表
     */
    public void getSupportExchangeList(){
        // Unlike the other methods here it shows no loading view, so onComplete has nothing to
        // hide. The exchange names arrive as plain strings.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getSupportExchangeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<ArrayList<String>> result) {
                        if (result.getCode()==200){
                            mView.getSupportExchangeListSuccess(result.getData());
                        }else{
                            mView.getSupportExchangeListFail(result.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The error is reported, and since no loading view was shown, nothing else
                        // needs resetting.
                        mView.onError();
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 钱包转交易所
     * @param coinName
     * @param exchange
     * @param amount
     */
    public void walletAsset(String coinName, String exchange, String amount){
        // coinName is sent under the key symbol. amount stays a string exactly as passed, with no
        // parsing or range check here, so walletAsset(c, e, "1.5") sends symbol=c, exchange=e and
        // amount=1.5.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",coinName);
        param.put("exchange",exchange);
        param.put("amount",amount);
        // Every transfer method follows the same order: fill the parameters, show the loading
        // view, then make the call.
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .walletAsset(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode()==200){
                            // Tag 1 is shared with walletLegal, legalAsset and legalWallet, so the
                            // view receives the same success and fail signals for all four of
                            // them.
                            mView.getSuccess(1);
                        }else{
                            // On failure the server's message is passed along with its code and
                            // the same tag. The amount queries, by contrast, pass only the code.
                            mView.getFail(result.getCode(),result.getMessage(),1);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 钱包转法币
     * @param coinName
     * @param amount
     */
    public void walletLegal(String coinName,String amount){
        // Only symbol and amount are sent; this request names no exchange.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",coinName);
        param.put("amount",amount);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .walletLegal(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode()==200){
                            // Uses tag 1 on success and on failure, the same as walletAsset.
                            mView.getSuccess(1);
                        }else{
                            mView.getFail(result.getCode(),result.getMessage(),1);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 交易所转钱包
     * @param symbol
     * @param exchange
     */
    public void assetWallet(String symbol, String exchange, String amount){
        // Sends the same three keys as walletAsset, but its results carry tag 2, which assetLegal
        // also uses.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        param.put("exchange",exchange);
        param.put("amount",amount);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .assetWallet(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode()==200){
                            mView.getSuccess(2);
                        }else{
                            mView.getFail(result.getCode(),result.getMessage(),2);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 交易所转交易所
     * @param symbol
     * @param fromExchange
     * @param toExchange
     * @param amount
     */
    public void assetPosition(String symbol, String fromExchange, String toExchange, String amount){
        // The only transfer that names both a source and a target exchange. No check compares
        // fromExchange with toExchange, so equal values are sent as they are.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        param.put("fromExchange",fromExchange);
        param.put("toExchange",toExchange);
        param.put("amount",amount);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .assetPosition(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode()==200){
                            // Tag 3 is used only by this method in this class.
                            mView.getSuccess(3);
                        }else{
                            mView.getFail(result.getCode(),result.getMessage(),3);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // As in every transfer method, the loading view is hidden right here,
                        // because RxJava does not call onComplete after onError.
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 交易所转法币
     * @param symbol
     * @param exchange
     * @param amount
     */
    public void assetLegal(String symbol, String exchange, String amount){
        // Sends the same keys as assetWallet and uses the same tag 2, so the view cannot tell
        // these two results apart by tag.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        param.put("exchange",exchange);
        param.put("amount",amount);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .assetLegal(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode()==200){
                            mView.getSuccess(2);
                        }else{
                            mView.getFail(result.getCode(),result.getMessage(),2);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 法币转交易所
     * @param symbol
     * @param exchange
     * @param amount
     */
    public void legalAsset(String symbol, String exchange, String amount){
        // Sends symbol, exchange and amount like assetLegal, but it reports tag 1, not 2.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",symbol);
        param.put("exchange",exchange);
        param.put("amount",amount);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .legalAsset(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode()==200){
                            mView.getSuccess(1);
                        }else{
                            mView.getFail(result.getCode(),result.getMessage(),1);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * 法币转钱包
     * @param coinName
     * @param amount
     */
    public void legalWallet(String coinName, String amount){
        // Mirrors walletLegal: the same two keys, coinName sent as symbol, and the same tag 1 on
        // success or failure.
        HashMap<String,Object> param=new HashMap<>();
        param.put("symbol",coinName);
        param.put("amount",amount);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .legalWallet(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode()==200){
                            mView.getSuccess(1);
                        }else{
                            mView.getFail(result.getCode(),result.getMessage(),1);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }
                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }
}
