/*
 * Lists K-line index names as plain strings and marks the one equal to currentStr with a highlight
 * colour, background and check icon. switchTheme stores a day/night flag and redraws every row,
 * and that flag sets the colours of the rows that are not selected.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class KLineIndexAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Name of the selected index. When it is null or empty, no row is highlighted.
     */
    private String currentStr;

    /**
     * Only stores the value. Rows change only after the adapter is next notified.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public KLineIndexAdpter(List<String> data) {
        super(R.layout.item_list_k_line_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txv_name, item);

        // The match is by string equality, so if two items share the same text, both are
        // highlighted.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item)) {
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.deal_k_line_key_more_click));
            helper.getView(R.id.rl_base_layout).setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.k_line_more_click));
            helper.getView(R.id.img_gou).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(isThemeDay ? getContext().getResources().getColor(R.color.theme_white) : getContext().getResources().getColor(R.color.color_8d9fac));
            helper.getView(R.id.rl_base_layout).setBackgroundDrawable(isThemeDay ? getContext().getResources().getDrawable(R.drawable.k_line_index_unclick) : getContext().getResources().getDrawable(R.drawable.k_line_index_unclick_night));
            helper.getView(R.id.img_gou).setVisibility(View.GONE);
        }
    }

    /**
     * Starts false, so unselected rows use night styling until switchTheme(true) is called.
     */
    private boolean isThemeDay;

    public void switchTheme(boolean isThemeDay) {
        this.isThemeDay = isThemeDay;
        // A full refresh makes every bound row pick up the new theme flag.
        notifyDataSetChanged();
    }
}
