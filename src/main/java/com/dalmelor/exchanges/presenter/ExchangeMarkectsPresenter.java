/*
 * Loads one page of market listings sorted by the given sort and order values and passes them to
 * the view. Unlike the other list presenters, this one also sends the app version name and the
 * current user's token as separate arguments to the API call. Both page and isAllFlag are echoed
 * back so the view can place the page it receives.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ExchangeMarkectBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.ExchangeMarkectView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExchangeMarkectsPresenter extends BasePresenter<ExchangeMarkectView> {
    public ExchangeMarkectsPresenter( ExchangeMarkectView exchangeMarkectView) {
        super(exchangeMarkectView);
    }

    /**
     * 获取所有的市场信息
     * @param size 一页的条数
     * @param page 当前页
     * @param market 市场
     * @param sort 排序
     * @param order 排序
     * @param isAllFlag 是否加载全部
     */
    public void getExchangeMarkect(final int page, int size, String market, String sort, String order,final boolean isAllFlag){
        // The version name is read from the context on every call and passed outside the parameter
        // map.
        String versionName = AppUtils.getVersionName(context);
        // When no user info is stored, the token falls back to an empty string, so the request is
        // still sent for a user who is not signed in. getUserInfo is called once for the check and
        // again for the read.
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        HashMap<String,Object> params=new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        params.put("market",market);
        params.put("sort",sort);
        params.put("order",order);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExchangeMarkect(versionName,token,params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<ExchangeMarkectBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<ExchangeMarkectBean>> respone) {
                        if (respone.getCode() == 200) {
                            // Page is captured as final alongside isAllFlag, so the view learns
                            // both which page arrived and whether to replace or append.
                            mView.getExchangeMarkectSuccess(respone.getData(),isAllFlag,page);
                        } else{
                            mView.getExchangeMarkectListFail(respone.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors go only to the view's onError, and onComplete is empty
                        // because no loading indicator was shown.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
