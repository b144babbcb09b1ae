/*
 * Callbacks, extending BaseView, for loading exchange names as strings, with a code-only failure.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface ExchangeViewV3 extends BaseView {

    void getExchangeListSuccess(ArrayList<String> data);

    void getExchangeListFail(int code);

    /**
     * The error callback takes an isMineOptional flag, so the implementer learns which case
     * failed.
     */
    void onError(boolean isMineOptional);
}
