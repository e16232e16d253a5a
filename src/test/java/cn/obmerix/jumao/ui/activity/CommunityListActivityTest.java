/*
 * Robolectric test of the plot list. It waits for three plots and for the first row to be bound,
 * then checks that row's name and pile-count text. It also checks that a failed load-more is asked
 * again. Finally it taps the row and checks the extras of the detail intent.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.PlotListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityListActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void listShowsPlotsAndOpensOne() {
        ActivityController<CommunityListActivity> controller = Robolectric.buildActivity(CommunityListActivity.class).setup();
        CommunityListActivity activity = controller.get();
        assertEquals("小区", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Both conditions are needed: data of size 3 does not mean the first row has been laid out
        // and bound yet.
        Harness.waitFor(() -> adapter.getData().size() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("水岸花园", ((TextView) row.itemView.findViewById(R.id.tv_plotName)).getText().toString());
        // The row shows the plot's pile count after a fixed prefix, which is 2 for the first plot.
        assertEquals("充电桩：2", ((TextView) row.itemView.findViewById(R.id.tv_cdzNumber)).getText().toString());
        Harness.failedLoadMoreIsAskedAgain(activity.findViewById(R.id.refreshLayout), "api/app/plot_list");

        row.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("水岸花园", intent.getStringExtra("title"));
        // plotId is passed as the String "1", the form that CommunityDetailActivityTest starts its
        // screen with.
        assertEquals("1", intent.getStringExtra("plotId"));
        controller.destroy();
    }
}
