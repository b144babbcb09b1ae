/*
 * Declares callbacks for adding and editing a live address, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface ResidentialAddressView extends BaseView {

    void addLiveAddressSuccess(Object object);

    void addLiveAddressFail(String message);

    /**
     * The edited address parts are passed back alongside the result.
     */
    void editLiveAddressSuccess(Object obj, String country, String province, String city, String district, String address);

    /**
     * Failures carry only a message.
     */
    void editLiveAddressFail(String message);

    void onError();

}
