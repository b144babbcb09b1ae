package com.dalmelor.exchanges.common.widgets.azlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the A-Z list. The rows must already be sorted by their letters, so that each
 * letter's rows sit together; AZTitleDecoration and the side bar read the letters from here.
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        // A null list is taken as empty.
        mDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 该位置的字母，越界返回 null
     */
    public String getSortLetters(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /**
     * 该字母首次出现的位置，没有返回 -1
     */
    public int getSortLettersFirstPosition(String letters) {
        if (letters == null) {
            return -1;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
