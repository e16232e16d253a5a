// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.api.RefreshFooter（自写替身）。
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 上拉加载底部：布局按状态通知它。
 */
public interface RefreshFooter {

    View getView();

    /** 手指上拉中；overThreshold 为 true 表示松手即加载。 */
    void onPulling(boolean overThreshold);

    void onLoading();

    /** 加载结束；返回完成状态需要停留的毫秒数。 */
    int onFinish();

    void setNoMoreData(boolean noMoreData);
}
