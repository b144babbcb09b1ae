/*
 * Backs the pair detail screen: it loads the information for one trading pair and updates which
 * pairs are followed. getPairInfo sends the exchange, symbol and reference taken from a
 * DealSellSymbolBean. followsChange sends a whole follow string, and on code 200 it stores that
 * same string in shared preferences under KEY_OPTIONAL_LIST before telling the view. Both methods
 * use the same pattern of loader, scheduler composition, disposable registration and code-200
 * branching.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.PairsInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.view.PairsDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PairsDetailPresenter extends BasePresenter<PairsDetailView> {
    public PairsDetailPresenter(PairsDetailView view) {
        super(view);
    }

    /**
     * 获取交易对信息
     */
    public void getPairInfo(DealSellSymbolBean dealSellSymbolBean) {
        // The loader is shown before the map is built, and three getters are read from the bean,
        // so dealSellSymbolBean must not be null.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("exchange", dealSellSymbolBean.getExchange());
        params.put("symbol", dealSellSymbolBean.getSymbol());
        params.put("reference", dealSellSymbolBean.getReference());

        RetrofitFactory.getServiceRetrofit().create(Apis.class).getPairInfo(params)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<PairsInfoBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<PairsInfoBean> result) {
                // hideLoading runs here on every result, before the code check, and runs again in
                // onComplete.
                hideLoading();
                if (result.getCode() == 200) {
                    mView.getPairInfoSuccess(result.getData());
                } else {
                    mView.getPairInfoFail(result.getCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * 关注/取消关注币种
     * @param isAdd true:关注 false:取消关注
     */
    public void followsChange(String followsStr, boolean isAdd) {
        // isAdd is never sent to the server; the request carries only followsStr, and isAdd is
        // only echoed back to the view with the result.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).followsChange(followsStr)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> result) {
                // The stored string is replaced only after the server accepts the change, and it
                // is written as the full followsStr that was sent, so the local copy matches the
                // request.
                if (result.getCode() == 200) {
                    // 保存关注列表
                    ShareprefUtils.saveString(context, "KEY_OPTIONAL_LIST", followsStr);
                    mView.followsChangeSuccess(result, isAdd);
                } else {
                    mView.followsChangeFail(result.getCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport failure reports the error to the view and hides the loader. The
                // stored list is not written.
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
