/*
 * Keeps a fixed list of fragments in one container and shows one at a time by hiding the rest.
 * Lifecycle caps let only the shown fragment reach RESUMED, while the hidden ones stay STARTED.
 * The constructor adds every fragment in one transaction and then selects index 0. currentIndex
 * changes only in selectFragment, and getCurrentFragment throws if the list is empty.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * 处理多个Fragment之间的切换
 */
public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    // 容器id
    private int containerId;
    // 缓存的fragment集合
    private ArrayList<Fragment> fragments;
    // 当前显示的fragment索引
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerId, fragment)
                // 所有Fragment默认都设置成 resumed 状态
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                // 再将所有Fragment都隐藏起来
                .hide(fragment)
                // 再将所有Fragment都切换回 STARTED 状态
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        // commit() schedules the transaction instead of running it at once; transactions committed
        // afterwards by selectFragment run after it, so the adds happen before any show or hide.
        ft.commit();
        // 提交事务后，默认显示第一个Fragment
        selectFragment(0);
    }

    /**
     * 获取当前Fragment
     *
     * @return 当前Fragment
     */
    public Fragment getCurrentFragment() {
        // Throws if currentIndex is outside the list, for example after selectFragment was given
        // an out-of-range position.
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 切换到指定的Fragment
     *
     * @param position 要显示的Fragment索引
     */
    public void selectFragment(int position) {
        // Each fragment gets its own committed transaction. For three fragments and position 1
        // that is three commits: hide 0, show 1, hide 2. A position outside the list hides every
        // fragment but is still stored.
        for (int i = 0; i < fragments.size(); i++){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                // 显示选中的Fragment
                // 把要显示的Fragment设置成 resumed 状态
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                // 隐藏其他的Fragment
                // 把要隐藏的Fragment切换回 STARTED 状态
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            transaction.commit();
        }
        currentIndex = position;
    }

}
