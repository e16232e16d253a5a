package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fill(RegisterActivity a, String phone, String code, String password, String confirm) {
        ((EditText) a.findViewById(R.id.met_register_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.met_register_code)).setText(code);
        ((EditText) a.findViewById(R.id.met_register_password)).setText(password);
        ((EditText) a.findViewById(R.id.met_register_confirmPassword)).setText(confirm);
    }

    /** J7: login's register link; the code the server sent registers the number, and login then works. */
    @Test
    public void registerFromLoginThenLogIn() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get().findViewById(R.id.btn_register));
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        login.destroy();

        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        RegisterActivity activity = controller.get();
        TextView getCode = activity.findViewById(R.id.tv_getRegisterCode);
        String mobile = "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        fill(activity, mobile, "", "", "");
        click(getCode);
        Harness.waitFor(() -> "60s".equals(getCode.getText().toString()));
        assertEquals("短信验证码发送成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        fill(activity, mobile, server.smsCode(mobile), "abc123", "abc123");
        click(activity.findViewById(R.id.btn_register));
        Harness.waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        Harness.login(mobile, "abc123");
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        View register = activity.findViewById(R.id.btn_register);
        click(activity.findViewById(R.id.tv_getRegisterCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(register);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(activity, "13700000001", "", "", "");
        click(register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13700000001", "123456", "", "");
        click(register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13700000001", "123456", "abc123", "");
        click(register);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13700000001", "123456", "abc123", "abc124");
        click(register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }

    /** The server's refusals show as toasts: a registered number gets no code (the button works again), a wrong code registers nothing. */
    @Test
    public void serverRefusalsShowTheirMessages() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        TextView getCode = activity.findViewById(R.id.tv_getRegisterCode);
        fill(activity, "13800000000", "", "", "");
        click(getCode);
        Harness.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(getCode.isEnabled());

        fill(activity, "13700000002", "000000", "abc123", "abc123");
        click(activity.findViewById(R.id.btn_register));
        Harness.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
