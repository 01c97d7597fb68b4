/*
 * Shows the pickup and destination of one order as text, each address followed by its coordinates
 * when both are present. The ID comes from the "orderID" extra that KuaiCheOrder sets. The detail
 * is fetched once when the screen opens and again on each tap of the location icon.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.OrderMessModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

//订单地图：取货点 / 送达点
public class OrderMap extends BaseActivity {

    private TextView tvQiaddressMap, tvZhongaddressMap;
    private String orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_map);
        initView();
    }

    private void initView() {
        init_title("订单地图");
        // orderID is null when the extra is absent, and the fetch is still sent with it.
        orderID = getIntent().getStringExtra("orderID");

        tvQiaddressMap = (TextView) findViewById(R.id.tv_qiaddress_map);
        tvZhongaddressMap = (TextView) findViewById(R.id.tv_zhongaddress_map);
        ImageView imgLocation = (ImageView) findViewById(R.id.img_location);
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//重新定位到订单位置
                getOrderMess(true);
            }
        });

        // The detail loads only here and on tap, not in onResume, so returning to this screen
        // keeps the last values.
        getOrderMess(true);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    //订单详情：起点、终点及经纬度
    public void getOrderMess(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderID);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<OrderMessModel>(this, true, OrderMessModel.class) {
            @Override
            public void doWork(OrderMessModel model, String code) {
                OrderMessModel.DataBean mModel = model.getData();
                tvQiaddressMap.setText(showPlace(mModel.getQIAddress(), mModel.getQILat(), mModel.getQILng()));
                tvZhongaddressMap.setText(showPlace(mModel.getZhongAddress(), mModel.getZhongLat(), mModel.getZhongLng()));
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
                // Code "0" shows the server's msg; if the msg key is missing, the stack trace is
                // only printed.
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, json.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isLoading);
    }

    //地址（纬度,经度）
    private String showPlace(String address, String lat, String lng) {
        // Example: "A", "30.1", "120.2" gives "A（30.1,120.2）". An empty address gives just the
        // bracketed pair. If either coordinate is empty, only the address is returned, and with
        // nothing at all the result is "".
        String place = TextUtils.isEmpty(address) ? "" : address;
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            place = place + "（" + lat + "," + lng + "）";
        }
        return place;
    }

}
