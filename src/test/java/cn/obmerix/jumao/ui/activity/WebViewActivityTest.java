/*
 * Starts WebViewActivity with a title and a URL on the test server. It checks that the title bar,
 * the loaded URL and the JavaScript setting follow the intent. It then hands a tel: link to the
 * WebView's client and expects a view intent for that number to be started.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void pageLoadsUnderItsTitle() {
        String url = Harness.server().url() + "page.html";
        // The extras are keyed title and pathUrl, the same keys the home banners put on the intent
        // they start.
        Intent start = new Intent().putExtra("title", "关于充电桩认购").putExtra("pathUrl", url);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, start).setup();
        WebViewActivity activity = controller.get();
        assertEquals("关于充电桩认购", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
        // a page's phone link opens the dialer
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008008000"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008008000", dial.getDataString());
        controller.destroy();
    }
}
