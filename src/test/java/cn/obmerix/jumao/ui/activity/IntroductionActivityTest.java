/*
 * Test that the introduction image is sized to the screen width, with a height that keeps the
 * drawable's aspect ratio.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void imageIsScaledToTheScreenWidth() {
        ActivityController<IntroductionActivity> controller = Robolectric.buildActivity(IntroductionActivity.class).setup();
        IntroductionActivity activity = controller.get();
        // The image is reached by position through the content frame, a scroll view and its
        // container, so a change in nesting breaks these casts.
        ViewGroup scroll = (ViewGroup) activity.getFrameLayoutContent().getChildAt(0);
        ImageView image = (ImageView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        int screen = activity.getWindowManager().getDefaultDisplay().getWidth();
        int w = image.getDrawable().getIntrinsicWidth(), h = image.getDrawable().getIntrinsicHeight();
        assertEquals(screen, image.getLayoutParams().width);
        // The multiplication comes before the integer division. For example, width 1080 and a
        // 750x1500 drawable give 1080*1500/750 = 2160.
        assertEquals(screen * h / w, image.getLayoutParams().height);
        assertEquals(screen, image.getWidth());
        controller.destroy();
    }
}
