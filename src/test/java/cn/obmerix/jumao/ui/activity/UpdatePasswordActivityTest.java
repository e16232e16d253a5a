package cn.obmerix.jumao.ui.activity;

import android.app.Activity;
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
public class UpdatePasswordActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fill(UpdatePasswordActivity a, String phone, String code, String password, String confirm) {
        ((EditText) a.findViewById(R.id.met_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.met_code)).setText(code);
        ((EditText) a.findViewById(R.id.met_newPassword)).setText(password);
        ((EditText) a.findViewById(R.id.met_confirmPassword)).setText(confirm);
    }

    /** J10: account security opens the change; it logs the user out, closes both screens, and the new password logs in. */
    @Test
    public void changeFromAccountSecurityThenLogInWithTheNewPassword() {
        String mobile = Harness.register("old111");
        Harness.login(mobile, "old111");
        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        click(security.get().findViewById(R.id.rl_updatePassword));
        Intent intent = shadowOf(security.get()).getNextStartedActivity();
        assertEquals(UpdatePasswordActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<UpdatePasswordActivity> controller = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup();
        UpdatePasswordActivity activity = controller.get();
        TextView getCode = activity.findViewById(R.id.tv_getCode);
        fill(activity, mobile, "", "", "");
        click(getCode);
        Harness.waitFor(() -> "60s".equals(getCode.getText().toString()));
        fill(activity, mobile, server.smsCode(mobile), "new222", "new222");
        click(activity.findViewById(R.id.btn_confirm));
        Harness.waitFor(activity::isFinishing);
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        controller.destroy();
        shadowOf(security.get()).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(security.get().isFinishing());
        security.destroy();

        Harness.login(mobile, "new222");
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void emptyFieldsAndMismatchGiveTheirToasts() {
        ActivityController<UpdatePasswordActivity> controller = Robolectric.buildActivity(UpdatePasswordActivity.class).setup();
        UpdatePasswordActivity activity = controller.get();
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
