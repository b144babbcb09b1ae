/*
 * Callbacks for a PartitionInfoBean and a PartitionListBean list, sharing one onError. The list
 * success also passes a hasMData flag and the page number.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.PartitionInfoBean;
import com.dalmelor.exchanges.bean.PartitionListBean;

import java.util.ArrayList;

public interface MessageConceptPartitionView extends BaseView{
    void onError();
    void getPartitionInfoSuccess(PartitionInfoBean bean);
    void getPartitionInfoFail(int code);

    void getPartitionListSuccess(ArrayList<PartitionListBean> data,boolean hasMData,int page);
    void getPartitionListFail(int code);
}
