/*
 * Opens the community tab of MainActivity against the test server and checks the plot list. The
 * first page must hold three plots, and paging must stop on an empty second page. A refresh must
 * keep three rows, and a click must open the plot's detail screen with its title and id. Last, the
 * main screen is destroyed and a new one built, and CommunityFragment.getInstance() must then give
 * a different fragment that loads its own list.
 */
package cn.obmerix.jumao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.ui.activity.CommunityDetailActivity;
import cn.obmerix.jumao.ui.activity.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void communityTabPagesPlotsAndOpensOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.bottom_navigationBar)).getChildAt(1).performClick();
        View root = CommunityFragment.getInstance().getView();
        RecyclerView list = root.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        Harness.waitFor(() -> adapter.getData().size() == 3);
        // Index 2 is the third plot of page one, and its name, address and pile count come from
        // the server's seeded data.
        PlotListBean.ListBean plot = (PlotListBean.ListBean) adapter.getData().get(2);
        assertEquals("星河湾", plot.getName());
        assertEquals("星海广场6号", plot.getAddress());
        assertEquals(2, plot.getCdz_num());

        // page 2 is empty: the list stays and ends; a refresh loads page 1 again
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // The first load-more pull is accepted and the next is refused after the empty page, so
        // the count stays 3 throughout.
        assertTrue(Harness.pull(refresh, false));
        Harness.waitFor(() -> !refresh.isLoading());
        assertEquals(3, adapter.getData().size());
        assertFalse(Harness.pull(refresh, false));
        assertTrue(Harness.pull(refresh, true));
        Harness.waitFor(() -> !refresh.isRefreshing());
        assertEquals(3, adapter.getData().size());

        Harness.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // The click waits for row 2's holder to be bound, since a row not yet laid out has no
        // itemView.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("星河湾", intent.getStringExtra("title"));
        // The plot id travels as a string extra, so id 3 is compared as the text "3".
        assertEquals("3", intent.getStringExtra("plotId"));
        // Called with the plot list's API path after the list has already ended.
        Harness.failedLoadMoreIsAskedAgain(refresh, "api/app/plot_list");
        // Kept so it can be compared by identity with the fragment the next main screen shows.
        CommunityFragment used = CommunityFragment.getInstance();
        controller.destroy();

        // a main screen opened later has its own tab, listing from page 1 again
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.bottom_navigationBar)).getChildAt(1).performClick();
        assertNotSame(used, CommunityFragment.getInstance());
        BaseQuickAdapter again = (BaseQuickAdapter) ((RecyclerView) CommunityFragment.getInstance().getView().findViewById(R.id.rv_list)).getAdapter();
        // The new tab's adapter must fill to three rows on its own.
        Harness.waitFor(() -> again.getData().size() == 3);
        controller.destroy();
    }
}
