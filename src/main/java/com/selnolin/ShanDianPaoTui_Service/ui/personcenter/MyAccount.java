/*
 * Shows the user's account screen with two balance labels. Both labels first show the cached
 * "money" preference, and a login request refreshes them on every resume. At creation the screen
 * also fetches the bank card number and type. The ll_tx row passes these to GetMoney, or, while no
 * card number is known, offers a dialog that leads to BankCard. The ll_gz row opens UserXieYi, and
 * the title-bar right text opens GetMoney_Detail. Both requests reuse the inherited mRequest field
 * and go through CallServer with what 0.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.BankMessM;
import com.selnolin.ShanDianPaoTui_Service.beans.LoginModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.ui.UserXieYi;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccount extends BaseActivity {
    /**
     * Holds this activity; set in onCreate and used as the context for the preference reads in
     * onResume.
     */
    private MyAccount bContext;
    /**
     * banknum and banktype are set only in getBankMessage's doWork, so they stay null until that
     * response arrives.
     */
    private String banknum, banktype, username, pwd;
    private TextView mRight;

    @BindView(R.id.tv_tx_money)
    TextView tvTxMoney;
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);//绑定黄油刀

        // Assigned here so it is ready before onResume, which runs after onCreate and reads
        // preferences through it.
        bContext = this;

        // Must run after ButterKnife.bind, because initView writes to the bound tvAllMoney and
        // tvTxMoney.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stored credentials are sent again on every resume, so balances change after returning
        // from GetMoney or BankCard.
        username = PreferencesUtils.getString(bContext, "username");
        pwd = PreferencesUtils.getString(bContext, "password");
        // 重新获取登录信息以刷新余额
        getLoginData(username, pwd, false);
    }

    private void initView() {
        changeTitle("我的账户", null);
        // Passes true as isLoading, unlike the balance refresh in onResume, which passes false.
        getBankMessage(true);
        // Both labels start from the same cached value; getLoginData overwrites them when the
        // server answers with code "1".
        tvAllMoney.setText(PreferencesUtils.getString(baseContext, "money"));
        tvTxMoney.setText(PreferencesUtils.getString(baseContext, "money"));
        // This view is not a ButterKnife field, so it is looked up by id here.
        mRight = (TextView) findViewById(R.id.tv_base_right);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("提现明细");
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GetMoney_Detail.class);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_tx, R.id.ll_gz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tx:
                // isEmpty covers null as well as an empty string, so a tap before the bank
                // response arrives, or after a failed one, opens the add-card dialog.
                if (TextUtils.isEmpty(banknum)) {
                    showDialog();
                } else {
                    Intent intent = new Intent(baseContext, GetMoney.class);
                    intent.putExtra("bankNum", banknum);
                    // The key is spelled "bangType"; GetMoney must read exactly this key.
                    intent.putExtra("bangType", banktype);
                    startActivity(intent);
                }
                break;

            case R.id.ll_gz:
                Intent intent = new Intent(baseContext, UserXieYi.class);
                // "2" is the value the receiving screen reads under XIEYI_TYPE.
                intent.putExtra("XIEYI_TYPE", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public void getBankMessage(boolean isLoading) {
        // mRequest is shared with getLoginData; each call replaces it before queueing.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_ZhangHuTiXian");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BankMessM>(this, true, BankMessM.class) {
            @Override
            public void doWork(BankMessM model, String code) {
                // Reads getData() without a null check, so the response body must contain data.
                banknum = model.getData().getBankNum();
                banktype = model.getData().getBankType();
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // For code "0" the server's "msg" text is shown as an error toast.
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, obj.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isLoading);
    }

    public void showDialog() {
        final BounceTopEnter bas_in = new BounceTopEnter();
        final SlideBottomEnter bas_out = new SlideBottomEnter();
        // The buttons are attached after show(); the first listener is cancel and the second is
        // confirm.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("暂无银行卡，是否添加？")//内容
                .showAnim(bas_in)//进入动画
                .dismissAnim(bas_out)//出去动画
                .contentGravity(Gravity.CENTER)
                .isTitleShow(false);//是否显示标题
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //取消
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //确定
                        Intent intent = new Intent(baseContext, BankCard.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);
                        // Closes this screen after launching BankCard, so onCreate runs again and
                        // refetches bank data when the account screen is reopened.
                        baseContext.finish();
                    }
                }
        );
    }

    /**
     * Logs in again only to read the current money value; responses with any code other than "1"
     * leave the labels unchanged.
     */
    public void getLoginData(String username, String pwd, boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "user_login");
        mRequest.add("Phone", username);
        mRequest.add("pwd", pwd);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<LoginModel>(this, true, LoginModel.class) {
            @Override
            public void doWork(LoginModel model, String code) {
                if (code.equals("1")) {
                    // Appending "" turns the money value into a String, so setText shows it as
                    // text whatever type getMoney returns.
                    tvAllMoney.setText(model.getData().getMoney() + "");
                    tvTxMoney.setText(model.getData().getMoney() + "");
                }
            }
        }, true, isLoading);
    }
}
