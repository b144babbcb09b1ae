package com.dalmelor.exchanges.common.interfaces;

import com.dalmelor.exchanges.bean.FisrtKlineListBean;

/**
 * K线点击回调
 * AutoFirstDetailKLineView hands the tapped bar to its screen.
 */
public interface KLineClick {

    void kLineClick(FisrtKlineListBean.KLinesBean data);
}
