// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.api.RefreshHeader（自写替身）。
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 下拉刷新头部：布局按状态通知它。
 */
public interface RefreshHeader {

    View getView();

    /** 手指下拉中；overThreshold 为 true 表示松手即刷新。 */
    void onPulling(boolean overThreshold);

    void onRefreshing();

    /** 刷新结束；返回完成状态需要停留的毫秒数，之后布局收起头部。 */
    int onFinish();
}
