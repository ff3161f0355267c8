/*
 * Pairs each fragment with the tab label at the same index for a ViewPager shown with a TabLayout.
 * getCount follows fragments only, so titles needs at least as many entries, or getPageTitle
 * throws IndexOutOfBoundsException.
 */
package com.zenrirel.tjgl.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面，titles 为各页标签
 */
public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
     * 页面不销毁：各页的视图只建一次（页面在 onCreateView 里用同一个 LayoutManager、追加同样的标题）
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index matches getItem: position 1 gives the second fragment and titles.get(1).
        return titles.get(position);
    }
}
