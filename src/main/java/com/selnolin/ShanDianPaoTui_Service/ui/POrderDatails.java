/*
 * Shows the details of one order fetched from the server and links to a map screen for that order.
 * onCreate binds the layout's views, reads the order number from the launching Intent and stores
 * the activity in Const.P. onResume stops push while Const.P is set, requests the order detail and
 * wires the title's right button. onDestroy resumes push and clears Const.P. The request listener
 * copies the response's fields into the bound TextViews, keeps four coordinate strings in fields,
 * and shows the server's message when the result code is "0".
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

public class POrderDatails extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate from the ids in
     * activity_p_order_datails; every id must exist in that layout with a matching view type, or
     * binding throws.
     */
    @BindView(R.id.tv_time_details)
    TextView tvTimeDetails;
    @BindView(R.id.tv_pai_ordernum)
    TextView tvPaiOrdernum;
    @BindView(R.id.tv_pai_taketime)
    TextView tvPaiTaketime;
    @BindView(R.id.tv_pai_msg)
    TextView tvPaiMsg;
    @BindView(R.id.tv_pai_address)
    TextView tvPaiAddress;
    @BindView(R.id.tv_pai_time)
    TextView tvPaiTime;
    @BindView(R.id.tv_pai_bangtime)
    TextView tvPaiBangtime;
    @BindView(R.id.tv_pai_money)
    TextView tvPaiMoney;
    @BindView(R.id.tv_pai_licheng)
    TextView tvPaiLicheng;
    @BindView(R.id.tv_pai_beizhu)
    TextView tvPaiBeizhu;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.activity_order_datails)
    BounceScrollView activityOrderDatails;

    /**
     * Order number read from the Intent extra "orderNum". When it is null or empty, onResume makes
     * no request and leaves the map button without a listener.
     */
    private String orderNum;

    /**
     * Latitude and longitude strings copied from the QI and Zhong fields of the latest detail
     * response; they stay null until a response arrives.
     */
    private String qiLat, qiLng, zhongLat, zhongLng;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_p_order_datails);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call installs.
        ButterKnife.bind(this);

        initView();

        // onResume checks this reference to decide whether to stop push, and onDestroy clears it
        // again.
        Const.P = this;
    }

    private void initView() {
        init_title("订单详情", "订单地图");
        orderNum = getIntent().getStringExtra("orderNum");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Const.P != null) {
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }

        // The detail is fetched again on every resume, so the screen refreshes after returning
        // from the map. The click listener is also set again each time, replacing the previous
        // one.
        if (!TextUtils.isEmpty(orderNum)) {
            getOrderMess(true);

            mTvBaseRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(baseContext, OrderMap.class);
                    // The map screen receives the order number under the key "orderID", not
                    // "orderNum".
                    intent.putExtra("orderID", orderNum);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resumes the push that onResume stopped. Const.P is then cleared so it no longer points
        // at the destroyed activity.
        JPushInterface.resumePush(this);
        Const.P = null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Sends a GET to HttpIp.Public with action=Get_OrderDetail and OrderId=orderNum through the
     * shared CallServer queue, using request id 0. isLoading is forwarded as the last argument,
     * and onResume passes true.
     */
    public void getOrderMess(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderNum);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, OrderMessModel.class) {
            @Override
            public void doWork(Object data, String code) {
                // data is cast to OrderMessModel, the class handed to the listener for parsing.
                OrderMessModel.DataBean dataBean = ((OrderMessModel) data).getData();
                tvTimeDetails.setText(dataBean.getYuYueTime());
                tvPaiOrdernum.setText(dataBean.getOrderNum());
                tvPaiTaketime.setText(dataBean.getDownOrderTime());
                tvPaiMsg.setText(dataBean.getBangXinxi());
                tvPaiAddress.setText(dataBean.getQIAddress());
                // This view and tvPaiTaketime both show the same DownOrderTime value.
                tvPaiTime.setText(dataBean.getDownOrderTime());
                // Appends the minutes unit, so a value of 30 displays as 30分钟.
                tvPaiBangtime.setText(dataBean.getBangShiChang() + "分钟");
                tvPaiMoney.setText(dataBean.getMoney());
                tvPaiLicheng.setText(dataBean.getQuJuLi());
                tvPaiBeizhu.setText(dataBean.getDesc());

                // The coordinates are stored only after the views are filled. OrderMap is given
                // just the order id, not these values.
                qiLat = dataBean.getQILat();
                qiLng = dataBean.getQILng();
                zhongLat = dataBean.getZhongLat();
                zhongLng = dataBean.getZhongLng();
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // On code "0" the server's msg is shown through showErrorToask. If msg is absent,
                // getString throws and the exception is only printed, so no toast appears.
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
