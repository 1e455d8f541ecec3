/*
 * Backs a ViewPager with a fixed list of fragments and one title per page, each looked up by
 * position in the list and array passed to the constructor.
 */
package com.sollevio.hininhao.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sollevio.hininhao.basic.BaseDataFragment;

import java.util.ArrayList;

/**
 * ViewPager的Fragment适配器，每页一个标题
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseDataFragment> mFragments;
    private final String[] mTitles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<BaseDataFragment> fragments, String[] titles) {
        // With this behaviour only the page in view reaches the resumed state; other pages that
        // have been created stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as there are fragments, or asking for the
        // title of a later page throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
