/*
 * Shows wallet symbol codes in item_symbol_list rows. If a search keyword has been set through
 * setKeyStr, the code text comes from Tools.matcherSearchTitle with the theme_focus color.
 * Otherwise the plain code is shown in the theme_title color.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.WalletSymbolBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class WalletSymbolListAdpter extends BaseQuickAdapter<WalletSymbolBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Null or empty means no keyword; setting it does not refresh rows, so rows already bound keep
     * their old text until they are bound again.
     */
    String keyStr;

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    public WalletSymbolListAdpter(List<WalletSymbolBean> data) {
        super(R.layout.item_symbol_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletSymbolBean item) {
        // TextUtils.isEmpty treats null and "" alike, so both choose the plain branch.
        if (TextUtils.isEmpty(keyStr)) {
            holder.setText(R.id.txv_symbol, item.getCode());
            ((TextView) holder.getView(R.id.txv_symbol)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
        } else {
            holder.setText(R.id.txv_symbol, Tools.matcherSearchTitle(getContext().getResources().getColor(R.color.theme_focus), item.getCode(), keyStr));
        }
    }
}
