// Stand-in for WZMRecyclerView (com.mrw.wzmrecyclerview, not served on Maven Central): called when
// the list is scrolled to its end; skip = the number of data items already shown.
package com.mrw.wzmrecyclerview.PullToLoad;

public interface OnLoadListener {
    void onStartLoading(int skip);
}
