/*
 * Pager adapter for the collection tabs: position i returns the i-th fragment and the i-th title.
 * The two lists must therefore be built in the same order, and because the count comes from the
 * fragment list alone, titles needs at least as many entries as there are fragments.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

//我的收藏，每个标签页一个fragment
public class WodeshoucangAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> fragments;

    public WodeshoucangAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    //TabLayout.setupWithViewPager 从这里取标签文字
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
