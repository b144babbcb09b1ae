/*
 * Callbacks for a MineOptionalBean list plus collect and sort-update actions, whose successes
 * return a data string. All three fails give an int code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MineOptionalBean;

import java.util.ArrayList;

public interface MineOptionalView extends BaseView {

    void onError();

    void getMineOptionalSuccess(ArrayList<MineOptionalBean> bean);

    void getMineOptionalFail(int code);

    void collectOptionalSuccess(String data);

    void collectOptionalFail(int code);

    void updateMineOptionalSortSuccess(String data);

    void updateMineOptionalSortFail(int code);
}
