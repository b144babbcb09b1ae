/*
 * Fetches the user's regular investment plans one page at a time, filtered by the requestPage
 * value, and reports the list to RegularInvestmentMineView. The request goes through
 * RetrofitFactory and RxSchedulers.compose(context), its Disposable is given to regiestDisposable,
 * and no loading indicator is shown.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RegularPlanListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RegularInvestmentMineView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RegularInvestmentMinePresenter extends BasePresenter<RegularInvestmentMineView> {

    public RegularInvestmentMinePresenter(RegularInvestmentMineView mView) {
        super(mView);
    }

    /**
     * 获取定投计划列表
     *
     * @param requestPage 定投状态
     * @param pageCur     当前页
     * @param pageSize    每页条数
     */
    public void getRegularPlanList(String requestPage, int pageCur, int pageSize) {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularPlanList(requestPage, pageCur, pageSize).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<RegularPlanListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<RegularPlanListBean>> arrayListBaseResult) {
                // A body code of 200 passes the list on unchanged; any other code reports the code
                // and the server message instead.
                if (arrayListBaseResult.getCode() == 200) {
                    mView.getRegularPlanListSuccess(arrayListBaseResult.getData());
                } else {
                    mView.getRegularPlanListFail(arrayListBaseResult.getCode(), arrayListBaseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures end the stream here without a code, so the view only
                // gets the generic onError().
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
