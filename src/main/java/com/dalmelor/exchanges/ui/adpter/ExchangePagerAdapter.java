/*
 * Gives a fragment pager its pages and tab titles from two lists that are matched by index. The
 * page count comes only from the fragment list, so the title list needs at least as many entries.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExchangePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    ArrayList<String> tabTitles= new ArrayList<>();


    public ExchangePagerAdapter(FragmentManager fragmentManager, List<Fragment> list, ArrayList<String> tabTitles) {
        super(fragmentManager);
        this.fragmentList = list;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int i) {
        if (fragmentList == null) {
            return null;
        } else {
            return fragmentList.get(i);
        }
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages, so the pager asks for no items.
        return fragmentList == null ? 0 : fragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this has no null guard, so a null or shorter title list throws here.
        return tabTitles.get(position);
    }
}
