/*
 * Second step of binding a bank card. It takes the cardholder name and card number passed from the
 * previous screen, lets the user pick a bank from a fixed wheel list and type the branch, then
 * sends all of them to the server. The intent extra "flag" picks the mode: "0" adds a new card
 * through Add_Bank, and "1" edits an existing one through Update_Bank and prefills the two fields.
 * The activity watches both fields itself and turns the next button red and clickable only while
 * both hold non-blank text. On success the add path shows a dialog and the update path a toast,
 * and both then open BankCard and finish this screen.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.BindCardM;
import com.selnolin.ShanDianPaoTui_Service.beans.UpdateBindCardM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡第二页
 */

public class BindBankCard02 extends BaseActivity {

    @BindView(R.id.tv_cardtype_bind02)
    TextView tvCardtypeBind02;
    /**
     * Mode read from the intent extra "flag" in initView; onClick reads it again to choose between
     * adding and updating, so it must be set before the button is pressed.
     */
    private String mflag;
    /**
     * Cardholder name and card number from the previous screen; both requests send them unchanged.
     */
    private String str_name_bind = "";
    private String str_nums_bind = "";
    /**
     * Choices offered by the bank wheel, in display order; getList copies them so a wheel position
     * maps straight to an index here.
     */
    String[] card = new String[]{"建设银行", "交通银行", "招商银行", "工商银行", "农业银行"};
    @BindView(R.id.edit_bankname_bind02)
    EditText editBanknameBind02;
    @BindView(R.id.btn_next_bind02)
    Button btnNextBind02;
    @BindView(R.id.activity_bind_bank_card01)
    LinearLayout activityBindBankCard01;
    /**
     * Branch and bank received only in mode "1", used to prefill the two fields.
     */
    private String str_address_bind;
    private String str_yinhang_bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card02);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        init_title("绑定银行卡");

        // The activity itself watches both fields, so onTextChanged runs after an edit to either;
        // they are attached before the prefill below so that prefilled text also updates the
        // button.
        editBanknameBind02.addTextChangedListener(this);
        tvCardtypeBind02.addTextChangedListener(this);

        // The button starts gray and unclickable; only onTextChanged enables it.
        btnNextBind02.setClickable(false);
        btnNextBind02.setBackgroundResource(R.drawable.bg_btn_gray);

        Intent intent = getIntent();
        if (intent != null) {
            mflag = getIntent().getStringExtra("flag");
            // Mode "0" carries only name and number; mode "1" also carries the current branch and
            // bank. Any other value loads nothing.
            if (mflag.equals("0")) {
                str_name_bind = intent.getExtras().getString("STR_NAME");
                str_nums_bind = intent.getExtras().getString("STR_NUMS");
            } else if (mflag.equals("1")) {
                str_name_bind = intent.getExtras().getString("STR_NAME");
                str_nums_bind = intent.getExtras().getString("STR_NUMS");
                str_address_bind = intent.getExtras().getString("STR_ADDRESS");
                str_yinhang_bind = intent.getExtras().getString("STR_YINHANG");

                // Setting text here fires onTextChanged, so when both values are present the
                // button is enabled at once.
                editBanknameBind02.setText(str_address_bind);
                tvCardtypeBind02.setText(str_yinhang_bind);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_cardtype_bind02, R.id.btn_next_bind02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cardtype_bind02://银行卡类型

                // Opens a bottom wheel over the five banks; the chosen position indexes a fresh
                // copy of the list, e.g. position 2 gives the third bank, and writing it into the
                // text view also fires onTextChanged.
                LUtils.alertBottomWheelOption(baseContext, getList(), new LUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvCardtypeBind02.setText(getList().get(postion));

                    }
                });
                break;
            case R.id.btn_next_bind02://下一步

                String addresss = editBanknameBind02.getText().toString().trim();
                String kaihuhang = tvCardtypeBind02.getText().toString().trim();
                if (TextUtils.isEmpty(addresss)) {
                    CommonUtil.showWarnToask(baseContext, "银行卡类型不能为空");
                }
                if (TextUtils.isEmpty(kaihuhang)) {
                    CommonUtil.showWarnToask(baseContext, "支行名称不能为空");
                }
                // The request chosen by mode reads both fields again itself.
                if (mflag.equals("0")) {
                    BindCard(true);
                } else if (mflag.equals("1")) {
                    UpdateBindCard(true);

                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 绑定银行卡
     */
    private void BindBank() {

        // Called only after a successful Add_Bank; it just shows the confirmation dialog.
        ShowDialog();
    }

    private void ShowDialog() {
        // Inflates the card dialog layout; its tap target closes the dialog, opens BankCard and
        // finishes this screen.
        View view = View.inflate(baseContext, R.layout.dialog_bankcard, null);
        final Dialog dialog = new AlertDialog.Builder(baseContext).create();
        TextView tvIkonwDialogbank = (TextView) view.findViewById(R.id.tv_ikonw_dialogbank);

        tvIkonwDialogbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(BankCard.class);
                baseContext.finish();
            }
        });

        dialog.show();
        // The custom view is set after show() because the AlertDialog builds its own content when
        // first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(view);
    }

    public ArrayList<String> getList() {
        // Builds a new list on every call, one entry per bank in card order.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < card.length; i++) {
            list.add(card[i]);
        }
        return list;
    }

    /**
     * 绑定银行卡
     */
    public void BindCard(boolean isLoading) {

        String addresss = editBanknameBind02.getText().toString().trim();
        String kaihuhang = tvCardtypeBind02.getText().toString().trim();

        // Sends a GET to the shared endpoint, replacing mRequest on each call. BankType carries
        // the chosen bank, BankKaiHu the branch text, and PeiSongId the stored "userID"
        // preference.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Add_Bank");
        mRequest.add("Name", str_name_bind);
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        mRequest.add("BankNum", str_nums_bind);
        mRequest.add("BankType", kaihuhang);
        mRequest.add("BankKaiHu", addresss);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BindCardM>
                (this, true, BindCardM.class) {
            @Override
            public void doWork(BindCardM data, String code) {
                // Only code "1" counts as bound; it leads to the dialog and from there to
                // BankCard.
                if (code.equals("1")) {
                    BindBank();

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // On code "0" the server's msg is shown as an error; if msg is missing, the
                // JSONException is only printed.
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
     * 修改绑定银行卡
     */
    public void UpdateBindCard(boolean isLoading) {

        String addresss = editBanknameBind02.getText().toString().trim();
        String kaihuhang = tvCardtypeBind02.getText().toString().trim();

        // Same parameters as BindCard; only the action differs.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Update_Bank");
        mRequest.add("Name", str_name_bind);
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        mRequest.add("BankNum", str_nums_bind);
        mRequest.add("BankType", kaihuhang);
        mRequest.add("BankKaiHu", addresss);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpdateBindCardM>
                (this, true, UpdateBindCardM.class) {
            @Override
            public void doWork(UpdateBindCardM model, String code) {
                // On code "1" it shows the server message, then goes straight to BankCard without
                // the dialog.
                if (code.equals("1")) {
                    CommonUtil.showToask(baseContext, model.getMsg());
                    startActivity(BankCard.class);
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
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);

        // Re-reads both fields rather than using charSequence, since the callback may come from
        // either field. Example: a bank chosen but a blank branch keeps the button gray; once the
        // branch has text it turns red and clickable.
        String addresss = editBanknameBind02.getText().toString().trim();
        String kaihuhang = tvCardtypeBind02.getText().toString().trim();

        if (!TextUtils.isEmpty(addresss) && !TextUtils.isEmpty(kaihuhang)) {
            btnNextBind02.setClickable(true);
            btnNextBind02.setBackgroundResource(R.drawable.bg_btn_mainred);
        } else {
            btnNextBind02.setClickable(false);
            btnNextBind02.setBackgroundResource(R.drawable.bg_btn_gray);
        }
    }
}
