/*
 * Follows the purchase flow from the main screen's third tab into MyUsufructActivity, then into
 * one purchase's detail screen and its income records. Each screen is built from the Intent that
 * the previous screen recorded as its next started activity, so the steps must run in this order.
 * The controllers are destroyed at the end, innermost first. The first row of the running tab is
 * carried through the whole flow: its id goes into the detail intent, its plot name and end date
 * must show on the detail screen, and its product number must match every income log.
 */
package cn.obmerix.jumao.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.bean.SingleEarnLogsBean;
import cn.obmerix.jumao.ui.adapter.MyUsufructFragmentAdapter;
import cn.obmerix.jumao.ui.adapter.SingleIncomeRecordAdapter;
import cn.obmerix.jumao.ui.fragment.MineChildFragment.MyUsufructFragment;
import cn.obmerix.jumao.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyUsufructActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        // Login happens here, before any activity is built, so every screen below starts with a
        // session.
        Harness.loginSeeded();
    }

    /** Both tabs list the purchases; a row opens its detail, whose map chooser and income records work. */
    @Test
    public void purchasesOpenTheirDetailAndIncomeRecords() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottom_navigationBar)).getChildAt(2).performClick();
        MyFragment.getInstance().getView().findViewById(R.id.rl_usufruct).performClick();
        ActivityController<MyUsufructActivity> controller = Robolectric.buildActivity(MyUsufructActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        MyUsufructActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("运行中", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期", tabs.getTabAt(1).getText().toString());
        // The fragment manager can hold other fragments too, so only MyUsufructFragment pages are
        // kept. Their order in getFragments is taken as tab order, with the running tab first.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyUsufructFragment) pages.add(fragment);
        }
        assertEquals(2, pages.size());
        RecyclerView running = pages.get(0).getView().findViewById(R.id.recycleView);
        RecyclerView expired = pages.get(1).getView().findViewById(R.id.recycleView);
        MyUsufructFragmentAdapter runningAdapter = (MyUsufructFragmentAdapter) running.getAdapter();
        MyUsufructFragmentAdapter expiredAdapter = (MyUsufructFragmentAdapter) expired.getAdapter();
        // Both lists load asynchronously. Waiting for both keeps the reads that follow from seeing
        // empty data.
        Harness.waitFor(() -> runningAdapter.getData().size() > 0 && expiredAdapter.getData().size() > 0);
        // This is seconds since the epoch, the unit getEtime is compared in. A running row must
        // end after now, and an expired row at or before it.
        long now = System.currentTimeMillis() / 1000;
        EarnListBean.ListBean row = runningAdapter.getData().get(0);
        assertTrue(row.getEtime() > now);
        assertTrue(expiredAdapter.getData().get(0).getEtime() <= now);
        // The helper gets the running tab's refresh layout and the request path whose failed
        // load-more it exercises.
        Harness.failedLoadMoreIsAskedAgain(pages.get(0).getView().findViewById(R.id.refreshLayout), "api/app/earn_list");

        // The RecyclerView may not have laid out the holder for position 0 yet, so the test waits
        // instead of reading it at once.
        Harness.waitFor(() -> running.findViewHolderForAdapterPosition(0) != null);
        running.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The detail screen is keyed by the row id, which is sent as a String extra made with
        // String.valueOf.
        assertEquals(String.valueOf(row.getId()), intent.getStringExtra("id"));
        ActivityController<MyUsufructDetailActivity> detail = Robolectric.buildActivity(MyUsufructDetailActivity.class, intent).setup();
        MyUsufructDetailActivity detailActivity = detail.get();
        TextView plot = detailActivity.findViewById(R.id.tv_cdzPlotName);
        // The plot name fills in only after the detail loads, so empty text means the data is
        // still loading.
        Harness.waitFor(() -> plot.getText().length() > 0);
        assertEquals(row.getPlot_name(), plot.getText().toString());
        assertEquals("截止日期：" + row.getEnd_date(), ((TextView) detailActivity.findViewById(R.id.tv_cdzCutoffTime)).getText().toString());

        detailActivity.findViewById(R.id.tv_cdzPlotAddress).performClick(); // the view its binding listens on
        // The sheet opened by that click is the latest dialog, and its lLayout_content holds the
        // choices.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup items = sheet.findViewById(R.id.lLayout_content);
        // Choosing item 1 with no such map app present is expected to show the install prompt
        // toast and dismiss the sheet.
        items.getChildAt(1).performClick();
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        // ll_rightView opens the income records. The Intent it starts is checked by class name and
        // then used to build SingleIncomeRecordActivity.
        detailActivity.findViewById(R.id.ll_rightView).performClick();
        Intent records = shadowOf(detailActivity).getNextStartedActivity();
        assertEquals(SingleIncomeRecordActivity.class.getName(), records.getComponent().getClassName());
        ActivityController<SingleIncomeRecordActivity> single = Robolectric.buildActivity(SingleIncomeRecordActivity.class, records).setup();
        RecyclerView list = single.get().findViewById(R.id.rv_list);
        SingleIncomeRecordAdapter logs = (SingleIncomeRecordAdapter) list.getAdapter();
        Harness.waitFor(() -> logs.getData().size() > 0);
        // Every loaded log must carry the clicked row's product number, so the records screen
        // shows only that purchase's income.
        for (SingleEarnLogsBean.ListBean log : logs.getData()) {
            assertEquals(row.getProduct_number(), log.getProduct_number());
        }
        Harness.failedLoadMoreIsAskedAgain(single.get().findViewById(R.id.refreshLayout), "api/app/earn_logs");
        // Controllers are destroyed in the reverse of the order they were opened.
        single.destroy();
        detail.destroy();
        controller.destroy();
        main.destroy();
    }
}
