/*
 * Checks the bank card the detail screen shows after binding one. A new account binds a card
 * through BindBankCardActivity, AccountSecurityActivity is then opened until its card row reads as
 * bound, and tapping that row yields the intent that starts AccountDetailActivity. The detail
 * screen must show the same name, number and bank in its three lines, with the third visible,
 * under the bank-card title. Each screen is destroyed before the next is built; what passes
 * between them is the logged-in account and the captured intent.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void showsTheBoundBankCard() throws Exception {
        Harness.loginNewAccount();
        ActivityController<BindBankCardActivity> bind = Robolectric.buildActivity(BindBankCardActivity.class).setup();
        ((EditText) bind.get().findViewById(R.id.edit_realName)).setText("李四");
        ((EditText) bind.get().findViewById(R.id.edit_bankNo)).setText("6222000033334444");
        ((EditText) bind.get().findViewById(R.id.edit_bank)).setText("建设银行");
        Harness.click(bind.get().findViewById(R.id.btn_confirm));
        // Waiting for the form to finish means the bind request is done before the security screen
        // asks for the status.
        Harness.waitFor(() -> bind.get().isFinishing());
        bind.destroy();

        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        TextView bk = security.get().findViewById(R.id.tv_mBk);
        // Tapping the row before it reads bound would open the bind form instead of the detail
        // screen.
        Harness.waitFor(() -> bk.getText().toString().equals("已绑定"));
        Harness.click(security.get().findViewById(R.id.ll_bindBankcard));
        // The started intent carries the extras the detail screen needs, so it is replayed into
        // buildActivity rather than built by hand.
        Intent intent = shadowOf(security.get()).getNextStartedActivity();
        security.destroy();

        ActivityController<AccountDetailActivity> controller = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup();
        AccountDetailActivity activity = controller.get();
        TextView info1 = activity.findViewById(R.id.tv_accountInfo1);
        // The first line fills once the detail loads; after it matches, the other lines are read
        // directly.
        Harness.waitFor(() -> info1.getText().toString().equals("真实姓名：李四"));
        assertEquals("银行卡号：6222000033334444", ((TextView) activity.findViewById(R.id.tv_accountInfo2)).getText().toString());
        TextView info3 = activity.findViewById(R.id.tv_accountInfo3);
        assertEquals("开户行：建设银行", info3.getText().toString());
        assertEquals(View.VISIBLE, info3.getVisibility());
        assertEquals("绑定银行卡", activity.getBaseTitle().getText().toString());
        controller.destroy();
    }
}
