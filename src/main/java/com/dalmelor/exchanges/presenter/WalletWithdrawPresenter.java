/*
 * Drives the withdrawal screen. It fetches the default withdrawal address and the address for a
 * chosen symbol, requests a verification code, and submits the withdrawal, each as one network
 * call whose result goes back to the WalletWithdrawView. Every call is built from the Apis
 * interface of the service Retrofit and passed through RxSchedulers.compose with the inherited
 * context, and its Disposable is handed to regiestDisposable. A response code of 200 means
 * success, any other code goes to the view's matching fail callback, and transport errors go to
 * onError. The two address requests send the app version name and the user's token as separate
 * arguments, while the code and withdraw requests send only a parameter map.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.WithdrawDefaultAddsBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.WalletWithdrawView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WalletWithdrawPresenter extends BasePresenter<WalletWithdrawView> {
    /**
     * The view is handed to BasePresenter, which supplies the mView and context fields that every
     * request below relies on.
     */
    public WalletWithdrawPresenter(WalletWithdrawView mView) {
        super(mView);
    }

    /**
     * Loads the default withdrawal address and shows the loading view for the length of the
     * request.
     */
    public void getWithdrwaDefaultAdds(){
        String versionName = AppUtils.getVersionName(context);
        // Starts empty so the request still goes out, with an empty token, when GlobalVariable
        // holds no user.
        String token="";
        if (GlobalVariable.getUserInfo()!=null){
            token=GlobalVariable.getUserInfo().getToken();
        }
        // Shown before subscribing and hidden again in onError or onComplete, whichever one ends
        // the stream.
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getWithdrwaDefaultAdds(versionName,token)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<WithdrawDefaultAddsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<WithdrawDefaultAddsBean> addsBeanBaseResult) {
                        // Only code 200 counts as success and passes its data on. Any other code
                        // is forwarded unchanged, so a 401 reply would reach
                        // getWithdrwaDefaultAddsFail(401).
                        if (addsBeanBaseResult.getCode()==200){
                            mView.getWithdrwaDefaultAddsSuccess(addsBeanBaseResult.getData());
                        }else {
                            mView.getWithdrwaDefaultAddsFail(addsBeanBaseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onError and onComplete are alternative terminal events, so
                        // the loading view has to be hidden here as well as in onComplete.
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
     * Follows the same request pattern as the default-address load, with the symbol added as a
     * third argument; this method does not show or hide the loading view.
     */
    public void getWithdrwaSymbolAdds(String symbol){
        String versionName = AppUtils.getVersionName(context);
        String token="";
        if (GlobalVariable.getUserInfo()!=null){
            token=GlobalVariable.getUserInfo().getToken();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getWithdrwaSymbolAdds(versionName,token,symbol)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<WithdrawDefaultAddsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<WithdrawDefaultAddsBean> addsBeanBaseResult) {
                        if (addsBeanBaseResult.getCode()==200){
                            mView.getWithdrwaSymbolAddsSuccess(addsBeanBaseResult.getData());
                        }else {
                            mView.getWithdrwaSymbolAddsFail(addsBeanBaseResult.getCode());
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
     * Asks the server to send a withdrawal verification code for the symbol. The map holds only
     * the symbol key.
     */
    public void getCode(String symbol){
        HashMap<String,Object> map=new HashMap<>();
        map.put("symbol",symbol);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getWithdrawCode(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.sendCodeSuccess();
                        } else {
                            // Unlike the address calls, the failure path also passes the server's
                            // message along with the code.
                            mView.sendCodeFail(baseResult.getCode(), baseResult.getMessage());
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
     * Submits a withdrawal. All five arguments go into the map as strings under the keys shown, so
     * amount and fee reach the server exactly as passed, with no number parsing or checks here.
     */
    public void withdraw(String symbol,String addrId,String amount,String fee,String smsAuthCode){
        HashMap<String,Object> map=new HashMap<>();
        map.put("symbol",symbol);
        map.put("addrId",addrId);
        map.put("amount",amount);
        map.put("fee",fee);
        map.put("smsAuthCode",smsAuthCode);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .withdraw(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.withdrawSuccess();
                        } else {
                            // Only the code is passed on a failed withdrawal, not the server
                            // message as in sendCodeFail.
                            mView.withdrawFail(baseResult.getCode());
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
