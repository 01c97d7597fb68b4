/*
 * Drives one in-progress ride order. The order ID comes from intent extras, and every onResume
 * fetches the order detail. The reply fills in the pickup and destination addresses and chooses
 * the next step button. Clicking a step posts the new status: status 10 first needs a camera
 * photo, and status 7 needs a code typed into a dialog. After each successful update the detail is
 * fetched again, so the buttons always follow the server's status. The screen closes once the
 * status reaches 7. nextstatus is the state shared between the detail reply and the step button.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.selnolin.ShanDianPaoTui_Service.beans.OrderMessModel;
import com.selnolin.ShanDianPaoTui_Service.beans.UpdateOrderStatusModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.ClickListenerInterface;
import com.selnolin.ShanDianPaoTui_Service.utils.ClickListenerInterface2;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;
import com.yolanda.nohttp.NoHttp;

import hei.permission.PermissionActivity;

import org.json.JSONException;
import org.json.JSONObject;

//闪电摩的（快车）进行中：地图、上车点/目的地、联系乘客、逐步更新订单状态
public class KuaiCheOrder extends BaseActivity {

    @BindView(R.id.id_bmapView)
    MapView idBmapView;
    @BindView(R.id.activity_order_map)
    LinearLayout activityOrderMap;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.iv_weizhi)
    ImageView ivWeizhi;
    @BindView(R.id.iv_dail)
    ImageView ivDail;
    @BindView(R.id.tv_update_status1)
    TextView tvUpdateStatus1;
    @BindView(R.id.tv_update_status2)
    TextView tvUpdateStatus2;
    @BindView(R.id.tv_kuai_qiaddress)
    TextView tvKuaiQiaddress;
    @BindView(R.id.tv_kuai_zhongaddress)
    TextView tvKuaiZhongaddress;
    @BindView(R.id.rec_kuaiche)
    SwipeRefreshLayout recKuaiche;

    /**
     * onActivityResult checks this request code, so only results from openCamera are treated as
     * the status-10 photo.
     */
    private static final int REQUEST_TO_CAMERA = 0xd9;

    /**
     * qiTel is null until the first detail reply sets it, so a call placed before then passes null
     * to GetDail.
     */
    private String orderID, qiTel;
    /**
     * Last status read from the server; getStartStatus derives the next step from it.
     */
    private int nowstatus;
    /**
     * The status the first step button will send; 0 means no step is offered, and a click does
     * nothing.
     */
    private int nextstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuai_che_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        init_title("闪电摩的", "详情");

        // The extras are tried in order: "orderID", "mvalue4", then "mvalue7". The first non-empty
        // one wins, so a direct launch takes priority over either push value. If all three are
        // empty, orderID stays empty and is still sent with each request.
        orderID = getIntent().getStringExtra("orderID");
        if (TextUtils.isEmpty(orderID)) {//推送 type 3 带订单号
            orderID = getIntent().getStringExtra("mvalue4");
        }
        if (TextUtils.isEmpty(orderID)) {//推送 type 7 带订单号
            orderID = getIntent().getStringExtra("mvalue7");
        }

        // Both step buttons stay hidden until a detail reply says which one applies.
        tvUpdateStatus1.setVisibility(View.GONE);
        tvUpdateStatus2.setVisibility(View.GONE);

        recKuaiche.setColorSchemeColors(getResources().getColor(R.color.mainRed));
        recKuaiche.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without the wait dialog, since the refresh spinner
                // already shows progress.
                getOrderMess(false);
            }
        });

        // The title bar's right-hand text opens KuaiCheOrderDetail, passing the same ID under the
        // key "orderNum".
        mTvBaseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, KuaiCheOrderDetail.class);
                intent.putExtra("orderNum", orderID);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        idBmapView.onResume();
        // This also runs on first show, since onResume follows onCreate. It runs again after
        // returning from the camera or OrderMap, so the status shown is refreshed each time.
        getOrderMess(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        idBmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        idBmapView.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    //定位：重新读取上车点 / 目的地
    @OnClick(R.id.img_location)
    public void onClick() {
        // Same reload as onResume, with the wait dialog shown.
        getOrderMess(true);
    }

    @Override
    @OnClick({R.id.iv_weizhi, R.id.iv_dail, R.id.tv_update_status1, R.id.tv_update_status2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_weizhi:
                Intent intent = new Intent(baseContext, OrderMap.class);
                intent.putExtra("orderID", orderID);
                startActivity(intent);
                break;
            case R.id.iv_dail:
                // GetDail runs only after CALL_PHONE is granted through checkPermission.
                checkPermission(new PermissionActivity.CheckPermListener() {
                                    @Override
                                    public void superPermission() {
                                        GetDail(qiTel);
                                    }
                                },
                        R.string.phone, Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_update_status1:
                // Status 10 is never posted directly. It goes through the photo prompt, and
                // onActivityResult sends it together with the image. Any other nonzero step is
                // posted at once, with no photo or code.
                if (nextstatus == 10) {//上车拍照凭证
                    // dialogType is a static on MyDialog shared by every instance. It is set to 3
                    // right before the photo prompt, and to 6 right before the code prompt.
                    MyDialog.dialogType = 3;
                    PaiZhao();
                } else if (nextstatus != 0) {
                    UpdateStatus("", "", nextstatus, true);
                }
                break;
            case R.id.tv_update_status2:
                // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the
                // keyboard opens for the code entry.
                Window win = getWindow();
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                MyDialog.dialogType = 6;
                YanZhengMa();
                break;
        }
    }

    //拍照
    private void PaiZhao() {
        final MyDialog myDialog = new MyDialog(baseContext);
        myDialog.show();
        myDialog.setClicklistener(new ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // The prompt is dismissed before CAMERA permission is requested. openCamera runs
                // only once permission is granted; cancel just closes the prompt.
                myDialog.dismiss();
                checkPermission(new PermissionActivity.CheckPermListener() {
                                    @Override
                                    public void superPermission() {
                                        openCamera();
                                    }
                                },
                        R.string.camera, Manifest.permission.CAMERA);
            }

            @Override
            public void doCancel() {
                myDialog.dismiss();
            }
        });
    }

    private void openCamera() {   //调用相机
        // Without an output URI, the camera app returns a small Bitmap under the "data" extra,
        // which onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_TO_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so a cancelled capture or another request's result is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TO_CAMERA) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The Base64 text of the photo becomes the Image1 parameter. An empty result is
            // rejected with a warning and nothing is sent.
            String myphoto = CommonUtil.bitmapToBase64(photo);
            if (!TextUtils.isEmpty(myphoto)) {
                UpdateStatus(myphoto, "", 10, true);
            } else {
                CommonUtil.showWarnToask(baseContext, "请上传拍照凭证");
            }
        }
    }

    //完成订单：输入乘客提供的验证码
    private void YanZhengMa() {
        final MyDialog dialog = new MyDialog(baseContext);
        dialog.show();
        dialog.setClicklistener(new ClickListenerInterface2() {
            @Override
            public void doConfirm(String text) {
                // An empty code keeps the dialog open with a warning. Only a non-empty code
                // dismisses it and sends status 7 with that code.
                if (TextUtils.isEmpty(text)) {
                    CommonUtil.showWarnToask(baseContext, "验证码不能为空");
                } else {
                    dialog.dismiss();
                    UpdateStatus("", text, 7, true);
                }
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    //按订单状态显示下一步（与闪电买/送/取同一套状态：1→2→3→10(拍照)→4→5→6→7(验证码)）
    public void getStartStatus(int status) {
        // Both buttons and nextstatus are reset first, so a status with no case, such as 7 or 9,
        // leaves nothing clickable.
        tvUpdateStatus1.setVisibility(View.GONE);
        tvUpdateStatus2.setVisibility(View.GONE);
        nextstatus = 0;
        switch (status) {
            case 1:
                showNext(2, "前往上车点");
                break;
            case 2:
                showNext(3, "到达上车点");
                break;
            // Example: status 3 sets nextstatus to 10, so the next click on the first button opens
            // the photo prompt instead of posting.
            case 3:
                showNext(10, "乘客上车拍照");
                break;
            case 10:
                showNext(4, "开始行程");
                break;
            case 4:
                showNext(5, "即将到达");
                break;
            case 5:
                showNext(6, "到达目的地");
                break;
            // Status 6 shows only the second button and leaves nextstatus at 0, so finishing goes
            // through the code dialog, not the first button.
            case 6:
                tvUpdateStatus2.setText("完成订单");
                tvUpdateStatus2.setVisibility(View.VISIBLE);
                break;
            // Status 8 only shows a warning; both buttons stay hidden.
            case 8:
                CommonUtil.showWarnToask(baseContext, "用户已取消订单！");
                break;
        }
    }

    private void showNext(int next, String text) {
        nextstatus = next;
        tvUpdateStatus1.setText(text);
        tvUpdateStatus1.setVisibility(View.VISIBLE);
    }

    //订单详情
    public void getOrderMess(boolean isLoading) {
        // GET to HttpIp.Public with action Get_OrderDetail. mRequest is an inherited field that
        // each request method overwrites.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderID);

        // what is 0 and canCancel is true, so a shown wait dialog can be backed out of, which
        // cancels the fetch.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<OrderMessModel>(this, true, OrderMessModel.class) {
            @Override
            public void doWork(OrderMessModel model, String code) {
                OrderMessModel.DataBean mModel = model.getData();
                qiTel = mModel.getQITel();
                tvKuaiQiaddress.setText(mModel.getQIAddress());
                tvKuaiZhongaddress.setText(mModel.getZhongAddress());
                nowstatus = mModel.getStatus();
                // A completed order closes the screen with the amount shown, and getStartStatus is
                // skipped.
                if (nowstatus == 7) {
                    CommonUtil.showToask(baseContext, "订单已完成，本单金额" + mModel.getMoney() + "元");
                    finish();
                } else {
                    getStartStatus(nowstatus);
                }
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
                // Stops the pull-to-refresh spinner whatever the outcome, so it never keeps
                // spinning after a reply.
                recKuaiche.setRefreshing(false);
                // Code "0" shows the server's msg as an error; if the msg key is missing, the
                // stack trace is only printed.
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

    //更改订单状态
    public void UpdateStatus(String myphoto, String yzm, int status, boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Inser_OrderStatus");
        mRequest.add("OrderId", orderID);
        // Image1 is added only for status 10 and CodeNum only for 7, so the photo and code
        // arguments are ignored for other steps. Example: UpdateStatus("", "", 4, true) sends only
        // action, OrderId and Status.
        mRequest.add("Status", status);
        if (status == 10) {//拍照上传凭证
            mRequest.add("Image1", myphoto);
        }
        if (status == 7) {//订单验证码凭证
            mRequest.add("CodeNum", yzm);
        }

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpdateOrderStatusModel>(this, true, UpdateOrderStatusModel.class) {
            @Override
            public void doWork(UpdateOrderStatusModel model, String code) {
                // Status comes back as a String, so it is compared as text. On "7" the screen
                // closes with the amount; otherwise the detail is reloaded quietly so the buttons
                // move to the next step.
                if ("7".equals(model.getData().getStatus())) {
                    CommonUtil.showToask(baseContext, "订单已完成，本单金额" + model.getData().getMoney() + "元");
                    finish();
                } else {
                    getOrderMess(false);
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

}
