/*
 * Lets a user reset a forgotten password by phone number. One button asks the server to send a
 * verification code and starts a 120-second countdown on itself; the submit button sends the
 * phone, the new password and the code. Submit stays gray and unclickable until all four fields
 * hold non-blank text, which onTextChanged rechecks on every edit. Both buttons share onClick,
 * which validates the fields before any request is built, and a successful reset shows the
 * server's message and closes the activity.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.FoundPwdM;
import com.selnolin.ShanDianPaoTui_Service.beans.FoundPwdYzmM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class ResetPSActivity extends BaseActivity {

    @BindView(R.id.edit_phone_resetps)
    EditText editPhoneResetps;
    @BindView(R.id.edit_checknum_resetps)
    EditText editChecknumResetps;
    @BindView(R.id.btn_send_resetps)
    TextView btnSendResetps;
    @BindView(R.id.edit_ps01_resetps)
    EditText editPs01Resetps;
    @BindView(R.id.edit_ps02_resetps)
    EditText editPs02Resetps;
    @BindView(R.id.btn_submit_resetps)
    Button btnSubmitResetps;

    /**
     * Seconds left in the send-code countdown; the Runnable in getYZM lowers it once per second
     * and puts it back to 120 when it reaches 0.
     */
    private int timer = 120;
    /**
     * Runs the countdown ticks on the main thread; onDestroy empties its queue.
     */
    private Handler handler_time = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_ps);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        init_title("忘记密码");

        // The activity itself watches all four fields, so every edit reaches onTextChanged below.
        editPhoneResetps.addTextChangedListener(this);
        editChecknumResetps.addTextChangedListener(this);
        editPs01Resetps.addTextChangedListener(this);
        editPs02Resetps.addTextChangedListener(this);

        // This runs after binding, because attaching a click listener makes a view clickable
        // again. Submit starts disabled since every field is empty at first.
        btnSubmitResetps.setBackgroundResource(R.drawable.bg_btn_gray);
        btnSubmitResetps.setClickable(false);
    }

    @Override
    @OnClick({R.id.btn_send_resetps, R.id.btn_submit_resetps})
    public void onClick(View view) {
        // All four values are trimmed, so text of only spaces counts as empty in the checks below.
        String phone = editPhoneResetps.getText().toString().trim();          //手机号
        String yzm = editChecknumResetps.getText().toString().trim();         //验证码
        String newPwd = editPs01Resetps.getText().toString().trim();          //新密码01
        String newPwdAgain = editPs02Resetps.getText().toString().trim();     //新密码02

        switch (view.getId()) {
            case R.id.btn_send_resetps:
                //获取手机验证码
                if (TextUtils.isEmpty(phone)) {
                    LUtils.showToask(baseContext, "请先输入手机号");
                } else if (!LUtils.isMobileNumber(phone)) {
                    LUtils.showToask(baseContext, "电话号码格式不正确！");
                } else {
                    getYZM(phone);
                }
                break;
            case R.id.btn_submit_resetps:
                //设置新密码
                if (TextUtils.isEmpty(phone)) {
                    LUtils.showToask(baseContext, "请先输入手机号");
                } else if (!LUtils.isMobileNumber(phone)) {
                    LUtils.showToask(baseContext, "电话号码格式有误，请查证后再次提交");
                } else if (TextUtils.isEmpty(yzm)) {
                    LUtils.showToask(baseContext, "验证码为空");
                } else if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdAgain)) {
                    LUtils.showToask(baseContext, "输入的密码不能为空");
                } else if (!newPwd.equals(newPwdAgain)) {
                    LUtils.showToask(baseContext, "两次密码不一致，请查证后再次提交");
                } else {
                    // The last argument, true, is passed to CallServer as isLoading.
                    SendMsg2S(phone, newPwdAgain, true);
                }
                break;
        }
    }

    private void SendMsg2S(final String phone, String newPwd, boolean isLoading) {
        // mRequest is inherited from BaseActivity and each request overwrites it, including the
        // one built in getYZM.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "Get_Pwd");
        mRequest.add("Phone", phone);
        mRequest.add("NewPwd", newPwd);
        // 验证码由服务器核对
        mRequest.add("VilidCode", editChecknumResetps.getText().toString().trim());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, FoundPwdM.class) {
            @Override
            public void doWork(Object data, String code) {
                FoundPwdM model = (FoundPwdM) data;
                // Only msgcode "1" counts as success, which shows the server's message and closes
                // the screen.
                if (model.getMsgcode().equals("1")) {
                    LUtils.showToask(baseContext, model.getMsg());
                    baseContext.finish();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // When the listener reports code "0", the server's "msg" text is shown so the user
                // sees why the reset failed.
                if (code.equals("0")) {
                    LUtils.showToask(baseContext, obj.optString("msg"));
                }
            }
        }, true, isLoading);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick, so the Runnable does not touch the button after the
        // activity is gone.
        handler_time.removeCallbacksAndMessages(null);
    }

    private void getYZM(String str_phone) {
        LUtils.showToask(baseContext, "发送验证码");

        //设置验证码时间
        btnSendResetps.setBackgroundResource(R.drawable.bg_btn_gray);
        btnSendResetps.setText(timer + "秒后继续");
        btnSendResetps.setClickable(false);
        handler_time.postDelayed(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void run() {
                // handler自带方法实现定时器
                timer--;
                if (timer == 0) {
                    btnSendResetps.setBackground(null);
                    btnSendResetps.setClickable(true);
                    btnSendResetps.setText("发送验证码");
                    timer = 120;
                } else {
                    btnSendResetps.setBackgroundResource(R.drawable.bg_btn_gray);
                    handler_time.postDelayed(this, 1000);
                    btnSendResetps.setText(timer + "秒后继续");
                    btnSendResetps.setClickable(false);
                }
            }
        }, 1000);

        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "get_phoneCode");
        mRequest.add("phone", str_phone);
        // Type 1 is sent along with the phone; the response is otherwise unused, since doWork is
        // empty.
        mRequest.add("type", 1);
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener(baseContext, true, FoundPwdYzmM.class) {
            @Override
            public void doWork(Object data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, false);
    }

    //判断控件内容是否改变
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        String phone = editPhoneResetps.getText().toString().trim();               //手机号
        String yzm = editChecknumResetps.getText().toString().trim();              //验证码
        String newPwd = editPs01Resetps.getText().toString().trim();               //新密码
        String newPwdAgain = editPs02Resetps.getText().toString().trim();          //再次输入密码

        // Enables submit only when no trimmed field is empty; it does not compare the two
        // passwords, which onClick does.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(yzm) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(newPwdAgain)) {
            btnSubmitResetps.setClickable(true);
            btnSubmitResetps.setBackground(getResources().getDrawable(R.drawable.bg_btn_mainred));
        } else {
            btnSubmitResetps.setClickable(false);
            btnSubmitResetps.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
        }
    }
}
