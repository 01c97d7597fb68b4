/*
 * Collects the card holder's name and card number, then opens BindBankCard02 as the next step of
 * adding or changing a bank card. The "type" extra picks the mode, and "1" prefills both fields
 * from BankCard's extras and forwards the address and bank unchanged. The next button stays gray
 * and unclickable until both trimmed fields are non-empty, and onTextChanged keeps it in step with
 * edits. On click, dashes are stripped from the card number before it is passed on.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.widget.XEditText;

public class BindBankCard01 extends BaseActivity {

    @BindView(R.id.edit_cardname_bind01)//持卡人姓名
            EditText editCardnameBind01;
    @BindView(R.id.edit_cardnum_bind01)//卡号
            XEditText editCardnumBind01;
    @BindView(R.id.btn_next_bind01)
    Button btnNextBind01;
    /**
     * Values from the starting intent; the xg_ fields are null in add mode, where BankCard sends
     * only "type".
     */
    private String xg_persion, xg_maddress, xg_banknum, xg_yinhang, mtype;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card01);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        init_title("绑定银行卡");
        editCardnumBind01.setRightMarkerDrawable(null);
        // 23 allows 19 digits in groups of 4, 4, 4, 4 and 3, plus the four "-" separators between
        // them.
        editCardnumBind01.setMaxLength(23);//最大长度为23
        editCardnumBind01.setSeparator("-");
        editCardnumBind01.setPattern(new int[]{4, 4, 4, 4, 3});//样式4444-4444-4444-4444-444

        // Passing the activity itself as the watcher routes edits in both fields to onTextChanged
        // below.
        editCardnameBind01.addTextChangedListener(this);
        editCardnumBind01.addTextChangedListener(this);
        // The button starts disabled. In change mode, the setText calls below trigger
        // onTextChanged, which enables it when both prefilled values are non-empty.
        btnNextBind01.setClickable(false);
        btnNextBind01.setBackgroundResource(R.drawable.bg_btn_gray);
        xg_banknum = getIntent().getStringExtra("banknum");
        xg_persion = getIntent().getStringExtra("persion");
        xg_maddress = getIntent().getStringExtra("maddress");
        xg_yinhang = getIntent().getStringExtra("yinhang");
        mtype = getIntent().getStringExtra("type");
        if (mtype.equals("1")) {//修改
            editCardnameBind01.setText(xg_persion);
            editCardnumBind01.setText(xg_banknum);
        }
    }

    //跳转下一页
    private void NextMsg(String str_name, String str_card) {
        Intent intent = new Intent(baseContext, BindBankCard02.class);
        // The extras follow "type": any value other than "0" or "1" adds no extras, yet
        // BindBankCard02 is still started.
        if (mtype.equals("0")) {//增加
            intent.putExtra("STR_NAME", str_name);
            intent.putExtra("STR_NUMS", str_card);
            intent.putExtra("flag", "0");
        } else if (mtype.equals("1")) {//修改
            intent.putExtra("flag", "1");
            intent.putExtra("STR_NAME", str_name);
            intent.putExtra("STR_NUMS", str_card);
            intent.putExtra("STR_ADDRESS", xg_maddress);
            intent.putExtra("STR_YINHANG", xg_yinhang);
        }
        startActivity(intent);
        // Finishing here means that pressing back from the second step skips this form.
        baseContext.finish();

    }

    @OnClick(R.id.btn_next_bind01)
    public void onClick() {
        String str_name = editCardnameBind01.getText().toString().trim();
        String str_card = editCardnumBind01.getText().toString().trim();
        if (TextUtils.isEmpty(str_name)) {
            CommonUtil.showWarnToask(baseContext, "持卡人姓名不能为空");
        } else if (TextUtils.isEmpty(str_card)) {
            CommonUtil.showWarnToask(baseContext, "卡号不能为空");
        } else {
            // For example, "6222-0202-0011-2233-445" becomes "6222020200112233445".
            str_card = str_card.replaceAll("-", "");//去除横杠
            NextMsg(str_name, str_card);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String str_name = editCardnameBind01.getText().toString().trim();
        String str_card = editCardnumBind01.getText().toString().trim();
        // The same trimmed checks as onClick, so a field holding only spaces keeps the button gray
        // and unclickable.
        if (TextUtils.isEmpty(str_name) || TextUtils.isEmpty(str_card)) {
            btnNextBind01.setClickable(false);
            btnNextBind01.setBackgroundResource(R.drawable.bg_btn_gray);
        } else {
            btnNextBind01.setClickable(true);
            btnNextBind01.setBackgroundResource(R.drawable.bg_btn_mainred);
        }
    }
}
