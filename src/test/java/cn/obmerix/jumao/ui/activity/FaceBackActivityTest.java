/*
 * Tests of the feedback screen. One test opens the screen from settings while logged in, sends
 * text, and expects the screen to finish with the success toast. The other sends only whitespace
 * and expects a refusal toast with the screen still open.
 */
package cn.obmerix.jumao.ui.activity;

import android.widget.EditText;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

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

@RunWith(RobolectricTestRunner.class)
public class FaceBackActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** Settings opens feedback; the text is sent and the screen closes. */
    @Test
    public void sendFeedbackFromSettings() {
        // The test logs in first so that the feedback is sent as the seeded user.
        Harness.loginSeeded();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Forms.open taps ll_feedback, checks the started intent's target, and builds the feedback
        // screen from that same intent.
        ActivityController<FaceBackActivity> controller = Forms.open(settings.get(), R.id.ll_feedback, FaceBackActivity.class);
        FaceBackActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_faceBack)).setText("充电桩收益到账很快");
        click(activity.findViewById(R.id.btn_confirm));
        // Finishing is the sign that the server accepted the feedback; the toast is read only
        // after it.
        Harness.waitFor(activity::isFinishing);
        assertEquals("您的意见反馈成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        settings.destroy();
    }

    @Test
    public void emptyTextGivesTheToast() {
        ActivityController<FaceBackActivity> controller = Robolectric.buildActivity(FaceBackActivity.class).setup();
        FaceBackActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_faceBack)).setText("  ");
        click(activity.findViewById(R.id.btn_confirm));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        // The refusal must leave the screen open.
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
