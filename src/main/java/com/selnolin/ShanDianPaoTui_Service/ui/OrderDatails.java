/*
 * Shows the details of one order, identified by the orderNum intent extra, in a layout bound with
 * ButterKnife. On each resume it sends a GET request with action Get_OrderDetail and that id. It
 * then fills the text views from the parsed OrderMessModel, keeps four coordinate strings, and
 * sets the title's right-hand view to open OrderMap with the same id. The activity stores itself
 * in Const.M in onCreate and clears it in onDestroy. JPush is stopped on resume while that field
 * is non-null and resumed on destroy.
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

public class OrderDatails extends BaseActivity {

    @BindView(R.id.tv_time_details)
    TextView tvTimeDetails;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.tv_goodstype_details)
    TextView tvGoodstypeDetails;
    @BindView(R.id.tv_buy_ordernum)
    TextView tvBuyOrdernum;
    @BindView(R.id.tv_buy_taketime)
    TextView tvBuyTaketime;
    @BindView(R.id.tv_buy_buyaddress)
    TextView tvBuyBuyaddress;
    @BindView(R.id.tv_buy_getaddress)
    TextView tvBuyGetaddress;
    @BindView(R.id.tv_buy_gettel)
    TextView tvBuyGettel;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_buy_goodsname)
    TextView tvBuyGoodsname;
    @BindView(R.id.tv_buy_goodsmoney)
    TextView tvBuyGoodsmoney;
    @BindView(R.id.tv_buy_lichneg)
    TextView tvBuyLichneg;
    @BindView(R.id.tv_buy_baowen)
    TextView tvBuyBaowen;
    @BindView(R.id.tv_buy_beizhu)
    TextView tvBuyBeizhu;
    @BindView(R.id.activity_order_datails)
    BounceScrollView activityOrderDatails;

    /**
     * Holds the order id taken from the intent and the coordinates copied from the last handled
     * response. The coordinates stay null until a response has been processed.
     */
    private String orderNum, qiLat, qiLng, zhongLat, zhongLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_datails);
        // bind must come after setContentView, because it looks up the @BindView ids in the layout
        // that call just inflated.
        ButterKnife.bind(this);
        initView();

        // This is assigned after initView and set back to null in onDestroy.
        Const.M = this;
    }

    private void initView() {
        init_title("订单详情", "订单地图");

        // This is null or empty if the caller left out the extra; onResume then skips both the
        // request and the map listener.
        orderNum = getIntent().getStringExtra("orderNum");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate already set Const.M, so push is normally stopped here. The resumePush branch
        // runs only if the field has been cleared since then.
        if (Const.M != null) {//不为空
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }

        // The fetch and the listener setup are redone on every resume, so coming back from
        // OrderMap reloads the details. setOnClickListener replaces the earlier listener instead
        // of adding a second one.
        if (!TextUtils.isEmpty(orderNum)) {
            getOrderMess(true);

            mTvBaseRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(baseContext, OrderMap.class);
                    // The id is passed under the key orderID, which differs from the orderNum key
                    // this activity reads.
                    intent.putExtra("orderID", orderNum);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Push is resumed unconditionally here, undoing any stopPush call made in onResume.
        JPushInterface.resumePush(this);
        Const.M = null;
    }

    /**
     * Both network callbacks do nothing, so a reconnect does not reload the details; loading
     * happens only in onResume.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    //订单详情接口
    public void getOrderMess(boolean isLoading) {
        // The inherited mRequest is replaced on every call, with the action and order id added as
        // request parameters.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderNum);

        // The listener is given OrderMessModel.class so it can parse the response into that type,
        // and doWork reads the parsed model. isLoading is forwarded as the last argument of add.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<OrderMessModel>(this, true, OrderMessModel.class) {
            @Override
            public void doWork(OrderMessModel datas, String code) {
                OrderMessModel.DataBean model = datas.getData();

                tvTimeDetails.setText(model.getYuYueTime());
                tvBuyOrdernum.setText(model.getOrderNum());
                tvBuyTaketime.setText(model.getDownOrderTime());
                tvBuyBuyaddress.setText(model.getQIAddress());
                tvBuyGetaddress.setText(model.getZhongAddress());
                tvBuyGettel.setText(showHalfPhone(model.getZhongTel()));
                // Only the values 0 and 1 set a label. Any other value leaves whatever text the
                // view already had from the layout or an earlier load.
                if (model.getIsYiSui() == 0)
                    tvBuyType.setText("非易碎物品");
                else if (model.getIsYiSui() == 1)
                    tvBuyType.setText("易碎物品");

                tvBuyMoney.setText(model.getMoney());
                tvBuyGoodsname.setText(model.getGoodsName());
                // The goods price comes first, then the insured amount; for example, 50 and 5
                // produce "50元 ( 商品保价 : 5元 )".
                tvBuyGoodsmoney.setText(model.getGoodsMoney() + "元" + " ( 商品保价 : " + model.getTouBaoMoney() + "元" + " )");
                tvBuyLichneg.setText(model.getSongJuLi());
                tvBuyBaowen.setText(model.getBaoWenBox());
                tvBuyBeizhu.setText(model.getDesc());

                // The coordinates are stored in fields but are not added to the OrderMap intent,
                // which carries only the id.
                qiLat = model.getQILat();
                qiLng = model.getQILng();
                zhongLat = model.getZhongLat();
                zhongLng = model.getZhongLng();
            }

            @Override
            public void onFinally(JSONObject jo, String code) {
                super.onFinally(jo, code);

                // When the code is "0", the response's msg field is shown as a toast. If that key
                // is missing, the JSONException is only printed.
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
