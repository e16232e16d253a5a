/*
 * Drives the charging-pile detail screen: loading a pile and its plans, the login gate on buying,
 * the confirm-then-call phone flow, a missing pile, and payment by each method against the
 * server's order, token and sold-out answers. open() waits until the detail has loaded and buy()
 * returns the PayDialog the buy button shows, so most tests go open, buy, pick a method, confirm.
 * The server field counts unpaid orders and gives SMS codes, and post() sends raw form requests as
 * a second phone would, changing server state while the screen is open. WeChat payment needs
 * installWeChat first.
 */
package cn.obmerix.jumao.ui.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.dialog.PayDialog;
import cn.obmerix.jumao.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.ApiServer;

import static cn.obmerix.jumao.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingPileDetailActivityTest {
    /**
     * Kept from setUp to read unpaid-order counts, SMS codes and the base URL.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Harness.server();
        // Started activities and granted permissions are read through the application's shadow.
        app = RuntimeEnvironment.getApplication();
    }

    /** The detail with its plans; buy needs a login; the phone icon asks, then dials; a sold pile can't be bought. */
    @Test
    public void showsPlansBuyNeedsLoginPhoneAsksSoldPileDisabled() {
        // The name goes in as an extra and comes back as the title; the number and the plan count
        // come from the loaded detail.
        ActivityController<ChargingPileDetailActivity> controller = open(2, "充电桩2号");
        ChargingPileDetailActivity activity = controller.get();
        assertEquals("充电桩2号", text(activity.getBaseTitle()));
        assertEquals("JM-0002", text(activity.findViewById(R.id.tv_cdzNumber)));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_buyPlan)).getAdapter().getItemCount());
        TextView buy = activity.findViewById(R.id.btn_buy);
        assertEquals("购买", text(buy));
        click(buy);
        // Without a login the buy button starts the login screen instead of showing the pay
        // dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.iv_telphone));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打电话？", text(ask.findViewById(R.id.txt_msg)));
        // Nothing is started before the dialog is confirmed.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        // Granted before the confirm so the call can start on that click.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ask.findViewById(R.id.btn_pos).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008008000", call.getDataString());
        controller.destroy();

        // Pile 1 is expected to be sold: the button shows the sold text and is disabled.
        controller = open(1, "充电桩1号");
        buy = controller.get().findViewById(R.id.btn_buy);
        assertEquals("已被购买", text(buy));
        assertFalse(buy.isEnabled());
        controller.destroy();
    }

    /** A pile that no longer exists: its message shows, and the address and the phone then do nothing. */
    @Test
    public void missingPileLeavesAddressAndPhoneIdle() {
        // Built by hand rather than with open(), whose wait is on the pile number of a loaded
        // detail.
        Intent intent = new Intent(app, ChargingPileDetailActivity.class).putExtra("cdzName", "充电桩").putExtra("product_id", "999");
        ActivityController<ChargingPileDetailActivity> controller = Robolectric.buildActivity(ChargingPileDetailActivity.class, intent).setup();
        ChargingPileDetailActivity activity = controller.get();
        Harness.waitFor(() -> "充电桩不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the one shown while loading; if the address click showed a new one,
        // the identity check below would fail.
        Dialog loading = ShadowDialog.getLatestDialog();
        click(activity.findViewById(R.id.tv_cdzPlotAddress));
        assertTrue(ShadowDialog.getLatestDialog() == loading);
        click(activity.findViewById(R.id.iv_telphone));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Confirming the call with the permission held still starts nothing for a pile that failed
        // to load.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        controller.destroy();
    }

    /**
     * No method chosen gives the toast; with Alipay the server's order goes to the stand-in, which
     * answers unpaid: the order stays unpaid and the pay dialog stays open. (Whether the page's
     * 支付失败 toast shows depends on the collector: AliPayManager holds its listener weakly.)
     */
    @Test
    public void noMethodToastThenAlipayOrderStaysUnpaid() {
        Harness.loginSeeded();
        ActivityController<ChargingPileDetailActivity> controller = open(3, "充电桩3号");
        // Pile 3 with its default plan gives the ¥9000.00 amount.
        Dialog pay = buy(controller.get());
        assertEquals("¥9000.00", text(pay.findViewById(R.id.tv_payMoney)));
        pay.findViewById(R.id.btn_payConfirm).performClick();
        // Confirming with no method chosen only shows the toast; the dialog is kept for the next
        // step.
        assertEquals("请选择支付方式!", ShadowToast.getTextOfLatestToast());

        // Counted before paying, so one more unpaid order afterwards shows the confirm reached the
        // server and the payment was not completed.
        long unpaid = server.unpaidOrders(3);
        pay.findViewById(R.id.rb_payAlipay).performClick();
        pay.findViewById(R.id.btn_payConfirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits for the loading dialog from this confirm to close before counting orders.
        Harness.waitFor(() -> !loading.isShowing());
        assertEquals(unpaid + 1, server.unpaidOrders(3));
        // The pay dialog stays up after a payment that was not completed.
        assertTrue(pay.isShowing());
        controller.destroy();
    }

    /** With WeChat the server's order goes to WeChat; WeChat's answer (WXPayEntryActivity) closes the dialog and opens the purchases. */
    @Test
    public void wechatGetsTheOrderAndItsAnswerOpensPurchases() throws Exception {
        // Runs before the pay click so the package the SDK looks for is installed when the confirm
        // is clicked.
        installWeChat();
        Harness.loginSeeded();
        ActivityController<ChargingPileDetailActivity> controller = open(5, "充电桩5号");
        ChargingPileDetailActivity activity = controller.get();
        RecyclerView plans = activity.findViewById(R.id.rv_buyPlan);
        // Plan cells exist only after the detail loads and lays out; position 1 is the second
        // plan, which gives ¥8000.00 instead of the default's ¥9000.00.
        Harness.waitFor(() -> plans.findViewHolderForAdapterPosition(1) != null);
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog pay = buy(activity);
        assertEquals("¥8000.00", text(pay.findViewById(R.id.tv_payMoney)));
        pay.findViewById(R.id.rb_payWechat).performClick();
        pay.findViewById(R.id.btn_payConfirm).performClick();
        // The order request is asynchronous, so the handoff intent only appears after the server
        // answers.
        Harness.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The prepay id the server issued, read from the SDK's request extras so the answer below
        // refers to the same order.
        String prepayId = toWeChat.getStringExtra("_wxapi_payreq_prepayid");
        assertTrue(prepayId.startsWith("wx"));

        // The current adapter, to tell when the detail has been reloaded after payment.
        RecyclerView.Adapter shown = plans.getAdapter();
        PayResp resp = new PayResp();
        // errCode 0 is a success answer.
        resp.errCode = 0;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // WeChat's message envelope, with the checksum the SDK checks (its own helper makes it)
        String content = "weixin://pay";
        // The checksum must agree with the content, SDK version and package given in these same
        // extras.
        Intent answer = new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 1, "com.tencent.mm"));
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        // WXPayEntryActivity has already finished after handling the answer, and the detail
        // screen's pay dialog is closed.
        assertTrue(entry.get().isFinishing());
        assertFalse(pay.isShowing());
        assertEquals(MyUsufructActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the reloaded detail builds the plans again, with the one spacing it had
        Harness.waitFor(() -> plans.getAdapter() != shown);
        assertEquals(1, plans.getItemDecorationCount());
        entry.destroy();
        controller.destroy();
    }

    /** A token made stale by a newer login on the same phone gives 1001; a newer login on another phone gives 1002. */
    @Test
    public void staleOrReplacedLoginAsksToLogInAgain() throws Exception {
        // ANDROID_ID is set to the device name the next raw login sends, so both logins come from
        // the same phone.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "t4-phone");
        Harness.loginSeeded();
        // A second login for the same account, made outside the app, leaves the app holding an
        // older token when it pays.
        post("api/app/login", null, "mobile", "13800000000", "password", "123456", "device", "t4-phone");
        payAndRelogin("登录超时，请重新登录");

        // Logging in again gives the app a fresh token before the other-phone case.
        Harness.loginSeeded();
        post("api/app/login", null, "mobile", "13800000000", "password", "123456", "device", "another-phone");
        payAndRelogin("您的账号在其他设备登录，请重新登录");
    }

    /** Any other code shows the server's message and keeps the dialog: here another buyer's payment landed first. */
    @Test
    public void pileSoldMeanwhileShowsTheMessage() throws Exception {
        Harness.loginSeeded();
        ActivityController<ChargingPileDetailActivity> controller = open(6, "充电桩6号");
        Dialog pay = buy(controller.get());
        pay.findViewById(R.id.rb_payAlipay).performClick();

        // A number built from the clock, so the second buyer is a new account on each run; the
        // modulo keeps it to eight digits after 139.
        String mobile = String.format("139%08d", System.nanoTime() % 100000000);
        post("api/common/send_sms", null, "mobile", mobile, "type", "0");
        // server.smsCode reads the code the send_sms call made, so registering needs no phone.
        post("api/app/register", null, "mobile", mobile, "code", server.smsCode(mobile), "password", "654321", "password_repeat", "654321");
        String token = post("api/app/login", null, "mobile", mobile, "password", "654321", "device", "b-phone")
                .getJSONObject("data").getString("token");
        // Asks for an 8000 order of type 1 on pile 6 with earn_index 0; the answer's data is an
        // order string carrying a URL-encoded biz_content.
        String order = post("api/common/pay", token, "amount", "8000", "type", "1", "product_id", "6", "earn_index", "0").getString("data");
        // Pulls the biz_content parameter out of the order string and decodes it to the JSON
        // holding out_trade_no.
        String biz = URLDecoder.decode(order.replaceFirst(".*biz_content=([^&]*).*", "$1"), "UTF-8");
        // Reporting this order paid sells pile 6 to the second buyer before the app's own confirm.
        assertEquals(0, post("api/common/pay_notify", null, "out_trade_no", JSON.parseObject(biz).getString("out_trade_no")).getIntValue("code"));

        pay.findViewById(R.id.btn_payConfirm).performClick();
        // The app's confirm now gets the server's sold message as a toast.
        Harness.waitFor(() -> "该充电桩已被购买".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
        controller.destroy();
    }

    /**
     * Pays for pile 2 and expects the token rejection to close the pay dialog and show a relogin
     * dialog with the given message; confirming it clears the login flag, starts MainActivity and
     * finishes this screen.
     */
    private void payAndRelogin(String message) {
        ActivityController<ChargingPileDetailActivity> controller = open(2, "充电桩2号");
        ChargingPileDetailActivity activity = controller.get();
        Dialog pay = buy(activity);
        pay.findViewById(R.id.rb_payAlipay).performClick();
        pay.findViewById(R.id.btn_payConfirm).performClick();
        Harness.waitFor(() -> !pay.isShowing());
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertEquals(message, text(relogin.findViewById(R.id.txt_msg)));
        relogin.findViewById(R.id.btn_pos).performClick();
        // islogin is the stored login flag; it must be false after the relogin confirm.
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    /**
     * product_id is sent as a string extra, so an int id is converted here.
     */
    private ActivityController<ChargingPileDetailActivity> open(int id, String name) {
        Intent intent = new Intent(app, ChargingPileDetailActivity.class).putExtra("cdzName", name).putExtra("product_id", String.valueOf(id));
        ActivityController<ChargingPileDetailActivity> controller = Robolectric.buildActivity(ChargingPileDetailActivity.class, intent).setup();
        // The layout already gives btn_buy its text: wait for what only the loaded detail gives.
        TextView number = controller.get().findViewById(R.id.tv_cdzNumber);
        // Returns only once the number has text, so callers act on the loaded detail rather than
        // the layout's defaults.
        Harness.waitFor(() -> number.getText().length() > 0);
        return controller;
    }

    /**
     * Taps buy, which for a logged-in user shows the PayDialog, and returns it open for picking a
     * method and confirming.
     */
    private Dialog buy(ChargingPileDetailActivity activity) {
        click(activity.findViewById(R.id.btn_buy));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        assertTrue(pay.isShowing());
        return pay;
    }

    /**
     * Reads a view's text as a String for the equality checks.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** WeChat on the phone: its package with its signing certificate and pay entry, as the SDK checks them. */
    private void installWeChat() throws Exception {
        // Reads the SDK's expected WeChat signature by reflection, so the installed package
        // matches what the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        // Metadata the SDK reads for WeChat's pay entry class.
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    /** A form post to the API server replacement, as another phone would send it. */
    private JSONObject post(String path, String token, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // fields are name-value pairs and must have an even count, or fields[i + 1] throws; only
        // values are URL-encoded. Example: ("mobile", "138", "type", "0") gives mobile=138&type=0.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token header is sent only when given; unauthenticated calls pass null.
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter reads the whole body as one token, parsed as one JSON object; an
            // HTTP error status makes getInputStream throw instead.
            return JSON.parseObject(in.useDelimiter("\\A").next());
        }
    }
}
