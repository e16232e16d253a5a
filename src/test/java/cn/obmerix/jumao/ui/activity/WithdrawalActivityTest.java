/*
 * Exercises the withdrawal form against the test server, with the seeded account logged in before
 * each test. The submit helper fills in amount, payment method and pay password, then presses
 * confirm. The cash helper reads the wallet's cash as a BigDecimal once it has loaded. One test
 * checks that an accepted withdrawal finishes the form and lowers the cash by exactly its amount.
 * Another checks that two refused requests leave the form open and the cash unchanged. The third
 * checks that with the network off, confirming only shows a message.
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        Harness.loginSeeded();
    }

    /** A withdrawal with the pay password is accepted and the wallet's cash falls by its amount. */
    @Test
    public void withdrawalLowersTheWalletCash() {
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        BigDecimal before = cash(wallet.get());
        wallet.get().findViewById(R.id.ll_withdrawal).performClick();
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup();
        WithdrawalActivity activity = controller.get();
        TextView available = activity.findViewById(R.id.tv_ktxAmount);
        Harness.waitFor(() -> available.getText().length() > 0);
        // The form's available amount must match the wallet's cash digit for digit, toPlainString
        // giving the same text the wallet shows.
        assertEquals("可取营收金额：¥" + before.toPlainString(), available.getText().toString());

        submit(activity, "100", "123456");
        // An accepted request finishes the form, so isFinishing serves as the sign that the server
        // answered.
        Harness.waitFor(activity::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        // The pause and resume pair is what the test relies on to make the wallet fetch its cash
        // again. The new value is read only after it differs from before, e.g. 1500.00 becoming
        // 1400.00.
        wallet.pause().resume();
        Harness.waitFor(() -> !cash(wallet.get()).equals(before));
        assertEquals(before.subtract(new BigDecimal(100)), cash(wallet.get()));
        wallet.destroy();
    }

    /** An amount above the cash and a wrong pay password are refused with the server's message; the cash stays. */
    @Test
    public void refusedWithdrawalsLeaveTheCash() {
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        WithdrawalActivity activity = controller.get();
        TextView available = activity.findViewById(R.id.tv_ktxAmount);
        Harness.waitFor(() -> available.getText().length() > 0);
        // The greedy .* cuts the label up to its last yen sign, leaving only the number.
        BigDecimal cash = new BigDecimal(available.getText().toString().replaceFirst(".*¥", ""));
        // Rounds the cash down to whole hundreds and adds one hundred. For example, cash 1234.56
        // gives intValue 1234, then 12 + 1 = 13, so 1300, a multiple of 100 above the cash.
        String above = String.valueOf((cash.intValue() / 100 + 1) * 100); // passes the screen's own checks

        submit(activity, above, "123456");
        Harness.waitFor(() -> "可用余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // This amount is within the cash, so the wrong pay password is the only cause left for a
        // refusal.
        submit(activity, "100", "654321");
        Harness.waitFor(() -> "二级密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        controller.destroy();

        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        // A fresh wallet built after both refusals must show the same cash that was read before
        // them.
        assertEquals(cash, cash(wallet.get()));
        wallet.destroy();
    }

    /** Offline the limits can't load: typing an amount and confirming ask to try later, and nothing is sent. */
    @Test
    public void withoutLimitsNothingIsSent() {
        // The network is switched off before the form is built, so its setup loads run offline.
        Harness.network(false);
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        Harness.waitFor(() -> "网络不可用,请检查你的网络".equals(ShadowToast.getTextOfLatestToast()));
        submit(controller.get(), "100", "123456");
        // There is no wait here: the message must already be the latest toast right after the
        // click.
        assertEquals("网络访问错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        controller.destroy();
    }

    /**
     * Checks the alipay radio on every call so that a payment method is chosen each time before
     * confirm is clicked.
     */
    private static void submit(WithdrawalActivity activity, String amount, String payPassword) {
        ((EditText) activity.findViewById(R.id.edit_txAmount)).setText(amount);
        ((RadioButton) activity.findViewById(R.id.rb_aliPay)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edit_twoPassword)).setText(payPassword);
        activity.findViewById(R.id.btn_confirm).performClick();
    }

    /** The wallet's cash once it has loaded. */
    private static BigDecimal cash(WalletActivity wallet) {
        TextView cash = wallet.findViewById(R.id.tv_txMoney);
        Harness.waitFor(() -> cash.getText().length() > 0);
        // substring(1) drops the leading yen sign, so the text must start with exactly that one
        // character.
        return new BigDecimal(cash.getText().toString().substring(1));
    }
}
