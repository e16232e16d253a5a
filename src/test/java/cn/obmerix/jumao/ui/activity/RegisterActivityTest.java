/*
 * Registers a new number through RegisterActivity using the Forms helpers and the ApiServer from
 * Harness.server(), then logs in with that number. The tests also check the countdown on the
 * get-code button, the local refusals for empty or mismatched fields, and two server refusals
 * shown as toasts.
 */
package cn.obmerix.jumao.ui.activity;

import android.os.Looper;
import android.widget.TextView;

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

import java.time.Duration;

import stubserver.ApiServer;

import static cn.obmerix.jumao.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Kept from setUp because Forms.submit needs it to complete the registration.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    /** Login's register link; the code the server sent registers the number, and login then works. */
    @Test
    public void registerFromLoginThenLogIn() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<RegisterActivity> controller = Forms.open(login.get(), R.id.btn_register, RegisterActivity.class);
        RegisterActivity activity = controller.get();
        // The number is 137 followed by eight digits from the clock. A nanoTime/1000 of
        // 1234567890123 gives 67890123, so the number is 13767890123 and each run registers a
        // fresh one.
        String mobile = "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        TextView getCode = Forms.askCode(activity, Forms.REGISTER, R.id.tv_getRegisterCode, mobile);
        assertEquals("短信验证码发送成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(getCode.isEnabled());
        // Advancing the main looper by 61 seconds runs the countdown past its end. The button
        // should then show its original label and be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        Forms.submit(activity, Forms.REGISTER, R.id.btn_register, server, mobile, "abc123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        login.destroy();

        // Login runs only after both screens are destroyed, and it must mark the user as logged
        // in.
        Harness.login(mobile, "abc123");
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        Forms.refusals(controller.get(), Forms.REGISTER, R.id.tv_getRegisterCode, R.id.btn_register,
                "请输入手机号", "请输入手机号", "请输入验证码", "请输入密码", "请输入确认密码", "两次输入的密码不一致");
        controller.destroy();
    }

    /** The server's refusals show as toasts: a registered number gets no code (the button works again), a wrong code registers nothing. */
    @Test
    public void serverRefusalsShowTheirMessages() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        TextView getCode = activity.findViewById(R.id.tv_getRegisterCode);
        // 13800000000 is the seeded account's number, so the server is expected to refuse a code
        // for it.
        Forms.fill(activity, Forms.REGISTER, "13800000000");
        click(getCode);
        Harness.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The button stays enabled after the refusal, so no countdown has started.
        assertTrue(getCode.isEnabled());

        // The form is filled with a fresh number and "000000" as a code the server must reject.
        Forms.fill(activity, Forms.REGISTER, "13700000002", "000000", "abc123", "abc123");
        click(activity.findViewById(R.id.btn_register));
        Harness.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
