/*
 * Exercises the edit dialogs and avatar upload of PersonalInfoActivity. Storage permissions are
 * granted in setUp so that picking a picture works. Text rows are changed through the edit helper,
 * which types into the latest dialog and presses its positive button. Results are checked by
 * waiting for the row's TextView, or an SPUtils value, to change. Native graphics mode lets
 * Pictures compare real pixel colors in the avatar views. The tests cover successful edits and an
 * upload that also reaches MyFragment, blank input that keeps the dialog open, and an upload made
 * with a replaced token.
 */
package cn.obmerix.jumao.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.Pictures;
import cn.obmerix.jumao.R;
import cn.obmerix.jumao.ui.fragment.MyFragment;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        // The permissions are granted on the application shadow before any activity starts, so the
        // picture picks below run with storage access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void editsSaveAndPickedAvatarShows() throws Exception {
        Harness.loginSeeded();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.click(((ViewGroup) main.get().findViewById(R.id.bottom_navigationBar)).getChildAt(2));
        Harness.click(MyFragment.getInstance().getView().findViewById(R.id.iv_avatar));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is paused and stopped but not destroyed, so it can be restarted at the end
        // to check the new avatar in MyFragment.
        main.pause().stop();

        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup();
        PersonalInfoActivity activity = controller.get();
        TextView nickName = activity.findViewById(R.id.tv_nickName);
        TextView age = activity.findViewById(R.id.tv_age);
        TextView sex = activity.findViewById(R.id.tv_sex);
        TextView phone = activity.findViewById(R.id.tv_phoneNumber);
        // The phone number appears once the user info has loaded. Edits wait for it so they start
        // from the loaded values.
        Harness.waitFor(() -> phone.getText().toString().equals("13800000000"));

        // The nanoTime suffix is 0 to 99999. It makes the new name unlikely to match the current
        // one, so the wait below can't pass on stale text.
        String newName = "猫" + System.nanoTime() % 100000;
        edit(activity, R.id.ll_nickName, newName);
        Harness.waitFor(() -> nickName.getText().toString().equals(newName));
        // For any non-negative age the result falls in 1 to 90 and never equals the current value.
        // For example, 25 becomes 26 and 90 becomes 1.
        String newAge = String.valueOf(Integer.parseInt(age.getText().toString()) % 90 + 1);
        edit(activity, R.id.ll_age, newAge);
        Harness.waitFor(() -> age.getText().toString().equals(newAge));
        assertEquals(newName, nickName.getText().toString());

        // The test picks whichever sex is not shown, so the change can be observed.
        String otherSex = sex.getText().toString().equals("男") ? "女" : "男";
        Harness.click(activity.findViewById(R.id.ll_sex));
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        // The dialog's content list is searched for the TextView with that label rather than
        // relying on a fixed index.
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && ((TextView) item).getText().toString().equals(otherSex)) {
                Harness.click(item);
            }
        }
        Harness.waitFor(() -> sex.getText().toString().equals(otherSex));
        assertEquals(newAge, age.getText().toString());
        // After the three edits, the latest toast is expected to be the success message.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // This is the stored avatar URL before the upload. The wait below ends when SPUtils holds
        // a different one.
        String before = SPUtils.getInstance().getString("head_img_url");
        // An 800x600 red picture is added, and pickNewest chooses it after ll_avatar opens the
        // picker.
        Pictures.add(800, 600, Color.RED);
        Harness.click(activity.findViewById(R.id.ll_avatar));
        Pictures.pickNewest(activity);
        Harness.waitFor(() -> !SPUtils.getInstance().getString("head_img_url").equals(before));
        ImageView avatar = activity.findViewById(R.id.iv_avatar);
        Harness.waitFor(() -> Pictures.shows(avatar, Color.RED));
        // The info screen is fully torn down before MainActivity is restarted and resumed. The
        // avatar in MyFragment must then turn red as well.
        controller.pause().stop().destroy();

        main.restart().resume();
        ImageView mineAvatar = MyFragment.getInstance().getView().findViewById(R.id.iv_avatar);
        Harness.waitFor(() -> Pictures.shows(mineAvatar, Color.RED));
        main.pause().stop().destroy();
    }

    @Test
    public void emptyNicknameOrAgeKeepsTheDialogOpen() {
        Harness.loginSeeded();
        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        PersonalInfoActivity activity = controller.get();
        TextView phone = activity.findViewById(R.id.tv_phoneNumber);
        Harness.waitFor(() -> phone.getText().toString().equals("13800000000"));

        // The nickname is a single space and must still be refused, with the dialog left open.
        edit(activity, R.id.ll_nickName, " ");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The nickname dialog is closed with its negative button before the age row opens its own
        // dialog.
        Harness.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg));
        edit(activity, R.id.ll_age, "");
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.destroy();
    }

    @Test
    public void failedUploadSaysSoAndKeepsTheAvatar() throws Exception {
        Harness.loginSeeded();
        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        PersonalInfoActivity activity = controller.get();
        TextView phone = activity.findViewById(R.id.tv_phoneNumber);
        Harness.waitFor(() -> phone.getText().toString().equals("13800000000"));
        // This is saved before the token is replaced, so the last assertion can show that a failed
        // upload leaves the stored URL unchanged.
        String before = SPUtils.getInstance().getString("head_img_url");

        SPUtils.getInstance().put("token", "expired"); // the session ends while the screen is open
        Pictures.add(600, 600, Color.BLUE);
        Harness.click(activity.findViewById(R.id.ll_avatar));
        Pictures.pickNewest(activity);
        Harness.waitFor(() -> "头像修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, SPUtils.getInstance().getString("head_img_url"));
        controller.destroy();
    }

    /** Opens the edit dialog of a row, types the value and confirms. */
    private static void edit(PersonalInfoActivity activity, int row, String value) {
        // The row must be clicked first, because the dialog is then fetched as the latest one
        // shown.
        Harness.click(activity.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText(value);
        Harness.click(dialog.findViewById(R.id.btn_pos));
    }
}
