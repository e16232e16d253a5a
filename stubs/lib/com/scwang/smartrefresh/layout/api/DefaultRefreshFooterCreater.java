// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater（自写替身）。
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 全局默认底部的构建器，见 SmartRefreshLayout.setDefaultRefreshFooterCreater。
 */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
