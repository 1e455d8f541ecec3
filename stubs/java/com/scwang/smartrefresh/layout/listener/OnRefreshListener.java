/** Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which no registry serves: called when the layout starts a refresh. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
