/*
 * Renders each trading pair in the grid as its symbol and a slash-prefixed reference. The corner
 * icon is chosen by mSelectIconType: a tick that mirrors the item's select flag, a delete icon, or
 * none. The activity switches the type to 2 when it shows stored pairs.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairItemBean;

import java.util.List;

public class ExchangeFilterPairAdapter extends BaseQuickAdapter<ExchangePairItemBean, BaseViewHolder> implements LoadMoreModule {
    private int mSelectIconType = 1;//icon 默认 勾选状态（交易对热门状态的交易对）

    public ExchangeFilterPairAdapter(List<ExchangePairItemBean> list) {
        super(R.layout.item_exchange_pair, list);
    }

    /**
     * 筛选icon, 默认勾选状态
     *
     * @param type 1=勾选状态 2=删除状态(去掉)
     */
    public void setSelectIconType(int type) {
        // Takes effect only on rows bound afterwards, so callers must notify the adapter, as
        // initViewSwitch does.
        mSelectIconType = type;
    }

    public int getSelectIconType() {
        return mSelectIconType;
    }


    @Override
    protected void convert(BaseViewHolder holder, ExchangePairItemBean bean) {
        holder.setText(R.id.txv_name, bean.getSymbol())
                .setText(R.id.txv_reference, "/" + bean.getReference());

        switch (mSelectIconType) {
            case 1:
                // When the icon sits in a RelativeLayout, its top and right margins are zeroed,
                // keeping left and bottom.
                View imageView = holder.getView(R.id.exchange_add);
                if (null != imageView) {
                    ViewParent parentView = imageView.getParent();
                    if (parentView instanceof RelativeLayout) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        params.setMargins(params.leftMargin, 0, 0, params.bottomMargin);
                    }
                }
                holder.setImageResource(R.id.exchange_add, bean.isSelect() ? R.drawable.choice_rect_tick_select_true : R.drawable.choice_rect_tick_select_false);
                // Visibility is set again here because a recycled holder may have been hidden by
                // the default case.
                holder.getView(R.id.exchange_add).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.setImageResource(R.id.exchange_add, R.mipmap.delete_circle_gray);
                break;
            default:
                holder.getView(R.id.exchange_add).setVisibility(View.GONE);
                break;
        }
    }
}
