/*
 * Runs the Wxpay receiving-account screen for the LegalReceivinWxpayView, with the same
 * request-and-callback flow as the bank presenter, but it can upload an image. Add needs image
 * bytes, while update sends them only when present and otherwise uses an overload of
 * updateWxPayment that takes just the fields. Image bytes go as one multipart form part next to a
 * HashMap of text fields. A reply succeeds only with code 200, and success passes 0, 1 or 2 for
 * add, update or untie. Each request is handed to regiestDisposable and hides the loading view in
 * onError or onComplete.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RecervinAlipayBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.LegalReceivinWxpayView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LegalReceivinWxpayPresenter extends BasePresenter<LegalReceivinWxpayView> {
    public LegalReceivinWxpayPresenter(LegalReceivinWxpayView mView) {
        super(mView);
    }
    /**
     * Adding an account needs an image; with null bytes the method returns early and the view gets
     * neither a success nor a fail callback.
     */
    public void addWxpayPayment(String name, String accountNo, byte[] contentByte, String captcha){
        if (contentByte == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("accountNo", accountNo);
        map.put("captcha", captcha);
        MultipartBody.Builder mMultiBuilder = new MultipartBody.Builder();
        // RequestBody.create reads the length, so a null array (no readable image) returns above,
        // before the loading view is shown and before any request is made.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentByte);
        // The part is named imgFile, and its file name is "avatar" plus the current time in
        // milliseconds, so each upload gets a new name.
        mMultiBuilder.addFormDataPart("imgFile", "avatar" + System.currentTimeMillis(), requestBody);
        // FORM makes the body multipart/form-data, so the server reads imgFile as a form field.
        mMultiBuilder.setType(MultipartBody.FORM);
        mView.showLoadingView();
        // The text fields and the image go as two separate arguments: the map and the built
        // multipart body.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .addWxpayPayment(map,mMultiBuilder.build())
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                         regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respotorybaster) {
                        if (respotorybaster.getCode() == 200) {
                           mView.success(0);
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
     * Updates the account with the given id; the image is optional, and its presence picks which
     * request is sent.
     */
    public void updateWxPayment(String id,String name, String accountNo, byte[] contentByte, String captcha){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("accountNo", accountNo);
        map.put("captcha", captcha);
      // With bytes, the image is rebuilt into a part exactly as in addWxpayPayment; without them,
      // only the fields are sent, so the saved image is not replaced by this call.
      if(contentByte!=null) {
          MultipartBody.Builder mMultiBuilder = new MultipartBody.Builder();
          RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentByte);
          mMultiBuilder.addFormDataPart("imgFile", "avatar" + System.currentTimeMillis(), requestBody);
          mMultiBuilder.setType(MultipartBody.FORM);
          mView.showLoadingView();
          RetrofitFactory.getServiceRetrofit().create(Apis.class)
                  .updateWxPayment(map,mMultiBuilder.build())
                  .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                  .subscribe(new Observer<BaseResult<Object>>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          regiestDisposable(d);
                      }

                      @Override
                      public void onNext(BaseResult<Object> respotorybaster) {
                          if (respotorybaster.getCode() == 200) {
                              // Both branches report the same 1, so the view cannot tell whether a
                              // new image was sent.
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
      }else{
          mView.showLoadingView();
          // This overload takes only the map, so no multipart body is built or sent.
          RetrofitFactory.getServiceRetrofit().create(Apis.class)
                  .updateWxPayment(map)
                  .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                  .subscribe(new Observer<BaseResult<Object>>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          regiestDisposable(d);
                      }

                      @Override
                      public void onNext(BaseResult<Object> respotorybaster) {
                          if (respotorybaster.getCode() == 200) {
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
    }

    /**
     * Loads the saved Wxpay account; the reply is typed as RecervinAlipayBean and is passed to
     * getBankBeanSuccess on the Wxpay view.
     */
    public void getWxPayment(){
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getWxPayment()
                .compose(RxSchedulers.<BaseResult<RecervinAlipayBean>>compose(context))
                .subscribe(new Observer<BaseResult<RecervinAlipayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RecervinAlipayBean>  respotorybaster) {
                        if (respotorybaster.getCode() == 200) {
                            mView.getBankBeanSuccess(respotorybaster.getData());
                        } else {
                            // A failed load goes to getBankBeanStatusFail, keeping it apart from
                            // the fail callback used by the edit calls.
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
     * Removes the account named by the id; on code 200 the view gets success(2).
     */
    public void untieWxPayment(String id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .untieWxPayment(map)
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
     * Requests a code for this screen; only the reply code decides between sendCodeSuccess and
     * sendCodeFail.
     */
    public void getWxCode(){
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getWxCode()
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
                       // A transport error here calls the general onError, unlike getBankCode in
                       // the bank presenter, which calls onCodeError.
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
