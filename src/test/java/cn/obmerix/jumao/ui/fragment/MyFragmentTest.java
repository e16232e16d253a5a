/*
 * Checks the mine tab of MainActivity against the test server, first logged out and then with the
 * seeded account. CHECKED_ROWS lists six views. Logged out, each must start LoginActivity; logged
 * in, each must start its own screen. The contact and settings rows open their screens either way.
 * mineTab builds the main screen and switches to the tab, and open clicks one view and returns the
 * class of the activity it started.
 */
package cn.obmerix.jumao.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.ui.activity.AccountSecurityActivity;
import cn.obmerix.jumao.ui.activity.ContactKeFuActivity;
import cn.obmerix.jumao.ui.activity.LoginActivity;
import cn.obmerix.jumao.ui.activity.MainActivity;
import cn.obmerix.jumao.ui.activity.MyUsufructActivity;
import cn.obmerix.jumao.ui.activity.PersonalInfoActivity;
import cn.obmerix.jumao.ui.activity.SettingActivity;
import cn.obmerix.jumao.ui.activity.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * The logged-in test's screens array must list the target of each entry at the same index, so
     * the order here is fixed by it.
     */
    private static final int[] CHECKED_ROWS = {R.id.iv_avatar, R.id.ll_cdzCount, R.id.ll_capital, R.id.rl_usufruct, R.id.rl_wallet,
            R.id.rl_accountSecurity};

    @Before
    public void setUp() {
        Harness.server();
    }

    private static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.bottom_navigationBar)).getChildAt(2).performClick();
        // The looper is idled once after switching tabs, so the tab's pending work has run before
        // any view is read or clicked.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Clicks the row and answers the class name of the screen it opened. */
    private static String open(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets the next click through. Each call also consumes exactly one
        // started intent, so open must be used once per click.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logged out: zeros and the default avatar; every login-checked row opens the login screen. */
    @Test
    public void loggedOutShowsZerosAndRowsAskForLogin() {
        ActivityController<MainActivity> controller = mineTab();
        MainActivity activity = controller.get();
        assertEquals("0个", ((TextView) activity.findViewById(R.id.tv_cdzCount)).getText().toString());
        // Logged out, capital shows as ¥0 with no decimals, unlike the wallet's two-decimal
        // amounts.
        assertEquals("¥0", ((TextView) activity.findViewById(R.id.tv_capital)).getText().toString());
        ImageView avatar = activity.findViewById(R.id.iv_avatar);
        // The avatar is compared by the resource id its drawable was created from, so only the
        // default drawable passes.
        assertEquals(R.drawable.ic_detault_avtar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        for (int id : CHECKED_ROWS) {
            assertEquals(LoginActivity.class.getName(), open(activity, id));
        }
        assertEquals(ContactKeFuActivity.class.getName(), open(activity, R.id.rl_contactKf));
        assertEquals(SettingActivity.class.getName(), open(activity, R.id.rl_setting));
        controller.destroy();
    }

    /** Logged in: the seeded account's aboutme counts show and each row opens its screen. */
    @Test
    public void loggedInShowsCountsAndRowsOpenTheirScreens() {
        Harness.loginSeeded();
        ActivityController<MainActivity> controller = mineTab();
        MainActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.tv_cdzCount);
        TextView capital = activity.findViewById(R.id.tv_capital);
        // The count arrives from the server, so the test waits until it shows the seeded account's
        // count of 2.
        Harness.waitFor(() -> "2个".equals(count.getText().toString()));
        // Capital must be a yen sign and a whole number with no leading zero, so the ¥0 shown when
        // logged out would fail here.
        assertEquals(true, capital.getText().toString().matches("¥[1-9]\\d*"));
        // The count row opens the same screen as the usufruct row, and the capital row the same as
        // the wallet row.
        String[] screens = {PersonalInfoActivity.class.getName(), MyUsufructActivity.class.getName(), WalletActivity.class.getName(),
                MyUsufructActivity.class.getName(), WalletActivity.class.getName(), AccountSecurityActivity.class.getName()};
        for (int i = 0; i < CHECKED_ROWS.length; i++) {
            assertEquals(screens[i], open(activity, CHECKED_ROWS[i]));
        }
        controller.destroy();
    }
}
