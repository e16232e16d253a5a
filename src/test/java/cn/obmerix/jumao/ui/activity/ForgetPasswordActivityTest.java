package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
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

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fill(ForgetPasswordActivity a, String phone, String code, String password, String confirm) {
        ((EditText) a.findViewById(R.id.met_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.met_code)).setText(code);
        ((EditText) a.findViewById(R.id.met_newPassword)).setText(password);
        ((EditText) a.findViewById(R.id.met_confirmPassword)).setText(confirm);
    }

    /** J9: from login, a type-1 code resets the password; the old one then fails and the new one works. */
    @Test
    public void resetFromLoginThenOnlyTheNewPasswordWorks() {
        String mobile = Harness.register("old111");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get().findViewById(R.id.btn_forgetPassword));
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ForgetPasswordActivity> controller = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup();
        ForgetPasswordActivity activity = controller.get();
        TextView getCode = activity.findViewById(R.id.tv_getCode);
        fill(activity, mobile, "", "", "");
        click(getCode);
        Harness.waitFor(() -> "60s".equals(getCode.getText().toString()));
        fill(activity, mobile, server.smsCode(mobile), "new222", "new222");
        click(activity.findViewById(R.id.btn_confirm));
        Harness.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();

        LoginActivity loginActivity = login.get();
        ((EditText) loginActivity.findViewById(R.id.met_login_phone)).setText(mobile);
        ((EditText) loginActivity.findViewById(R.id.met_login_password)).setText("old111");
        click(loginActivity.findViewById(R.id.btn_login));
        Harness.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.destroy();
        Harness.login(mobile, "new222");
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        ActivityController<ForgetPasswordActivity> controller = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        ForgetPasswordActivity activity = controller.get();
        View confirm = activity.findViewById(R.id.btn_confirm);
        click(activity.findViewById(R.id.tv_getCode));
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        click(confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "", "", "");
        click(confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "123456", "", "");
        click(confirm);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "123456", "abc123", "");
        click(confirm);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "123456", "abc123", "abc124");
        click(confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
