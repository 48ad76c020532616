// Stand-in for com.jwenfeng.library.pulltorefresh.BaseRefreshListener (not served by any registry here):
// told by PullToRefreshLayout when the user pulled down to refresh or up to load more.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
