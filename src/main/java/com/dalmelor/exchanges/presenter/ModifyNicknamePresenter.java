/*
 * Sends a new nickname to the server and reports the outcome to the view, with the base
 * presenter's loading indicator shown during the request. On code 200 the view gets the reply data
 * together with the nickname that was sent. Other codes pass only the server message, and
 * transport errors call updateNicknameError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ModifyNicknameView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyNicknamePresenter extends BasePresenter<ModifyNicknameView> {
    public ModifyNicknamePresenter(ModifyNicknameView view) {
        super(view);
    }

    /**
     *  修改昵称
     * @param nickName 新昵称
     */
    public void updateNickname(final String nickName){
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).updateNickname(nickName).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> t) {
                hideLoading();
                if (t.getCode() == 200){
                    // The nickname comes from the argument captured by the anonymous observer,
                    // which is why it is final. The reply data is an untyped Object.
                    mView.updateNicknameSuccess(t.getData(),nickName);
                }else {
                    mView.updateNicknameFail(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                mView.updateNicknameError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
