/*
 * Tests RxSubscriber with RxHelper.handleResult on hand-built BaseResponse objects, and its error
 * toasts through a real screen's request. The first test pushes two responses one after another
 * and waits for each callback before sending the next, so the list records them in order. The
 * second opens CommunityDetailActivity twice with the same intent, first with the network up and
 * then with no active network, and waits for the toast each run shows. setUp calls Harness.server
 * before every test.
 */
package cn.obmerix.jumao.mvp.base.baserx;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.obmerix.jumao.Harness;
import cn.obmerix.jumao.mvp.base.BaseResponse;
import cn.obmerix.jumao.ui.activity.CommunityDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /**
     * Builds a response with the given code, message and data, all set through the setters.
     */
    private static BaseResponse<String> response(int code, String msg, String data) {
        BaseResponse<String> r = new BaseResponse<>();
        r.setCode(code);
        r.setMsg(msg);
        r.setData(data);
        return r;
    }

    /** code 0 hands on the data, code 1 is a success with no data; both reach the main thread. */
    @Test
    public void codeZeroGivesDataAndCodeOneGivesNull() {
        List<String> got = new ArrayList<>();
        // A raw array of the generic type, so each element is an unchecked BaseResponse<String>.
        for (BaseResponse<String> r : new BaseResponse[]{response(0, "获取成功", "data"), response(1, "暂无数据", null)}) {
            // The subscriber gets null as its constructor argument; any error callback would
            // record "error ..." and break the final comparison.
            Observable.just(r).compose(RxHelper.handleResult()).subscribe(new RxSubscriber<String>(null) {
                @Override
                protected void _onError(String msg) {
                    got.add("error " + msg);
                }

                @Override
                protected void _onNext(String s) {
                    // _onNext has to run on the main looper.
                    assertSame(Looper.getMainLooper(), Looper.myLooper());
                    // String.valueOf turns the null data of code 1 into the text "null", which the
                    // final assertion expects.
                    got.add(String.valueOf(s));
                }
            });
            // The size before this response lets the wait end only once this response's own
            // callback has run.
            int before = got.size();
            Harness.waitFor(() -> got.size() > before);
        }
        // Example: code 0 with "data" adds "data", code 1 with null adds "null", so the list
        // prints [data, null].
        assertEquals("[data, null]", got.toString());
    }

    /** A failed request shows the server's message; offline, any failure shows the network message. */
    @Test
    public void serverErrorShowsItsMessageAndOfflineTheNetworkMessage() {
        // The test expects plotId 999 to fail on the server with the server's own message.
        Intent start = new Intent().putExtra("title", "无").putExtra("plotId", "999");
        ActivityController<CommunityDetailActivity> controller =
                Robolectric.buildActivity(CommunityDetailActivity.class, start).setup();
        Harness.waitFor(() -> "小区不存在".equals(ShadowToast.getTextOfLatestToast()));
        controller.destroy();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next screen's request fails as offline, so the network
        // message is shown instead of the server's.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Same intent as before, so only the network state differs between the two runs.
        controller = Robolectric.buildActivity(CommunityDetailActivity.class, start).setup();
        Harness.waitFor(() -> "网络不可用,请检查你的网络".equals(ShadowToast.getTextOfLatestToast()));
        controller.destroy();
    }
}
