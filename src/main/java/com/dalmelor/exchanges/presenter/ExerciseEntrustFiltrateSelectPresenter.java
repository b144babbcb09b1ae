/*
 * Loads the three option lists for the option order filter screen: exchanges, symbols and order
 * types. Each list has its own parameterless request and its own pair of success and failure
 * callbacks on ExerciseEntrustFiltrateSelectView. The three calls do not depend on each other, can
 * be made in any order and show no loading indicator. In each one, code 200 passes the list
 * unchanged, any other code goes to the matching failure callback, and transport errors go to the
 * shared onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.bean.SymbolListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExerciseEntrustFiltrateSelectView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 期权交易委托筛选
 */
public class ExerciseEntrustFiltrateSelectPresenter extends BasePresenter<ExerciseEntrustFiltrateSelectView> {

    /**
     * mView and context come from BasePresenter, and context is handed to RxSchedulers.compose for
     * each request.
     */
    public ExerciseEntrustFiltrateSelectPresenter(ExerciseEntrustFiltrateSelectView mView) {
        super(mView);
    }

    /**
     * 查询支持的交易所
     */
    public void getSupportExchangeList() {
        // Exchanges arrive as a plain list of strings.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExerciseSupportExchangeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> result) {
                        // With code 200 the exchange strings go to the view as received; other
                        // codes go to getExchangeListFail.
                        if (result.getCode() == 200) {
                            mView.getExchangeListSuccess(result.getData());
                        } else {
                            mView.getExchangeListFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from all three requests reach the same onError, so the view
                        // cannot tell which list failed.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 查询支持的币对
     */
    public void getSupportSymbolList() {
        // Symbols arrive as SymbolListBean items rather than plain strings.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExerciseSupportSymbolList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<SymbolListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<SymbolListBean>> result) {
                        // With code 200 the symbol list goes to the view; other codes go to
                        // getSymbolListFail.
                        if (result.getCode() == 200) {
                            mView.getSymbolListSuccess(result.getData());
                        } else {
                            mView.getSymbolListFail(result.getCode());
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
     * 查询支持的委托类型
     */
    public void getSupportOrderTypeList() {
        // Order types arrive as EntrustTypeBean items.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExerciseSupportOrderTypeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<EntrustTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<EntrustTypeBean>> result) {
                        // With code 200 the order-type list goes to the view; other codes go to
                        // getEntrustTypeFail.
                        if (result.getCode() == 200) {
                            mView.getEntrustTypeSuccess(result.getData());
                        } else {
                            mView.getEntrustTypeFail(result.getCode());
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
