/*
 * Presents a newly pushed order and lets the courier grab it. The ID comes from the
 * "JPush_OrderId" extra. The detail reply is kept in mModel, and showOrder sets labels and shows
 * or hides rows by order type. Grabbing is allowed only once mModel is set. On code "1" the
 * order's type, ID and phone numbers are saved to preferences; on code "0" the loss is recorded.
 * Both outcomes set Params.OrderContend and MyDialog.QiangDanMsg and then close the screen.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.ShiShiOrderM;
import com.selnolin.ShanDianPaoTui_Service.beans.StartQiangDanM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.share.Params;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

//推送来的新订单：查看详情 / 地图，抢单
public class SnatchOrder extends BaseActivity {

    @BindView(R.id.img_ordertype_snatch)
    ImageView imgOrdertypeSnatch;
    @BindView(R.id.tv_ordertype_snatch)
    TextView tvOrdertypeSnatch;
    @BindView(R.id.btn_worktype_snatch)
    Button btnWorktypeSnatch;
    @BindView(R.id.tv_worktime_snatch)
    TextView tvWorktimeSnatch;
    @BindView(R.id.lay_ordertype_snatch)
    LinearLayout layOrdertypeSnatch;
    @BindView(R.id.tv_location_start_snatch)
    TextView tvLocationStartSnatch;
    @BindView(R.id.tv_location_end_snatch)
    TextView tvLocationEndSnatch;
    @BindView(R.id.tv_distance_order)
    TextView tvDistanceOrder;
    @BindView(R.id.tv_distance_snatch)
    TextView tvDistanceSnatch;
    @BindView(R.id.tv_runmoney_snatch)
    TextView tvRunmoneySnatch;
    @BindView(R.id.tv_tip_snatch)
    TextView tvTipSnatch;
    @BindView(R.id.tv_goodmoney_snatch)
    TextView tvGoodmoneySnatch;
    @BindView(R.id.tv_note_goodmoney_snatch)
    TextView tvNoteGoodmoneySnatch;
    @BindView(R.id.lay_goodmoney_snatch)
    LinearLayout layGoodmoneySnatch;
    @BindView(R.id.tv_goodname_snatch)
    TextView tvGoodnameSnatch;
    @BindView(R.id.lay_goodname_snatch)
    LinearLayout layGoodnameSnatch;
    @BindView(R.id.tv_note_snatch)
    TextView tvNoteSnatch;
    @BindView(R.id.lay_detail_snatch)
    LinearLayout layDetailSnatch;
    @BindView(R.id.lay_map_snatch)
    LinearLayout layMapSnatch;
    @BindView(R.id.tv_detail_snatch)
    TextView tvDetailSnatch;
    @BindView(R.id.tv_map_snatch)
    TextView tvMapSnatch;
    @BindView(R.id.lay_dialog_content)
    LinearLayout layDialogContent;
    @BindView(R.id.tv_start_snatch)
    TextView tvStartSnatch;
    @BindView(R.id.mapview_snatch)
    MapView mapviewSnatch;
    @BindView(R.id.lay_finish_snatch)
    FrameLayout layFinishSnatch;
    @BindView(R.id.lay_total_snatch)
    LinearLayout layTotalSnatch;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.view_ddd)
    View viewDdd;
    @BindView(R.id.lay_beizhu)
    LinearLayout layBeizhu;
    @BindView(R.id.tv_isSui)
    TextView tvIsSui;
    @BindView(R.id.tv_isBaoWen)
    TextView tvIsBaoWen;
    @BindView(R.id.lay_special)
    LinearLayout laySpecial;
    @BindView(R.id.tv_bangTime)
    TextView tvBangTime;
    @BindView(R.id.lay_bangTime)
    LinearLayout layBangTime;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.lay_isSui)
    LinearLayout layIsSui;
    @BindView(R.id.lay_isBaoWen)
    LinearLayout layIsBaoWen;
    @BindView(R.id.tv_toubao_money)
    TextView tvToubaoMoney;
    @BindView(R.id.tv_peifu_money)
    TextView tvPeifuMoney;
    @BindView(R.id.lay_toubao_peifu)
    LinearLayout layToubaoPeifu;

    /**
     * Sent with both the detail request and the grab request.
     */
    private String orderID;
    /**
     * Null until a detail reply carries data. The grab button checks it because the success path
     * reads type and phone numbers from it.
     */
    private ShiShiOrderM.DataBean mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snatch_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        init_title("新订单");
        setToolbarVisibility(false);//自带关闭按钮
        orderID = getIntent().getStringExtra("JPush_OrderId");
        // The detail tab is selected before data arrives, so the page opens on details rather than
        // the map.
        showDetail(true);
        getOrderMess(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapviewSnatch.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapviewSnatch.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapviewSnatch.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    @OnClick({R.id.btn_worktype_snatch, R.id.tv_detail_snatch, R.id.tv_map_snatch, R.id.tv_start_snatch, R.id.lay_finish_snatch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_worktype_snatch://实时单 / 预约单，仅作标识
                break;
            case R.id.tv_detail_snatch:
                showDetail(true);
                break;
            case R.id.tv_map_snatch:
                showDetail(false);
                break;
            case R.id.tv_start_snatch:
                if (mModel == null) {
                    // Blocks grabbing before the details load, because the success path
                    // dereferences mModel.
                    CommonUtil.showWarnToask(baseContext, "订单信息加载中，请稍候");
                } else {
                    StartQiangDan(true);
                }
                break;
            // Closes without grabbing, and no result flag is set.
            case R.id.lay_finish_snatch:
                finish();
                break;
        }
    }

    //详情 / 地图 切换
    private void showDetail(boolean detail) {
        // One flag drives both panels and both tab colors. true shows details with the detail tab
        // in mainRed; false shows the map and swaps the colors.
        layDetailSnatch.setVisibility(detail ? View.VISIBLE : View.GONE);
        layMapSnatch.setVisibility(detail ? View.GONE : View.VISIBLE);
        tvDetailSnatch.setTextColor(getResources().getColor(detail ? R.color.mainRed : R.color.base_text));
        tvMapSnatch.setTextColor(getResources().getColor(detail ? R.color.base_text : R.color.mainRed));
    }

    //订单详情
    public void getOrderMess(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderID);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShiShiOrderM>(this, true, ShiShiOrderM.class) {
            @Override
            public void doWork(ShiShiOrderM model, String code) {
                // A reply without data leaves mModel null, so grabbing stays blocked.
                if (model.getData() != null) {
                    mModel = model.getData();
                    showOrder(mModel);
                }
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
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

    private void showOrder(ShiShiOrderM.DataBean data) {
        int type = data.getType();
        // Types 0 to 5 each get a label; any other value leaves the label text as it was.
        switch (type) {
            case 0:
                tvOrdertypeSnatch.setText("闪电买");
                break;
            case 1:
                tvOrdertypeSnatch.setText("闪电送");
                break;
            case 2:
                tvOrdertypeSnatch.setText("闪电取");
                break;
            case 3:
                tvOrdertypeSnatch.setText("闪电摩的");
                break;
            case 4:
                tvOrdertypeSnatch.setText("闪电帮");
                break;
            case 5:
                tvOrdertypeSnatch.setText("闪电排队");
                break;
        }

        //有取货时间为预约单，否则为实时单（显示下单时间）
        if (TextUtils.isEmpty(data.getQuHuoTime())) {
            btnWorktypeSnatch.setText("实时单");
            tvWorktimeSnatch.setText(data.getDownOrderTime());
        } else {
            btnWorktypeSnatch.setText("预约单");
            tvWorktimeSnatch.setText(data.getQuHuoTime());
        }

        //起点 / 终点
        if (type == 4 || type == 5) {
            tvStart.setText("信息");
            tvEnd.setText("位置");
            tvLocationStartSnatch.setText(data.getBangXinxi());
            tvLocationEndSnatch.setText(data.getQIAddress());
        } else {
            if (type == 0) {
                tvStart.setText("购");
                tvEnd.setText("收");
            } else {
                tvStart.setText("起");
                tvEnd.setText("终");
            }
            tvLocationStartSnatch.setText(data.getQIAddress());
            tvLocationEndSnatch.setText(data.getZhongAddress());
        }

        // Empty numbers become "0" through showText; for example, an empty QuJuLi shows "0km".
        tvDistanceOrder.setText(showText(data.getQuJuLi()) + "km");
        tvDistanceSnatch.setText(showText(data.getSongJuLi()) + "km");
        tvRunmoneySnatch.setText(showText(data.getMoney()) + "元");
        tvTipSnatch.setText(showText(data.getAddMoney()) + "元");
        tvNoteSnatch.setText(data.getDesc());

        //物品名称：闪电买
        if (type == 0) {
            layGoodnameSnatch.setVisibility(View.VISIBLE);
            tvGoodnameSnatch.setText(data.getGoodsName());
        } else {
            layGoodnameSnatch.setVisibility(View.GONE);
        }

        //商品费用 / 物品价值：闪电买、送、取
        if (type == 0 || type == 1 || type == 2) {
            layGoodmoneySnatch.setVisibility(View.VISIBLE);
            tvGoodmoneySnatch.setText(showText(data.getGoodsMoney()) + "元");
            tvNoteGoodmoneySnatch.setText(type == 0 ? "（商品费用需垫付）" : "（物品价值）");
        } else {
            layGoodmoneySnatch.setVisibility(View.GONE);
        }

        //易碎 / 保温：闪电买不显示易碎
        if (type == 0 || type == 1 || type == 2) {
            laySpecial.setVisibility(View.VISIBLE);
            layIsBaoWen.setVisibility(View.VISIBLE);
            // For type 0, both the IsSui row and its divider are hidden, leaving only the BaoWen
            // row.
            if (type == 0) {
                layIsSui.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            } else {
                layIsSui.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
            }
            // The hidden row's text is still set. isYes treats "1" and "是" as yes, and anything
            // else, null included, as no.
            tvIsSui.setText(isYes(data.getIsYiSui()) ? "是" : "否");
            tvIsBaoWen.setText(isYes(data.getBaoWenBox()) ? "是" : "否");
        } else {
            laySpecial.setVisibility(View.GONE);
        }

        //投保 / 赔付
        if ((type == 0 || type == 1 || type == 2) && isPositive(data.getTouBaoMoney())) {
            layToubaoPeifu.setVisibility(View.VISIBLE);
            // TouBaoMoney skips showText because isPositive has already ruled out empty values.
            tvToubaoMoney.setText(data.getTouBaoMoney() + "元");
            tvPeifuMoney.setText(showText(data.getPeiFuMoney()) + "元");
        } else {
            layToubaoPeifu.setVisibility(View.GONE);
        }

        //帮忙时长：闪电帮、排队
        if (type == 4 || type == 5) {
            layBangTime.setVisibility(View.VISIBLE);
            tvBangTime.setText(showText(data.getBangShiChang()) + "分钟");
        } else {
            layBangTime.setVisibility(View.GONE);
        }

        //备注：摩的无
        layBeizhu.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * null or empty becomes "0"; any other text, numeric or not, is passed through unchanged.
     */
    private String showText(String text) {
        return TextUtils.isEmpty(text) ? "0" : text;
    }

    //"1" 或 "是"
    private boolean isYes(String text) {
        return "1".equals(text) || "是".equals(text);
    }

    /**
     * Empty, non-numeric, zero and negative values all give false; a parse failure is caught
     * rather than thrown.
     */
    private boolean isPositive(String money) {
        try {
            return !TextUtils.isEmpty(money) && Double.parseDouble(money) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //配送员抢单；结果由 CurrentOrder_Fragment.onResume 弹窗显示
    public void StartQiangDan(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_QiangOrder");
        // PeiSongId is the "userID" value stored in preferences.
        mRequest.add("PeiSongId", PreferencesUtils.getString(this, "userID"));
        mRequest.add("OrderId", orderID);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<StartQiangDanM>(this, true, StartQiangDanM.class) {
            @Override
            public void doWork(StartQiangDanM model, String code) {
                // Only code "1" counts as a successful grab; doWork with any other code does
                // nothing.
                if (code.equals("1")) {
                    // These two statics carry the result out of this screen, since it finishes
                    // right after.
                    Params.OrderContend = 1;//抢到单了
                    MyDialog.QiangDanMsg = model.getMsg();
                    // Prefers the ID in the detail reply, falling back to the push extra's ID when
                    // it is empty.
                    String orderId = TextUtils.isEmpty(mModel.getOrderId()) ? orderID : mModel.getOrderId();
                    PreferencesUtils.putString(baseContext, "ordertype", String.valueOf(mModel.getType()));
                    PreferencesUtils.putString(baseContext, "myOrderId", orderId);
                    PreferencesUtils.putString(baseContext, "myQiTel", mModel.getQITel());
                    PreferencesUtils.putString(baseContext, "myZhongTel", mModel.getZhongTel());
                    PreferencesUtils.putString(baseContext, "myDownOrderTel", mModel.getUserTel());
                    finish();
                }
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
                // Code "0" records a lost grab with the server's msg and closes the screen as
                // well. Any code other than "0" or "1" leaves the screen open.
                if (code.equals("0")) {
                    Params.OrderContend = 2;//没抢到单
                    try {
                        MyDialog.QiangDanMsg = json.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }
        }, true, isLoading);
    }

}
