// Stand-in for lijunguan's ImageSelector (io.github.lijunguan.imgselector, not served on Maven
// Central): startSelect opens the stand-in's own ImageSelectorActivity with
// startActivityForResult(REQUEST_SELECT_IMAGE); it answers with the chosen paths as a String list
// under SELECTED_RESULT. Grid, toolbar colour and camera settings belong to the library's screen
// and are only kept here.
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ImageSelector {

    public static final int REQUEST_SELECT_IMAGE = 0x1024;
    public static final String SELECTED_RESULT = "selected_result";

    private static ImageSelector instance;

    private int selectModel;
    private int toolbarColor;
    private boolean showCamera;
    private int maxCount = 1;
    private int gridColumns = 3;

    public static synchronized ImageSelector getInstance() {
        if (instance == null) instance = new ImageSelector();
        return instance;
    }

    public ImageSelector setSelectModel(int selectModel) {
        this.selectModel = selectModel;
        return this;
    }

    public ImageSelector setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public ImageSelector setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImageSelector setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        return this;
    }

    public void startSelect(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("startSelect needs an Activity");
        }
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.MAX_COUNT, maxCount);
        ((Activity) context).startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }
}
