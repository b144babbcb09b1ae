/*
 * Declares the Success, Fail and Error callbacks for a help-open request, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.HelpOpenBean;

public interface OpenRedPacketView extends BaseView {

    void helpOpenFail(int code, String message);

    /**
     * The success callback receives the whole HelpOpenBean.
     */
    void helpOpenSuccess(HelpOpenBean data);

    void helpOpenError();
}
