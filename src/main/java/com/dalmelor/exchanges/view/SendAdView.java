/*
 * Declares callbacks for an ad sending screen, extending BaseView. They cover loading the config,
 * loading a symbol list and editing an ad.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.SendAdConfigBean;

import java.util.List;

public interface SendAdView extends BaseView {

    void getSendAdConfigSuccess(SendAdConfigBean data);

    /**
     * Config and symbol failures carry only a code; the edit failure also carries a message.
     */
    void getSendAdConfigFail(int code);

    void getSymbolListSuccess(List<String> data);

    void getSymbolListFail(int code);

    /**
     * Edit success carries no payload.
     */
    void editAdSuccess();

    void editAdFail(int code, String message);

    void onError();
}
