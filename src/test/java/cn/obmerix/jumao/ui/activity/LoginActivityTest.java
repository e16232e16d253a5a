/*
 * Robolectric tests of the login screen. One test reaches login from the avatar on the main
 * screen's mine tab; a successful login must store the login flag and token in SPUtils and close
 * the screen. Other tests check that a wrong password shows the server's message and leaves the
 * user logged out, and that empty fields give their toasts. The last checks that the toggle shows
 * and masks the password without changing its text.
 */
package cn.obmerix.jumao.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ToggleButton;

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

import static cn.obmerix.jumao.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** The mine tab's avatar asks for login; logging in stores the token and the flag and closes. */
    @Test
    public void avatarOpensLoginWhichStoresTheUserAndCloses() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Child 2 of the bottom bar is tapped first, so the avatar belongs to the tab that is then
        // showing.
        click(((android.view.ViewGroup) main.get().findViewById(R.id.bottom_navigationBar)).getChildAt(2));
        ActivityController<LoginActivity> controller = Forms.open(main.get(), R.id.iv_avatar, LoginActivity.class);
        LoginActivity activity = controller.get();
        // This account must exist on the stub server with password 123456; the wrong-password test
        // uses the same number with 654321.
        Forms.fill(activity, Forms.LOGIN, "13800000000", "123456");
        click(activity.findViewById(R.id.btn_login));
        Harness.waitFor(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
        // A successful login must leave a nonempty token as well as the flag.
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        controller.destroy();
        main.destroy();
    }

    /** A wrong password shows the server's message and leaves the user logged out. */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        Forms.fill(activity, Forms.LOGIN, "13800000000", "654321");
        click(activity.findViewById(R.id.btn_login));
        // The message comes from the server's reply, so the test waits for it.
        Harness.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        controller.destroy();
    }

    @Test
    public void emptyFieldsGiveTheirToasts() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        click(activity.findViewById(R.id.btn_login));
        // No wait is needed here because the toast comes from the screen's own check of the empty
        // field.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A single space must count as empty, so the password is trimmed; the phone is filled so
        // that the password check is reached.
        Forms.fill(activity, Forms.LOGIN, "13800000000", " ");
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void toggleShowsAndMasksThePassword() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        EditText password = activity.findViewById(R.id.met_login_password);
        ToggleButton toggle = activity.findViewById(R.id.togglePwd);
        password.setText("secret");
        // The first tap shows the password as plain text and the second masks it again.
        click(toggle);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Switching the transformation twice must leave the typed text unchanged.
        assertEquals("secret", password.getText().toString());
        controller.destroy();
    }
}
