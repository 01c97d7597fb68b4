/*
 * Runs the withdrawal screen. It shows the card from the intent extras, then replaces it with the
 * account details fetched by getBankMessage. The submit button is enabled only while the amount
 * field has text. onClick checks the amount against mMoney and the balance stored in preferences,
 * then CommitApply posts the request. CommitApply sends the banknum, persion, maddress and yinhang
 * fields as they are, and only getBankMessage's success callback fills them, so a correct
 * submission depends on that response arriving first.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.BankMessM;
import com.selnolin.ShanDianPaoTui_Service.beans.TiXianM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMoney extends BaseActivity {

    @BindView(R.id.img_banklogo_drawal)
    RoundedImageView imgBanklogoDrawal;
    @BindView(R.id.tv_bankname_drawal)
    TextView tvBanknameDrawal;
    @BindView(R.id.tv_cardnum_drawal)
    TextView tvCardnumDrawal;
    @BindView(R.id.edit_money_drawal)
    EditText editMoneyDrawal;
    @BindView(R.id.tv_allmoney_drawal)
    TextView tvAllmoneyDrawal;
    @BindView(R.id.tv_mymoney_drawal)
    TextView tvMymoneyDrawal;
    @BindView(R.id.btn_getmoney_drawal)
    Button btnGetmoneyDrawal;
    @BindView(R.id.activity_drawal)
    LinearLayout activityDrawal;
    /**
     * Lower bound that onClick rejects, itself included, so with 0.00 any zero or negative amount
     * is refused.
     */
    private double mMoney = 0.00; //最小提现金额
    private double allTiXian;   //提现总额
    private String bangType;    //银行类型
    /**
     * Card number passed in by the caller; only its last four characters are shown until the
     * server details arrive.
     */
    private String mbankNum;
    private String banknum;     //银行卡号
    private String persion;     //姓名
    private String maddress;    //地址
    private String yinhang;     //银行类型
    /**
     * Balance as text, reread from preferences on every click rather than taken from a server
     * response.
     */
    private String yMoney;      //账户余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawal);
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
        changeTitle("提现");
        getBankMessage(true);
        // Registers this activity as the watcher, so the onTextChanged override below toggles the
        // button on every edit.
        editMoneyDrawal.addTextChangedListener(this);
        mbankNum = getIntent().getStringExtra("bankNum");
        bangType = getIntent().getStringExtra("bangType");
        tvBanknameDrawal.setText(bangType);
        // Shows a fixed prefix plus the last four characters, e.g. "6222020200112233" displays as
        // "尾号2233".
        tvCardnumDrawal.setText("尾号" + mbankNum.substring(mbankNum.length() - 4, mbankNum.length()));
        // The button starts disabled because the field starts empty and onTextChanged only fires
        // after an edit.
        btnGetmoneyDrawal.setClickable(false);
        btnGetmoneyDrawal.setBackgroundResource(R.drawable.bg_btn_gray);
        setPricePoint(editMoneyDrawal);
    }

    @OnClick(R.id.btn_getmoney_drawal)
    public void onClick() {
        String str_money = editMoneyDrawal.getText().toString().trim();
        yMoney = PreferencesUtils.getString(baseContext, "money");
        if (TextUtils.isEmpty(str_money)) {
            CommonUtil.showWarnToask(baseContext,"输入金额不能为空");
        } else {
            // Parses the trimmed text, e.g. "12.5" becomes 12.5.
            final double dou_money = Double.valueOf(str_money);
            double yueE = Double.valueOf(yMoney);
            // An input of "0" parses to 0.0, which is not above mMoney, so the warning shows and
            // nothing is sent.
            if (dou_money <= mMoney) {
                CommonUtil.showWarnToask(baseContext,"输入金额不能为0元，请重新输入");
            } else if (dou_money > yueE) {
                CommonUtil.showWarnToask(baseContext,"账户余额不足");
            } else {
                CommitApply(true);
            }
        }
    }

    /**
     * Asks the server for this user's withdrawal account, then stores its card number, name,
     * branch and bank type and redisplays bank and card tail.
     */
    public void getBankMessage(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_ZhangHuTiXian");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext,"userID"));
        CallServer.getRequestInstance().add(GetMoney.this, 0, mRequest,
                new CustomHttpListener<BankMessM>(GetMoney.this, true, BankMessM.class) {
                    @Override
                    public void doWork(BankMessM model, String code) {
                        banknum = model.getData().getBankNum();
                        persion = model.getData().getName();
                        maddress = model.getData().getBankKaiHu();
                        yinhang = model.getData().getBankType();
                        tvBanknameDrawal.setText(yinhang);
                        try {
                            // A card number shorter than four characters makes substring throw;
                            // the catch leaves the tail text from the intent in place.
                            tvCardnumDrawal.setText("尾号" + banknum.substring(banknum.length() - 4, banknum.length()));
                        }catch (StringIndexOutOfBoundsException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code) {
                        super.onFinally(obj, code);
                        // A "0" result code is treated as failure, and the server's msg text is
                        // shown as an error toast.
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

    /**
     * Sends the amount, reread from the field, with the bank fields stored by getBankMessage and
     * the user ID from preferences.
     */
    public void CommitApply(boolean isLoading) {
        String money = editMoneyDrawal.getText().toString().trim();
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Inser_TiXianShen");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext,"userID"));
        mRequest.add("Money", money);
        mRequest.add("BankNum", banknum);
        mRequest.add("BankType", yinhang);
        mRequest.add("BankKaiHu", maddress);
        mRequest.add("Name", persion);
        CallServer.getRequestInstance().add(GetMoney.this, 0, mRequest,
                new CustomHttpListener<TiXianM>(GetMoney.this, true, TiXianM.class) {
                    @Override
                    public void doWork(TiXianM model, String code) {
                        // Only msgcode "1" counts as accepted: its message is shown and the screen
                        // closes; any other code leaves the user on the form.
                        if (model.getMsgcode().equals("1")) {
                            CommonUtil.showToask(baseContext, model.getMsg());
                            baseContext.finish();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code) {
                        super.onFinally(obj, code);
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

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        super.onTextChanged(charSequence, i, i1, i2);
        String money = editMoneyDrawal.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            btnGetmoneyDrawal.setClickable(false);
            btnGetmoneyDrawal.setBackgroundResource(R.drawable.bg_btn_gray);
        } else {
            btnGetmoneyDrawal.setClickable(true);
            btnGetmoneyDrawal.setBackgroundResource(R.drawable.bg_btn_mainred);
        }
    }
}
