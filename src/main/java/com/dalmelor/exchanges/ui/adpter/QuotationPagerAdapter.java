/*
 * Pages a list of fragments titled by getTitle and keeps each fragment tied to its title when the
 * list is reordered, extended or shortened. notifyDataSetChanged first gives any new title an id,
 * then lets the pager query positions again, then records the current title order for the next
 * comparison. getItemPosition compares a fragment's title position in that recorded order with its
 * position now.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.dalmelor.exchanges.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotationPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "QuotationPagerAdapter";

    List<BaseFragment> fragments;
    /**
     * Next id to hand out; it starts at 1 and only grows, so a title keeps its id for the
     * adapter's lifetime, even after it leaves the list.
     */
    int id = 1;
    /**
     * Maps each title to the id used by getItemId. Entries are added only in notifyDataSetChanged
     * and never removed, so that call must have run for any title getItemId is asked about.
     */
    Map<String, Integer> IdsMap = new HashMap<>();
    /**
     * Title order as of the last notifyDataSetChanged, used as the old positions in
     * getItemPosition.
     */
    List<String> preIds = new ArrayList<>();

    public QuotationPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0.
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public long getItemId(int position) {
        // Stable id per title, so fragments follow their title when the list changes
        return IdsMap.get(getPageTitle(position));
    }

    @Override
    public int getItemPosition(Object object) {
        BaseFragment fragment = (BaseFragment) object;
        String title = fragment.getTitle();
        // Example: with recorded order [A, B, C] and current order [B, A], fragment A has oldId 0
        // and newId 1, so 1 is returned; B moves from 1 to 0, and C is not found, so it gets
        // POSITION_NONE and the pager removes it.
        int oldId = preIds.indexOf(fragment.getTitle());
        int newId = -1;
        for (int i = 0, count = getCount(); i < count; i++) {
            if (getPageTitle(i).equals(fragment.getTitle())) {
                newId = i;
                break;
            }
        }
        if (newId != -1 && newId == oldId) {
            Log.i(TAG, "title=" + title + " POSITION_UNCHANGED");
            return PagerAdapter.POSITION_UNCHANGED;
        } else if (newId != -1) {
            Log.i(TAG, "title=" + title + " newId=" + newId);
            return newId;
        } else {
            Log.i(TAG, "title=" + title + " POSITION_NONE");
            return PagerAdapter.POSITION_NONE;
        }
    }


    @Override
    public void notifyDataSetChanged() {
        //更新改变id
        for (BaseFragment f : fragments) {
            if (!IdsMap.containsKey(f.getTitle())) {//新的标题先预设一个ID
                IdsMap.put(f.getTitle(), id++);
            }
        }

        // super notifies the pager synchronously. Ids must therefore exist before this call, and
        // preIds must still hold the old order while it runs, which is why preIds is refreshed
        // only afterwards.
        super.notifyDataSetChanged();//刷新，但更新策略就走getItemPosition的流程

        //存入现有数据
        preIds.clear();
        for (int i = 0, count = getCount(); i < count; i++) {
            preIds.add((String) getPageTitle(i));
        }
    }
}
