/*
 * Drives the wallet screen under Robolectric, with Harness.server() called before each test. The
 * first test reaches the wallet the way a user does, from the mine tab of MainActivity. It then
 * reads the amounts and checks that each of four rows starts the matching activity. The second
 * test logs in a newly registered account and checks that a withdrawal attempt is sent elsewhere.
 * Both tests destroy every controller they build, the main screen included.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** The mine tab's wallet row opens the wallet, which shows the server's amounts and opens each record screen. */
    @Test
    public void walletShowsItsAmountsAndRowsOpenTheirScreens() {
        Harness.loginSeeded();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((android.view.ViewGroup) main.get().findViewById(R.id.bottom_navigationBar)).getChildAt(2).performClick();
        MyFragment.getInstance().getView().findViewById(R.id.rl_wallet).performClick();
        // The click only records an intent on the shadow, so the wallet is built by hand from that
        // same intent below.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        WalletActivity activity = controller.get();
        TextView cash = activity.findViewById(R.id.tv_txMoney);
        // The amounts arrive from the server after setup, so waitFor is handed the condition that
        // the cash text is non-empty before any amount is read.
        Harness.waitFor(() -> cash.getText().length() > 0);
        // Both cash and principal must be a yen sign, whole digits, a dot and exactly two
        // decimals, e.g. ¥1234.50.
        assertTrue(cash.getText().toString().matches("¥\\d+\\.\\d\\d"));
        TextView principal = activity.findViewById(R.id.tv_principal);
        assertTrue(principal.getText().toString().matches("¥\\d+\\.\\d\\d"));
        double frost = Double.parseDouble(((TextView) activity.findViewById(R.id.tv_frost)).getText().toString());
        double capital = Double.parseDouble(((TextView) activity.findViewById(R.id.tv_capital)).getText().toString());
        // Capital must equal frozen plus principal, with principal's leading yen sign cut off by
        // substring(1). For example, frost 100.00 and principal ¥900.00 need capital 1000.00,
        // within 0.001.
        assertEquals(frost + Double.parseDouble(principal.getText().toString().substring(1)), capital, 0.001);

        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], so both
        // must keep the same order and length.
        int[] rows = {R.id.ll_withdrawal, R.id.ll_principalRedemption, R.id.rl_withdrawalRecord, R.id.rl_earningsRecord};
        Class<?>[] screens = {WithdrawalActivity.class, PrincipalRedemptionActivity.class, WithdrawalRecordActivity.class, IncomeRecordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the main looper runs
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        controller.destroy();
        main.destroy();
    }

    /** An account not yet verified is told so and sent to account security instead of withdrawing. */
    @Test
    public void unverifiedAccountIsSentToAccountSecurity() {
        // Unlike the seeded account, this newly registered one is expected to show ¥0.00 and to be
        // unverified.
        Harness.login(Harness.register("123456"), "123456");
        // Built without an intent, unlike the first test, because the wallet is expected to load
        // its amounts with no extras.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = controller.get();
        TextView cash = activity.findViewById(R.id.tv_txMoney);
        Harness.waitFor(() -> cash.getText().length() > 0);
        assertEquals("¥0.00", cash.getText().toString());

        activity.findViewById(R.id.ll_withdrawal).performClick();
        ShadowLooper.idleMainLooper();
        // The toast is checked before the redirect, and both only after the looper has idled so
        // the click's handler has run.
        assertEquals("请完成实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountSecurityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
