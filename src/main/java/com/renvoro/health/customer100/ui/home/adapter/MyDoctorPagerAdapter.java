/*
 * Feeds ViewPager pages from a fragment list given by the caller, with titles taken from a
 * separate array. The page count comes from the titles array, not from the list, so the two are
 * expected to have the same length. The one-argument constructor leaves the titles unset until
 * setTitles is called.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvoro.health.customer100.ui.home.fragment.MyContractFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorPagerAdapter extends FragmentPagerAdapter {
    private String TITLES[];
    private List<Fragment> Fragments = new ArrayList<>();
    private FragmentManager fm;

    public MyDoctorPagerAdapter(FragmentManager fm, List<Fragment> Fragments,
                                String TITLES[]) {
        super(fm);
        this.fm = fm;
        this.Fragments = Fragments;
        this.TITLES = TITLES;
    }

    public MyDoctorPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] tITLES) {
        TITLES = tITLES;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Each fragment receives its own page position under MyContractFragment.INTENT_INT_INDEX.
        // Because a new Bundle is passed, any arguments set earlier are replaced.
        bundle.putInt(MyContractFragment.INTENT_INT_INDEX, position);
        Fragments.get(position).setArguments(bundle);
        return Fragments.get(position);
    }
}
