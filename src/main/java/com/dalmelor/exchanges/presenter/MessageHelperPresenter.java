/*
 * Fetches one page of helper messages for a MessgeHelperView. getMessageList gathers the app
 * version name and the user token, which is empty when no user info is stored. It adds page and
 * size to a query map and subscribes to the message list request. The reply reaches the view as a
 * whole MessgeHelperBean on success, a numeric code on failure, or onError when the request fails
 * outright.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MessgeHelperBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.MessgeHelperView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MessageHelperPresenter extends BasePresenter<MessgeHelperView> {

    public MessageHelperPresenter(MessgeHelperView view) {
        super(view);
    }

    //分页获取消息列表
    public void getMessageList(int page, int size){
        String version = AppUtils.getVersionName(context);
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";

        HashMap<String,Object> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMessageList(version,token,params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<MessgeHelperBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base presenter in onSubscribe, which
                        // runs before onNext or onError.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<MessgeHelperBean> response) {
                        if (response.getCode() == 200){
                            // The whole MessgeHelperBean is passed to the view rather than an
                            // extracted list.
                            mView.getMessageListSuccess(response.getData());
                        }else {
                            // Any code other than 200, for example 500, reaches
                            // getMessageListListFail as that number.
                            mView.getMessageListListFail(response.getCode());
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
