package cn.obmerix.jumao;

import android.view.View;
import android.widget.EditText;

import cn.obmerix.jumao.ui.activity.LoginActivity;
import cn.obmerix.jumao.ui.fragment.CommunityFragment;
import cn.obmerix.jumao.ui.fragment.HomeFragment;
import cn.obmerix.jumao.ui.fragment.MyFragment;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        // As in a new process: the tab fragments are singletons that keep the first MainActivity's views.
        for (Class<?> tab : new Class<?>[]{HomeFragment.class, CommunityFragment.class, MyFragment.class}) {
            for (Field field : tab.getDeclaredFields()) {
                if (field.getType() == tab) {
                    field.setAccessible(true);
                    try {
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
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

    /**
     * Taps a view and lets the main looper run: ButterKnife's @OnClick ignores every further
     * click until a runnable it posts has run.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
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

    /**
     * Registers an account with a new mobile (password 123456) through the server's API, as the
     * register screen sends it, and logs in with it; for tests that change an account's state.
     */
    public static String loginNewAccount() throws IOException {
        String password = "123456";
        String mobile = "15" + String.format("%09d", System.nanoTime() % 1000000000L);
        post("api/common/send_sms", "mobile", mobile, "type", "0");
        String reply = post("api/app/register", "mobile", mobile, "code", server.smsCode(mobile),
                "password", password, "password_repeat", password);
        if (!reply.contains("\"code\":0")) {
            throw new AssertionError(reply);
        }
        login(mobile, password);
        return mobile;
    }

    private static String post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The seeded account of the API server replacement. */
    public static void loginSeeded() {
        login("13800000000", "123456");
    }
}
