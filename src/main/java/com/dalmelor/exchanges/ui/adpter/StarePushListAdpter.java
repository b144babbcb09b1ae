/*
 * Multi-type adapter for watch push messages, where the item type picks the layout and convert
 * fills the shared view ids differently per type. Type 0 shows a symbol/reference pair, margin,
 * margin rate and two exchanges. Types 1 and 2 reuse the same ids for a header string, the pairs
 * summary, the exchange summary and the frequency label. Every row also gets one of three circle
 * icons, cycling with its position.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class StarePushListAdpter extends BaseMultiItemQuickAdapter<JpWacthingBean, BaseViewHolder> implements LoadMoreModule {
    public StarePushListAdpter(List<JpWacthingBean> data) {
        super(data);
        // Types 1 and 2 share one layout, which is why convert can bind the same ids for both.
        addItemType(0, R.layout.item_stare_push_list);
        addItemType(1, R.layout.item_stare_push_list_1);
        addItemType(2, R.layout.item_stare_push_list_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, JpWacthingBean item) {
        // The position modulo 3 cycles the icons: positions 0, 3, 6 get ic_message_circle,
        // positions 1, 4, 7 get ic_message_circle1, and positions 2, 5, 8 get ic_message_circle2.
        if ((helper.getPosition() % 3) == 0) {
            ((ImageView) helper.getView(R.id.img_circle)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_message_circle));
        } else if ((helper.getPosition() % 3) == 1) {
            ((ImageView) helper.getView(R.id.img_circle)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_message_circle1));
        } else if ((helper.getPosition() % 3) == 2) {
            ((ImageView) helper.getView(R.id.img_circle)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_message_circle2));
        }

        switch (helper.getItemViewType()) {
            case 0:
                // The push time is converted to a stamp by Tools.dateToStamp and then formatted by
                // Tools.getHourOrminus. The two exchanges are joined with a full-width comma.
                helper.setText(R.id.txv_symbol, item.getSymbol() + "/" + item.getReference()).
                        setText(R.id.txv_time, Tools.getHourOrminus(Tools.dateToStamp(item.getPushTime()))).
                        setText(R.id.txv_brick_expected, item.getMargin()).
                        setText(R.id.txv_brick_refer_profit, item.getMarginRate()).
                        setText(R.id.txv_brick_buy_exchange, item.getExchange() + "， " + item.getStandardExchange());
                break;
            case 1:
                // Type 1 and type 2 differ only in the header string. The remaining ids carry
                // summaries instead of the type 0 values.
                helper.setText(R.id.txv_symbol, getContext().getResources().getString(R.string.stare_add)).
                        setText(R.id.txv_time, Tools.getHourOrminus(Tools.dateToStamp(item.getPushTime()))).
                        setText(R.id.txv_brick_expected, setPairs(item.getPairs())).
                        setText(R.id.txv_brick_refer_profit, setExchanges(item.getExchanges())).
                        setText(R.id.txv_brick_buy_exchange, setFrequency(item.getFrequency()));
                break;
            case 2:
                helper.setText(R.id.txv_symbol, getContext().getResources().getString(R.string.default_setting)).
                        setText(R.id.txv_time, Tools.getHourOrminus(Tools.dateToStamp(item.getPushTime()))).
                        setText(R.id.txv_brick_expected, setPairs(item.getPairs())).
                        setText(R.id.txv_brick_refer_profit, setExchanges(item.getExchanges())).
                        setText(R.id.txv_brick_buy_exchange, setFrequency(item.getFrequency()));
                break;
            // Unregistered types bind nothing beyond the circle icon.
            default:
                break;
        }

        // 更多类型 这里继续添加子布局类型
    }

    /**
     * Uses the same mapping as StareListAdpter: 1 to 4 select fixed strings, and any other value
     * gives an empty label.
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
     * Null or empty gives select_all. One or two pairs are shown as given, and three or more show
     * select_group with the count.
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
     * Same rule as setPairs, but three or more exchanges use select_num with the count.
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
