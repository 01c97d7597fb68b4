// Plain stand-in for the Umeng share SDK (com.umeng.socialize; the share platforms are not rebuilt):
// open() shows a plain chooser (android.app.AlertDialog) listing the platforms; picking one hands
// the share to that platform, which is not present here, so it is reported as done:
// onStart(platform) then onResult(platform). Closing the chooser reports nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) names[i] = platforms[i].getShowWord();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    dialog.dismiss();
                    // Nothing is sent, yet onResult follows; Umeng reports a failed or cancelled
                    // share through onError or onCancel instead.
                    if (listener != null) {
                        listener.onStart(platforms[which]);
                        listener.onResult(platforms[which]);
                    }
                });
        if (config == null || config.isTitleVisible()) {
            builder.setTitle(web != null && web.getTitle() != null ? web.getTitle() : "分享");
        }
        builder.show();
    }
}
