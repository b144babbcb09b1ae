/*
 * Shows one page of a flat list of resolved share targets in a grid, so several instances with
 * different page indexes can split the same list. Each cell position is shifted by page times page
 * size into the full list. Labels and icons are loaded through the package manager on every bind.
 * A click on a cell hands that entry's ResolveInfo to the registered OnShareListener.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.exchanges.R;

import java.util.ArrayList;
import java.util.List;

public class ShareGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<ResolveInfo> mList = new ArrayList<ResolveInfo>();
    /**
     * Zero-based page index into the shared list.
     */
    private int mIndex;
    private int mPagerSize;

    public ShareGridViewAdapter(Context context, List<ResolveInfo> list, int page, int size) {
        mContext = context;
        mList = list;
        mIndex = page;
        mPagerSize = size;
    }

    @Override
    public int getCount() {
        // Full pages report the page size, and the last page reports the remainder. Example: 11
        // items, size 8, page 1 gives 11 <= 16, so the count is 11 - 8 = 3.
        if (mList.size() <= (mIndex + 1) * mPagerSize) {
            return mList.size() - mIndex * mPagerSize;
        } else {
            return mPagerSize;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = View.inflate(mContext, R.layout.item_share_gv, null);
            holder.root = convertView.findViewById(R.id.root);
            holder.ivIcon = convertView.findViewById(R.id.iv_icon);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Absolute index into mList, captured as final for the click lambda, so a recycled cell's
        // listener points at the item it currently shows.
        final int index = position + mIndex * mPagerSize;
        holder.tvName.setText(mList.get(index).loadLabel(mContext.getPackageManager()).toString());
        holder.ivIcon.setImageDrawable(mList.get(index).loadIcon(mContext.getPackageManager()));
        // The listener field is read at click time, so setOnShareListener can be called after the
        // grid is already displayed.
        holder.root.setOnClickListener(v -> {
            if (mOnShareListener != null) {
                mOnShareListener.onShare(mList.get(index));
            }
        });
        return convertView;
    }

    static class GridViewHolder {
        LinearLayout root;
        ImageView ivIcon;
        TextView tvName;
    }

    public interface OnShareListener {
        void onShare(ResolveInfo resolveInfo);
    }

    private OnShareListener mOnShareListener;

    public void setOnShareListener(OnShareListener listner) {
        mOnShareListener = listner;
    }

}
