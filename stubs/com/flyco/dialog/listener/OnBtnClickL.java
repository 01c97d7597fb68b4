// Stand-in for FlycoDialog (com.flyco.dialog, not served on Maven Central): a dialog button listener.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
