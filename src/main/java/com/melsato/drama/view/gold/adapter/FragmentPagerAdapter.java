/*
 * Serves a caller-supplied list of BaseFragment pages to a ViewPager in list order, so the page
 * count and positions come straight from that list. The one-argument-list constructor keeps only
 * the visible page resumed. Because destroyItem is empty, pages that scroll away are never
 * detached.
 */
package com.melsato.drama.view.gold.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melsato.drama.base.BaseFragment;

import java.util.List;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Kept by reference, not copied, so edits the caller makes to this list are the edits the
     * pager sees.
     */
    public List<BaseFragment> fragments;

    public FragmentPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments);
    }

    public FragmentPagerAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The base implementation is not called, so each fragment stays attached once created and
     * leaving a page does not destroy its view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
    /**
     * Returns the base title, which PagerAdapter leaves null by default, so pages have no titles.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
