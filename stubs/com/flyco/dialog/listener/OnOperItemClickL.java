// Stand-in for FlycoDialog (com.flyco.dialog, not served on Maven Central): an action-sheet item
// listener. The stand-in ActionSheetDialog passes parent = null and id = position.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
