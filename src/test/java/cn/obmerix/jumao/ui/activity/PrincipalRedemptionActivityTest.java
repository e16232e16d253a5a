/*
 * Tests PrincipalRedemptionActivity as reached from WalletActivity. The amount it offers must
 * equal the wallet's principal, and a redemption of 100 must lower that principal by exactly 100
 * once the wallet resumes. The principal helper waits for the wallet's tv_principal text, drops
 * its first character and parses the rest. An offline run checks that confirming without loaded
 * limits shows a toast and keeps the screen open.
 */
package cn.obmerix.jumao.ui.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrincipalRedemptionActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        Harness.loginSeeded();
    }

    /** The wallet's redemption row shows the expired principal; a redemption is applied and lowers it. */
    @Test
    public void redemptionLowersTheExpiredPrincipal() {
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        // Read before the redemption screen opens. It is compared with the screen's available
        // amount and with the value after the redemption.
        BigDecimal before = principal(wallet.get());
        wallet.get().findViewById(R.id.ll_principalRedemption).performClick();
        ActivityController<PrincipalRedemptionActivity> controller = Robolectric.buildActivity(PrincipalRedemptionActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup();
        PrincipalRedemptionActivity activity = controller.get();
        TextView available = activity.findViewById(R.id.tv_kshAmount);
        Harness.waitFor(() -> available.getText().length() > 0);
        // toPlainString keeps the plain decimal form that the label is expected to show.
        assertEquals("可取购买金额：¥" + before.toPlainString(), available.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_txAmount)).setText("100");
        ((RadioButton) activity.findViewById(R.id.rb_aliPay)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edit_twoPassword)).setText("123456");
        activity.findViewById(R.id.btn_confirm).performClick();
        // The screen finishing marks a successful request.
        Harness.waitFor(activity::isFinishing);
        assertEquals("购买到期申请成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        // Pausing and resuming is expected to make the wallet reload. The wait ends when the
        // principal changes.
        wallet.pause().resume();
        Harness.waitFor(() -> !principal(wallet.get()).equals(before));
        // For example, a principal of 500.00 must become 400.00. BigDecimal.equals also compares
        // scale, so the shown text must keep the same number of decimals.
        assertEquals(before.subtract(new BigDecimal(100)), principal(wallet.get()));
        wallet.destroy();
    }

    /** Offline the limits can't load: typing an amount and confirming ask to try later, and nothing is sent. */
    @Test
    public void withoutLimitsNothingIsSent() {
        // The network is turned off before the activity is built, so its first load fails.
        Harness.network(false);
        ActivityController<PrincipalRedemptionActivity> controller = Robolectric.buildActivity(PrincipalRedemptionActivity.class).setup();
        PrincipalRedemptionActivity activity = controller.get();
        Harness.waitFor(() -> "网络不可用,请检查你的网络".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.edit_txAmount)).setText("100");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("网络访问错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
        controller.destroy();
    }

    private static BigDecimal principal(WalletActivity wallet) {
        TextView principal = wallet.findViewById(R.id.tv_principal);
        Harness.waitFor(() -> principal.getText().length() > 0);
        // substring(1) drops the leading currency sign, so "¥1500.00" gives 1500.00.
        return new BigDecimal(principal.getText().toString().substring(1));
    }
}
