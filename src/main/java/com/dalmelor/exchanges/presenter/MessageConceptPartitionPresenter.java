/*
 * Fetches a market partition's details and one page of that partition's coin list for a
 * MessageConceptPartitionView. Both methods follow the same steps. They read the app version name
 * and the current user's token, then put the partition id and any paging or sort fields into a map
 * and send it through Apis. The reply becomes a success or fail callback chosen by code, or
 * onError if the stream errors. The two requests share no state, so either can be issued on its
 * own.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.PartitionInfoBean;
import com.dalmelor.exchanges.bean.PartitionListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.MessageConceptPartitionView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageConceptPartitionPresenter extends BasePresenter<MessageConceptPartitionView> {

    public MessageConceptPartitionPresenter(MessageConceptPartitionView view) {
        super(view);
    }

    //市场列表分区信息
    public void getPartitionInfo(String id){
        String version = AppUtils.getVersionName(context);
        // With no stored user info the token falls back to an empty string, so the request is
        // still sent, carrying an empty token.
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getPartitionInfo(version,token,params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<PartitionInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<PartitionInfoBean> response) {
                        // Code 200 passes the PartitionInfoBean to the view. Any other code passes
                        // only the numeric code, not the server message.
                        if (response.getCode() == 200){
                            mView.getPartitionInfoSuccess(response.getData());
                        }else {
                            mView.getPartitionInfoFail(response.getCode());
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


    //市场列表分区列表
    public void getBitCoinList(int page, int size, String id, String sort, String order, boolean isAll){
        // getBitCoinList sends page, size, id, sort and order to the partition list endpoint.
        // isAll is not sent; it is captured by the observer and echoed back together with page. A
        // reply for page 2 therefore arrives as getPartitionListSuccess(data, isAll, 2).
        String version = AppUtils.getVersionName(context);
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        HashMap<String,Object> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        params.put("id",id);
        params.put("sort",sort);
        params.put("order",order);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getPartitionList(version,token,params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<PartitionListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<PartitionListBean>> response) {
                        if (response.getCode() == 200){
                            mView.getPartitionListSuccess(response.getData(),isAll,page);
                        }else {
                            // Failures report only the code, and onError gives the view no detail
                            // from the Throwable.
                            mView.getPartitionListFail(response.getCode());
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
