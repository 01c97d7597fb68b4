/*
 * Fetches the bank account tied to the stored "userID" and switches the screen between a card
 * summary and an add-card entry. getBankMessage sends the "Get_ZhangHuTiXian" request, and its
 * doWork callback caches the four account fields in the activity. When a card number is present,
 * the callback also wires the title-bar right text to doManger. doManger either passes the cached
 * fields to BindBankCard01 in change mode or calls deleteCard, and a successful delete reloads the
 * account through getBankMessage. Responses with code "0" show the response's "msg" text as an
 * error toast.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.BankMessM;
import com.selnolin.ShanDianPaoTui_Service.beans.DeleteCardM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCard extends BaseActivity {

    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lay_total_empty)
    LinearLayout layTotalEmpty;
    @BindView(R.id.activity_bank_card)
    LinearLayout activityBankCard;
    @BindView(R.id.img_logo_bc)
    RoundedImageView imgLogoBc;
    @BindView(R.id.tv_name_bc)
    TextView tvNameBc;
    @BindView(R.id.tv_type_bc)
    TextView tvTypeBc;
    @BindView(R.id.tv_endnum_bc)
    TextView tvEndnumBc;
    @BindView(R.id.ll_add_bankcard)
    LinearLayout llAddBankcard;
    private TextView mRight;
    /**
     * Account fields cached by getBankMessage's callback; doManger forwards them to BindBankCard01
     * so the change flow can prefill its form. They stay null until the first response has been
     * handled.
     */
    private String banknum, persion, maddress, yinhang;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        // getData must run before getBankMessage, because the response callback uses mRight, which
        // is only looked up inside getData.
        getData();
        getBankMessage(true);
    }


    private void getData() {
        changeTitle("绑定银行卡");
        // Title-bar right text. It is hidden when no card exists, and it is labelled "管理" (manage)
        // with a click handler once a card has loaded.
        mRight = (TextView) findViewById(R.id.tv_base_right);
    }

    //管理 更换银行卡 删除
    public void doManger() {
        // The switch below maps index 0 to the change flow and index 1 to deletion, so reordering
        // this array means reordering those cases.
        final String[] stringItems = {"更换银行卡", "删除"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).cancelText(Color.parseColor("#000000")).cancelTextSize(15)
                .itemPressColor(Color.parseColor("#ffffff")).itemTextColor(Color.parseColor("#000000"))
                .itemTextSize(15).cornerRadius(0f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> av, View v, int i, long l) {
                switch (i) {
                    case 0:
                        Intent intent = new Intent(baseContext, BindBankCard01.class);
                        intent.putExtra("banknum", banknum);
                        intent.putExtra("persion", persion);
                        intent.putExtra("maddress", maddress);
                        intent.putExtra("yinhang", yinhang);
                        // Type "1" makes BindBankCard01 prefill the name and card number from
                        // these extras and later forward the address and bank with flag "1".
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        dialog.dismiss();
                        // Finishing removes this summary from the back stack, so leaving the
                        // change flow does not return to the old card details.
                        baseContext.finish();
                        break;
                    case 1:
                        dialog.dismiss();
                        deleteCard(true);
                        break;
                }
            }
        });
    }

    //获取银行卡信息
    public void getBankMessage(boolean isLoading) {
        // Reuses the inherited mRequest field, so each call to getBankMessage or deleteCard
        // replaces the reference held there; both calls use request id 0.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_ZhangHuTiXian");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BankMessM>(this, true, BankMessM.class) {
            @Override
            public void doWork(BankMessM bankMessM, String code) {
                banknum = bankMessM.getData().getBankNum();
                persion = bankMessM.getData().getName();
                maddress = bankMessM.getData().getBankKaiHu();
                yinhang = bankMessM.getData().getBankType();
                // An empty or null card number means no card is bound, which selects the add-card
                // branch.
                if (!TextUtils.isEmpty(banknum)) {
                    activityBankCard.setVisibility(View.VISIBLE);
                    llAddBankcard.setVisibility(View.GONE);
                    mRight.setVisibility(View.VISIBLE);
                    mRight.setText("管理");
                    // setOnClickListener replaces any earlier handler, so repeated refreshes do
                    // not stack handlers.
                    mRight.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            doManger();
                        }
                    });
                    // Shows only the last four characters; for "6222020200112233445" this gives
                    // "3445".
                    tvEndnumBc.setText(banknum.substring(banknum.length() - 4, banknum.length()));
                        // The name and type views show the bank type and the opening branch, the
                        // same values that are cached in yinhang and maddress.
                        tvNameBc.setText(bankMessM.getData().getBankType());
                        tvTypeBc.setText(bankMessM.getData().getBankKaiHu());
                } else {
                    activityBankCard.setVisibility(View.GONE);
                    llAddBankcard.setVisibility(View.VISIBLE);
                    mRight.setVisibility(View.GONE);
                    // Type "0" opens BindBankCard01 in add mode with no prefilled fields. This
                    // screen stays open, and onResume refetches when the user returns to it.
                    llAddBankcard.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(baseContext, BindBankCard01.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        }
                    });

                }
            }

            /**
             * 网络结束都执行, code 为 "0" 时提示错误信息
             */
            @Override
            public void onFinally(JSONObject jsonObject, String code) {
                super.onFinally(jsonObject, code);
                // code is compared as a string. "0" marks a server-side failure whose "msg" text
                // is shown; if the "msg" key is missing, the JSONException is only printed.
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, true, isLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first launch sends this request as well as the
        // one in onCreate. Later resumes refresh the card after the add flow returns.
        getBankMessage(true);
    }

    //删除银行卡
    public void deleteCard(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        // Only the account id is sent, with no card identifier, so the request targets whichever
        // card is tied to that id.
        mRequest.add("action", "Delete_Bank");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DeleteCardM>(this, true, DeleteCardM.class) {
            @Override
            public void doWork(DeleteCardM deleteCardM, String code) {
                // Only code "1" counts as success. It shows the server message and reloads the
                // account, so the screen switches to the add-card view when no card remains.
                if (code.equals("1")) {
                    CommonUtil.showToask(baseContext, deleteCardM.getMsg());
                    getBankMessage(true);
                }
            }

            /**
             * 网络结束都执行, code 为 "0" 时提示错误信息
             */
            @Override
            public void onFinally(JSONObject jsonObject, String code) {
                super.onFinally(jsonObject, code);
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, true, isLoading);
    }


}
