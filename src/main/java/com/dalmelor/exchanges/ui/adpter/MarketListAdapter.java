/*
 * Shows market symbols with logo, name, price and change, choosing per row between a plain change
 * badge and a continuous-rise block. When the bean carries an increase-type label, that block is
 * shown, and its label is rewritten for English. The price column follows priceType, which is read
 * on each bind.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.MultiLanguageUtil;

import java.util.ArrayList;

/**
 * 行情币种列表适配器
 *
 */

public class MarketListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Never null after construction, so getCount and getItem can use it directly.
     */
    private ArrayList<MarketItemBean> mList;
    int priceType = 0;

    public MarketListAdapter(Context context, ArrayList<MarketItemBean> list) {
        mContext = context;
        // A null list is replaced by an empty one, so the list starts with zero rows.
        if(list == null) {
            mList = new ArrayList<MarketItemBean>();
        } else {
            mList = list;
        }
    }
    /**
     * Only stores the selector: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD. Visible rows change only when
     * they are next bound.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A row is inflated only when no view is offered for reuse. The holder stored in the tag
        // saves later lookups.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.item_market_list, null);
            holder.ivIcon = view.findViewById(R.id.iv_icon);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvPrice = view.findViewById(R.id.tv_price);
            holder.tvRange = view.findViewById(R.id.tv_range);
            holder.llContinuousRise = view.findViewById(R.id.ll_continuous_rise);
            holder.tvContinuousDays = view.findViewById(R.id.tv_continuous_days);
            holder.tvContinuousRange = view.findViewById(R.id.tv_continuous_range);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MarketItemBean entity = mList.get(position);
        GlideUtils.getInstance(mContext).load(entity.getLogo(), holder.ivIcon);
        holder.tvName.setText(entity.getSymbol());
        // With no increase-type label, the plain badge is shown and the continuous block hidden.
        // Both visibilities are set on every bind, so a reused row never shows both.
        if(TextUtils.isEmpty(entity.getIncreaseTypeStr())) {
            holder.tvRange.setVisibility(View.VISIBLE);
            holder.llContinuousRise.setVisibility(View.GONE);
            holder.tvRange.setText(entity.getIncrease());

            if (!TextUtils.isEmpty(entity.getIncrease()) && entity.getIncrease().contains("-")) {
                // A change containing "-" gets the minus background. Null, empty or positive
                // changes get the plus background.
                holder.tvRange.setBackground(mContext.getResources().getDrawable(R.drawable.money_button_minus));
            } else {
                holder.tvRange.setBackground(mContext.getResources().getDrawable(R.drawable.money_button_add));
            }
        }else {
            holder.tvRange.setVisibility(View.GONE);
            holder.llContinuousRise.setVisibility(View.VISIBLE);

            // Only the en-us language gets the label rewritten. Every other language shows the
            // label unchanged.
            if ("en-us".equals(MultiLanguageUtil.getCurrentLanguage())) {
                // The order of checks matters: "日涨幅" contains "涨幅", so it is tried first.
                // Otherwise "3日涨幅" would become "3日Day" instead of "3Day".
                if (entity.getIncreaseTypeStr().contains("天连涨")){
                    holder.tvContinuousDays.setText(entity.getIncreaseTypeStr().replace("天连涨","Day"));
                }else if (entity.getIncreaseTypeStr().contains("日涨幅")){
                    holder.tvContinuousDays.setText(entity.getIncreaseTypeStr().replace("日涨幅","Day"));
                }else if (entity.getIncreaseTypeStr().contains("涨幅")){
                    holder.tvContinuousDays.setText(entity.getIncreaseTypeStr().replace("涨幅","Day"));
                }else {
                    holder.tvContinuousDays.setText(entity.getIncreaseTypeStr());
                }
            } else {
                holder.tvContinuousDays.setText(entity.getIncreaseTypeStr());
            }
            holder.tvContinuousRange.setText(entity.getIncrease());


            // The same "-" test picks the fall or rise text colour for the continuous change
            // value.
            if (!TextUtils.isEmpty(entity.getIncrease()) && entity.getIncrease().contains("-")) {
                holder.tvContinuousRange.setTextColor(mContext.getResources().getColor(R.color.text_color_fall));
            } else {
                holder.tvContinuousRange.setTextColor(mContext.getResources().getColor(R.color.text_color_rise));
            }
        }

        // priceType values 0 to 4 pick the price field. Any other value sets no price text.
        switch (priceType){
            case 0:
                holder.tvPrice.setText(entity.getCnyPrice());
                break;
            case 1:
                holder.tvPrice.setText(entity.getUsdPrice());
                break;
            case 2:
                holder.tvPrice.setText(entity.getJpyPrice());
                break;
            case 3:
                holder.tvPrice.setText(entity.getKrwPrice());
                break;
            case 4:
                holder.tvPrice.setText(entity.getSgdPrice());
                break;
        }
        return view;

    }

    public static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvPrice;
        TextView tvRange;
        LinearLayout llContinuousRise;
        TextView tvContinuousDays;
        TextView tvContinuousRange;
    }
}
