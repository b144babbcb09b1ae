/*
 * Backs a ViewPager with caller-supplied fragments and tab titles, matched by index.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    /**
     * Must have at least as many entries as fragmentList, because getPageTitle indexes it directly
     * with the page position.
     */
    private String [] tabTitles;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String [] tabTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives a count of 0, so no page is requested.
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
