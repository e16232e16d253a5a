/*
 * Tests TwoPasswordActivity, which sets the pay password. In the first test, a freshly registered
 * and logged-in user opens it from AccountSecurityActivity, and the code request and submission go
 * through Forms with the PAY_PASSWORD form. The second test, run with a seeded login, checks only
 * the refusals.
 */
package cn.obmerix.jumao.ui.activity;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TwoPasswordActivityTest {
    /**
     * Kept from setUp for Forms.submit.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    /** Account security opens the pay password form; a type-2 code sets it. */
    @Test
    public void setFromAccountSecurity() {
        // A new account is registered and logged in so the pay password is set on a user with no
        // earlier state.
        String mobile = Harness.register("abc123");
        Harness.login(mobile, "abc123");
        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        ActivityController<TwoPasswordActivity> controller = Forms.open(security.get(), R.id.rl_twoPassword, TwoPasswordActivity.class);
        TwoPasswordActivity activity = controller.get();
        Forms.askCode(activity, Forms.PAY_PASSWORD, R.id.tv_getCode, mobile);
        // "888888" is submitted as the new pay password.
        Forms.submit(activity, Forms.PAY_PASSWORD, R.id.btn_confirm, server, mobile, "888888");
        assertEquals("二级密码设置成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        security.destroy();
    }

    /** Empty fields are refused on the screen; the screen leaves the mismatch to the server, whose message shows. */
    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        Harness.loginSeeded();
        ActivityController<TwoPasswordActivity> controller = Robolectric.buildActivity(TwoPasswordActivity.class).setup();
        Forms.refusals(controller.get(), Forms.PAY_PASSWORD, R.id.tv_getCode, R.id.btn_confirm,
                "请输入手机号", "请输入手机号", "请输入验证码", "请输入二级密码", "请输入确认密码", "两次输入的密码不一致");
        controller.destroy();
    }
}
