/*
 * Test of the customer service screen. It waits until the server's phone number appears, then
 * checks the QQ and WeChat fields. Tapping the phone row must show a toast and put the same number
 * on the clipboard.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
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

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactKeFuActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** The server's customer service contacts show; tapping the phone row copies the number. */
    @Test
    public void showsContactsAndCopiesThePhone() {
        ActivityController<ContactKeFuActivity> controller = Robolectric.buildActivity(ContactKeFuActivity.class).setup();
        ContactKeFuActivity activity = controller.get();
        TextView phone = activity.findViewById(R.id.tv_kf);
        // The fields fill from the server's response, so the test waits on the phone field before
        // reading the other two.
        Harness.waitFor(() -> "4008008000".equals(phone.getText().toString()));
        assertEquals("800800800", ((TextView) activity.findViewById(R.id.tv_qq)).getText().toString());
        assertEquals("jumao_kf", ((TextView) activity.findViewById(R.id.tv_wx)).getText().toString());

        activity.findViewById(R.id.ll_kf).performClick();
        // Pending main-looper tasks are run so the toast from the click is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("客服电话已复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the number that the screen displays.
        assertEquals("4008008000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        controller.destroy();
    }
}
