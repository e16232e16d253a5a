// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener（自写替身）。
package com.scwang.smartrefresh.layout.listener;

/**
 * 同时监听下拉刷新与上拉加载。
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
