/*
 * Submits identity verification through VerifiedActivity, opened for a result from
 * AccountSecurityActivity. Storage permissions are granted and native graphics is used so Pictures
 * can tell image colors apart. The main test picks a front picture and then taps the back slot
 * while the front may still be uploading. It checks that each image lands in its own view before
 * submitting, then hands the result code back so the security screen shows its verified label. The
 * second test checks the local refusals in order, and that an upload made with a replaced token
 * leaves the front unset.
 */
package cn.obmerix.jumao.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.Pictures;
import cn.obmerix.jumao.R;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifiedActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void twoUploadedImagesGetVerified() throws Exception {
        // A new account starts unverified, which the label wait below relies on.
        Harness.loginNewAccount();
        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        TextView auth = security.get().findViewById(R.id.tv_mAuth);
        Harness.waitFor(() -> auth.getText().toString().equals("去认证"));
        Harness.click(security.get().findViewById(R.id.ll_verified));
        // Started for a result. Its intent is used both to build the form and to deliver the
        // result back.
        ShadowActivity.IntentForResult started = shadowOf(security.get()).getNextStartedActivityForResult();
        ActivityController<VerifiedActivity> controller = Robolectric.buildActivity(VerifiedActivity.class, started.intent).setup();
        VerifiedActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_realName)).setText("王五");
        ((EditText) activity.findViewById(R.id.edit_idNumber)).setText("110101199001011234");

        Pictures.add(800, 600, Color.GREEN);
        Harness.click(activity.findViewById(R.id.iv_positivePhoto));
        Pictures.pickNewest(activity);
        // the back is tapped while the front is still uploading: the front's picture stays the front's
        Harness.click(activity.findViewById(R.id.iv_negativePhoto));
        ImageView front = activity.findViewById(R.id.iv_positivePhoto);
        ImageView back = activity.findViewById(R.id.iv_negativePhoto);
        // The front view must turn green, while the back view must not show the front's picture.
        Harness.waitFor(() -> Pictures.shows(front, Color.GREEN));
        assertEquals(false, Pictures.shows(back, Color.GREEN));
        Harness.click(activity.findViewById(R.id.btn_confirm));
        // With only the front set, submitting asks for the back picture.
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());

        Pictures.add(800, 600, Color.YELLOW);
        // The back slot was the last one tapped, so this pick must fill the back view.
        Pictures.pickNewest(activity);
        Harness.waitFor(() -> Pictures.shows(back, Color.YELLOW));
        // The front keeps its picture after the back picture arrives.
        assertEquals(true, Pictures.shows(front, Color.GREEN));
        Harness.click(activity.findViewById(R.id.btn_confirm));
        Harness.waitFor(activity::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // The form's own result code goes to the security screen, whose label must then change to
        // the verified state.
        shadowOf(security.get()).receiveResult(started.intent, shadowOf(activity).getResultCode(), null);
        Harness.waitFor(() -> auth.getText().toString().equals("已认证"));
        controller.destroy();
        security.destroy();
    }

    @Test
    public void missingFieldsAndAFailedUploadAreToldApart() throws Exception {
        Harness.loginSeeded();
        ActivityController<VerifiedActivity> controller = Robolectric.buildActivity(VerifiedActivity.class).setup();
        VerifiedActivity activity = controller.get();
        // Each confirm stops at the first missing field, in this order: name, ID number, front
        // picture.
        Harness.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_realName)).setText("王五");
        Harness.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_idNumber)).setText("110101199001011234");
        Harness.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        SPUtils.getInstance().put("token", "expired"); // the session ends while the screen is open
        Pictures.add(800, 600, Color.GREEN);
        Harness.click(activity.findViewById(R.id.iv_positivePhoto));
        Pictures.pickNewest(activity);
        // The failed upload shows its toast, and the front stays unset, so submitting still asks
        // for the front picture.
        Harness.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        Harness.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }
}
