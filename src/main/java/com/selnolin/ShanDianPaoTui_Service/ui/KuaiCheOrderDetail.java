/*
 * Shows one order's details. The order number comes from the launching Intent, every onResume
 * fetches that order from the server, and the response fills the bound text views and stores the
 * coordinate strings. JPush delivery is stopped or resumed on each resume depending on Const.B,
 * and it is resumed again on destroy. The right header view opens OrderMap for the same order.
 * orderNum must be read in onCreate before onResume sends it.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.content.Intent;
import android.os.Bundle;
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

public class KuaiCheOrderDetail extends BaseActivity {

    @BindView(R.id.tv_time_details)
    TextView tvTimeDetails;
    @BindView(R.id.tv_car_ordernum)
    TextView tvCarOrdernum;
    @BindView(R.id.tv_car_taketime)
    TextView tvCarTaketime;
    @BindView(R.id.tv_car_caraddress)
    TextView tvCarCaraddress;
    @BindView(R.id.tv_car_getaddress)
    TextView tvCarGetaddress;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.tv_car_lichneg)
    TextView tvCarLichneg;
    @BindView(R.id.tv_goodstype_details)
    TextView tvGoodstypeDetails;
    @BindView(R.id.tv_car_beizhu)
    TextView tvCarBeizhu;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.activity_order_datails)
    BounceScrollView activityOrderDatails;
    /**
     * These four are overwritten by each successful response and keep the last loaded values.
     */
    private String qiLat;
    private String qiLng;
    private String zhongLat;
    private String zhongLng;
    private String orderNum;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views inside it.
        setContentView(R.layout.activity_kuai_che_order_detail);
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
        init_title("订单详情", "订单地图");

        // Read once here. Every later request and the map screen reuse this value.
        orderNum = getIntent().getStringExtra("orderNum");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push is stopped while Const.B is non-null and resumed otherwise, and this is re-checked
        // every time the screen returns.
        if (Const.B != null) {
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }
        // Reloads on every resume, so the details refresh after coming back from OrderMap.
        getOrderMess(true);
        // The listener is replaced on each resume, so only the latest one is attached.
        mTvBaseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, OrderMap.class);
                // OrderMap receives the number under the key orderID, not orderNum.
                intent.putExtra("orderID",orderNum);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resumed here so that a stop made in onResume does not outlast this screen.
        JPushInterface.resumePush(this);   // 允许推送

    }
    public void getOrderMess(boolean isLoading) {
        // 创建请求
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        // 添加请求参数
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId",orderNum);
        // The listener is typed for OrderMessModel, and doWork receives the parsed model whose
        // data fills the views below.
        CallServer.getRequestInstance().add(KuaiCheOrderDetail.this, 0, mRequest, new CustomHttpListener<OrderMessModel>(this, true, OrderMessModel.class) {
            @Override
            public void doWork(OrderMessModel o, String s) {
                OrderMessModel.DataBean mModel = o.getData();
                qiLat = mModel.getQILat();
                qiLng = mModel.getQILng();
                zhongLat = mModel.getZhongLat();
                zhongLng = mModel.getZhongLng();
                tvTimeDetails.setText(mModel.getYuYueTime());
                tvCarOrdernum.setText(mModel.getOrderNum());
                tvCarTaketime.setText(mModel.getDownOrderTime());
                tvCarCaraddress.setText(mModel.getQIAddress());
                tvCarGetaddress.setText(mModel.getZhongAddress());
                tvCarMoney.setText(mModel.getMoney());
                tvCarLichneg.setText(mModel.getSongJuLi());
                tvCarBeizhu.setText(mModel.getDesc());

            }

            @Override
            public void onFinally(JSONObject jo, String s) {
                super.onFinally(jo, s);
                // When the second argument is "0", the JSON's msg field is shown as an error
                // toast. If the JSON has no msg, getString throws and only a stack trace is
                // printed.
                if(s.equals("0")){
                    try {
                        CommonUtil.showErrorToask(baseContext,jo.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isLoading);
    }
}
