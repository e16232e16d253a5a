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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TwoPasswordActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fill(TwoPasswordActivity a, String phone, String code, String password, String confirm) {
        ((EditText) a.findViewById(R.id.met_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.met_code)).setText(code);
        ((EditText) a.findViewById(R.id.met_twoPassword)).setText(password);
        ((EditText) a.findViewById(R.id.met_confirmTwoPassword)).setText(confirm);
    }

    /** J11: account security opens the pay password form; a type-2 code sets it. */
    @Test
    public void setFromAccountSecurity() {
        String mobile = Harness.register("abc123");
        Harness.login(mobile, "abc123");
        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        click(security.get().findViewById(R.id.rl_twoPassword));
        Intent intent = shadowOf(security.get()).getNextStartedActivity();
        assertEquals(TwoPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<TwoPasswordActivity> controller = Robolectric.buildActivity(TwoPasswordActivity.class, intent).setup();
        TwoPasswordActivity activity = controller.get();
        TextView getCode = activity.findViewById(R.id.tv_getCode);
        fill(activity, mobile, "", "", "");
        click(getCode);
        Harness.waitFor(() -> "60s".equals(getCode.getText().toString()));
        fill(activity, mobile, server.smsCode(mobile), "888888", "888888");
        click(activity.findViewById(R.id.btn_confirm));
        Harness.waitFor(activity::isFinishing);
        assertEquals("二级密码设置成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        security.destroy();
    }

    /** Empty fields are refused on the screen; the screen leaves the mismatch to the server, whose message shows. */
    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        Harness.loginSeeded();
        ActivityController<TwoPasswordActivity> controller = Robolectric.buildActivity(TwoPasswordActivity.class).setup();
        TwoPasswordActivity activity = controller.get();
        View confirm = activity.findViewById(R.id.btn_confirm);
        click(activity.findViewById(R.id.tv_getCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "", "", "");
        click(confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "123456", "", "");
        click(confirm);
        assertEquals("请输入二级密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "123456", "654321", "");
        click(confirm);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "13800000000", "123456", "654321", "654320");
        click(confirm);
        Harness.waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
