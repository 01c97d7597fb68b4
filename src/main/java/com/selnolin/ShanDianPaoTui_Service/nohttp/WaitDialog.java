/*
 * A title-less progress dialog that touches outside cannot cancel. Once created, it plays a frame
 * animation from a drawable resource. The constructors set the window options, onCreate inflates
 * the layout and starts the animation, and onStop stops it.
 */
package com.selnolin.ShanDianPaoTui_Service.nohttp;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.InflateException;
import android.view.Window;
import android.widget.ImageView;

import com.selnolin.ShanDianPaoTui_Service.R;

public class WaitDialog extends ProgressDialog {

    private ImageView imageView; // 逐帧动画的图片而已
    private AnimationDrawable animationDrawable; // 逐帧动画的类

    public WaitDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, and content is set later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 此包对话框无标题
        setCanceledOnTouchOutside(false); // touch无效
    }

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.item_wait);

            // 设计GIF风格背景
            imageView = (ImageView) findViewById(R.id.animation_iv);
            imageView.setImageResource(R.drawable.lottery_animlist);

            // 通过ImageView对象拿到图片对应的AnimationDrawable
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (InflateException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止动画
        animationDrawable.stop();
    }

}
