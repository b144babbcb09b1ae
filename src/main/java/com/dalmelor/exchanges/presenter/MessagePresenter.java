/*
 * Backs a MessageView screen with five requests: total assets, the trading pair index list, the
 * key market kline list, the best spread list and the hot trading pair list. Each method builds
 * the Apis proxy, runs the call through RxSchedulers with the presenter's context, and registers
 * the Disposable. On each reply it calls the matching success method with the data when the code
 * is 200, or the fail method with the code otherwise. The methods share no state, so they can be
 * called in any order. Only getFirstKlineList passes a parameter map; the others call their Apis
 * method with no arguments.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.bean.TotalAsset;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MessageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        super(view);
    }

    //获取总资产
    public void getTotalAsset(){
        // The reply is a single TotalAsset, passed whole to getTotalAssetSuccess.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getTotalAsset()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<TotalAsset>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<TotalAsset> response) {
                        // Code 200 is the only success case. For any other code the view gets just
                        // that code, for example getTotalAssetFail(500).
                        if (response.getCode() == 200){
                            mView.getTotalAssetSuccess(response.getData());
                        }else {
                            mView.getTotalAssetFail(response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the request itself fails, the view receives no callback. This
                        // handler only reads the error message, so whatever the view last showed
                        // stays as it was.
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取交易对指数列表
    public void getExponentList(){
        // Fetches the index list, returned as an ArrayList of ExponentListBean, with no request
        // parameters.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExponentList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<ExponentListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<ExponentListBean>> response) {
                        if (response.getCode() == 200){
                            mView.getExponentListSuccess(response.getData());
                        }else {
                            mView.getExponentListFail(response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the total asset request, a transport error produces no view
                        // callback.
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //获取重点市场列表
    public void getFirstKlineList(){
        // The query sends type "5MIN" and count "30", both as strings, plus the current time in
        // milliseconds as a long. Every call therefore sends a different time value, even when two
        // calls are made back to back.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "5MIN");
        params.put("count", "30");
        params.put("time", System.currentTimeMillis());
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getFirstKlineList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<FisrtKlineListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<FisrtKlineListBean>> response) {
                        if (response.getCode() == 200){
                            // On code 200 the whole kline list is passed on; any other code goes
                            // to getFisrtKlineListFail.
                            mView.getFisrtKlineListSuccess(response.getData());
                        }else {
                            mView.getFisrtKlineListFail(response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //获取最优点差列表
    public void getOptimalSpread(){
        // Fetches the spread list with no parameters. Success and failure are split on code 200,
        // as in the other methods.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getOptimalSpread()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<OptimalSpreadBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<OptimalSpreadBean>> response) {
                        if (response.getCode() == 200){
                            mView.getOptimalSpreadSuccess(response.getData());
                        }else {
                            mView.getOptimalSpreadFail(response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no view callback on a transport error here either.
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取热门交易对列表
    public void getPanelHotSymbolList(){
        // The hot pair list follows the same pattern. The view gets an ArrayList of
        // PanelHotSymbolBean on code 200 and the code on any other result, and nothing at all when
        // the request itself fails.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getPanelHotSymbolList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<PanelHotSymbolBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<PanelHotSymbolBean>> response) {
                        if (response.getCode() == 200){
                            mView.getPanelHotSymbolListSuccess(response.getData());
                        }else {
                            mView.getPanelHotSymbolListFail(response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
