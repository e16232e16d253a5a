/*
 * Covers SettingActivity when logged in and when logged out. The logged-in test writes a 4096-byte
 * file into the cache directory and resumes the screen again to refresh the size. It then clears
 * the cache through the confirm dialog, logs out, and checks SPUtils and the button label on a new
 * instance. confirmDialog presses the positive button of the latest dialog and asserts that it
 * closed, so it must follow the click that opens a dialog.
 */
package cn.obmerix.jumao.ui.activity;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static cn.obmerix.jumao.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_pos));
        assertFalse(dialog.isShowing());
    }

    /** The cache size shows and clears, the version shows, and logout clears the user and the label. */
    @Test
    public void cacheVersionAndLogout() throws IOException {
        Harness.loginSeeded();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        File file = new File(activity.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 4096 zero bytes is 4 KB, so the size shown is expected to end in KB.
            out.write(new byte[4096]);
        }
        // Pausing and resuming makes the screen read the size again now that the file exists.
        controller.pause().resume();
        TextView cache = activity.findViewById(R.id.tv_cache);
        // The text itself is the failure message, so a wrong unit shows what was displayed.
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("KB"));
        assertEquals("V 1.0.0", ((TextView) activity.findViewById(R.id.tv_currentVersion)).getText().toString());

        click(activity.findViewById(R.id.ll_cache));
        confirmDialog();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size reads "0.00B" and the file written above is gone.
        assertEquals("0.00B", cache.getText().toString());
        assertFalse(file.exists());

        TextView logout = activity.findViewById(R.id.btn_logout);
        assertEquals("退出登录", logout.getText().toString());
        click(logout);
        confirmDialog();
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        // Logout leaves an empty token in SPUtils, not just islogin set to false.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(activity.isFinishing());
        controller.destroy();

        // A fresh instance reads the logged-out state, so the button now carries the login label.
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals("登录", ((TextView) controller.get().findViewById(R.id.btn_logout)).getText().toString());
        controller.destroy();
    }

    /** Logged out, the login label and feedback open the login screen. */
    @Test
    public void loggedOutActionsOpenLogin() {
        // This test never logs in, so the screen starts logged out.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        click(activity.findViewById(R.id.btn_logout));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Feedback also needs a session, so it leads to LoginActivity too.
        click(activity.findViewById(R.id.ll_feedback));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
