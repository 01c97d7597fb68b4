/*
 * Shows one order's details, fetched from the server for the order number in the launching intent,
 * and opens a map screen from the title's right button. onCreate registers the activity in
 * Const.B. onResume stops JPush push and refetches the details. onDestroy resumes push and clears
 * Const.B. A successful response fills the text views and stores qiLat/qiLng and
 * zhongLat/zhongLng, while a "0" msgcode shows the server message.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.OrderMessModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.widget.BounceScrollView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class BOrderDatails extends BaseActivity {

    private String orderNum;
    /**
     * Bound fields stay non-private because the binding class assigns them directly.
     */
    @BindView(R.id.tv_bang_oktime)
    TextView tvBangOktime;
    @BindView(R.id.tv_bang_ordernum)
    TextView tvBangOrdernum;
    @BindView(R.id.tv_bang_taketime)
    TextView tvBangTaketime;
    @BindView(R.id.tv_bang_msg)
    TextView tvBangMsg;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_bang_address)
    TextView tvBangAddress;
    @BindView(R.id.tv_bang_linkman)
    TextView tvBangLinkman;
    @BindView(R.id.tv_bang_linkphone)
    TextView tvBangLinkphone;
    @BindView(R.id.tv_bang_type)
    TextView tvBangType;
    @BindView(R.id.tv_bang_status)
    TextView tvBangStatus;
    @BindView(R.id.tv_bang_time)
    TextView tvBangTime;
    @BindView(R.id.tv_bang_money)
    TextView tvBangMoney;
    @BindView(R.id.tv_bang_licheng)
    TextView tvBangLicheng;
    @BindView(R.id.tv_bang_beizhu)
    TextView tvBangBeizhu;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.activity_order_datails)
    BounceScrollView activityOrderDatails;
    /**
     * Set only by doWork; they stay null until a response succeeds.
     */
    private String qiLat;
    private String qiLng;
    private String zhongLat;
    private String zhongLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_order_datails);
        // Must follow setContentView so the bound views exist when they are looked up.
        ButterKnife.bind(this);
        initView();
        Const.B = this;
    }

    private void initView() {
        init_title("订单详情","订单地图");
        orderNum = getIntent().getStringExtra("orderNum");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Const.B was set in onCreate, so push is stopped unless something has cleared Const.B
        // since.
        if (Const.B != null) {
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }
        // With no order number, no request is made and the right button gets no listener.
        if (!TextUtils.isEmpty(orderNum)) {
            getOrderMess(true);
            // A new listener is set on every resume, replacing the previous one.
            mTvBaseRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(baseContext, OrderMap.class);
                    // The number is passed under "orderID", a different key from the "orderNum"
                    // this screen receives.
                    intent.putExtra("orderID", orderNum);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Push is resumed on exit so it does not stay stopped after this screen closes.
        JPushInterface.resumePush(this);
        Const.B = null;
    }

    /**
     * Network changes need no reaction on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {}
    @Override
    protected void onNetworkDisConnected() {}

    /**
     * 获取订单详情
     */
    public void getOrderMess(boolean isLoading) {
        // The request is stored in the inherited mRequest field, replacing any earlier one.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderNum);
        // Gson mode with OrderMessModel means doWork gets the whole parsed response, and only for
        // a msgcode other than "0". The trailing isLoading flag comes from the caller, and
        // onResume passes true.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true,
                OrderMessModel.class) {
            @Override
            public void doWork(Object data, String code) {
                // The cast holds because the base listener builds data with Gson from
                // OrderMessModel.class.
                OrderMessModel model = (OrderMessModel) data;
                OrderMessModel.DataBean datas = model.getData();
                tvBangOktime.setText(datas.getYuYueTime());
                tvBangOrdernum.setText(datas.getOrderNum());
                tvBangTaketime.setText(datas.getDownOrderTime());
                tvBangMsg.setText(datas.getBangXinxi());
                tvBangAddress.setText(datas.getQIAddress());
                tvBangLinkman.setText(datas.getQIPerSon());
                tvBangLinkphone.setText(BaseActivity.showHalfPhone(datas.getQITel()));
                tvBangType.setText(datas.getBPType());
                // The status label is fixed text, not taken from the response.
                tvBangStatus.setText("立即前往");
                // E.g. a value of 30 is shown as "30分钟".
                tvBangTime.setText(datas.getBangShiChang() + "分钟");
                tvBangMoney.setText(datas.getMoney());
                tvBangLicheng.setText(datas.getQuJuLi());
                tvBangBeizhu.setText(datas.getDesc());
                qiLat = datas.getQILat();
                qiLng = datas.getQILng();
                zhongLat = datas.getZhongLat();
                zhongLng = datas.getZhongLng();
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // Code is never null here, because the base listener reads msgcode before calling
                // onFinally.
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



}
