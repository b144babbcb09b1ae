/*
 * Loads the list of wallet coin types for a WalletSymbolListView, sending the app version name and
 * the stored user token. On code 200 the list goes to the view; any other value sends only the
 * code, and no loading indicator is shown or hidden.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.WalletSymbolBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.WalletSymbolListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WalletSymbolListPresenter extends BasePresenter<WalletSymbolListView> {

    public WalletSymbolListPresenter(WalletSymbolListView view) {
        super(view);
    }

    /**
     * 获取钱包币种
     */
    public void getSymbolList() {
        String versionName = AppUtils.getVersionName(context);
        // The token stays empty when no user is stored, and the request is still sent.
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getWalletSymbolList(versionName, token)
                .compose(RxSchedulers.<BaseResult<ArrayList<WalletSymbolBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<WalletSymbolBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<WalletSymbolBean>> result) {
                        // The data is passed as is, so a null list on a 200 reply reaches the view
                        // unchanged.
                        if (result.getCode() == 200) {
                            mView.getSymbolListSuccess(result.getData());
                        } else {
                            mView.getSymbolListFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures call the view's onError overload with the fixed argument 3,
                        // rather than the no-argument form used in the other presenters here.
                        mView.onError(3);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
