/*
 * Lists the saved withdrawal addresses for a symbol page by page and deletes addresses, reporting
 * each result to the WithdrawSelectAddsView. The two requests are independent. Both register their
 * Disposable, treat code 200 as success and send transport errors to onError. The list request
 * passes only a parameter map, while the delete request also sends the app version name and the
 * stored user's token as separate arguments.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.WithdrawSelectAddsListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.WithdrawSelectAddsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WithdrawSelectAddsPresenter extends BasePresenter<WithdrawSelectAddsView> {
    public WithdrawSelectAddsPresenter(WithdrawSelectAddsView mView) {
        super(mView);
    }

    /**
     * The current argument is sent under the key page, alongside size and symbol. For example,
     * current 1 and size 10 give page=1 and size=10.
     */
    public void getAddsList(int current,int size,String symbol){
        HashMap<String,Object> map=new HashMap<>();
        map.put("size",size);
        map.put("page",current);
        map.put("symbol",symbol);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getAddsList(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<WithdrawSelectAddsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<WithdrawSelectAddsListBean> listBeanBaseResult) {
                        if (listBeanBaseResult.getCode() == 200) {
                            // Only getList() of the response data reaches the view.
                            mView.getAddsListSuccess(listBeanBaseResult.getData().getList());
                        } else {
                            // A failed list load passes only the code, not the server message.
                            mView.getAddsListFail(listBeanBaseResult.getCode());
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
     * Deletes the addresses named in ids, which is sent as a single string under the key idStr.
     */
    public void delAdds(String ids){
        String versionName = AppUtils.getVersionName(context);
        HashMap<String,Object> map=new HashMap<>();
        map.put("idStr",ids);
        // The version name and token travel as separate arguments, while the ids go in the map.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .delAdds(versionName,GlobalVariable.getUserInfo().getToken(),map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.delAddsSuccess(baseResult.getData());
                        } else {
                            // A failed delete passes both the code and the server message.
                            mView.delAddsFail(baseResult.getCode(), baseResult.getMessage());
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
