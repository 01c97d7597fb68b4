/*
 * Runs the settings screen: it binds its views, fills in the app version, loads the support phone
 * number and the server's latest version, and routes row taps to other screens or to confirm
 * dialogs. initView calls getData, and onCreate then calls UpDateVersion. Both requests reuse the
 * inherited mRequest field, and each response writes state that later taps depend on. getData
 * writes tvKefuphoneSet, which the contact row reads as the number to dial. UpDateVersion writes
 * model, which the version row compares with the installed version before show() offers a
 * download. The exit button clears stored login data, closes the other held activities and opens
 * the login screen.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.set;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.TuiJianModel;
import com.selnolin.ShanDianPaoTui_Service.beans.UpDateVersionM;
import com.selnolin.ShanDianPaoTui_Service.fragments.CurrentOrder_Fragment;
import com.selnolin.ShanDianPaoTui_Service.jpush.ExampleUtil;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.nohttp.WaitDialog;
import com.selnolin.ShanDianPaoTui_Service.ui.UserXieYi;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.login.PersonIDCheckd;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.GlideCacheUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.UpdateService;
import com.selnolin.ShanDianPaoTui_Service.widget.SwitchButton;
import com.yolanda.nohttp.NoHttp;

import hei.permission.PermissionActivity;

import java.util.Set;

import org.json.JSONObject;

public class Setting extends BaseActivity {

    @BindView(R.id.lay_changps_set)
    LinearLayout layChangpsSet;
    @BindView(R.id.lay_servicerule_set)
    LinearLayout layServiceruleSet;
    @BindView(R.id.lay_callus_set)
    LinearLayout layCallusSet;
    @BindView(R.id.lay_aboutus_set)
    LinearLayout layAboutusSet;
    @BindView(R.id.lay_problem_set)
    LinearLayout layProblemSet;
    @BindView(R.id.lay_feedback_set)
    LinearLayout layFeedbackSet;
    @BindView(R.id.switch_isgetmsg)
    SwitchButton switchIsgetmsg;
    @BindView(R.id.tv_clear_set)
    TextView tvClearSet;
    @BindView(R.id.lay_clearcache_set)
    LinearLayout layClearcacheSet;

    /**
     * Holds the support phone text that getData loads; the contact-us tap reads the number back
     * from this view rather than from a field.
     */
    @BindView(R.id.tv_kefuphone_set)
    TextView tvKefuphoneSet;
    @BindView(R.id.lay_version_set)
    LinearLayout layVersionSet;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;
    @BindView(R.id.tv_version_set)
    TextView tvVersionSet;
    @BindView(R.id.lay_msgalarm_set)
    LinearLayout layMsgalarmSet;
    @BindView(R.id.lay_userule_set)
    LinearLayout layUseruleSet;

    /**
     * Created only while the cache is cleared, and dismissed in the same handler.
     */
    private WaitDialog mWaitDialog = null;
    /**
     * Latest-version response from UpDateVersion; null until that response arrives, and the
     * version row ignores taps while it is null.
     */
    private UpDateVersionM model;
    /**
     * Read once in initView from the "status" preference and not refreshed while the screen stays
     * open.
     */
    private String loginStatus;
    /**
     * Version-update dialog, kept in a field so its two button listeners can dismiss it.
     */
    private AlertDialog dialog;
    private String content;
    private String newVersion;
    private String versionUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each id in the
        // inflated view tree.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
        // Sent without a loading indicator, after initView has already sent the phone-number
        // request with one.
        UpDateVersion(false);

    }

    private void initView() {

        init_title("设置");

        // The switch only shows a toast for each state; no preference or push setting changes
        // here.
        switchIsgetmsg.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    CommonUtil.showToask(baseContext,"开启接收消息");
                }else {
                    CommonUtil.showToask(baseContext,"关闭接收消息");
                }
            }
        });




        // The label is "v" plus the version, followed by a full-width space.
        tvVersionSet.setText("v" + ExampleUtil.GetVersion(baseContext) + "　");
        loginStatus = PreferencesUtils.getString(baseContext, "status");
        getData(true);
    }

    @Override
    @OnClick({R.id.lay_changps_set, R.id.lay_userule_set, R.id.lay_servicerule_set, R.id.lay_callus_set, R.id.lay_aboutus_set, R.id.lay_problem_set, R.id.lay_feedback_set, R.id.lay_clearcache_set, R.id.lay_version_set, R.id.btn_exit_login})
    public void onClick(View view) {
        // intent stays null for rows that open a dialog, so the startActivity at the end is
        // skipped; the version row returns early instead.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.lay_changps_set://修改配送帐号和密码
                // The status values are checked in this order. "4" opens PersonIDCheckd, while "0"
                // and "1" each show a warning and stop. Any other value falls through to ChangPS.
                if (loginStatus.equals("4")){
                    startActivity(new Intent(baseContext,PersonIDCheckd.class));
                    return;
                }
                if (loginStatus.equals("0")){
                    CommonUtil.showWarnToask(baseContext,"申请中，请耐心等待");
                    return;
                }
                if (loginStatus.equals("1")){
                    CommonUtil.showWarnToask(baseContext,"请先前往闪电培训课堂");
                    return;
                }
                intent = new Intent(baseContext, ChangPS.class);
                break;
            case R.id.lay_callus_set://联系我们
                // The number is taken from the text view at tap time. CALL_PHONE is checked here
                // before the confirm dialog opens, and checked again in NomalDialog before
                // dialing.
                final String phone = tvKefuphoneSet.getText().toString().trim();

                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        NomalDialog("取消", "呼叫", getResources().getColor(R.color.erText), getResources().getColor(R.color.mainText), phone, "联系我们\n" + phone, layCallusSet);
                    }
                }, R.string.phone, Manifest.permission.CALL_PHONE);

                break;
            case R.id.lay_aboutus_set://关于
                intent = new Intent(baseContext, UserXieYi.class);
                // UserXieYi gets a string XIEYI_TYPE: "5" from this row and "3" from the
                // usage-rule row.
                intent.putExtra("XIEYI_TYPE", "5");
                break;
            case R.id.lay_feedback_set:
                intent = new Intent(baseContext, FeekBack.class);
                break;
            case R.id.lay_problem_set:
                intent = new Intent(baseContext, PersonIDCheckd.class);
                break;
            case R.id.lay_userule_set:
                intent = new Intent(baseContext, UserXieYi.class);
                intent.putExtra("XIEYI_TYPE", "3");
                break;
            case R.id.lay_clearcache_set:
                NomalDialog("取消", "确定", getResources().getColor(R.color.erText), getResources().getColor(R.color.mainRed), "", "确定要清除缓存吗？",layClearcacheSet);
                break;

            case R.id.lay_version_set:
                // Before the version response arrives, or if it never fills model, the tap does
                // nothing.
                if (model == null) {
                    return;
                }
                // Plain string equality decides the branch. For example, server "1.2" with local
                // "1.3" is unequal, so the update dialog is shown even though the server version
                // is older.
                if (model.getData().getVerNum().equals(LUtils.getVersion(this))) {
                    CommonUtil.showToask(baseContext,"已经是最新版本");
                } else {
                    show();
                }
                return;
            case R.id.btn_exit_login:
                NomalDialog("取消","确定",getResources().getColor(R.color.erText),getResources().getColor(R.color.mainText),"","确定要退出登录吗？",btnExitLogin);
                break;

        }

        if (intent!=null){
            startActivity(intent);
        }
    }

    /**
     * Both network callbacks are empty, so a connection change has no effect on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * The left button only dismisses the dialog. The right button's action is chosen by the id of
     * view, so a caller passes the tapped row or button. str_phone is used only by the call
     * action.
     */
    public void NomalDialog(String btnText1,String btnText2,int btn1,int btn2,final String str_phone,String content,final View view) {
        final BounceTopEnter mBasIn = new BounceTopEnter();
        final SlideBottomExit mBasOut = new SlideBottomExit();
        final NormalDialog dialog = new NormalDialog(baseContext);
        dialog.isTitleShow(false)//
                .contentGravity(Gravity.CENTER)
                .content(content)//
                .contentTextColor(Color.parseColor("#000000"))//
                .contentTextSize(13f)//
                .showAnim(mBasIn)//
                .dismissAnim(mBasOut)//
                .btnText(btnText1, btnText2)//
                .btnTextColor(btn1, btn2)//
                .btnTextSize(13f, 13f)//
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
                        switch (view.getId()){
                            case R.id.lay_callus_set:
                                // The dialog is dismissed before the permission check, so the dial
                                // happens with no dialog open.
                                dialog.dismiss();
                                //拨打电话
                                checkPermission(new PermissionActivity.CheckPermListener() {
                                    @Override
                                    public void superPermission() {
                                        GetDail(str_phone);
                                    }
                                }, R.string.phone, Manifest.permission.CALL_PHONE);


                                break;
                            case R.id.lay_clearcache_set:
                                dialog.dismiss();
                                // The wait dialog is shown and dismissed within this one
                                // synchronous block, and the cache is cleared on the current
                                // thread.
                                mWaitDialog = new WaitDialog(baseContext);
                                mWaitDialog.setCancelable(false);
                                mWaitDialog.setMessage("正在删除...");
                                mWaitDialog.show();
                                try {
                                    GlideCacheUtil.getInstance().clearImageAllCache(baseContext);
                                    // The size label is reset only if clearing did not throw; the
                                    // finally block closes the wait dialog either way.
                                    tvClearSet.setText("0.0B");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    mWaitDialog.dismiss();
                                }
                                break;
                            case R.id.btn_exit_login:
                                dialog.dismiss();
                                //清理登录状态
                                if (PreferencesUtils.getBoolean(baseContext, "isLogin")) {
                                    PreferencesUtils.putBoolean(baseContext, "isLogin", false);
                                    // Each listed key is overwritten with an empty string rather
                                    // than removed, so later reads get "" instead of a missing
                                    // value.
                                    PreferencesUtils.putString(baseContext, "onOff", "");
                                    PreferencesUtils.putString(baseContext, "userID", "");
                                    PreferencesUtils.putString(baseContext, "mobile", "");
                                    PreferencesUtils.putString(baseContext, "headimg", "");
                                    PreferencesUtils.putString(baseContext, "status", "");
                                    PreferencesUtils.putString(baseContext, "xingJi", "");
                                    PreferencesUtils.putString(baseContext, "jifen", "");
                                    PreferencesUtils.putString(baseContext, "dayOrdernum", "");
                                    PreferencesUtils.putString(baseContext, "allorder", "");
                                    PreferencesUtils.putString(baseContext, "dayOrderSy", "");
                                    PreferencesUtils.putString(baseContext, "dayOrderJl", "");
                                    PreferencesUtils.putString(baseContext, "allMoney", "");
                                    PreferencesUtils.putString(baseContext, "allTiXian", "");
                                    PreferencesUtils.putString(baseContext, "allJuLi", "");
                                    PreferencesUtils.putString(baseContext, "IsRead", "");

                                    // After opening the login screen, this activity and the held
                                    // main and welcome activities are finished, so back navigation
                                    // cannot return to them.
                                    startActivity(LoginActivity.class);
                                    baseContext.finish();

                                    if (Const.main != null) {
                                        Const.main.finish();
                                    }
                                    if (Const.welcome != null) {
                                        Const.welcome.finish();
                                    }

                                    // The JPush alias call happens only when PUSHTYPE equals "0".
                                    // TextUtils.isEmpty guards against a null PUSHTYPE, and the
                                    // callback ignores the result.
                                    if (!TextUtils.isEmpty(CurrentOrder_Fragment.PUSHTYPE) && CurrentOrder_Fragment.PUSHTYPE.equals("0")) {
                                        JPushInterface.setAlias(baseContext, "", new TagAliasCallback() {
                                            @Override
                                            public void gotResult(int i, String s, Set<String> set) {

                                            }
                                        });
                                    }
                                }
                                break;
                        }
                    }
                });
    }


    //查询客服电话
    public void getData(boolean isLoading) {
        // The request is built into the shared mRequest field and handed to CallServer at once, so
        // a later query that reassigns the field does not affect it.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_APPSetParamter");
        mRequest.add("Flag", "2");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<TuiJianModel>(this, true, TuiJianModel.class) {
            @Override
            public void doWork(TuiJianModel model, String code) {
                // The returned value replaces the phone text that the contact row will dial.
                tvKefuphoneSet.setText(model.getData().getValue());

            }
            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);
    }

    /**
     * 版本更新弹出框
     */
    private void show() {
        // The dialog is built from the banbengengxin layout. It is filled with the version number
        // and the change text from model, so callers must ensure model is non-null.
        LinearLayout tuichudia = (LinearLayout) getLayoutInflater().inflate(R.layout.banbengengxin, null);
        Button queding = (Button) tuichudia.findViewById(R.id.bt_banbenqueding);
        TextView t = (TextView) tuichudia.findViewById(R.id.tv_content);
        Button quxiao = (Button) tuichudia.findViewById(R.id.bt_banbenquxiao);

        t.setText("最新版本：V " + model.getData().getVerNum());

        TextView web_banben = (TextView) tuichudia.findViewById(R.id.web_banben);
        web_banben.setText(model.getData().getContent());



        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this).setView(tuichudia);
        // builder.show() creates the dialog and also shows it; the returned instance is stored so
        // the buttons can close it.
        dialog = builder.show();


        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(Setting.this, UpdateService.class);
                intent.putExtra("versionCode", model.getData().getVerNum());
                // The download address is HttpIp.IP_IMG with the response's url appended, so the
                // response carries a path relative to that base.
                intent.putExtra("url", HttpIp.IP_IMG + model.getData().getUrl());
                startService(intent);
            }

        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 查询服务器最新版本
     */
    public void UpDateVersion(boolean isLoading) {
        // The "type" parameter is sent as "0". The response is only stored, and nothing is shown
        // until the version row is tapped.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_Version");
        mRequest.add("type", "0");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpDateVersionM>(this, true, UpDateVersionM.class) {
            @Override
            public void doWork(UpDateVersionM model, String code) {
                // The qualified name is needed because the parameter model shadows the field.
                Setting.this.model = model;
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);

    }

}
