/** Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which no registry serves: both listeners in one. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
