/*
 * Puts three page fragments into a NoScrollViewPager. The constructor takes the activity's support
 * FragmentManager, builds the fragment list and sets the adapter, so the pager is ready when
 * construction returns. Callers then switch pages by index with showFragment and can observe page
 * changes through setOnPageChangeListener.
 */
package cn.obmerix.jumao.navigationbar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import cn.obmerix.jumao.ui.adapter.MainFragmentPagerAdapter;
import cn.obmerix.jumao.ui.fragment.CommunityFragment;
import cn.obmerix.jumao.ui.fragment.HomeFragment;
import cn.obmerix.jumao.ui.fragment.MyFragment;
import cn.obmerix.jumao.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentControlSlide {
    private FragmentActivity activity;
    private FragmentManager fm;
    private NoScrollViewPager viewPager;

    private List<Fragment> fragments;
    private MainFragmentPagerAdapter mainFragmentPagerAdapter;

    public FragmentControlSlide(FragmentActivity activity, NoScrollViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
        fm = activity.getSupportFragmentManager();
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Insertion order fixes the page indices used by showFragment: 0 home, 1 community, 2 my.
        fragments.add(HomeFragment.getInstance());
        fragments.add(CommunityFragment.getInstance());
        fragments.add(MyFragment.getInstance());
        mainFragmentPagerAdapter = new MainFragmentPagerAdapter(fm, fragments);
        viewPager.setAdapter(mainFragmentPagerAdapter);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This adds rather than replaces, so each call registers one more listener alongside the
        // earlier ones.
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * 选择要显示哪个Fragment
     */
    public void showFragment(int num) {
        // Passing false switches to the page at once, without the smooth-scroll animation.
        viewPager.setCurrentItem(num, false);
    }
}
