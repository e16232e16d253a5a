/*
 * Tests of the password reset screen. The first test registers a user, opens the reset screen from
 * login, asks for a code, and submits using the code the stub server issued. It then checks that
 * the old password is refused and the new one logs in. The second test walks through the screen's
 * refusal toasts one by one.
 */
package cn.obmerix.jumao.ui.activity;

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

import static cn.obmerix.jumao.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    /**
     * The server is kept so that submit can read the SMS code issued for the mobile.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    /** From login, a type-1 code resets the password; the old one then fails and the new one works. */
    @Test
    public void resetFromLoginThenOnlyTheNewPasswordWorks() {
        String mobile = Harness.register("old111");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<ForgetPasswordActivity> controller = Forms.open(login.get(), R.id.btn_forgetPassword, ForgetPasswordActivity.class);
        ForgetPasswordActivity activity = controller.get();
        // askCode types the mobile, taps get-code and waits until the countdown shows 60s.
        Forms.askCode(activity, Forms.NEW_PASSWORD, R.id.tv_getCode, mobile);
        // The form is filled with the mobile, the server's code and the new password typed twice.
        Forms.submit(activity, Forms.NEW_PASSWORD, R.id.btn_confirm, server, mobile, "new222");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        // The login screen opened earlier is reused to try the old password.
        LoginActivity loginActivity = login.get();
        Forms.fill(loginActivity, Forms.LOGIN, mobile, "old111");
        click(loginActivity.findViewById(R.id.btn_login));
        Harness.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.destroy();
        Harness.login(mobile, "new222");
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        ActivityController<ForgetPasswordActivity> controller = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        // Each toast's attempt is filled with one more field than the last. Attempt 0 taps
        // get-code with nothing filled. Attempts 1 to 4 submit with 0, 1, 2 and 3 fields filled.
        // Attempt 5 fills all four, with abc123 against abc124, so the passwords differ.
        Forms.refusals(controller.get(), Forms.NEW_PASSWORD, R.id.tv_getCode, R.id.btn_confirm,
                "请输入手机号!", "请输入手机号", "请输入验证码", "请输入新密码", "请输入确认密码", "两次输入的密码不一致");
        controller.destroy();
    }
}
