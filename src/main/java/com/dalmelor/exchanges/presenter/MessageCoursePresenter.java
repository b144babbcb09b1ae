/*
 * Loads one page of course entries for a MessageCourseView. getCourseList sends the app version
 * name, the user token (or an empty string when no user info is stored), and a map with page and
 * size. The reply is mapped onto the view's news-list callbacks: getNewsListSuccess on code 200,
 * getNewsListFail with the code otherwise, and onError when the request itself fails.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.MessageCourseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageCoursePresenter extends BasePresenter<MessageCourseView> {

    public MessageCoursePresenter(MessageCourseView view) {
        super(view);
    }

    /**
     * Page and size are passed through unchecked. The result arrives asynchronously, after this
     * method has already returned.
     */
    public void getCourseList(int page,int size){
        String version = AppUtils.getVersionName(context);
        String token = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";

        HashMap<String,Object> params = new HashMap<>();
        params.put("size",size);
        params.put("page",page);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getCourseList(version,token,params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<NewsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<NewsBean> response) {
                        if (response.getCode() == 200){
                            // Course replies are read as a NewsBean, and only its inner list
                            // reaches the view. It arrives through the same getNewsListSuccess
                            // name that the news and notice presenters use.
                            mView.getNewsListSuccess((ArrayList) response.getData().getList());
                        }else {
                            mView.getNewsListFail(response.getCode());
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
