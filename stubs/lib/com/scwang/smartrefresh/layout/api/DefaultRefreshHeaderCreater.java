// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater（自写替身）。
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 全局默认头部的构建器，见 SmartRefreshLayout.setDefaultRefreshHeaderCreater。
 */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
