/*
 * Collects user feedback and submits it. initView sets up a custom counting text box with hints, a
 * length of 200, a line colour and a text size. On submit, empty or whitespace-only text triggers
 * a warning; otherwise fanKui sends a GET request with action Add_Suggest, the stored user id,
 * Flag 1 and the content. A response with code "1" shows the server message and closes the screen,
 * and code "0" shows the error from "msg".
 */
package com.selnolin.ShanDianPaoTui_Service.ui.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.FanKuiModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.widget.AnFQNumEditText;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class FeekBack extends BaseActivity {

    @BindView(R.id.edit_myfeekback)
    AnFQNumEditText editMyfeekback;
    @BindView(R.id.btn_submit_feekback)
    Button btnSubmitFeekback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feek_back);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        init_title("意见反馈");

        // Each setter returns the widget, so the chain configures it in one statement, and show()
        // comes last to apply the settings. The hint is set twice, and the later call comes last
        // in the chain.
        editMyfeekback.setEtHint("请输入内容")
                .setEtMinHeight(250).setLength(200).setType("Percentage")
                .setLineColor("#99B6B6B6").setEtColor(R.color.base_text).setEtTextSize(16f)
                .setEtHint("请提供您的宝贵意见，我们非常感谢！")
                .show();
    }

    @OnClick(R.id.btn_submit_feekback)
    public void onClick() {
        // The text is trimmed for this check only, so input made up of spaces is treated as empty.
        String str_fk = editMyfeekback.getAFEdittextText().toString().trim();

        if (TextUtils.isEmpty(str_fk)) {
            CommonUtil.showWarnToask(baseContext, "请输入反馈内容");
        } else {
            fanKui(true);
        }
    }

    //意见反馈
    public void fanKui(boolean isLoading) {
        // The text sent to the server is not trimmed; the second toString on a String returns the
        // same value.
        String feekback01 = editMyfeekback.getAFEdittextText().toString().toString();
        // This is a GET request, unlike the password change, so NoHttp places the parameters,
        // including the feedback text, in the query string.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Add_Suggest");
        mRequest.add("UserId", PreferencesUtils.getString(baseContext, "userID"));
        mRequest.add("Flag", 1);
        mRequest.add("Content", feekback01);

        // The response is parsed into FanKuiModel before doWork runs.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<FanKuiModel>(this, true, FanKuiModel.class) {
            @Override
            public void doWork(FanKuiModel fanKuiModel, String code) {
                // doWork closes the screen only when the code is "1"; any other code leaves the
                // user on the form.
                if (code.equals("1")) {
                    CommonUtil.showToask(baseContext, fanKuiModel.getMsg());
                    baseContext.finish();
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code) {
                super.onFinally(jo, code);
                // For code "0", the server's "msg" is shown as an error toast. If that key is
                // missing, the JSONException is only printed.
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, jo.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }, true, isLoading);
    }

}
