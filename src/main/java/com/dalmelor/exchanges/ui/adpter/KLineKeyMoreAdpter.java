/*
 * Lists DayLineKeyBean entries by display name and highlights the row whose key equals currentStr.
 * switchTheme stores a day/night flag and redraws all rows, and that flag changes only the text
 * colour of unselected rows.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DayLineKeyBean;

import java.util.List;

public class KLineKeyMoreAdpter extends BaseQuickAdapter<DayLineKeyBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Key of the selected entry. It is compared with getKeyStr, not with the displayed name.
     */
    private String currentStr;

    /**
     * Only stores the key. The highlight moves only after the adapter is notified.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public KLineKeyMoreAdpter(List<DayLineKeyBean> data) {
        super(R.layout.item_list_k_line_key, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayLineKeyBean item) {
        helper.setText(R.id.txv_name, item.getNameStr());

        // A null or empty currentStr leaves every row unselected. Any entry whose key matches is
        // highlighted with the check icon shown.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getKeyStr())){
            ((TextView)helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.deal_k_line_key_more_click));
            helper.getView(R.id.rl_base_layout).setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.k_line_more_click));
            helper.getView(R.id.img_gou).setVisibility(View.VISIBLE);
        }else {
            ((TextView)helper.getView(R.id.txv_name)).setTextColor(isThemeDay ? getContext().getResources().getColor(R.color.theme_white) : getContext().getResources().getColor(R.color.deal_k_base_bg_night));
            helper.getView(R.id.rl_base_layout).setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.k_line_more_unclick));
            helper.getView(R.id.img_gou).setVisibility(View.GONE);
        }
    }

    /**
     * Defaults to false, so unselected text uses the night colour until switchTheme(true) is
     * called.
     */
    private boolean isThemeDay;

    public void switchTheme(boolean isThemeDay) {
        this.isThemeDay = isThemeDay;
        notifyDataSetChanged();
    }
}
