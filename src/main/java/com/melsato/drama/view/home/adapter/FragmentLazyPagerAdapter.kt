/*
 * Serves a prebuilt fragment list to a ViewPager, taking page titles by position from a parallel
 * list. It defaults to BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
 */
package com.melsato.drama.view.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentLazyPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>,
    behavior : Int? = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fragmentManager,
    behavior!!
) {
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }


    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * With an empty body, pages scrolled away are never detached or removed, so their views stay
     * alive.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are kept alive instead of being destroyed
    }

}
