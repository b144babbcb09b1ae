/*
 * A single callback that receives the LinkBean of a link tapped in text.
 */
package com.dalmelor.exchanges.common.interfaces;

import com.dalmelor.exchanges.bean.LinkBean;

/**
 * 文本中链接的点击回调
 */
public interface LinkClickListener {

    void onLinkClick(LinkBean linkBean);
}
