/*
 * Declares the Success, Fail and Error callbacks for loading all community tags, extending
 * BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommunityTagBean;

import java.util.ArrayList;

public interface SelectTagView extends BaseView {

    void getAllCommunityTagFail(int code, String message);// 获取所有标签

    /**
     * Tags are delivered as a list of CommunityTagBean.
     */
    void getAllCommunityTagSuccess(ArrayList<CommunityTagBean> entity);

    void getAllCommunityTagError();

}
