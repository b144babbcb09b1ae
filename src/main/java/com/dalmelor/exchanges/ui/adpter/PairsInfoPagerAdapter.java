/*
 * Pages through a caller-supplied list of fragments and titles each tab from a string array read
 * once from application resources.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.util.List;

public class PairsInfoPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    /**
     * Read when the adapter is built; getPageTitle indexes it by position, so it needs at least as
     * many entries as there are fragments.
     */
    String[] tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.pairs_info_pager_title_list);

    public PairsInfoPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // With a null list getCount is 0, so the pager has no position to ask for; this guard
        // returns null instead of throwing.
        if (null == fragmentList) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return null == fragmentList ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
