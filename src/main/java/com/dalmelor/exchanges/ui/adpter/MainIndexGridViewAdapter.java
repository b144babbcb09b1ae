/*
 * Backs one page of a paged index grid, showing the slice of the shared market list that belongs
 * to page mIndex of size mPagerSize. Each cell shows the symbol, the change in rise or fall
 * colour, and the price in the currency chosen by priceType. Tapping a cell opens the symbol's
 * detail screen.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;

import java.util.ArrayList;

/**
 * 首页顶部指数GridView适配器
 *
 */

public class MainIndexGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MarketItemBean> mList = new ArrayList<>();
    private int mIndex;// 第几页
    /**
     * Number of cells on a full page. It is also the stride used to turn a page-local position
     * into a list index.
     */
    private int mPagerSize;
    /**
     * Currency selector: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD.
     */
    private int priceType;

    public MainIndexGridViewAdapter(Context context, ArrayList<MarketItemBean> list, int index, int pagerSize, int priceType) {
        mContext = context;
        mList = list;
        mIndex = index;
        mPagerSize = pagerSize;
        this.priceType = priceType;
    }

    @Override
    public int getCount() {
        // A full page unless the list ends on this page. With 10 items and a page size of 4, page
        // 1 returns 4 (10 > 8), and page 2 returns 10 - 8 = 2.
        return mList.size() > ((mIndex + 1) * mPagerSize) ? mPagerSize : (mList.size() - (mIndex * mPagerSize));
    }

    @Override
    public Object getItem(int position) {
        // Shifts the grid position by this page's offset. Position 1 on page 2 with size 4 reads
        // list index 9.
        return mList.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final GridViewHolder holder;
        // Views are inflated only when none is offered for reuse, and the holder is kept in the
        // tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new GridViewHolder();
            view = View.inflate(mContext, R.layout.item_main_index_gv, null);
            holder.root = view.findViewById(R.id.root);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvRange = view.findViewById(R.id.tv_range);
            holder.tvPrice = view.findViewById(R.id.tv_price);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) view.getTag();
        }
        // Index into the whole list for this cell, used by every lookup below and captured by the
        // click listener.
        final int currentIndex = position + mIndex * mPagerSize;
        holder.tvName.setText(mList.get(currentIndex).getSymbol());
        holder.tvRange.setText(mList.get(currentIndex).getIncrease());

        // A change containing "-" counts as a fall. An empty or null change gets the rise colour,
        // and both price and change text share the colour.
        if (!TextUtils.isEmpty(mList.get(currentIndex).getIncrease()) && mList.get(currentIndex).getIncrease().contains("-")) {
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_color_fall));
            holder.tvRange.setTextColor(mContext.getResources().getColor(R.color.text_color_fall));
        } else {
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_color_rise));
            holder.tvRange.setTextColor(mContext.getResources().getColor(R.color.text_color_rise));
        }

        // Only values 0 to 4 set the price text. Any other priceType sets none.
        switch (priceType) {
            case 0:
                holder.tvPrice.setText(mList.get(currentIndex).getCnyPrice());
                break;
            case 1:
                holder.tvPrice.setText(mList.get(currentIndex).getUsdPrice());
                break;
            case 2:
                holder.tvPrice.setText(mList.get(currentIndex).getJpyPrice());
                break;
            case 3:
                holder.tvPrice.setText(mList.get(currentIndex).getKrwPrice());
                break;
            case 4:
                holder.tvPrice.setText(mList.get(currentIndex).getSgdPrice());
                break;
        }

        // The listener is replaced on each bind, so a reused view opens the symbol it currently
        // shows.
        holder.root.setOnClickListener( v -> {
            SymbolDetailActivity.startSymbolDetailActivity(mContext, mList.get(currentIndex).getSymbol());
        });
        return view;
    }

    static class GridViewHolder {
        FrameLayout root;
        TextView tvName;
        TextView tvPrice;
        TextView tvRange;
    }
}
