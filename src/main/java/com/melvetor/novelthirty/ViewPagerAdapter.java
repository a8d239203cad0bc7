/*
 * Feeds pages and tab titles to a ViewPager from two parallel lists. AddLists fills both lists and
 * keeps them the same length by adding one entry to each. getItem and getPageTitle both index by
 * position, and the page count comes from fragments.
 */
package com.melvetor.novelthirty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter{

    private final List<String> titels = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Call order fixes page order: the first call becomes position 0.
     */
    public void AddLists(Fragment fragment , String titel){
        fragments.add(fragment);
        titels.add(titel);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titels.get(position);
    }
}
