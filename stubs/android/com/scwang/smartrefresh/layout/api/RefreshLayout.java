/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (the library is not served here).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
