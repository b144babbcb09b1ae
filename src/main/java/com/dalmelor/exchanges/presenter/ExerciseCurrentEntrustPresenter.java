/*
 * Queries the user's current and historical option orders with paging and filters, and cancels a
 * single order. Each request goes through the shared Retrofit service, and results are reported to
 * ExerciseCurrentEntrustView. Both queries turn the localized "all" label for the exchange and
 * symbol filters into an empty string, and the order-type value "0" into an empty string, so the
 * server gets "" when no filter is chosen. Cancelling shows a loading indicator on the hosting
 * ExerciseDealActivity when the context is one and otherwise on the view, then hides it on the
 * same target when the stream ends or fails.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.ui.mine.exercise.deal.ExerciseDealActivity;
import com.dalmelor.exchanges.view.ExerciseCurrentEntrustView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 期权委托
 */
public class ExerciseCurrentEntrustPresenter extends BasePresenter<ExerciseCurrentEntrustView> {

    /**
     * The view goes to BasePresenter, which supplies the mView and context fields that every
     * request here reads.
     */
    public ExerciseCurrentEntrustPresenter(ExerciseCurrentEntrustView mView) {
        super(mView);
    }

    /**
     * 查询当前委托
     */
    public void getCurrentEntrust(int page, int size, String exchangeStr, String srStr, String orderTypeStr) {
        // All parameters travel in one map; size and page pass through unchanged, so the caller
        // alone decides paging.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", size);
        map.put("page", page);
        // The comparison uses the localized R.string.all text, so the filter label shown in the UI
        // must match that resource exactly; context must be non-null because getResources is
        // called without a check. For example, the "all" text sends exchangeStr as "", while any
        // other value, null included, is put into the map as given.
        if (context.getResources().getString(R.string.all).equals(exchangeStr)) {
            map.put("exchangeStr", "");
        } else {
            map.put("exchangeStr", exchangeStr);
        }

        if (context.getResources().getString(R.string.all).equals(srStr)) {
            map.put("srStr", "");
        } else {
            map.put("srStr", srStr);
        }

        // Order type is compared with the literal "0" rather than the localized label; "0" sends
        // an empty filter and any other value is sent as is.
        if ("0".equals(orderTypeStr)) {
            map.put("orderTypeStr", "");
        } else {
            map.put("orderTypeStr", orderTypeStr);
        }

        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExerciseCurrentEntrust(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<CurrentEntrustBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter's regiestDisposable
                        // before any result can arrive.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<CurrentEntrustBean> result) {
                        // Only code 200 counts as success: the list and total size from the data
                        // go to the view so it can page; any other code goes to the failure
                        // callback unchanged.
                        if (result.getCode() == 200) {
                            mView.getCurrentEntrustSuccess(result.getData().getList(), result.getData().getTotalSize());
                        } else {
                            mView.getCurrentEntrustFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors reach the view's generic onError, without
                        // the Throwable.
                        mView.onError();
                    }

                    // Nothing to undo here, since queries show no loading indicator.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 取消委托
     */
    public void cancelEntrust(String orderNo,Integer type) {
        // orderNo and type are put into the map exactly as passed; a HashMap accepts a null type
        // value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("type", type);

        // The show target must match the hide target used in onError and onComplete below: the
        // activity's own indicator when the context is ExerciseDealActivity, otherwise the view's.
        if(context != null && context instanceof ExerciseDealActivity){
            ((ExerciseDealActivity)context).showLoadingView();
        } else {
            mView.showLoadingView();
        }

        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .cancelExerciseEntrust(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode() == 200) {
                            // Success carries no data to the view.
                            mView.cancelEntrustSuccess();
                        } else {
                            // Unlike the query failures, a cancel failure passes the server's
                            // message text rather than the code.
                            mView.cancelEntrustFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        // In RxJava onComplete does not follow onError, so the loading indicator
                        // has to be hidden here too.
                        if(context != null){
                            if(context != null && context instanceof ExerciseDealActivity){
                                ((ExerciseDealActivity)context).hintLoadingView();
                            }else{
                                mView.hintLoadingView();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On normal completion the indicator is hidden on the same target chosen
                        // when it was shown.
                        if(context != null){
                            if(context != null && context instanceof ExerciseDealActivity){
                                ((ExerciseDealActivity)context).hintLoadingView();
                            }else{
                                mView.hintLoadingView();
                            }
                        }
                    }
                });
    }

    /**
     * 查询委托历史
     */
    public void getHistoryEntrust(int page, int size, String exchangeStr, String srStr, String orderTypeStr) {
        // The filter map is built by the same rules as in getCurrentEntrust, so any change to the
        // filter mapping must be made in both methods.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", size);
        map.put("page", page);
        if (context.getResources().getString(R.string.all).equals(exchangeStr)) {
            map.put("exchangeStr", "");
        } else {
            map.put("exchangeStr", exchangeStr);
        }

        if (context.getResources().getString(R.string.all).equals(srStr)) {
            map.put("srStr", "");
        } else {
            map.put("srStr", srStr);
        }

        if ("0".equals(orderTypeStr)) {
            map.put("orderTypeStr", "");
        } else {
            map.put("orderTypeStr", orderTypeStr);
        }

        // Calls the history endpoint, which returns HistroyEntrustBean rather than
        // CurrentEntrustBean; callbacks follow the same pattern as the current-order query.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExerciseHistoryEntrust(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<HistroyEntrustBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<HistroyEntrustBean> result) {
                        if (result.getCode() == 200) {
                            // With code 200 the history list and total size go to the view; other
                            // codes go to getHistroyEntrustFail.
                            mView.getHistroyEntrustSuccess(result.getData().getList(), result.getData().getTotalSize());
                        } else {
                            mView.getHistroyEntrustFail(result.getCode());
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
