/*
 * Declares callbacks for a quantized trading screen, extending BaseView. They cover user asset,
 * trade list, policy list, grid order creation and cancel, and share profit. Most failures carry a
 * code and a message.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.bean.UserExchangeAssetBean;

import java.util.List;

public interface QuantizedTransactionView extends BaseView {

    void getUserExchangeAssetSuccess(UserExchangeAssetBean data);

    void getUserExchangeAssetFail(int code, String message);

    void getTradeListSuccess(List<TradeListBean> list);

    void getTradeListFail(int code, String message);

    void getTradeListError();

    /**
     * isLoadMore is passed back with the page, so the implementer can tell which kind of request
     * produced it.
     */
    void getPolicyListSuccess(List<GridEntrustBean> result, boolean isLoadMore);

    void getPolicyListFail(int code, String message);

    void createGridOrderSuccess();

    void createGridOrderFail(int code, String message);

    /**
     * Create and cancel each have a dedicated error callback; the other requests share onError.
     */
    void onCreateGridOrderError();

    /**
     * The position identifies which policy row was cancelled.
     */
    void cancelGridOrderSuccess(int position);

    void cancelGridOrderFail(int code, String message);

    void onCancelGridOrderError();

    void getShareProfitSuccess(ShareProfitBean data);

    void getShareProfitFail(int code, String message);

    void onError();
}
