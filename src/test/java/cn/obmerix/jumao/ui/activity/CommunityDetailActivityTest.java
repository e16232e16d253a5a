/*
 * Robolectric test of the plot detail screen, started with a title and a plotId extra. The test
 * checks the header first. It then selects each of the three tabs and waits for that tab
 * fragment's list, so the per-tab lists can be compared with each other. The bought tab is then
 * used for the load-more retry and a row click. Last, a package with the map app's name is
 * installed so that the address opens a chooser sheet whose map row sends the plot to that app.
 */
package cn.obmerix.jumao.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.ui.adapter.TabLayoutPagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void detailShowsPlotPilesByStatusMapAndPile() {
        // plotId travels as the String "1"; the later check that every pile has plot_id 1 depends
        // on this value.
        Intent start = new Intent().putExtra("title", "水岸花园").putExtra("plotId", "1");
        ActivityController<CommunityDetailActivity> controller =
                Robolectric.buildActivity(CommunityDetailActivity.class, start).setup();
        CommunityDetailActivity activity = controller.get();
        assertEquals("水岸花园", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView address = activity.findViewById(R.id.tv_plotAddress);
        // The address comes from the server's response, so the test waits for it before reading
        // the other header fields.
        Harness.waitFor(() -> address.getText().toString().equals("滨海路1号"));
        assertEquals("水岸花园", ((TextView) activity.findViewById(R.id.tv_plotName)).getText().toString());

        // tabs 全部 / 未购 / 已购 list this plot's piles by status; pile 1 is the seeded purchase
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        TabLayoutPagerAdapter pages = (TabLayoutPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        List<List<CdzListBean.ListBean>> byTab = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The tab is selected before its page is fetched, and the view wait covers a fragment
            // whose view is created later.
            tabs.getTabAt(i).select();
            Fragment page = pages.getItem(i);
            Harness.waitFor(() -> page.getView() != null);
            RecyclerView list = page.getView().findViewById(R.id.recycleView);
            BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
            // This wait passes only if every tab has at least one pile, so the server's data must
            // give each status a pile.
            Harness.waitFor(() -> !adapter.getData().isEmpty());
            byTab.add(adapter.getData());
        }
        assertEquals("未购", tabs.getTabAt(1).getText().toString());
        // The all tab must be the union of the other two: for example, 3 piles with 1 bought gives
        // 2 + 1 = 3.
        assertEquals(byTab.get(1).size() + byTab.get(2).size(), byTab.get(0).size());
        for (CdzListBean.ListBean pile : byTab.get(0)) {
            assertEquals(1, pile.getPlot_id());
        }
        for (CdzListBean.ListBean pile : byTab.get(1)) {
            assertEquals(0, pile.getBuyer_id());
        }
        List<Integer> bought = new ArrayList<>();
        for (CdzListBean.ListBean pile : byTab.get(2)) {
            assertTrue(pile.getBuyer_id() != 0);
            bought.add(pile.getId());
        }
        // Pile 1 must appear among the bought piles.
        assertTrue(bought.contains(1));
        Harness.failedLoadMoreIsAskedAgain(pages.getItem(2).getView().findViewById(R.id.refreshLayout), "api/app/plot_cdz_list");

        // a pile opens its detail
        RecyclerView bought2 = pages.getItem(2).getView().findViewById(R.id.recycleView);
        // The row's ViewHolder exists only after the list is laid out, hence the wait before
        // clicking it.
        Harness.waitFor(() -> bought2.findViewHolderForAdapterPosition(0) != null);
        bought2.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargingPileDetailActivity.class.getName(), intent.getComponent().getClassName());
        // product_id is the String form of the first bought pile's id.
        assertEquals(String.valueOf(byTab.get(2).get(0).getId()), intent.getStringExtra("product_id"));

        // the address opens the map chooser; with Gaode installed, 高德地图 hands it the plot
        PackageInfo gaode = new PackageInfo();
        // Installing a package under this name is what lets the chooser treat the map app as
        // present.
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(gaode);
        address.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup items = sheet.findViewById(R.id.lLayout_content);
        // The map row is found by position as the fourth child of the sheet's content layout, so
        // adding or reordering rows shifts this index.
        TextView amap = (TextView) items.getChildAt(3);
        assertEquals("高德地图", amap.getText().toString());
        amap.performClick();
        assertFalse(sheet.isShowing());
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", intent.getPackage());
        assertEquals("水岸花园", intent.getData().getQueryParameter("poiname"));
        // The intent is aimed at the map package, names the plot as poiname, and carries the
        // coordinates in this exact order.
        assertTrue(intent.getDataString().contains("&lat=38.915&lon=121.628"));
        controller.destroy();
    }
}
