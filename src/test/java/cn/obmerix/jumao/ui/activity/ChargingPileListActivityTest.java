/*
 * Robolectric test of the charging-pile list screen, run against the stub API server that
 * Harness.server prepares before each test. The single test first reads the unfiltered list. It
 * then drives the title-bar popup menu through the filter helper. That helper empties the adapter,
 * picks a menu row and waits for new data, so each count comes from a fresh query. Next the test
 * exercises refresh and load-more on the SmartRefreshLayout, and finally taps the first row to
 * check the extras in the detail intent.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.ui.adapter.ChargingPileAdapter;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingPileListActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** All piles, the filter menu re-queries and retitles, refresh, paging to the end, a pile opens its detail. */
    @Test
    public void filtersPagesAndOpensAPile() {
        ActivityController<ChargingPileListActivity> controller = Robolectric.buildActivity(ChargingPileListActivity.class).setup();
        ChargingPileListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        ChargingPileAdapter adapter = (ChargingPileAdapter) list.getAdapter();
        TextView title = activity.findViewById(R.id.tv_title);
        // The list fills asynchronously, so reading its size before this wait could give zero.
        Harness.waitFor(() -> adapter.getData().size() > 0);
        int all = adapter.getData().size();
        assertEquals("全部", title.getText().toString());

        int unsold = filter(activity, adapter, 0, "未购", 0);
        int sold = filter(activity, adapter, 1, "已购", 1);
        // Unbought (status 0) plus bought (status 1) must equal the unfiltered count, so no pile
        // may fall in neither filter or in both. For example, 5 piles with 2 bought gives 3 + 2 =
        // 5.
        assertEquals(all, unsold + sold);
        filter(activity, adapter, 2, "全部", -1);
        assertEquals(all, adapter.getData().size());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // After the retried load-more the list counts as ended, which is why a filter is picked
        // again before more pulls.
        Harness.failedLoadMoreIsAskedAgain(refresh, "api/app/cdz_list");
        // the list has ended; a new filter starts a list that loads more again
        filter(activity, adapter, 2, "全部", -1);
        // Pulls with false are load-more pulls, as the isLoading wait shows, and true are
        // refreshes. Each must be accepted here because the filter restarted paging.
        assertTrue(Harness.pull(refresh, false));
        Harness.waitFor(() -> !refresh.isLoading());
        // Emptying the adapter first means the size check after the refresh proves the refresh
        // refilled the list rather than keeping old rows.
        adapter.setNewData(null);
        assertTrue(Harness.pull(refresh, true));
        Harness.waitFor(() -> !refresh.isRefreshing());
        assertEquals(all, adapter.getData().size());
        // Every pile is already shown, so this load-more adds nothing and the size stays all; the
        // next pull is then refused because the list is marked ended.
        assertTrue(Harness.pull(refresh, false));
        Harness.waitFor(() -> !refresh.isLoading());
        assertEquals(all, adapter.getData().size());
        assertFalse(Harness.pull(refresh, false));

        // The list is measured and laid out in a 1080x1920 box so that a row view exists for
        // getChildAt(0) to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        CdzListBean.ListBean first = adapter.getData().get(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargingPileDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.getName(), intent.getStringExtra("cdzName"));
        // The detail screen takes the name as cdzName and the numeric id as a String under
        // product_id, hence String.valueOf.
        assertEquals(String.valueOf(first.getId()), intent.getStringExtra("product_id"));
        controller.destroy();
    }

    /** Picks a menu row; checks the title and that every pile shown has the status (-1: any). */
    private int filter(ChargingPileListActivity activity, ChargingPileAdapter adapter, int row, String label, int status) {
        // The popup opened by ll_rightView is fetched as the application's latest popup window.
        activity.findViewById(R.id.ll_rightView).performClick();
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // Clearing before the row click means the wait below passes only once the filtered query's
        // data arrives, not on the old list.
        adapter.setNewData(null);
        ((ViewGroup) menu.getContentView()).getChildAt(row).performClick();
        assertFalse(menu.isShowing());
        assertEquals(label, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Harness.waitFor(() -> adapter.getData().size() > 0);
        List<CdzListBean.ListBean> data = adapter.getData();
        for (CdzListBean.ListBean pile : data) {
            // A pile counts as bought when buyer_id is nonzero. A status of -1 skips the check, so
            // every pile passes.
            assertTrue(status == -1 || (pile.getBuyer_id() != 0 ? 1 : 0) == status);
        }
        return data.size();
    }
}
