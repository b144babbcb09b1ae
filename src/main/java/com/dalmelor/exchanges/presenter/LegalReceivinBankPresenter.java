/*
 * Runs the bank-card receiving-account screen by sending requests through the Apis service that
 * RetrofitFactory builds, then passing each reply to the LegalReceivinBankView. The add, update
 * and untie calls send their fields as a HashMap, getBankPayment fetches a RecervinBankBean, and
 * getBankCode only reports whether a code was sent. Each method shows the loading view before it
 * subscribes and hides it again in onError or onComplete. A reply counts as success only when its
 * code is 200. The three edit calls share the view's success and fail callbacks and are told apart
 * by the int they pass.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RecervinBankBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.LegalReceivinBankView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LegalReceivinBankPresenter extends BasePresenter<LegalReceivinBankView> {
    public LegalReceivinBankPresenter(LegalReceivinBankView mView) {
        super(mView);
    }

    /**
     * Sends a new bank account with the five values as map entries. A null argument is still put
     * into the map, because HashMap accepts null values, so the key is sent with no value.
     */
    public void addBankPayment(String name, String accountNo, String bankName, String subName, String captcha){
        HashMap<String, Object> map = new HashMap<>();
        map.put("name",name);
        map.put("accountNo",accountNo);
        map.put("bankName",bankName);
        map.put("subName",subName);
        map.put("captcha",captcha);
        // The loading view is shown only after the map is built, right before the request, so
        // every path that shows it also reaches one of the callbacks below that hide it.
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .addBankPayment(map)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to regiestDisposable, which comes from
                        // BasePresenter, so the base class holds every request this presenter
                        // starts.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respotorybaster) {
                        // Only code 200 means success; any other code, such as 500, goes to fail
                        // with the server's code and message.
                        if (respotorybaster.getCode() == 200) {
                            // The 0 tells the view that an add worked; update passes 1 and untie
                            // passes 2.
                            mView.success(0);
                        } else {
                            mView.fail(respotorybaster.getCode(), respotorybaster.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the RxJava Observer contract a stream ends with either onError or
                        // onComplete, never both, so each path hides the loading view exactly
                        // once.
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
     * Same request as addBankPayment, plus the id of the existing record, and sent to the update
     * endpoint.
     */
    public void updateBankPayment(String id,String name, String accountNo, String bankName, String subName, String captcha){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name",name);
        map.put("accountNo",accountNo);
        map.put("bankName",bankName);
        map.put("subName",subName);
        map.put("captcha",captcha);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .updateBankPayment(map)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respotorybaster) {
                        if (respotorybaster.getCode() == 200) {
                           // The 1 marks this success as an update, so the view can react
                           // differently than after an add.
                           mView.success(1);
                        } else {
                           mView.fail(respotorybaster.getCode(), respotorybaster.getMessage());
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
     * Fetches the saved bank account; on code 200 the reply's data object is handed to the view as
     * it is.
     */
    public void getBankPayment(){
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getBankPayment()
                .compose(RxSchedulers.<BaseResult<RecervinBankBean>>compose(context))
                .subscribe(new Observer<BaseResult<RecervinBankBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                         regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RecervinBankBean>  respotorybaster) {
                        if (respotorybaster.getCode() == 200) {
                            mView.getBankBeanSuccess(respotorybaster.getData());
                        } else {
                            // The status fail callback is separate from fail, so a failed load is
                            // not mistaken for a failed add, update or untie.
                            mView.getBankBeanStatusFail(respotorybaster.getCode(), respotorybaster.getMessage());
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
     * Removes the bank account that the id names; only the id is sent.
     */
    public void untieBankPayment(String id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .untieBankPayment(map)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respotorybaster) {
                        if (respotorybaster.getCode() == 200) {
                           mView.success(2);
                        } else {
                           mView.fail(respotorybaster.getCode(), respotorybaster.getMessage());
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
     * Asks the server to send a code; no data is read from the reply, only its code.
     */
    public void getBankCode(){
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getBankCode()
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                         regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respotorybaster) {
                        if (respotorybaster.getCode() == 200) {
                           mView.sendCodeSuccess();
                        } else {
                           mView.sendCodeFail(respotorybaster.getCode(), respotorybaster.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       // Unlike the other methods, a transport error here calls onCodeError, so
                       // the view can tell a failed code request from a failed edit.
                       mView.onCodeError();
                       mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

}
