/*
 * Callbacks for three list requests, of BitcoinMarketBean, ConceptPartitionBean and
 * MessageBannerBean. Each success takes its list and each fail takes an int code, with onError
 * shared.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.BitcoinMarketBean;
import com.dalmelor.exchanges.bean.ConceptPartitionBean;
import com.dalmelor.exchanges.bean.MessageBannerBean;

import java.util.ArrayList;

public interface MessageView1 extends BaseView {
    void onError();

    void getBitcoinMarketSuccess(ArrayList<BitcoinMarketBean> bitcoinMarketBeanArrayList);

    void getBitcoinMarketFail(int code);

    void getConceptPartitionSuccess(ArrayList<ConceptPartitionBean> conceptPartitionBeanArrayList);

    void getConceptPartitionFail(int code);

    void getBannerSuccess(ArrayList<MessageBannerBean> messageBannerBeanArrayList);
    void getBannerFail(int code);


}
