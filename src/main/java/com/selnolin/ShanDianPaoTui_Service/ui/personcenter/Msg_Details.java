/*
 * Shows a message-detail screen whose onCreate inflates activity_msg_details, binds the four
 * annotated views into their fields and sets the title text.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;

//消息详情（旧页面，已由 NewsDetail 代替，没有入口）
public class Msg_Details extends BaseActivity {

    @BindView(R.id.tv_title_msgdetail)
    TextView tvTitleMsgdetail;
    @BindView(R.id.tv_date_msgdetail)
    TextView tvDateMsgdetail;
    @BindView(R.id.web_msgdetail)
    WebView webMsgdetail;
    @BindView(R.id.activity_msg_details)
    LinearLayout activityMsgDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_details);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the view tree just inflated; an id missing from that layout makes bind throw.
        ButterKnife.bind(this);
        init_title("消息详情");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
