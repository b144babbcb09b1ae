/*
 * Callbacks for a MoneyChageRecordBean list and a MoneyFileTrateBean, each with a success and an
 * int-code fail, sharing one onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MoneyChageRecordBean;
import com.dalmelor.exchanges.bean.MoneyFileTrateBean;

import java.util.ArrayList;

public interface MoneyRecordView extends BaseView {
    void onError();

    void getMoneyRecordFail(int code);

    void getMoneyRecordSuccess(ArrayList<MoneyChageRecordBean> listBeans);


    void getMoneyFiltrateSuccess(MoneyFileTrateBean bean);

    void getMoneyFiltrateFail(int code);


}
