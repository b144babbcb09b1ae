/*
 * Backs a stare list screen with three server calls: loading the stare entries, deleting one by
 * id, and loading the default push settings as JpWacthingBean items. Each subscribes through the
 * RxSchedulers transformer and registers its Disposable with regiestDisposable. Each maps code 200
 * to a success callback and other codes to a fail callback on the StareListView. Only delStare
 * shows and hides the view's loading view; the two list loads run without one.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.bean.StareListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.StareListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class StareListPresenter extends BasePresenter<StareListView> {

    public StareListPresenter(StareListView view) {
        super(view);
    }

    /**
     * The list arrives as the raw ArrayList from getData; a failed reply gives the view only its
     * code.
     */
    public void getStareList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getStareList()
                .compose(RxSchedulers.<BaseResult<ArrayList<StareListBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<StareListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<StareListBean>> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.getStareListSuccess(tBaseResult.getData());
                        } else {
                            mView.getStareListFail(tBaseResult.getCode());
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
     * The id travels as the single entry of the map. delSuccess receives nothing from the reply,
     * not even the id, so updating the shown list is left to the view.
     */
    public void delStare(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).delStare(params)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.delSuccess();
                        } else {
                            mView.delFail(tBaseResult.getCode(), tBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete hide the loading view, since RxJava delivers
                        // exactly one of them. The fail branch in onNext does not hide it and
                        // leaves that to onComplete.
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
     * Like getStareList, this runs without a loading view and gives the fail callback only the
     * code, e.g. getStarePushDefaultSettingListFail(500).
     */
    public void getStarePushDefaultSettingList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getStarePushDefaultSettingList()
                .compose(RxSchedulers.<BaseResult<ArrayList<JpWacthingBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<JpWacthingBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<JpWacthingBean>> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.getStarePushDefaultSettingListSuccess(tBaseResult.getData());
                        } else {
                            mView.getStarePushDefaultSettingListFail(tBaseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors from all three calls share this one view callback,
                        // which gets no indication of which request failed.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
