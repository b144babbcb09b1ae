/*
 * Runs app-level background requests for a VersionView: update check, push-message count, user
 * profile refresh, trade config, keep-alive, IP support check and support contact info. Each
 * method builds a call through RetrofitFactory and Apis, applies RxSchedulers.compose with the
 * context, and registers the subscription's Disposable with the base presenter. Several results go
 * to shared state rather than to the view. The profile is saved through ShareprefUtils,
 * IdAuthUtils and GlobalVariable, the trade config through TradeConfigUtils, and the IP flag in
 * HttpAddress.isIpLimited, with RxBus events announcing the profile and IP changes. Most error
 * callbacks here are empty, so those failures are dropped silently.
 */
package com.dalmelor.exchanges.presenter;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.PushMessageBean;
import com.dalmelor.exchanges.bean.RefreshPhotoBean;
import com.dalmelor.exchanges.bean.TradeConfigBean;
import com.dalmelor.exchanges.bean.UserInfo;
import com.dalmelor.exchanges.bean.VersionBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.TradeConfigUtils;
import com.dalmelor.exchanges.view.VersionView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VersionPresenter extends BasePresenter<VersionView> {

    public VersionPresenter(VersionView view) {
        super(view);
    }

    /**
     * 版本
     */
    public void version(boolean isShowLoading) {
        // The indicator is optional so the check can run silently. hideLoading is still called on
        // every terminal path, whether or not showLoading ran.
        if (isShowLoading) {
            showLoading();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).version("1", 1)
                .compose(RxSchedulers.<BaseResult<ArrayList<VersionBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<VersionBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<VersionBean>> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The whole list is handed over; choosing among its entries is left to
                            // the view.
                            mView.versionSuccess(result.getData());
                        } else {
                            // Only the code is reported on failure; the server message is not
                            // passed on.
                            mView.versionFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view hears of the error before the indicator is hidden, the reverse
                        // of the order in onNext.
                        mView.onError();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After a reply that completes normally, hideLoading therefore runs twice:
                        // once in onNext and once here.
                        hideLoading();
                    }
                });
    }

    /**
     * 推送消息的数量
     */
    public void getPushMessage() {
        String versionName = AppUtils.getVersionName(context);
        // The token stays empty when GlobalVariable holds no user, so the count request is still
        // sent for a logged-out user.
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).pushMessageCount(versionName, token,1)
                .compose(RxSchedulers.<BaseResult<PushMessageBean>>compose(context))
                .subscribe(new Observer<BaseResult<PushMessageBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<PushMessageBean> result) {
                        if (result.getCode() == 200) {
                            mView.pushMessageSuccess(result.getData());
                        } else {
                            // Any code other than 200 is passed through as a bare code.
                            mView.pushMessageFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 不管
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户基本信息
     */
    public void getUserInfo() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getUserInfo()
                .compose(RxSchedulers.<BaseResult<UserInfo.InfoBean>>compose(context))
                .subscribe(new Observer<BaseResult<UserInfo.InfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<UserInfo.InfoBean> result) {
                        if (result.getCode() == 200) {
                            // All four steps read result.getData(), so a 200 reply must carry the
                            // profile. The RxBus event is posted last, after
                            // GlobalVariable.saveInfo, so any subscriber that reads the global
                            // user info sees the new values.
                            ShareprefUtils.saveString(MyApplication.getInstance(), "KEY_LOGIN_COUNTRY_CODE", result.getData().getNationalityCode());
                            IdAuthUtils.saveAuthStatus(result.getData().getCertificationStatus());
                            GlobalVariable.saveInfo(context, result.getData());
                            RxBus.getDefault().post(new RefreshPhotoBean());
                        } else if (result.getCode() == 100) {
                            // Code 100 is the only failure acted on, and it asks the view to log
                            // out. Any other non-200 code is ignored.
                            mView.logout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 不管
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取交易配置
     */
    public void getTradeConfig() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getTradeConfig()
                .compose(RxSchedulers.<BaseResult<ArrayList<TradeConfigBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<TradeConfigBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<TradeConfigBean>> result) {
                        if (result.getCode() == 200) {
                            // The config is only stored. The view gets no success callback, and a
                            // non-200 code is dropped.
                            TradeConfigUtils.saveTradeConfigData(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       // Unlike the other background calls in this class except version, a failed
                       // trade-config request is reported to the view.
                       mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保活
     */
    public void keepActive() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).keepActive()
                .compose(RxSchedulers.<BaseResult<String>>compose(context))
                .subscribe(new Observer<BaseResult<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                       if (result.getCode() == 200) {
                           // The returned string goes straight to the view; other codes are passed
                           // on without the message.
                           mView.keepActiveSuccess(result.getData());
                       } else {
                           mView.keepActiveFail(result.getCode());
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 不管
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 校验IP地址
     */
    public void checkSupport() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).checkSupport()
                .compose(RxSchedulers.<BaseResult<Boolean>>compose(context))
                .subscribe(new Observer<BaseResult<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Boolean> result) {
                        if (result.getCode() == 200) {
                            // 支持时不受限
                            HttpAddress.isIpLimited = !result.getData();
                            // Example: data true sets isIpLimited to false, and data false sets it
                            // to true. The plain-string event is posted after the static flag is
                            // written, so listeners that reread it see the new value. With a
                            // non-200 code neither step happens.
                            RxBus.getDefault().post("REFRESH_IP_LIMIT_STATUS");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 不管
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取客服信息
     */
    public void getSupportMsg() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSupportMsg()
                .compose(RxSchedulers.<BaseResult<String>>compose(context))
                .subscribe(new Observer<BaseResult<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode() == 200) {
                            mView.getSupportMsgSuccess(result.getData());
                        } else {
                            // On failure only the server message is passed, not the code, unlike
                            // the other fail callbacks in this class.
                            mView.getSupportMsgFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 不管
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
