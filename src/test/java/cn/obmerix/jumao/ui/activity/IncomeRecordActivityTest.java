/*
 * Test of the income records screen, opened from the wallet while logged in as the seeded user. It
 * checks that every day row has details and that dates fall strictly from row to row. It then
 * checks that the first row's nested list shows that day's entries, and that a failed load-more is
 * asked again.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.v7.widget.RecyclerView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.EarnLogsBean;
import cn.obmerix.jumao.ui.adapter.IncomeRecordAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeRecordActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        // The records belong to the logged-in user, so each test logs in before opening the
        // wallet.
        Harness.loginSeeded();
    }

    /** The wallet's income records list one row per day, newest first, each with that day's earnings. */
    @Test
    public void incomeRecordsAreGroupedByDay() {
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        wallet.get().findViewById(R.id.rl_earningsRecord).performClick();
        ActivityController<IncomeRecordActivity> controller = Robolectric.buildActivity(IncomeRecordActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_list);
        IncomeRecordAdapter adapter = (IncomeRecordAdapter) list.getAdapter();
        Harness.waitFor(() -> adapter.getData().size() > 0);
        List<EarnLogsBean.ListBean> days = adapter.getData();
        for (int i = 0; i < days.size(); i++) {
            assertFalse(days.get(i).getDetails().isEmpty());
            if (i > 0) {
                // Dates are compared as strings and must be strictly greater, so two rows with the
                // same date fail the check.
                assertTrue(days.get(i - 1).getDate().compareTo(days.get(i).getDate()) > 0);
            }
        }
        Harness.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Each day row holds its own nested list of that day's entries.
        RecyclerView firstDay = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_allEarnLogs);
        // The nested list's item count must match the day's details.
        assertTrue(firstDay.getAdapter().getItemCount() == days.get(0).getDetails().size());
        Harness.failedLoadMoreIsAskedAgain(controller.get().findViewById(R.id.refreshLayout), "api/app/all_earn_logs");
        controller.destroy();
        wallet.destroy();
    }
}
