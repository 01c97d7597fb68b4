/*
 * Shows the details of one order, with two addresses, two contacts with phones, goods data and
 * fees, and links to a map screen for that order. Its lifecycle matches POrderDatails: onCreate
 * binds views, reads the order number and stores the activity in Const.SQ. onResume stops push
 * while Const.SQ is set, fetches the detail and wires the map button. onDestroy resumes push and
 * clears Const.SQ. The response handler fills more views than the P screen: it masks both phone
 * numbers, turns the IsYiSui flag into a label and joins the goods value and the insured amount
 * into one line.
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

public class SQOrderDatails extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate from the ids in
     * activity_sq_order_datails; a missing id or a mismatched view type makes binding throw.
     */
    @BindView(R.id.tv_time_details)
    TextView tvTimeDetails;
    @BindView(R.id.tv_sq_ordernum)
    TextView tvSqOrdernum;
    @BindView(R.id.tv_sq_taketime)
    TextView tvSqTaketime;
    @BindView(R.id.tv_sq_quhuoaddress)
    TextView tvSqQuhuoaddress;
    @BindView(R.id.tv_sq_shouhuoaddress)
    TextView tvSqShouhuoaddress;
    @BindView(R.id.tv_sq_quhuoren)
    TextView tvSqQuhuoren;
    @BindView(R.id.tv_sq_quhuotel)
    TextView tvSqQuhuotel;
    @BindView(R.id.tv_sq_shouhuoren)
    TextView tvSqShouhuoren;
    @BindView(R.id.tv_sq_shouhuotel)
    TextView tvSqShouhuotel;
    @BindView(R.id.tv_sq_goodstype)
    TextView tvSqGoodstype;
    @BindView(R.id.tv_sq_goodsname)
    TextView tvSqGoodsname;
    @BindView(R.id.tv_sq_money)
    TextView tvSqMoney;
    @BindView(R.id.tv_sq_goodsmoney)
    TextView tvSqGoodsmoney;
    @BindView(R.id.tv_sq_licheng)
    TextView tvSqLicheng;
    @BindView(R.id.tv_goodstype_details)
    TextView tvGoodstypeDetails;
    @BindView(R.id.tv_sq_baojia)
    TextView tvSqBaojia;
    @BindView(R.id.tv_sq_beizhu)
    TextView tvSqBeizhu;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.activity_order_datails)
    BounceScrollView activityOrderDatails;

    /**
     * Order number read from the Intent extra "orderNum". When it is null or empty, no request is
     * made and the map button gets no listener.
     */
    private String orderNum;

    /**
     * Coordinate strings copied from the QI and Zhong fields of the latest response; they are null
     * until the first response arrives.
     */
    private String qiLat, qiLng, zhongLat, zhongLng;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_sq_order_datails);
        ButterKnife.bind(this);

        initView();

        // onResume reads this reference to decide whether to stop push, and onDestroy clears it.
        Const.SQ = this;
    }

    private void initView() {
        init_title("订单详情", "订单地图");
        orderNum = getIntent().getStringExtra("orderNum");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Const.SQ != null) {
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }

        // The detail is refetched on every resume, and the map listener is set again each time,
        // replacing the previous one.
        if (!TextUtils.isEmpty(orderNum)) {
            getOrderMess(true);

            mTvBaseRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(baseContext, OrderMap.class);
                    // OrderMap reads the order number under "orderID", a different key from the
                    // one this screen was started with.
                    intent.putExtra("orderID", orderNum);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resumes the push stopped in onResume, then drops the static reference to this activity.
        JPushInterface.resumePush(this);
        Const.SQ = null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Sends a GET to HttpIp.Public with action=Get_OrderDetail and OrderId=orderNum through the
     * shared CallServer queue with request id 0. isLoading is forwarded unchanged, and onResume
     * passes true.
     */
    public void getOrderMess(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderNum);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, OrderMessModel.class) {
            @Override
            public void doWork(Object data, String code) {
                OrderMessModel.DataBean dataBean = ((OrderMessModel) data).getData();
                tvTimeDetails.setText(dataBean.getYuYueTime());
                tvSqOrdernum.setText(dataBean.getOrderNum());
                tvSqTaketime.setText(dataBean.getDownOrderTime());
                tvSqQuhuoaddress.setText(dataBean.getQIAddress());
                tvSqShouhuoaddress.setText(dataBean.getZhongAddress());
                tvSqQuhuoren.setText(dataBean.getQIPerSon());
                // Both phone numbers go through BaseActivity.showHalfPhone before display rather
                // than being shown as received.
                tvSqQuhuotel.setText(BaseActivity.showHalfPhone(dataBean.getQITel()));
                tvSqShouhuoren.setText(dataBean.getZhongPerSon());
                tvSqShouhuotel.setText(BaseActivity.showHalfPhone(dataBean.getZhongTel()));

                // An IsYiSui of 0 or 1 selects one of the two labels; any other value leaves the
                // view's previous text unchanged.
                if (dataBean.getIsYiSui() == 0) {
                    tvSqGoodstype.setText("非易碎物品");
                } else if (dataBean.getIsYiSui() == 1) {
                    tvSqGoodstype.setText("易碎物品");
                }

                tvSqGoodsname.setText(dataBean.getGoodsName());
                tvSqMoney.setText(dataBean.getMoney());
                // Example: a GoodsMoney of 100 and a TouBaoMoney of 5 produce "100元 ( 商品保价 : 5元
                // )".
                tvSqGoodsmoney.setText(dataBean.getGoodsMoney() + "元 ( 商品保价 : " + dataBean.getTouBaoMoney() + "元 )");
                // The distance here comes from SongJuLi, while POrderDatails shows QuJuLi.
                tvSqLicheng.setText(dataBean.getSongJuLi());
                tvSqBaojia.setText(dataBean.getBaoJia());
                tvSqBeizhu.setText(dataBean.getDesc());

                qiLat = dataBean.getQILat();
                qiLng = dataBean.getQILng();
                zhongLat = dataBean.getZhongLat();
                zhongLng = dataBean.getZhongLng();
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // On code "0" the msg field is shown as an error toast. A missing msg makes
                // getString throw; the exception is only printed and no toast is shown.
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
