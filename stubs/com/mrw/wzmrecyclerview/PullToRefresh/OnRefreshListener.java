// Stand-in for WZMRecyclerView (com.mrw.wzmrecyclerview, not served on Maven Central): called when
// the list is pulled down far enough and released.
package com.mrw.wzmrecyclerview.PullToRefresh;

public interface OnRefreshListener {
    void onStartRefreshing();
}
