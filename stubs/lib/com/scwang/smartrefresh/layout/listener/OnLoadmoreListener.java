// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.listener.OnLoadmoreListener（自写替身）。
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
