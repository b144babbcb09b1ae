/*
 * Loads the user's watchlist of coins, saves a new drag order for it, and adds a coin to it, each
 * by one request on the Apis service built from RetrofitFactory. Every method sends the app
 * version name and the current user's token, passes the request through
 * RxSchedulers.compose(context), and registers the subscription with the base presenter. A reply
 * with code 200 goes to the view's success callback with the reply data. Any other code goes to
 * the fail callback with that code, and a transport error goes to the view's onError. None of
 * these requests shows a loading indicator.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MineOptionalBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.MineOptionalView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MineOptionalPresenter extends BasePresenter<MineOptionalView> {
    public MineOptionalPresenter(MineOptionalView view) {
        super(view);
    }

    /**
     * 获取自选币种列表
     */
    public void getOptionalList() {
        String version = AppUtils.getVersionName(context);
        // With no stored user the request still goes out, carrying an empty token rather than
        // null.
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getOptionalList(version, token).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<MineOptionalBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base presenter's regiestDisposable, as every
                // request in these presenters does.
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<MineOptionalBean>> t) {
                // Only code 200 counts as success, and the list is passed on as received, without
                // a null or empty check.
                if (t.getCode() == 200) {
                    mView.getMineOptionalSuccess(t.getData());
                } else {
                    mView.getMineOptionalFail(t.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            // Nothing is done on completion because the view has already been updated in onNext or
            // onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 自选币种拖动排序
     *
     * @param order 排序后的币种
     */
    public void updateOptionalSort(String order) {
        String version = AppUtils.getVersionName(context);
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        HashMap<String, Object> params = new HashMap<>();
        // The whole new order travels as one string under the "codes" key, and its format is left
        // to the caller.
        params.put("codes", order);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).updateOptionalSort(version, token, params).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<String> t) {
                if (t.getCode() == 200) {
                    // On success the view gets the server's string data, not the order that was
                    // sent.
                    mView.updateMineOptionalSortSuccess(t.getData());
                } else {
                    mView.updateMineOptionalSortFail(t.getCode());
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
     * 用户收藏币种
     *
     * @param symbolId 币种代码
     */
    public void collectOptional(String symbolId) {
        String version = AppUtils.getVersionName(context);
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        HashMap<String, Object> params = new HashMap<>();
        // The coin goes under the "symbolCode" key, whatever the parameter's own name.
        params.put("symbolCode", symbolId);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).collectOptional(version, token, params).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<String> t) {
                // The server's string reply is forwarded as is, and a non-200 code is passed on so
                // the view can choose its message.
                if (t.getCode() == 200) {
                    mView.collectOptionalSuccess(t.getData());
                } else {
                    mView.collectOptionalFail(t.getCode());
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
