/*
 * Runs the login screen. It lets the user sign in either with phone and password or with phone and
 * an SMS code, chosen by the parity of num, and it checks for a newer app version on start. Edits
 * reach onTextChanged, which greys out or enables the login button for the current mode. Clicks
 * reach onClick, which validates input and calls postYZM or getLoginData, and both send their
 * requests through CallServer. A successful login copies the returned profile into preferences and
 * then routes by status, while UpDateVersion feeds show, which hands a confirmed download to
 * UpdateService.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.LoginModel;
import com.selnolin.ShanDianPaoTui_Service.beans.UpDateVersionM;
import com.selnolin.ShanDianPaoTui_Service.beans.YanzhengmaM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.CstStoreHouseAnimView;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.TimeCount;
import com.selnolin.ShanDianPaoTui_Service.utils.UpdateService;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_name_login)
    EditText editNameLogin;
    @BindView(R.id.edit_ps_login)
    EditText editPsLogin;
    @BindView(R.id.btn_enter_login)
    Button btnEnterLogin;
    @BindView(R.id.tv_registered_login)
    TextView tvRegisteredLogin;
    @BindView(R.id.tv_resetps_login)
    TextView tvResetpsLogin;
    @BindView(R.id.lay_n_p_login)
    LinearLayout layNPLogin;
    @BindView(R.id.pathAnimView1)
    CstStoreHouseAnimView pathAnimView1;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.et_login_yzm)
    EditText etLoginYzm;
    @BindView(R.id.tv_send_reg)
    TextView tvSendReg;
    @BindView(R.id.ll_login_yzm)
    LinearLayout llLoginYzm;

    /**
     * Mode counter that is read only by its parity: odd means password login and even means
     * SMS-code login. It starts at 1 (password), and each tap on tvRegisteredLogin adds one, so
     * 1→2 switches to SMS and 2→3 switches back. Every branch below tests num % 2 rather than a
     * separate flag.
     */
    private int num = 1;
    /**
     * newVersion, currentVersion, versionUrl and content are filled in UpDateVersion's callback.
     * Only the first two are compared to decide whether show runs.
     */
    private String newVersion;
    private String currentVersion;
    private String versionUrl;
    private String content;
    /**
     * Holds the update dialog built in show, so its button listeners can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Last version response, kept so show can read the version number, notes and download path
     * from it.
     */
    private UpDateVersionM updateModel;
    private ImageView mBack;
    private TextView mRight;
    /**
     * Countdown bound to the send-code label. It is created in initView and started only after the
     * server accepts a code request.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // initView must come after ButterKnife.bind because it uses the bound fields at once;
        // before binding they are still null.
        initView();
        // The version check runs every time this screen is created, passing false as the final
        // flag to the request queue, where login passes true.
        UpDateVersion(false);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        init_title("账号登录");

        // The activity itself is the watcher, so each keystroke in any of the three fields reaches
        // onTextChanged.
        editNameLogin.addTextChangedListener(this);
        editPsLogin.addTextChangedListener(this);
        etLoginYzm.addTextChangedListener(this);
        // The button starts grey and unclickable because every field is empty at this point.
        // onTextChanged enables it once both fields needed by the current mode hold text.
        btnEnterLogin.setBackgroundResource(R.drawable.bg_btn_gray);
        btnEnterLogin.setClickable(false);

        // The back arrow and the right-hand label belong to the shared title bar, not to this
        // class's bindings, so they are looked up directly. Back is hidden because leaving is
        // handled in onKeyDown.
        mBack = (ImageView) findViewById(R.id.img_base_back);
        mBack.setVisibility(View.GONE);
        mRight = (TextView) findViewById(R.id.tv_base_right);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("注册");
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Registered_Activity.class);
            }
        });

        pathAnimView1.startAnim();

        // num is still 1 here, so this always labels the toggle to offer SMS login, matching the
        // starting password mode.
        if (num % 2 != 0) {
            tvRegisteredLogin.setText("切换短信登录");
            tvRegisteredLogin.setTextColor(getResources().getColor(R.color.base_text));
        }

        // The counter gets the label it drives plus 60000 and 1000. postYZM starts it only on a
        // successful send.
        time = new TimeCount(baseContext, 60000, 1000, tvSendReg);
    }

    @Override
    @OnClick({R.id.btn_enter_login, R.id.tv_registered_login, R.id.tv_resetps_login, R.id.tv_send_reg})
    public void onClick(View v) {

        // All three inputs are read and trimmed for every click, so an entry of only spaces counts
        // as empty.
        String name = editNameLogin.getText().toString().trim();
        String pwd = editPsLogin.getText().toString().trim();
        String yzm = etLoginYzm.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_send_reg:
                if (TextUtils.isEmpty(name)) {
                    CommonUtil.showWarnToask(baseContext, "请输入用户名");
                    return;
                }

                postYZM();
                break;

            case R.id.btn_enter_login:
                // Name and password are stored before any check, so they are written even when a
                // check below returns early.
                PreferencesUtils.putString(baseContext, "username", name);
                PreferencesUtils.putString(baseContext, "password", pwd);

                if (TextUtils.isEmpty(name)) {
                    CommonUtil.showWarnToask(baseContext, "请输入用户名");
                    return;
                }

                // Only the field for the active mode is required. For example, with num = 2, an
                // empty password and a filled code, both checks pass and the login request is
                // sent.
                if (num % 2 != 0 && TextUtils.isEmpty(pwd)) {
                    CommonUtil.showWarnToask(baseContext, "请输入密码");
                    return;
                }

                if (num % 2 == 0 && TextUtils.isEmpty(yzm)) {
                    CommonUtil.showWarnToask(baseContext, "请输入验证码");
                    return;
                }

                // pwd is passed in both modes. In SMS mode it is whatever the hidden password
                // field still holds.
                getLoginData(name, pwd, true);

                break;

            case R.id.tv_registered_login:
                // Each tap flips the parity, then swaps which input row is visible and recolours
                // the toggle to name the other mode.
                num++;
                if (num % 2 != 0) {
                    tvRegisteredLogin.setText("切换短信登录");
                    tvRegisteredLogin.setTextColor(getResources().getColor(R.color.base_text));
                    llLoginPwd.setVisibility(View.VISIBLE);
                    llLoginYzm.setVisibility(View.GONE);
                } else {
                    tvRegisteredLogin.setText("切换密码登录");
                    tvRegisteredLogin.setTextColor(getResources().getColor(R.color.mainRed));
                    llLoginPwd.setVisibility(View.GONE);
                    llLoginYzm.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_resetps_login:
                startActivity(ResetPSActivity.class);
                break;
        }
    }

    /**
     * Requests an SMS code for the number typed in the name field, which is read again here. A
     * response code of "1" locks the send label and starts the countdown; "0" shows the server's
     * msg text.
     */
    public void postYZM() {
        String name = editNameLogin.getText().toString().trim();

        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "get_phoneCode");
        mRequest.add("phone", name);
        mRequest.add("type", "0");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YanzhengmaM>(baseContext, true, YanzhengmaM.class) {
            @Override
            public void doWork(YanzhengmaM yanzhengmaM, String msgcode) {
                if (msgcode.equals("1")) {
                    // With the label unclickable, taps on it no longer reach onClick while the
                    // countdown runs.
                    tvSendReg.setClickable(false);
                    time.start();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msgcode) {
                super.onFinally(jsonObject, msgcode);
                // getString throws JSONException when msg is absent; the exception is caught and
                // logged, so no toast appears in that case.
                if (msgcode.equals("0")) {
                    try {
                        CommonUtil.showToask(baseContext, jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, false);
    }

    /**
     * setBackground exists only from API 16, which is why the JELLY_BEAN annotation is needed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        // Button state is recomputed from all three fields on every edit, not just from the field
        // that changed. For example, with num = 2, a filled name and an empty code, the button
        // turns grey and unclickable.
        String str_name = editNameLogin.getText().toString().trim();
        String str_ps = editPsLogin.getText().toString().trim();
        String yzm = etLoginYzm.getText().toString().trim();

        if (num % 2 != 0) {
            if (TextUtils.isEmpty(str_name) || TextUtils.isEmpty(str_ps)) {
                btnEnterLogin.setClickable(false);
                btnEnterLogin.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
            } else {
                btnEnterLogin.setClickable(true);
                btnEnterLogin.setBackground(getResources().getDrawable(R.drawable.bg_btn_mainred));
            }
        } else {
            if (TextUtils.isEmpty(str_name) || TextUtils.isEmpty(yzm)) {
                btnEnterLogin.setClickable(false);
                btnEnterLogin.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
            } else {
                btnEnterLogin.setClickable(true);
                btnEnterLogin.setBackground(getResources().getDrawable(R.drawable.bg_btn_mainred));
            }
        }
    }

    /**
     * Sends user_login with phone and password and adds the code in SMS mode. On msgcode "1" it
     * sets Const.uid and stores each profile value as a string, with numbers converted via + "",
     * before routing by status. On "0" the server's msg is shown as an error.
     */
    public void getLoginData(String Username, String Pwd, boolean isShow) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "user_login");
        mRequest.add("Phone", Username);
        mRequest.add("pwd", Pwd);
        // 短信登录：由服务器核对验证码
        if (num % 2 == 0) mRequest.add("VilidCode", etLoginYzm.getText().toString().trim());

        CallServer.getRequestInstance().add(LoginActivity.this, 0, mRequest, new CustomHttpListener<LoginModel>(this, true, LoginModel.class) {
            @Override
            public void doWork(LoginModel model, String msgcode) {
                if (msgcode.equals("1")) {
                    // Const.uid and the stored userID receive the same id, so readers of either
                    // one agree.
                    Const.uid = model.getData().getPeiSongId() + "";
                    PreferencesUtils.putBoolean(baseContext, "isLogin", true);
                    PreferencesUtils.putString(baseContext, "userID", model.getData().getPeiSongId() + "");
                    PreferencesUtils.putString(baseContext, "mobile", model.getData().getPhone());
                    PreferencesUtils.putString(baseContext, "headimg", model.getData().getImage());
                    PreferencesUtils.putString(baseContext, "status", model.getData().getStatus());
                    PreferencesUtils.putString(baseContext, "xingJi", model.getData().getXingJi() + "");
                    PreferencesUtils.putString(baseContext, "jifen", model.getData().getJifen() + "");
                    PreferencesUtils.putString(baseContext, "dayOrdernum", model.getData().getDayOrderNum() + "");
                    PreferencesUtils.putString(baseContext, "allorder", model.getData().getAllOrder() + "");
                    PreferencesUtils.putString(baseContext, "dayOrderSy", model.getData().getDayOrderShouYi() + "");
                    PreferencesUtils.putString(baseContext, "dayOrderJl", model.getData().getDayOrderLiCheng() + "");
                    PreferencesUtils.putString(baseContext, "allMoney", model.getData().getAllMoney() + "");
                    PreferencesUtils.putString(baseContext, "allTiXian", model.getData().getAllTiCheng() + "");
                    PreferencesUtils.putString(baseContext, "allJuLi", model.getData().getAllJuLi() + "");
                    PreferencesUtils.putString(baseContext, "onOff", model.getData().getOnOff() + "");
                    PreferencesUtils.putString(baseContext, "money", model.getData().getMoney() + "");
                    PreferencesUtils.putString(baseContext, "IsRead", model.getData().getIsRead() + "");

                    // Status "0" keeps the user on this screen with a pending-review toast. "1" to
                    // "4" each show their own message, open MainActivity and finish this screen.
                    // Any other value only leaves the stored profile behind.
                    if (model.getData().getStatus().equals("0")) {
                        CommonUtil.showToask(baseContext, "资料正在审核中，请耐心等待！");
                    } else if (model.getData().getStatus().equals("1")) {
                        CommonUtil.showToask(baseContext, "登录成功,请等待工作人员与你联系,前往闪电培训课堂");
                        Intent intent = new Intent(baseContext, MainActivity.class);
                        startActivity(intent);
                        baseContext.finish();
                    } else if (model.getData().getStatus().equals("2")) {
                        CommonUtil.showErrorToask(baseContext, "审核失败，请再次提交资料");
                        Intent intent = new Intent(baseContext, MainActivity.class);
                        startActivity(intent);
                        baseContext.finish();
                    } else if (model.getData().getStatus().equals("3")) {
                        CommonUtil.showToask(baseContext, "登录成功");
                        Intent intent = new Intent(baseContext, MainActivity.class);
                        startActivity(intent);
                        baseContext.finish();
                    } else if (model.getData().getStatus().equals("4")) {
                        CommonUtil.showToask(baseContext, "注册已成功，请前往完善个人资料");
                        Intent intent = new Intent(baseContext, MainActivity.class);
                        startActivity(intent);
                        baseContext.finish();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msgcode) {
                super.onFinally(jsonObject, msgcode);
                if (msgcode.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isShow);
    }

    /**
     * Fetches the version record for type "0" and compares its version string with the installed
     * one from LUtils.getVersion. Any mismatch opens the dialog, not only a higher number: a
     * server "1.2" against an installed "1.3" still shows it.
     */
    public void UpDateVersion(boolean isShow) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_Version");
        mRequest.add("type", "0");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpDateVersionM>(this, true, UpDateVersionM.class) {
            @Override
            public void doWork(UpDateVersionM updateMode, String msgcode) {
                updateModel = updateMode;

                currentVersion = LUtils.getVersion(baseContext);
                newVersion = updateModel.getData().getVerNum();
                content = updateModel.getData().getContent();
                versionUrl = updateModel.getData().getUrl();
                updateModel.getData().getTime();

                if (!newVersion.equals(currentVersion))
                    show(updateModel);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msgcode) {
                super.onFinally(jsonObject, msgcode);
            }
        }, true, isShow);
    }

    public void updateVersion(final String link, String content) {
        final NormalDialog dialog = new NormalDialog(baseContext);
        dialog.isTitleShow(false)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        Uri content_url = Uri.parse(link);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the isLogin flag and finishes this screen. It returns true so the default
        // back handling does not also run; every other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PreferencesUtils.putBoolean(baseContext, "isLogin", false);
            baseContext.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates the update layout and fills in the version and notes. It shows the dialog via
     * AlertDialog.Builder.show and keeps the result in the dialog field, so both button listeners
     * can dismiss it.
     */
    private void show(final UpDateVersionM updateModel) {

        LinearLayout tuichudia = (LinearLayout) getLayoutInflater().inflate(R.layout.banbengengxin, null);
        Button queding = (Button) tuichudia.findViewById(R.id.bt_banbenqueding);
        TextView t = (TextView) tuichudia.findViewById(R.id.tv_content);
        Button quxiao = (Button) tuichudia.findViewById(R.id.bt_banbenquxiao);
        t.setText("最新版本：V " + updateModel.getData().getVerNum());
        TextView web_banben = (TextView) tuichudia.findViewById(R.id.web_banben);
        web_banben.setText(updateModel.getData().getContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(tuichudia);
        dialog = builder.show();

        /**
         * 确定按钮
         */
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, UpdateService.class);
                intent.putExtra("versionCode", updateModel.getData().getVerNum());
                // The response's url is appended to HttpIp.IP_IMG to build the download address,
                // which is handed to UpdateService along with the version number.
                intent.putExtra("url", HttpIp.IP_IMG + updateModel.getData().getUrl());
                startService(intent);
            }
        });

        /**
         * 取消按钮
         */
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the check runs again the next time this screen is
                // created.
                dialog.dismiss();
            }
        });
    }
}
