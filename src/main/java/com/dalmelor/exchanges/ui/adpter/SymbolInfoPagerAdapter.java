/*
 * Supplies a fragment list to a ViewPager through FragmentPagerAdapter, with tab titles read once
 * from a string array resource via the application instance. A null fragment list gives zero
 * pages.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.util.List;

public class SymbolInfoPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    /**
     * Titles are indexed by page position, so the array needs at least as many entries as there
     * are fragments, or getPageTitle throws.
     */
    String[] tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.symbol_info_pager_title_list);

    public SymbolInfoPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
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
