package cn.obmerix.jumao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of the login and SMS-code screens share; the field ids go in the order the screens ask for them. */
final class Forms {
    static final int[] LOGIN = {R.id.met_login_phone, R.id.met_login_password};
    static final int[] REGISTER = {R.id.met_register_phone, R.id.met_register_code, R.id.met_register_password, R.id.met_register_confirmPassword};
    static final int[] NEW_PASSWORD = {R.id.met_phone, R.id.met_code, R.id.met_newPassword, R.id.met_confirmPassword};
    static final int[] PAY_PASSWORD = {R.id.met_phone, R.id.met_code, R.id.met_twoPassword, R.id.met_confirmTwoPassword};

    private Forms() {
    }

    /** Taps the entry and starts the screen it opened, which must be of the type given. */
    static <T extends Activity> ActivityController<T> open(Activity from, int entry, Class<T> type) {
        Harness.click(from.findViewById(entry));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Types the values into the first fields, one each. */
    static void fill(Activity a, int[] ids, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Types the mobile, asks for a code and waits until the countdown starts; returns the get-code view. */
    static TextView askCode(Activity a, int[] ids, int getCode, String mobile) {
        TextView view = a.findViewById(getCode);
        fill(a, ids, mobile);
        Harness.click(view);
        Harness.waitFor(() -> "60s".equals(view.getText().toString()));
        return view;
    }

    /** Sends the code the server sent with the password typed twice, and waits until the screen closes. */
    static void submit(Activity a, int[] ids, int submit, ApiServer server, String mobile, String password) {
        fill(a, ids, mobile, server.smsCode(mobile), password, password);
        Harness.click(a.findViewById(submit));
        Harness.waitFor(a::isFinishing);
    }

    /**
     * Asks for a code without a number, then sends the form with one field more filled each time, the two
     * passwords last unlike; each try must show its toast (toasts[0] for the code) and the screen stays open.
     */
    static void refusals(Activity a, int[] ids, int getCode, int submit, String... toasts) {
        String[] values = {"13800000000", "123456", "abc123", "abc124"};
        for (int i = 0; i < toasts.length; i++) {
            fill(a, ids, Arrays.copyOf(values, Math.max(i - 1, 0)));
            ShadowToast.reset();
            Harness.click(a.findViewById(i == 0 ? getCode : submit));
            Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
    }
}
