/*
 * Shows countries in an A–Z grouped list built on AZBaseAdapter, where each entry wraps a
 * GlobalCountryBean. Each row displays the country's name. When a listener has been registered,
 * tapping the row's card passes that entry's bean to the listener.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.GlobalCountryBean;
import com.dalmelor.exchanges.common.widgets.azlist.AZBaseAdapter;
import com.dalmelor.exchanges.common.widgets.azlist.AZItemEntity;

import java.util.List;

public class GlobalCountryAdapter extends AZBaseAdapter<GlobalCountryBean, GlobalCountryAdapter.ItemHolder> {

    /**
     * Stays null until setOnItemClickListener is called; taps on rows are ignored while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener;

    public GlobalCountryAdapter(List<AZItemEntity<GlobalCountryBean>> data) {
        super(data);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_global_country, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.mTextName.setText(mDataList.get(position).getValue().getName());
        // A fresh listener is set on every bind so a recycled card reports the entry for the
        // position it was last bound to; the null check runs at tap time, so a listener registered
        // after binding still receives taps.
        holder.mRootView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClick(mDataList.get(position).getValue());
            }
        });

    }

    /**
     * Looks up the name text and the clickable card once when the row is inflated, so binding does
     * not repeat findViewById.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;
        CardView mRootView;

        ItemHolder(View view) {
            super(view);
            mTextName = view.findViewById(R.id.tv_country);
            mRootView = view.findViewById(R.id.cv_root);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        public void OnItemClick(GlobalCountryBean bean);
    }

}
