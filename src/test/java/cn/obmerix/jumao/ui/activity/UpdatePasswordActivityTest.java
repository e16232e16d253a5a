/*
 * Changes a password through UpdatePasswordActivity, opened from AccountSecurityActivity, then
 * proves the change by logging in with the new password. A successful change sets RESULT_OK and
 * clears islogin. Passing that result back to the security screen must finish that screen too.
 */
package cn.obmerix.jumao.ui.activity;

import android.app.Activity;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {
    /**
     * Kept from setUp for Forms.submit.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    /** Account security opens the change; it logs the user out, closes both screens, and the new password logs in. */
    @Test
    public void changeFromAccountSecurityThenLogInWithTheNewPassword() {
        // A new account with the password "old111" is used, so the seeded user's password is left
        // untouched.
        String mobile = Harness.register("old111");
        Harness.login(mobile, "old111");
        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        ActivityController<UpdatePasswordActivity> controller = Forms.open(security.get(), R.id.rl_updatePassword, UpdatePasswordActivity.class);
        UpdatePasswordActivity activity = controller.get();
        Forms.askCode(activity, Forms.NEW_PASSWORD, R.id.tv_getCode, mobile);
        Forms.submit(activity, Forms.NEW_PASSWORD, R.id.btn_confirm, server, mobile, "new222");
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is what the security screen reacts to below.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        controller.destroy();
        // The result is handed to the security screen with receiveResult after the child is
        // destroyed, and it must make that screen finish.
        shadowOf(security.get()).receiveResult(activity.getIntent(), Activity.RESULT_OK, null);
        assertTrue(security.get().isFinishing());
        security.destroy();

        // Logging in with "new222" must work after the old session was cleared.
        Harness.login(mobile, "new222");
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        ActivityController<UpdatePasswordActivity> controller = Robolectric.buildActivity(UpdatePasswordActivity.class).setup();
        Forms.refusals(controller.get(), Forms.NEW_PASSWORD, R.id.tv_getCode, R.id.btn_confirm,
                "请输入手机号", "请输入手机号", "请输入验证码", "请输入新密码", "请输入确认密码", "两次输入的密码不一致");
        controller.destroy();
    }
}
