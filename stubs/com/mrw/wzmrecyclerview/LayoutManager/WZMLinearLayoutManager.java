// Stand-in for WZMRecyclerView (com.mrw.wzmrecyclerview, not served on Maven Central): a
// LinearLayoutManager made from the orientation alone (the framework LinearLayoutManager does not
// use its Context argument, so none is needed).
package com.mrw.wzmrecyclerview.LayoutManager;

import android.support.v7.widget.LinearLayoutManager;

public class WZMLinearLayoutManager extends LinearLayoutManager {

    public WZMLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
