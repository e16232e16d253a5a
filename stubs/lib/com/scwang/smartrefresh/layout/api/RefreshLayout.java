// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.api.RefreshLayout（自写替身，只含项目用到的成员）。
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局对外的状态与结束操作。
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** 结束加载并标记没有更多数据，之后上拉不再触发加载，直到 resetNoMoreData。 */
    RefreshLayout finishLoadmoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    boolean isRefreshing();

    boolean isLoading();
}
