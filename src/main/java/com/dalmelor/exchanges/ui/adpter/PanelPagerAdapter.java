/*
 * Supplies an effectively endless pager that cycles through three panel fragments by position.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmelor.exchanges.ui.message.panel.FragmentGlobalIndex;
import com.dalmelor.exchanges.ui.message.panel.FragmentHotSymbol;
import com.dalmelor.exchanges.ui.message.panel.FragmentOptimalSpread;

public class PanelPagerAdapter extends FragmentPagerAdapter {

    public PanelPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Position modulo 3 picks the page: 0 is the spread page, 1 the hot-symbol page and 2 the
        // global-index page; position 7 gives 1, a hot-symbol fragment.
        int i = position % 3;
        Fragment fragment = null;
        if (i == 0) {
            fragment = new FragmentOptimalSpread();
        } else if (i == 1) {
            fragment = new FragmentHotSymbol();
        } else if (i == 2) {
            fragment = new FragmentGlobalIndex();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A count of Integer.MAX_VALUE lets the pager keep moving in one direction while the
        // modulo repeats the same three pages.
        return Integer.MAX_VALUE;
    }

}
