package com.dalmelor.exchanges.common.interfaces;

import com.dalmelor.exchanges.bean.HtmlAtBean;

/**
 * 文本中@用户的点击回调
 * The spans are made by CommunityUtils.highlight and its variants.
 */
public interface AtTextClickListener {

    void onAtTextClick(HtmlAtBean atBean);
}
