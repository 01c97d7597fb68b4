/*
 * Lets the signed-in user change their password. All three fields report edits to onTextChanged,
 * which makes the submit button clickable and red only when every field is non-empty after
 * trimming, and gray otherwise. onClick checks the new password's length and that both copies
 * match before calling ChangPwd. ChangPwd posts the old password, the new password and the stored
 * user id to the public endpoint. The response either shows the server message and closes the
 * screen, or, for code "0", shows the error from "msg".
 */
package com.selnolin.ShanDianPaoTui_Service.ui.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.ChangPwdModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangPS extends BaseActivity {

    @BindView(R.id.edit_oldps_changps)
    EditText editOldpsChangps;
    @BindView(R.id.edit_newps01_changps)
    EditText editNewps01Changps;
    @BindView(R.id.edit_newps02_changps)
    EditText editNewps02Changps;
    @BindView(R.id.btn_changps)
    Button btnChangps;
    @BindView(R.id.activity_chang_ps)
    LinearLayout activityChangPs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_ps);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        init_title("修改密码");

        // The activity itself is the watcher for all three fields, so an edit in any one re-runs
        // the check over all of them.
        editOldpsChangps.addTextChangedListener(this);
        editNewps01Changps.addTextChangedListener(this);
        editNewps02Changps.addTextChangedListener(this);

        // The button starts inert; it becomes clickable only after the watcher sees all three
        // fields filled.
        btnChangps.setClickable(false);

    }

    /**
     * Validation runs in a fixed order and stops at the first failure, so at most one warning
     * toast is shown per click.
     */
    @OnClick(R.id.btn_changps)
    public void onClick() {
        String str_oldps = editOldpsChangps.getText().toString().trim();
        String str_newps01 = editNewps01Changps.getText().toString().trim();
        String str_newps02 = editNewps02Changps.getText().toString().trim();

        // Only the confirmation field's length is tested, but the equality check that follows
        // means the first copy must also be at least 6 characters. For example, "abc12" (5
        // characters) is rejected here, while "abc123" in both fields passes to ChangPwd.
        if (str_newps02.length() < 6) {
            CommonUtil.showWarnToask(baseContext, "密码至少为6位");
        } else if (!str_newps01.equals(str_newps02)) {
            CommonUtil.showWarnToask(baseContext, "两次密码不一样");
        } else {
            // true is passed through as isLoading to the request queue.
            ChangPwd(true);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        String str_oldps = editOldpsChangps.getText().toString().trim();
        String str_newps01 = editNewps01Changps.getText().toString().trim();
        String str_newps02 = editNewps02Changps.getText().toString().trim();

        // Because of the trim, a field holding only spaces counts as empty and keeps the button
        // disabled.
        if (!TextUtils.isEmpty(str_oldps) && !TextUtils.isEmpty(str_newps01) && !TextUtils.isEmpty(str_newps02)) {
            btnChangps.setClickable(true);
            btnChangps.setBackgroundResource(R.drawable.bg_btn_mainred);
        } else {
            btnChangps.setClickable(false);
            btnChangps.setBackgroundResource(R.drawable.bg_btn_gray);
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    //修改密码接口
    public void ChangPwd(boolean isLoading) {
        String old_pwd = editOldpsChangps.getText().toString().trim();
        String new_pwd01 = editNewps01Changps.getText().toString().trim();
        String new_pwd02 = editNewps02Changps.getText().toString().trim();
        // The request is stored in the shared mRequest field from BaseActivity, so each call
        // replaces the previous request object.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "Update_Pwd");
        // The user id is read from preferences under the key "userID".
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        // The confirmation copy is sent; after the check in onClick it equals the first
        // new-password field.
        mRequest.add("NewPwd", new_pwd02);
        mRequest.add("OldPwd", old_pwd);

        // The listener parses the response into ChangPwdModel. doWork shows the model's message,
        // then finishes the activity.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ChangPwdModel>(this, true, ChangPwdModel.class) {
            @Override
            public void doWork(ChangPwdModel changPwdModel, String code) {
                CommonUtil.showToask(baseContext, changPwdModel.getMsg());
                baseContext.finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code) {
                super.onFinally(jo, code);
                // A code of "0" shows the response's "msg" text as an error toast. A JSONException
                // while reading it is only printed.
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
