/*
 * Covers the account-security screen: the status labels of a new account, the screen each row
 * opens, binding each account type through its form, and the empty-field checks of the three bind
 * forms. Forms run as separate activities: bind() takes the intent a row started for a result,
 * builds the form from it, fills and confirms it, then feeds the form's result code back through
 * receiveResult so the security screen can update. Each controller is destroyed at the end of its
 * step. The helpers share one field order: real name, then account or card number, then bank.
 */
package cn.obmerix.jumao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void statusShownAndRowsOpenTheirScreens() throws Exception {
        Harness.loginNewAccount();
        // Reaching the screen from the bottom bar checks the real route: child 2 of the bar shows
        // MyFragment, whose account-security row starts the screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.click(((ViewGroup) main.get().findViewById(R.id.bottom_navigationBar)).getChildAt(2));
        Harness.click(MyFragment.getInstance().getView().findViewById(R.id.rl_accountSecurity));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), intent.getComponent().getClassName());
        main.destroy();

        ActivityController<AccountSecurityActivity> controller = Robolectric.buildActivity(AccountSecurityActivity.class, intent).setup();
        AccountSecurityActivity activity = controller.get();
        TextView auth = activity.findViewById(R.id.tv_mAuth);
        // Waiting on the auth label makes sure the status has loaded before the other labels are
        // read.
        Harness.waitFor(() -> auth.getText().toString().equals("去认证"));
        assertEquals("去绑定", ((TextView) activity.findViewById(R.id.tv_mAli)).getText().toString());
        assertEquals("去绑定", ((TextView) activity.findViewById(R.id.tv_mWx)).getText().toString());
        assertEquals("去绑定", ((TextView) activity.findViewById(R.id.tv_mBk)).getText().toString());

        // With nothing bound, each row opens its form or settings screen; every click leaves one
        // started intent, which assertOpens takes.
        assertOpens(activity, R.id.ll_verified, VerifiedActivity.class);
        assertOpens(activity, R.id.ll_bindAlipay, BindAlipayActivity.class);
        assertOpens(activity, R.id.ll_bindWechat, BindWechatActivity.class);
        assertOpens(activity, R.id.ll_bindBankcard, BindBankCardActivity.class);
        assertOpens(activity, R.id.rl_updatePassword, UpdatePasswordActivity.class);
        assertOpens(activity, R.id.rl_twoPassword, TwoPasswordActivity.class);
        controller.destroy();
    }

    @Test
    public void bindingsSaveAndShowBound() throws Exception {
        Harness.loginNewAccount();
        ActivityController<AccountSecurityActivity> controller = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        AccountSecurityActivity activity = controller.get();
        TextView ali = activity.findViewById(R.id.tv_mAli);
        TextView wx = activity.findViewById(R.id.tv_mWx);
        TextView bk = activity.findViewById(R.id.tv_mBk);
        Harness.waitFor(() -> ali.getText().toString().equals("去绑定"));

        // Values go into the fields in order: two values fill name and account, three also fill
        // the bank field.
        bind(activity, R.id.ll_bindAlipay, BindAlipayActivity.class, "支付宝绑定成功", "张三", "zs@example.com");
        Harness.waitFor(() -> ali.getText().toString().equals("已绑定"));
        // Binding one kind leaves the others unbound.
        assertEquals("去绑定", wx.getText().toString());
        bind(activity, R.id.ll_bindWechat, BindWechatActivity.class, "微信绑定成功", "张三", "zs_wx");
        Harness.waitFor(() -> wx.getText().toString().equals("已绑定"));
        bind(activity, R.id.ll_bindBankcard, BindBankCardActivity.class, "银行卡绑定成功", "张三", "6222000011112222", "工商银行");
        Harness.waitFor(() -> bk.getText().toString().equals("已绑定"));
        // Binding accounts does not change the verification label.
        assertEquals("去认证", ((TextView) activity.findViewById(R.id.tv_mAuth)).getText().toString());

        // a bound row now shows the binding instead
        Harness.click(activity.findViewById(R.id.ll_bindAlipay));
        // Once bound, the row starts the detail screen titled for that binding instead of the bind
        // form.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("绑定支付宝", detail.getStringExtra("title"));
        controller.destroy();
    }

    @Test
    public void bindFormsAskForEachEmptyField() {
        // Each field array is in the order the form checks its fields, matched one to one with the
        // toast for that field.
        assertAsks(BindAlipayActivity.class, new int[]{R.id.edit_realName, R.id.edit_alipayNumber},
                "请输入真实姓名", "请输入支付宝账号");
        assertAsks(BindWechatActivity.class, new int[]{R.id.edit_realName, R.id.edit_wechatNumber},
                "请输入真实姓名", "请输入微信账号");
        assertAsks(BindBankCardActivity.class, new int[]{R.id.edit_realName, R.id.edit_bankNo, R.id.edit_bank},
                "请输入真实姓名", "请输入银行卡号", "请输入开户行");
    }

    /** Confirms with the fields filled one by one (blanks first): each time the first empty one is asked for. */
    private static void assertAsks(Class<? extends Activity> screen, int[] fields, String... toasts) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        // Field i is set to a single space, so blank text must count as empty; earlier fields
        // already hold "x" and later ones are still empty, so the toast for field i shows the
        // first empty field is the one asked for.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(" ");
            Harness.click(activity.findViewById(R.id.btn_confirm));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) activity.findViewById(fields[i])).setText("x");
        }
        // None of the refused confirms finished the form; confirm is never pressed once all fields
        // hold "x".
        assertFalse(activity.isFinishing());
        controller.destroy();
    }

    private static void assertOpens(Activity activity, int row, Class<?> screen) {
        Harness.click(activity.findViewById(row));
        // getNextStartedActivity removes the intent it returns, so each call sees only its own
        // row's launch.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the row, fills the bind screen it opens, confirms and hands its result back. */
    private static void bind(AccountSecurityActivity activity, int row, Class<? extends Activity> screen, String toast,
                             String... values) {
        Harness.click(activity.findViewById(row));
        // The row starts its form for a result, so the intent comes from the for-result queue;
        // receiveResult later matches on that same intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        ActivityController<? extends Activity> bind = Robolectric.buildActivity(screen, started.intent).setup();
        // The second id depends on the form; edit_bank is always third but only filled when three
        // values are given.
        int[] fields = {R.id.edit_realName, screen == BindAlipayActivity.class ? R.id.edit_alipayNumber
                : screen == BindWechatActivity.class ? R.id.edit_wechatNumber : R.id.edit_bankNo, R.id.edit_bank};
        for (int i = 0; i < values.length; i++) {
            ((EditText) bind.get().findViewById(fields[i])).setText(values[i]);
        }
        Harness.click(bind.get().findViewById(R.id.btn_confirm));
        // The form finishes after its confirm succeeds, and its success toast is then the latest
        // one.
        Harness.waitFor(() -> bind.get().isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Hands the form's result code to the security screen by hand, since the two activities
        // were built separately; no result data is passed.
        shadowOf(activity).receiveResult(started.intent, shadowOf(bind.get()).getResultCode(), null);
        bind.destroy();
    }
}
