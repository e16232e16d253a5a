/*
 * Runs one long scenario on the home tab of MainActivity against the test server. It waits for
 * three plots and a page of charging piles and checks that every listed pile has buyer id 0. It
 * then drives load-more and refresh, including a load-more with the network off. After that it
 * clicks a plot, a pile, both top banners, the single promotion banner and five shortcut buttons.
 * For each click it checks the class and extras of the activity started, read from one
 * ShadowActivity in start order.
 */
package cn.obmerix.jumao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.bean.HomeDataBean;
import cn.obmerix.jumao.ui.activity.ChargingPileDetailActivity;
import cn.obmerix.jumao.ui.activity.ChargingPileListActivity;
import cn.obmerix.jumao.ui.activity.CommunityDetailActivity;
import cn.obmerix.jumao.ui.activity.CommunityListActivity;
import cn.obmerix.jumao.ui.activity.IntroductionActivity;
import cn.obmerix.jumao.ui.activity.MainActivity;
import cn.obmerix.jumao.ui.activity.WebViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void homeShowsServerDataPagesAndOpensScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // One shadow serves the whole test, and each getNextStartedActivity call takes the next
        // started intent, so every click is followed by exactly one read.
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView plots = activity.findViewById(R.id.rv_community);
        RecyclerView piles = activity.findViewById(R.id.rv_chargingPile);
        BaseQuickAdapter plotAdapter = (BaseQuickAdapter) plots.getAdapter();
        BaseQuickAdapter pileAdapter = (BaseQuickAdapter) piles.getAdapter();
        // Both lists fill from the server, so the test goes on only when the plot list has three
        // rows and the pile list at least one.
        Harness.waitFor(() -> plotAdapter.getData().size() == 3 && !pileAdapter.getData().isEmpty());
        assertEquals("水岸花园", ((HomeDataBean.PlotListBean) plotAdapter.getData().get(0)).getName());
        for (Object pile : pileAdapter.getData()) {
            // Every pile shown must have buyer id 0, so any row with another buyer id fails here.
            assertEquals(0, ((CdzListBean.ListBean) pile).getBuyer_id());
        }
        // shown is the first page's size, which both load-more and refresh must leave unchanged.
        int shown = pileAdapter.getData().size();

        // load-more: page 2 is empty, so the list ends; refresh reloads page 1
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        assertTrue(Harness.pull(refresh, false));
        Harness.waitFor(() -> !refresh.isLoading());
        assertEquals(shown, pileAdapter.getData().size());
        assertFalse(Harness.pull(refresh, false));
        assertTrue(Harness.pull(refresh, true));
        Harness.waitFor(() -> !refresh.isRefreshing());
        assertEquals(shown, pileAdapter.getData().size());
        Harness.network(false); // a load-more that fails ends its spinner
        assertTrue(Harness.pull(refresh, false));
        // The spinner must stop even though the request failed, or this wait is never met. The
        // network is turned back on before the clicks below.
        Harness.waitFor(() -> !refresh.isLoading());
        Harness.network(true);

        // a plot opens its detail, a pile its detail
        Harness.waitFor(() -> plots.findViewHolderForAdapterPosition(1) != null);
        plots.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 is the second plot, so its title and id 2 differ from the row read at index 0
        // above.
        assertEquals("阳光小区", intent.getStringExtra("title"));
        assertEquals("2", intent.getStringExtra("plotId"));
        Harness.waitFor(() -> piles.findViewHolderForAdapterPosition(0) != null);
        CdzListBean.ListBean first = (CdzListBean.ListBean) pileAdapter.getData().get(0);
        piles.findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = shadow.getNextStartedActivity();
        assertEquals(ChargingPileDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The pile id is passed as a string extra named product_id, and its name as cdzName.
        assertEquals(String.valueOf(first.getId()), intent.getStringExtra("product_id"));
        assertEquals(first.getName(), intent.getStringExtra("cdzName"));

        // banners: a pile_detail_id URL opens that pile, the plain URL the web page
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child holds the banner views, and the test waits until both exist
        // before clicking.
        Harness.waitFor(() -> pager.getChildCount() == 2);
        String pile = null, page = null;
        // The two banners may come in either order, so each click is sorted by the screen it
        // started. The pile id and page URL are then checked after the loop.
        for (int i = 0; i < 2; i++) {
            pager.getChildAt(i).performClick();
            intent = shadow.getNextStartedActivity();
            if (intent.getComponent().getClassName().equals(ChargingPileDetailActivity.class.getName())) {
                pile = intent.getStringExtra("product_id");
            } else {
                assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals("关于充电桩认购", intent.getStringExtra("title"));
                page = intent.getStringExtra("pathUrl");
            }
        }
        assertEquals("3", pile);
        // The plain banner must open the same page.html on the test server that the web view test
        // loads.
        assertEquals(Harness.server().url() + "page.html", page);
        ViewGroup promotions = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_promotions)).getChildAt(0);
        Harness.waitFor(() -> promotions.getChildCount() == 1);
        promotions.getChildAt(0).performClick();
        // The single promotion banner must open pile 2, read from the same product_id extra.
        assertEquals("2", shadow.getNextStartedActivity().getStringExtra("product_id"));

        // the five shortcuts
        int[] ids = {R.id.ll_xiaoqu, R.id.ll_cdz, R.id.ll_jianjie, R.id.btn_communityMore, R.id.btn_chargingPileMore};
        // opens is parallel to ids: the two More buttons lead to the same list screens as the
        // first two shortcuts.
        Class<?>[] opens = {CommunityListActivity.class, ChargingPileListActivity.class, IntroductionActivity.class,
                CommunityListActivity.class, ChargingPileListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
            activity.findViewById(ids[i]).performClick();
            assertEquals(opens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        controller.destroy();
    }
}
