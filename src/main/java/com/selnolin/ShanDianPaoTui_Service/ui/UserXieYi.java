/*
 * Activity that shows one server-provided text page in a WebView, chosen by the XIEYI_TYPE string
 * in the launching intent. onCreate maps that type to a page title and to a request flag, then
 * getXieYi fetches the page and loads the returned HTML into the WebView. A failed result shows
 * the server's message as a toast. The network connect and disconnect callbacks do nothing, so the
 * page is not reloaded after connectivity returns.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.XieYiM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class UserXieYi extends BaseActivity {

 private String mType;
 @BindView(R.id.web_xieyi)
 WebView webXieyi;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_user_xie_yi);
  ButterKnife.bind(this);

  // The intent type and the request flag differ: for example, type "2" sets the withdrawal-rules
  // title and sends Flag "5".
  mType = getIntent().getStringExtra("XIEYI_TYPE");

  // A type matching none of the branches leaves the default title and sends no request, so the
  // WebView stays empty.
  if (mType.equals("1")) {

   changeTitle("服务条款");

   getXieYi("1", true);

  } else if (mType.equals("2")) {

   changeTitle("提现规则");

   getXieYi("5", true);

  } else if (mType.equals("3")) {

   changeTitle("保险说明");

   getXieYi("3", true);

  } else if (mType.equals("4")) {

   changeTitle("闪电课堂");

   getXieYi("8", true);

  } else if (mType.equals("5")) {

   changeTitle("关于我们");

   getXieYi("6", true);

  }
 }


 @Override
 protected void onNetworkConnected(NetUtils.NetType type) {

 }

 @Override
 protected void onNetworkDisConnected() {

 }

 public void getXieYi(String Type, final boolean isLoading) {

  // mRequest is inherited, not declared here, and each call overwrites it with a new GET request.
  mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
  mRequest.add("action", "Get_AppText"); //	协议书
  mRequest.add("Flag", Type); //	协议类型（1=服务，3=保险，5=提现，6=关于我们,8=课堂）

  CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<XieYiM>(this, true, XieYiM.class) {


   @Override
   public void doWork(XieYiM model, String code) {

    // Setting a plain WebViewClient keeps links tapped in the page inside this WebView instead of
    // handing them to another app.
    webXieyi.setWebViewClient(new WebViewClient());
    // The text is loaded as UTF-8 HTML with no base URL, so relative links in it have nothing to
    // resolve against.
    webXieyi.loadDataWithBaseURL(null, model.getData().getText(), "text/html", "utf-8", null);

   }

   @Override
   public void onFinally(JSONObject response, String result) {
    super.onFinally(response, result);

    // A result of "0" is treated as failure; the server's msg is shown, and a response lacking msg
    // is only logged.
    if (result.equals("0")) {
     try {
      CommonUtil.showErrorToask(baseContext, response.getString("msg"));
     } catch (JSONException e) {
      e.printStackTrace();
     }
    }
   }

  }, true, isLoading);

 }


}
