/*
 * Backs a ListView of symbols the user can add to their optional list, grouped under letter
 * headers. getView recycles rows through a ViewHolder kept in the view's tag. A header shows only
 * on the first row of each letter group, and each row binds a name, code, logo and a collect icon
 * whose click passes the row position to the registered AddOptionalClick. updateListView swaps in
 * a whole new list and refreshes.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MineAddOptionalBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MineAddOptionalAdpter extends BaseAdapter implements SectionIndexer {
    private List<MineAddOptionalBean> mList;
    private Context mContext;
    private AddOptionalClick mAddOptionalClick;


    public void setAddOptionalClick(AddOptionalClick addOptionalClick) {
        mAddOptionalClick = addOptionalClick;
    }

    public MineAddOptionalAdpter(Context mContext, List<MineAddOptionalBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }


    /**
     * Returns 0 for a null or empty list, so the list view draws no rows.
     */
    public int getCount() {
        if (mList != null && mList.size() != 0)
            return mList.size();
        return 0;
    }


    public Object getItem(int position) {
        return mList.get(position);
    }


    public long getItemId(int position) {
        return position;
    }

    LayoutInflater mInflater;

    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        // Rows are inflated only when no recycled view is given. Otherwise the holder stored in
        // the tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_add_optional, null);
            holder.txvSort = (TextView) convertView.findViewById(R.id.txv_sort);
            holder.txvName = (TextView) convertView.findViewById(R.id.txv_name);
            holder.txvShortName = (TextView) convertView.findViewById(R.id.txv_short_name);
            holder.imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            holder.imgCollect = (ImageView) convertView.findViewById(R.id.img_collect);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineAddOptionalBean mContent = mList.get(position);

        int section = getSectionForPosition(position);

        // A header shows only on the first index whose sort letter matches this row's section. For
        // example, with sort letters A, A, B, rows 0 and 2 show headers and row 1 hides it.
        if (position == getPositionForSection(section)) {
            holder.txvSort.setVisibility(View.VISIBLE);
            holder.txvSort.setText(mContent.getSortLetters());
        } else {
            holder.txvSort.setVisibility(View.GONE);
        }

        mContent.getSymbolCnName();
        String enName = mContent.getSymbolEnName();
        holder.txvName.setText(enName);
        // Falls back to the English name when the symbol code is null.
        holder.txvShortName.setText(mContent.getSymbolCode() != null ? mContent.getSymbolCode() : enName);
        GlideUtils.getInstance(mContext).loadOptional(mContent.getSymbolLogo(), holder.imgHead);

        if (mContent.isFollow()) {
            holder.imgCollect.setImageResource(R.mipmap.ic_collect);
        } else {
            holder.imgCollect.setImageResource(R.mipmap.ic_collect_un);
        }
        // The listener is set on every bind, so a recycled row reports its current position rather
        // than the one it was created for.
        holder.imgCollect.setOnClickListener(v -> mAddOptionalClick.collectClick(position));

        return convertView;
    }

    public static class ViewHolder {
        public TextView txvSort;
        public TextView txvName;
        public TextView txvShortName;
        public ImageView imgHead;
        public ImageView imgCollect;
    }

    //更新
    public void updateListView(List<MineAddOptionalBean> list) {
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    public interface AddOptionalClick {
        void collectClick(int pos);
    }

    /**
     * The section is the char code of the item's first sort letter.
     */
    public int getSectionForPosition(int position) {
        return mList.get(position).getSortLetters().charAt(0);
    }


    public int getPositionForSection(int section) {
        if (section == '*') {
            return 0;
        }

        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            // Each sort string is upper-cased before its first char is compared with the section.
            // The loop returns the first match, or -1 when none matches.
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public Object[] getSections() {
        return null;
    }
}
