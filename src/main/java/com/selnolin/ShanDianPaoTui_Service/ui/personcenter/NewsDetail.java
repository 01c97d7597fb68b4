/*
 * Shows one message in a WebView. initView reads the newsID extra from the launching intent and
 * sends it as Id with the Get_InfoDetail action. The success callback loads the returned text as
 * HTML. On code "0" the server's msg is shown instead.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.NewsDetailM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetail extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Taken from the launching intent; it is null if the intent carries no newsID extra.
     */
    private String newsID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        changeTitle("消息详情");
        // Must be read before getNewsDetail runs, because the request adds newsID as its Id
        // parameter.
        newsID = getIntent().getStringExtra("newsID");
        getNewsDetail(true);
    }

    public void getNewsDetail(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_InfoDetail");
        mRequest.add("Id", newsID);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener
                (this, true, NewsDetailM.class) {
            @Override
            public void doWork(Object data, String code) {
                NewsDetailM model = (NewsDetailM) data;
                // Setting a plain WebViewClient makes link navigation load inside this WebView
                // rather than being handed to another app.
                webView.setWebViewClient(new WebViewClient());
                webView.loadDataWithBaseURL("file://", model.getData().getText(), "text/html", "utf-8", null);
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                // Base handling runs first. If msg is missing from the JSON, the exception is only
                // printed.
                super.onFinally(obj, code);
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(NewsDetail.this.baseContext, obj.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isLoading);
    }

    /**
     * Overrides of the inherited network callbacks; nothing is done on either event.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
