/*
 * Turns watch-list rules into rows. The private helpers convert pairs, exchanges, margin rate and
 * frequency into display text, and convert styles the buttons and sections from the item's fields.
 * A row without an id gets muted buttons and shows ll_shilie_layout, while a row with an id gets
 * accent buttons and hides it. A margin of "-1" and a margin rate of -1 each hide their own
 * section independently.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.StareListBean;
import com.dalmelor.exchanges.common.utils.NumberUtil;

import java.util.List;

public class StareListAdpter extends BaseQuickAdapter<StareListBean, BaseViewHolder> implements LoadMoreModule {
    public StareListAdpter(List<StareListBean> data) {
        super(R.layout.item_stare_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StareListBean item) {
        // All five texts are set before visibility is decided, so hidden sections still hold text.
        // The price line appends the yuan string directly to the raw margin string.
        helper.
                setText(R.id.txv_pair, setPairs(item.getPairs())).
                setText(R.id.txv_exchange, setExchanges(item.getExchanges())).
                setText(R.id.txv_price, item.getMargin() + getContext().getResources().getString(R.string.yuan)).
                setText(R.id.txv_percent, setMarginRate(item.getMarginRate())).
                setText(R.id.txv_remind, setFrequency(item.getFrequency()));

        // Both branches set text colour, background and visibility for each styled view, so a
        // recycled holder carries nothing over from its previous item.
        if (TextUtils.isEmpty(item.getId())) {
            ((TextView)helper.getView(R.id.txv_del)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
            helper.getView(R.id.txv_del).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy_line_unclik));

            helper.getView(R.id.ll_shilie_layout).setVisibility(View.VISIBLE);

            ((TextView)helper.getView(R.id.txv_edit)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
            helper.getView(R.id.txv_edit).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy_line_unclik));
        }else {
            ((TextView)helper.getView(R.id.txv_del)).setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            helper.getView(R.id.txv_del).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy_line));

            helper.getView(R.id.ll_shilie_layout).setVisibility(View.GONE);

            ((TextView)helper.getView(R.id.txv_edit)).setTextColor(getContext().getResources().getColor(R.color.theme_white));
            helper.getView(R.id.txv_edit).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy));
        }
        // The margin is compared as a string and the rate as an int. Calling equals on the literal
        // avoids a null dereference when the margin is null.
        if ("-1".equals(item.getMargin())) {
            helper.getView(R.id.ll_price_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_price_layout).setVisibility(View.VISIBLE);
        }
        if (-1 == item.getMarginRate()) {
            helper.getView(R.id.ll_percent_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_percent_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps 1 to 4 to fixed string resources. Any other value gives an empty label.
     */
    private String setFrequency(int frequency) {
        String str = "";
        if (1 == frequency) {
            str = getContext().getResources().getString(R.string.stare_frequency_only_one);
        } else if (2 == frequency) {
            str = getContext().getResources().getString(R.string.stare_frequency_everyday_one);
        } else if (3 == frequency) {
            str = getContext().getResources().getString(R.string.stare_frequency_go_on);
        } else if (4 == frequency) {
            str = getContext().getResources().getString(R.string.stare_frequency_cancel);
        }
        return str;
    }

    /**
     * The stored integer is divided by 100 before formatting without exponent notation. Example:
     * 1250 becomes 12.5 and then gets "%" appended.
     */
    private String setMarginRate(int marginRate) {
        return NumberUtil.stringNoE10(marginRate / 100.0) + "%";
    }

    /**
     * Null or empty shows the select_all label. One or two comma-separated pairs are shown
     * verbatim. Three or more collapse into select_group with the count, so "A,B,C" passes 3.
     * split drops trailing empty pieces, so "A,B,," counts as 2.
     */
    private String setPairs(String pairs) {
        String str = "";
        if (TextUtils.isEmpty(pairs)) {
            str = getContext().getResources().getString(R.string.select_all);
        } else {
            String[] strings = pairs.split(",");
            if (strings.length > 2) {
                str = getContext().getResources().getString(R.string.select_group, String.valueOf(strings.length));
            } else {
                str = pairs;
            }
        }
        return str;
    }

    /**
     * Same rule as setPairs, but three or more exchanges use the select_num label.
     */
    private String setExchanges(String exchanges) {
        String str = "";
        if (TextUtils.isEmpty(exchanges)) {
            str = getContext().getResources().getString(R.string.select_all);
        } else {
            String[] strings = exchanges.split(",");
            if (strings.length > 2) {
                str = getContext().getResources().getString(R.string.select_num, String.valueOf(strings.length));
            } else {
                str = exchanges;
            }
        }
        return str;
    }
}
