/*
 * Feeds a fixed list of fragments to a view pager, with tab titles taken from the deal_pager_title
 * string array by position.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.util.List;

public class DealKPagerAdapter extends FragmentPagerAdapter {
    /**
     * Loaded once per adapter from the application resources. getPageTitle indexes this array by
     * position, so it needs at least as many entries as the fragment list.
     */
    String[] tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.deal_pager_title);
    private List<Fragment> fragmentList;

    public DealKPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentList = fragments;

    }

    @Override
    public Fragment getItem(int position) {

        // A null list also gives a count of zero from getCount, so no pages are offered in that
        // case.
        if (fragmentList == null) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
