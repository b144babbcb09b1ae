/*
 * Callbacks for loading the stare list, deleting an entry, and loading the default push settings
 * as JpWacthingBean items.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.bean.StareListBean;

import java.util.ArrayList;

public interface StareListView extends BaseView {
    public void getStareListFail(int code);
    public void getStareListSuccess(ArrayList<StareListBean> list);
    /**
     * Only the delete failure carries a message; the list and settings loads report just an int
     * code.
     */
    public void delFail(int code,String msg);
    public void delSuccess();

    public void getStarePushDefaultSettingListSuccess(ArrayList<JpWacthingBean> data);
    public void getStarePushDefaultSettingListFail(int code);
    public void onError();
}
