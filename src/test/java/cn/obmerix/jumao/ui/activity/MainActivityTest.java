/*
 * Drives MainActivity under Robolectric. It checks that the bottom bar has three children, that
 * clicking each one switches the NoScrollViewPager to the matching page and attaches that page's
 * singleton fragment, and that only a second back press finishes the activity. The controller has
 * to be destroyed at the end, because the last assertion expects BaseActivity.listener to be null
 * after teardown.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.ui.fragment.CommunityFragment;
import cn.obmerix.jumao.ui.fragment.HomeFragment;
import cn.obmerix.jumao.ui.fragment.MyFragment;
import cn.obmerix.jumao.widget.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void tabsShowTheirFragmentsAndBackAsksOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NoScrollViewPager pager = activity.findViewById(R.id.viewPager);
        ViewGroup bar = activity.findViewById(R.id.bottom_navigationBar);
        // The bar's children map to pager pages 0, 1 and 2 in order, and the clicks below rely on
        // that mapping.
        assertEquals(3, bar.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(HomeFragment.getInstance().isVisible());

        // A click on child 1 is expected to move the pager to page 1 and add CommunityFragment's
        // shared instance.
        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(CommunityFragment.getInstance().isAdded());
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(MyFragment.getInstance().isAdded());
        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The first back press only shows the toast and leaves the activity running. The second,
        // sent right after, is expected to finish it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.destroy();
        // This is checked after destroy, so tearing down the activity is expected to clear the
        // static listener.
        assertNull(BaseActivity.listener);
    }
}
