package cn.obmerix.jumao;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.obmerix.jumao.ui.activity.LoginActivity;
import cn.obmerix.jumao.ui.activity.RegisterActivity;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Starts the API server replacement once per sandbox, points the app at it, and waits for the
 * app's background requests to reach the main thread.
 */
public final class Harness {
    private static ApiServer server;

    private Harness() {
    }

    /**
     * Call from each test's setUp: the server stays up for the whole run, while the stored user
     * (SPUtils keeps its preferences across tests) is cleared.
     */
    public static synchronized ApiServer server() {
        SPUtils.getInstance().clear();
        // ButterKnife takes clicks again only once a posted task runs; a test that ended straight
        // after a click would leave every @OnClick off for the next test in this sandbox.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("jumao.api.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        if (!waitFor(condition, 10000)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Runs the main looper until the condition holds or the time is up; tells which. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen, as a user does, and waits until it closes. */
    public static void login(String mobile, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.met_login_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.met_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        controller.destroy();
    }

    /** The seeded account of the API server replacement. */
    public static void loginSeeded() {
        login("13800000000", "123456");
    }

    /** Registers a new account through the register screen with the code the server sent; returns its mobile. */
    public static String register(String password) {
        String mobile = "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.met_register_phone)).setText(mobile);
        activity.findViewById(R.id.tv_getRegisterCode).performClick();
        waitFor(() -> server.smsCode(mobile) != null);
        ((EditText) activity.findViewById(R.id.met_register_code)).setText(server.smsCode(mobile));
        ((EditText) activity.findViewById(R.id.met_register_password)).setText(password);
        ((EditText) activity.findViewById(R.id.met_register_confirmPassword)).setText(password);
        activity.findViewById(R.id.btn_register).performClick();
        waitFor(activity::isFinishing);
        controller.destroy();
        return mobile;
    }

    /**
     * Scrolls a refresh layout's list to its top and drags down to refresh, or to its end and
     * drags up to load more, as a finger does. Tells whether that started a refresh or a load.
     */
    public static boolean pull(SmartRefreshLayout layout, boolean down) {
        // A second passes first, as between two gestures, so earlier animations have ended.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        scrollToEnd(layout.getChildAt(layout.getChildCount() - 1), down ? -1 : 1);
        ShadowLooper.idleMainLooper();
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        int step = down ? 60 : -60;
        // A touch first, which stops a list still flinging from an earlier gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        return layout.isRefreshing() || layout.isLoading();
    }

    private static void scrollToEnd(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            view.scrollBy(0, direction << 20);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) view).getChildAt(i), direction);
            }
        }
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's @OnClick ignores every further
     * click until a runnable it posts has run.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Takes the phone off the network, or puts it back on (Robolectric's connectivity). */
    public static void network(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Loads more while offline: the spinner ends with the network message. Back online, the next
     * load-more asks the server (at this path) for that same page again.
     */
    public static void failedLoadMoreIsAskedAgain(SmartRefreshLayout layout, String path) {
        int asked = Integer.parseInt(server.lastPage(path));
        network(false);
        Assert.assertTrue(pull(layout, false));
        waitFor(() -> !layout.isLoading());
        Assert.assertEquals("网络不可用,请检查你的网络", ShadowToast.getTextOfLatestToast());
        network(true);
        Assert.assertTrue(pull(layout, false));
        waitFor(() -> !layout.isLoading());
        Assert.assertEquals(String.valueOf(asked + 1), server.lastPage(path));
    }

    /** Registers a new account (password 123456) and logs in with it; for tests that change an account. */
    public static String loginNewAccount() {
        String mobile = register("123456");
        login(mobile, "123456");
        return mobile;
    }
}
