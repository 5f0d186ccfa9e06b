package com.renvoro.health.customer100.ui.health.adapter.file;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the electronic file screen: one fragment per report type tab, in the order of the list.
 */
public class ElectronicFilePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public ElectronicFilePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
