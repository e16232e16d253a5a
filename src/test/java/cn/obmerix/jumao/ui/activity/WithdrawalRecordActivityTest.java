/*
 * Makes a withdrawal of 200 with the seeded account, then opens the withdrawal records from the
 * wallet. It checks that the newest record is that withdrawal, still under review. It then
 * refreshes the list and pages through it until load-more is refused, and checks that the last
 * accepted page added no rows.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.DrawLogsBean;
import cn.obmerix.jumao.ui.adapter.WithdrawalRecordAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        Harness.loginSeeded();
    }

    /** A withdrawal just made is the first withdrawal record; paging ends on an empty page. */
    @Test
    public void recordsShowTheLatestWithdrawalAndPageToTheEnd() {
        ActivityController<WithdrawalActivity> draw = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        WithdrawalActivity drawing = draw.get();
        TextView available = drawing.findViewById(R.id.tv_ktxAmount);
        Harness.waitFor(() -> available.getText().length() > 0);
        ((EditText) drawing.findViewById(R.id.edit_txAmount)).setText("200");
        ((RadioButton) drawing.findViewById(R.id.rb_aliPay)).setChecked(true);
        ((EditText) drawing.findViewById(R.id.edit_twoPassword)).setText("123456");
        drawing.findViewById(R.id.btn_confirm).performClick();
        // The form finishing is taken as the server having accepted the withdrawal before the
        // records are read.
        Harness.waitFor(drawing::isFinishing);
        draw.destroy();

        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        wallet.get().findViewById(R.id.rl_withdrawalRecord).performClick();
        ActivityController<WithdrawalRecordActivity> controller = Robolectric.buildActivity(WithdrawalRecordActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup();
        WithdrawalRecordActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        WithdrawalRecordAdapter adapter = (WithdrawalRecordAdapter) list.getAdapter();
        Harness.waitFor(() -> adapter.getData().size() > 0);
        // Index 0 is expected to be the withdrawal made above, with its amount formatted to two
        // decimals.
        DrawLogsBean.ListBean first = adapter.getData().get(0);
        assertEquals("营收提现", first.getType_name());
        assertEquals("200.00", first.getAmount());
        assertEquals("审核中", first.getStatus_name());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Called with the record list's API path before any paging starts.
        Harness.failedLoadMoreIsAskedAgain(refresh, "api/app/draw_logs");
        assertTrue(Harness.pull(refresh, true));
        Harness.waitFor(() -> !refresh.isRefreshing());
        int rows = -1;
        // Each pull that is accepted stores the row count before its load is waited out. The cap
        // of 50 pages stops a list that never ends from looping forever.
        for (int pages = 0; pages < 50 && Harness.pull(refresh, false); pages++) {
            rows = adapter.getData().size();
            Harness.waitFor(() -> !refresh.isLoading());
        }
        // rows holds the size read before the last accepted load finished, so equality means that
        // page was empty. If no load-more was ever accepted, rows stays -1 and the check fails.
        assertFalse(Harness.pull(refresh, false));
        assertEquals(rows, adapter.getData().size());
        controller.destroy();
        wallet.destroy();
    }
}
