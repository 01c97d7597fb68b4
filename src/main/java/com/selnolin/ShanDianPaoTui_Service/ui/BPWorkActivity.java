/*
 * Runs the worker's screen for one in-progress order. It reads the order id, type and customer
 * phone from the launching intent, gets a clock offset from the server, then fetches the order
 * detail to decide which of four step rows is highlighted and clickable. Each step button reports
 * a new status through BPSendData: 2 and 3 plainly, 10 with a base64 camera photo, 7 with a
 * verification code. The status the server sends back selects the next row to enable. A countdown
 * runs toward the order's end time on the server-adjusted clock, and status 7 opens a popup
 * showing the money and leads back to MainActivity.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.jpush.android.api.JPushInterface;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.BPSendDataM;
import com.selnolin.ShanDianPaoTui_Service.beans.FuWuQiTimeM;
import com.selnolin.ShanDianPaoTui_Service.beans.OrderMessModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.ClickListenerInterface;
import com.selnolin.ShanDianPaoTui_Service.utils.ClickListenerInterface2;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;
import com.yolanda.nohttp.NoHttp;

import hei.permission.PermissionActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step rows are numbered 1 to 4 in the layout and match statuses 1, 2, 3 and 10. The view fields
 * are bound by ButterKnife in onCreate, and request replies write straight into them.
 */
public class BPWorkActivity extends BaseActivity {
    private File tempFile;

    @BindView(R.id.img_state01_working)
    ImageView imgState01Working;
    @BindView(R.id.tv_state01_working)
    TextView tvState01Working;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.img_state02_working)
    ImageView imgState02Working;
    @BindView(R.id.tv_state02_working)
    TextView tvState02Working;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.img_state03_working)
    ImageView imgState03Working;
    @BindView(R.id.tv_state03_working)
    TextView tvState03Working;
    @BindView(R.id.tv_alltime_head_working)
    TextView tvAlltimeHeadWorking;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_remind2)
    TextView tvRemind2;
    @BindView(R.id.tv_currenttime_head_working)
    CountdownView tvCurrenttimeHeadWorking;
    @BindView(R.id.tv_index1_status)
    ImageView tvIndex1Status;
    @BindView(R.id.tv_index1_title)
    TextView tvIndex1Title;
    @BindView(R.id.tv_index1_title1)
    TextView tvIndex1Title1;
    @BindView(R.id.tv_index1_content)
    TextView tvIndex1Content;
    @BindView(R.id.tv_index1_tag)
    TextView tvIndex1Tag;
    @BindView(R.id.btn_index1)
    Button btnIndex1;
    @BindView(R.id.tv_index2_status)
    ImageView tvIndex2Status;
    @BindView(R.id.tv_index2_title)
    TextView tvIndex2Title;
    @BindView(R.id.tv_index2_title1)
    TextView tvIndex2Title1;
    @BindView(R.id.tv_index2_content)
    TextView tvIndex2Content;
    @BindView(R.id.tv_index2_tag)
    TextView tvIndex2Tag;
    @BindView(R.id.btn_index2)
    Button btnIndex2;
    @BindView(R.id.tv_index3_status)
    ImageView tvIndex3Status;
    @BindView(R.id.tv_index3_title)
    TextView tvIndex3Title;
    @BindView(R.id.tv_index3_title1)
    TextView tvIndex3Title1;
    @BindView(R.id.tv_index3_content)
    TextView tvIndex3Content;
    @BindView(R.id.tv_index3_tag)
    TextView tvIndex3Tag;
    @BindView(R.id.btn_index3)
    Button btnIndex3;
    @BindView(R.id.tv_index4_status)
    ImageView tvIndex4Status;
    @BindView(R.id.tv_index4_title)
    TextView tvIndex4Title;
    @BindView(R.id.tv_index4_title1)
    TextView tvIndex4Title1;
    @BindView(R.id.tv_index4_content)
    TextView tvIndex4Content;
    @BindView(R.id.tv_index4_tag)
    TextView tvIndex4Tag;
    @BindView(R.id.btn_index4)
    Button btnIndex4;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.btn_detail_working)
    Button btnDetailWorking;
    @BindView(R.id.btn_map_working)
    Button btnMapWorking;

    /**
     * mystatus is filled by the timer fetch and status by the row fetch; both come from the same
     * Get_OrderDetail reply type.
     */
    private String myphoto, orderId, orderType, downOrderTel;
    private int mystatus, status;
    /**
     * Request code that onActivityResult matches for the camera capture.
     */
    private static final int REQUEST_TO_CAMERA2 = 0X0C9;
    private static final int CUT_OK = 0X0D6;
    /**
     * All four are milliseconds. qhTime/allTime1 are set in getOrderMess1, and the ...2 fields by
     * a status-10 reply in BPSendData: remaining time and total planned span.
     */
    private long qhTime, allTime1;
    private String startTime1, endTime1;
    private long qhTime2, allTime2;
    private String startTime2, endTime2;
    private Button btnDialog;
    /**
     * Set at the top of every BPSendData reply, so the status-7 popup opened later in that same
     * reply shows the current amount.
     */
    private String finishMoney;
    private TextView tv_money_dialogover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bpwork);
        // Binding must come before initView and before any request is queued, because the reply
        // callbacks touch the bound views.
        ButterKnife.bind(this);
        initView();
        // Assigned before onResume runs and cleared only in onDestroy, so while this activity
        // exists onResume takes the stopPush branch.
        Const.BP = this;
        // The server clock request is sent only here. Its reply calls getOrderMess1 again, so the
        // countdown is recomputed with the real offset.
        getFuWuQiTime(false);
    }

    private void initView() {
        init_title("帮忙中");
        try {
            // A missing extra leaves its field null. That null orderId is sent as-is, and a null
            // orderType is caught later by the detail button.
            orderId = getIntent().getStringExtra("orderID");
            orderType = getIntent().getStringExtra("orderType");
            downOrderTel = getIntent().getStringExtra("DownOrderTel");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Const.BP != null) {
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }
        // Both detail fetches run on every resume, so coming back from the camera, dialer, map or
        // detail screens refreshes the timer and the active row.
        getOrderMess1(false);
        getOrderMess(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the stopPush from onResume and drops the static reference, so it does not outlive
        // the activity.
        JPushInterface.resumePush(this);
        Const.BP = null;
    }

    //拍照
    private void PaiZhao() {
        // The caller sets MyDialog.dialogType before this runs (3 for the photo prompt). Confirm
        // closes the prompt and checks CAMERA, and openCamera runs only from the permission
        // callback. Cancel does nothing in this callback.
        MyDialog myDialog = new MyDialog(baseContext);
        myDialog.show();
        myDialog.setClicklistener(new ClickListenerInterface() {
            @Override
            public void doConfirm() {
                myDialog.dismiss();
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        openCamera();
                    }
                }, R.string.camera, Manifest.permission.CAMERA);
            }

            @Override
            public void doCancel() {

            }


        });
    }

    private void openCamera() {
        // No output Uri is supplied, so the camera returns only a small thumbnail Bitmap in the
        // result extras under "data", which onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_TO_CAMERA2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and any other request codes fall through with no message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TO_CAMERA2:
                    // A null intent or null extras gives a null bitmap; whatever bitmapToBase64
                    // returns is then tested for emptiness.
                    Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                    myphoto = CommonUtil.bitmapToBase64(photo);
                    if (!TextUtils.isEmpty(myphoto)) {
                        // Status 10 is the photo step; BPSendData attaches this string as Image1
                        // only for that status.
                        BPSendData(myphoto, "", 10, true);
                    } else {
                        LUtils.showToask(baseContext, "请上传拍照凭证");
                    }
            }
        }
    }

    @OnClick({R.id.btn_index1, R.id.btn_index2, R.id.btn_index3, R.id.btn_index4, R.id.btn_detail_working, R.id.btn_map_working})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // BPSendData is outside the permission callback, so the status-2 report is sent
            // whether or not CALL_PHONE is granted and the call is placed.
            case R.id.btn_index1:
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        GetDail(downOrderTel);
                    }
                }, R.string.phone, Manifest.permission.CALL_PHONE);
                BPSendData("", "", 2, true);
                break;
            case R.id.btn_index2:
                BPSendData("", "", 3, true);
                break;
            case R.id.btn_index3:
                // The static dialogType is set before PaiZhao constructs its MyDialog; 6 is used
                // for the code dialog below.
                MyDialog.dialogType = 3;
                PaiZhao();
                break;
            case R.id.btn_index4:
                Window win = getWindow();
                win.getAttributes();

                // Keeps the window from resizing when the code dialog raises the keyboard.
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                MyDialog.dialogType = 6;
                YanZhengMa();
                break;
            case R.id.btn_detail_working:
                try {
                    // Types "4" and "5" open different detail screens with the same orderNum
                    // extra. Any other type does nothing, and a null orderType throws the caught
                    // NullPointerException.
                    if (orderType.equals("4")) {
                        Intent intent = new Intent(baseContext, BOrderDatails.class);
                        intent.putExtra("orderNum", orderId);
                        startActivity(intent);
                    } else if (orderType.equals("5")) {
                        Intent intent = new Intent(baseContext, POrderDatails.class);
                        intent.putExtra("orderNum", orderId);
                        startActivity(intent);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_map_working:
                // The map screen gets the id under "orderID", the same key this activity reads
                // from its own intent.
                Intent intent = new Intent(baseContext, OrderMap.class);
                intent.putExtra("orderID", orderId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Network changes need no handling on this screen; both hooks are empty.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    //验证码自定义弹窗
    private void YanZhengMa() {
        // An empty code keeps the dialog open with a warning. A non-empty code closes it and sends
        // status 7 with the text as CodeNum.
        MyDialog dialog = new MyDialog(baseContext);
        dialog.show();
        dialog.setClicklistener(new ClickListenerInterface2() {
            @Override
            public void doConfirm(String text) {
                if (TextUtils.isEmpty(text)) {
                    CommonUtil.showWarnToask(baseContext, "验证码不能为空");
                } else {
                    dialog.dismiss();
                    BPSendData("", text, 7, true);
                }
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    // 设置窗口透明度
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window, for example to 0.5f behind the completion popup;
        // poponDismissListener sets it back to 1.0f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /* 改变当前状态的样式 */
    public void setStatus(ImageView status, TextView title, TextView content, TextView title1, TextView tag, Button index) {
        // Marks one row as current: current-state icon, red texts and tag, and a red button with
        // white text. Callers run ChangeStatus first, so only this row stays red.
        status.setBackgroundResource(R.mipmap.dangqianzhuangtai);
        title.setTextColor(getResources().getColor(R.color.mainRed));
        content.setTextColor(getResources().getColor(R.color.mainRed));
        title1.setTextColor(getResources().getColor(R.color.mainRed));
        tag.setTextColor(getResources().getColor(R.color.mainRed));
        index.setTextColor(getResources().getColor(R.color.white));
        index.setBackgroundResource(R.drawable.bg_btn_mainred);
    }

    /* 改变当前状态的样式 */
    public void setStatus2(ImageView status, TextView title, TextView content, TextView title1, Button index) {
        // Same as setStatus without a tag view; only getStartStatus uses it, for row 1.
        status.setBackgroundResource(R.mipmap.dangqianzhuangtai);
        title.setTextColor(getResources().getColor(R.color.mainRed));
        title1.setTextColor(getResources().getColor(R.color.mainRed));
        content.setTextColor(getResources().getColor(R.color.mainRed));
        index.setTextColor(getResources().getColor(R.color.white));
        index.setBackgroundResource(R.drawable.bg_btn_mainred);
    }


    //重置所有状态样式
    public void ChangeStatus() {
        // Returns every row to the grey not-reached style before one is re-highlighted. Row 1's
        // tag is not restyled, matching setStatus2, which never colours it.
        tvIndex1Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex1Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex1Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex1Content.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex1.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex1.setBackgroundResource(R.drawable.bg_rec_grayline);

        //设置2
        tvIndex2Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex2Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex2Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex2Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex2Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex2.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex2.setBackgroundResource(R.drawable.bg_rec_grayline);

        //设置3
        tvIndex3Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex3Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex3Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex3Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex3Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex3.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex3.setBackgroundResource(R.drawable.bg_rec_grayline);

        //设置4
        tvIndex4Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex4Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex4Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex4Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex4Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex4.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex4.setBackgroundResource(R.drawable.bg_rec_grayline);
    }

    //禁止所有点击
    public void CanClick() {
        // Disables all four step buttons. Callers then enable only the current step's button, or
        // none when the order is finished or cancelled.
        btnIndex1.setClickable(false);
        btnIndex2.setClickable(false);
        btnIndex3.setClickable(false);
        btnIndex4.setClickable(false);
    }

    public void BPSendData(String myphoto, String yzm, final int status, boolean isLoading) {
        // Reuses the inherited mRequest field and queues the request right after building it. The
        // sent Status names the action just taken.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Inser_DaiPaiDuiB");
        mRequest.add("OrderId", orderId);
        mRequest.add("Status", status);
        if (status == 10) {
            mRequest.add("Image1", myphoto);
        }
        if (status == 7) {
            mRequest.add("CodeNum", yzm);
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BPSendDataM>(this, true, BPSendDataM.class) {
            @Override
            public void doWork(BPSendDataM model, String code) {
                // Read on every reply so the status-7 branch can show it in the popup it opens.
                finishMoney = model.getData().getMoney();
                //修改样式
                if (model.getData().getStatus().equals("2")) {
                    // Only row 2's button stays clickable, so earlier steps can't be pressed again
                    // from this screen.
                    CanClick();
                    btnIndex2.setClickable(true);
                    //状态设置
                    ChangeStatus();
                    setStatus(tvIndex2Status, tvIndex2Title, tvIndex2Content, tvIndex2Title1, tvIndex2Tag, btnIndex2);
                    // Refetches the order status so getStartStatus reapplies the row from the
                    // server's stored state.
                    getOrderMess(false);
                    tvRemind2.setText("请在");
                    tvRemind.setText("分钟内到达目的地");
                } else if (model.getData().getStatus().equals("3")) {
                    CanClick();
                    //允许点击
                    btnIndex3.setClickable(true);
                    //状态设置
                    ChangeStatus();
                    setStatus(tvIndex3Status, tvIndex3Title, tvIndex3Content, tvIndex3Title1, tvIndex3Tag, btnIndex3);
                    getOrderMess(false);
                    tvRemind2.setText("请在");
                    tvRemind.setText("分钟内到达目的地");
                } else if (model.getData().getStatus().equals("10")) {
                    // sendStatus dims every marker first, then the markers and lines already
                    // reached are raised back to full alpha.
                    sendStatus();
                    imgState01Working.setAlpha((float) 1);
                    imgState02Working.setAlpha((float) 1);
                    tvLine1.setAlpha((float) 1);
                    tvLine2.setAlpha((float) 1);
                    CanClick();
                    ChangeStatus();
                    btnIndex4.setClickable(true);
                    setStatus(tvIndex4Status, tvIndex4Title, tvIndex4Content, tvIndex4Title1, tvIndex4Tag, btnIndex4);
                    getOrderMess(false);
                    //获取任务开始时间与任务结束时间
                    startTime2 = model.getData().getStartTime();
                    endTime2 = model.getData().getEndTime();
                    //根据服务器时间计时
                    try {
                        // Estimated server time is time_dis + elapsedRealtime. Example: server
                        // ticks 1000 give 1,000,000 ms; at elapsed 40,000 time_dis is 960,000.
                        // Later, at elapsed 100,000, the estimate is 1,060,000, so an end stamp of
                        // 1,900,000 leaves 840,000 ms, a 14-minute countdown.
                        long time_P = SystemClock.elapsedRealtime();
                        qhTime2 = getTimeStamp(endTime2) - (time_dis + time_P);
                        // Total planned span in ms, shown in whole minutes by integer division
                        // (90,000 ms shows 1). A negative span shows 0.
                        allTime2 = getTimeStamp(endTime2) - getTimeStamp(startTime2);
                        tvCurrenttimeHeadWorking.start(qhTime2);
                        if ((allTime2 / 1000 / 60) < 0) {
                            tvAlltimeHeadWorking.setText("0");
                        } else {
                            tvAlltimeHeadWorking.setText(allTime2 / 1000 / 60 + "");
                        }
                        tvRemind2.setText("你的任务时长为");
                        tvRemind.setText("分钟");
                        // With under one second left, or the end already past, the countdown is
                        // stopped right after being started.
                        if (qhTime2 < 1000) {
                            tvCurrenttimeHeadWorking.stop();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (model.getData().getStatus().equals("7")) {
                    // Completion: every button is disabled and every row grey, the popup opens
                    // with finishMoney, then all three markers and both lines return to full
                    // alpha.
                    CanClick();
                    ChangeStatus();
                    FinishOrder();
                    sendStatus();
                    imgState01Working.setAlpha((float) 1);
                    imgState02Working.setAlpha((float) 1);
                    imgState03Working.setAlpha((float) 1);
                    tvLine1.setAlpha((float) 1);
                    tvLine2.setAlpha((float) 1);
                    getOrderMess(false);
                    tvRemind2.setText("你的任务时长为");
                    tvRemind.setText("分钟");
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // A code of "0" shows the server's msg as an error toast; a reply without msg is
                // only logged.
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

    //标记点设置
    public void sendStatus() {
        // Sets every progress marker and connector to half alpha. Callers raise the reached ones
        // back to 1 afterwards, so this call must come first.
        imgState01Working.setAlpha((float) 0.5);
        imgState02Working.setAlpha((float) 0.5);
        imgState03Working.setAlpha((float) 0.5);
        tvLine2.setAlpha((float) 0.5);
        tvLine1.setAlpha((float) 0.5);
    }

    //完成弹窗
    private void FinishOrder() {
        // Full-screen focusable popup that ignores outside touches. It closes only by the back key
        // or its button, and both fire poponDismissListener to undim the window.
        View contentview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_over, null);
        // The content view needs focus to receive key events; without it the back-key listener
        // below is never called.
        contentview.setFocusable(true); // 这个很重要
        contentview.setFocusableInTouchMode(true);
        final PopupWindow popupWindow = new PopupWindow(contentview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        backgroundAlpha(0.5f);//设置屏幕透明度
        popupWindow.setOnDismissListener(new poponDismissListener());
        //返回键关闭弹窗
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    result = true;
                }
                return result;
            }
        });
        popupWindow.showAtLocation(contentview, Gravity.CENTER, 0, 0);//设置layout在PopupWindow中显示的位置
        // Views are looked up after the popup is shown; the amount is the finishMoney from the
        // same reply that opened it.
        btnDialog = (Button) contentview.findViewById(R.id.btn_dialogover);
        tv_money_dialogover = (TextView) contentview.findViewById(R.id.tv_money_dialogover);
        tv_money_dialogover.setText(finishMoney);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the order flow: the popup closes (undimming the window), MainActivity is
                // opened through the base helper, and finishing this activity runs onDestroy,
                // which resumes push.
                popupWindow.dismiss();
                startActivity(MainActivity.class);
                baseContext.finish();
            }
        });
    }

    //订单详情
    public void getOrderMess1(boolean isLoading) {
        // Timer fetch: the same Get_OrderDetail request as getOrderMess, but it reads only the
        // start/end times and status, for the countdown and wording, not the step rows.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<OrderMessModel>(this, true, OrderMessModel.class) {
            @Override
            public void doWork(OrderMessModel model, String code) {
                startTime1 = model.getData().getStartTime();
                endTime1 = model.getData().getEndTime();
                mystatus = model.getData().getStatus();
                //根据服务器时间计时
                try {
                    long time_P = SystemClock.elapsedRealtime();
                    // Same arithmetic as the status-10 branch of BPSendData. time_dis is still 0
                    // here until showview has run.
                    qhTime = getTimeStamp(endTime1) - (time_dis + time_P);
                    allTime1 = getTimeStamp(endTime1) - getTimeStamp(startTime1);
                    tvCurrenttimeHeadWorking.start(qhTime);
                    if ((allTime1 / 1000 / 60) < 0) {
                        tvAlltimeHeadWorking.setText("0");
                    } else {
                        tvAlltimeHeadWorking.setText(allTime1 / 1000 / 60 + "");
                    }
                    // Statuses 1 to 3 come before arrival, so the minutes read as a deadline. 10
                    // and 7 read as task duration; any other status keeps the previous wording.
                    if (mystatus == 1 || mystatus == 2 || mystatus == 3) {
                        tvRemind2.setText("请在");
                        tvRemind.setText("分钟内到达目的地");
                    } else if (mystatus == 10 || mystatus == 7) {
                        tvRemind2.setText("你的任务时长为");
                        tvRemind.setText("分钟");
                    }
                    if (qhTime < 1000) {
                        tvCurrenttimeHeadWorking.stop();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);
    }


    //订单状态
    public void getOrderMess(boolean isLoading) {
        // Row fetch: only the status is read and passed to getStartStatus. It runs on every resume
        // and again from every handled BPSendData reply.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<OrderMessModel>(this, true, OrderMessModel.class) {
            @Override
            public void doWork(OrderMessModel model, String code) {
                status = model.getData().getStatus();
                getStartStatus(status);
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);
    }

    public void getStartStatus(int status) {
        // Maps the server status to the rows: 1, 2, 3 and 10 highlight rows 1 to 4 and enable only
        // that row's button. 7 and 8 disable everything, and any other value changes nothing.
        switch (status) {
            case 1:
                // At status 1 only the first marker is at full alpha; both lines stay dimmed.
                sendStatus();
                imgState01Working.setAlpha((float) 1);
                //可以点击
                CanClick();
                btnIndex1.setClickable(true);
                //状态设置
                ChangeStatus();
                setStatus2(tvIndex1Status, tvIndex1Title, tvIndex1Content, tvIndex1Title1, btnIndex1);
                break;
            // Cases 2 and 3 leave the markers' alpha as it was.
            case 2:
                CanClick();
                //允许点击
                btnIndex2.setClickable(true);
                //状态设置
                ChangeStatus();
                setStatus(tvIndex2Status, tvIndex2Title, tvIndex2Content, tvIndex2Title1, tvIndex2Tag, btnIndex2);
                break;
            case 3:
                CanClick();
                //允许点击
                btnIndex3.setClickable(true);
                //状态设置
                ChangeStatus();
                setStatus(tvIndex3Status, tvIndex3Title, tvIndex3Content, tvIndex3Title1, tvIndex3Tag, btnIndex3);
                break;
            case 7:
                sendStatus();
                imgState01Working.setAlpha((float) 1);
                imgState02Working.setAlpha((float) 1);
                imgState03Working.setAlpha((float) 1);
                tvLine1.setAlpha((float) 1);
                tvLine2.setAlpha((float) 1);
                CanClick();
                ChangeStatus();
                break;
            // Cancelled by the customer: everything is disabled and grey and a warning is shown,
            // but the screen stays open.
            case 8:
                CanClick();
                ChangeStatus();
                CommonUtil.showWarnToask(baseContext, "用户已取消订单！");
                break;
            case 10:
                sendStatus();
                imgState01Working.setAlpha((float) 1);
                imgState02Working.setAlpha((float) 1);
                tvLine1.setAlpha((float) 1);
                tvLine2.setAlpha((float) 1);
                //可以点击
                CanClick();
                btnIndex4.setClickable(true);
                ChangeStatus();
                setStatus(tvIndex4Status, tvIndex4Title, tvIndex4Content, tvIndex4Title1, tvIndex4Tag, btnIndex4);
                break;
        }
    }


    //获取服务器时间
    public void getFuWuQiTime(boolean isLoading) {
        // Server-clock request sent once from onCreate. Its reply sets the offset used by both
        // countdown calculations.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_ServerTimeTick");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<FuWuQiTimeM>(this, true, FuWuQiTimeM.class) {
            @Override
            public void doWork(FuWuQiTimeM model, String code) {
                time_fwq = model.getData().getTicks();
                showview(time_fwq);
                getOrderMess1(false);//详情若先于服务器时间返回，按服务器时间重新计时
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);
    }

    /**
     * Stays 0 until the first server clock reply reaches showview.
     */
    private long time_dis;//服务器时间与本地时间的差值
    private String time_fwq;//服务器的时间

    private void showview(String str_nowtime) {
        // Server ticks are whole seconds scaled to ms. Pairing them with the monotonic
        // elapsedRealtime keeps the offset valid if the device wall clock changes.
        long time_S = Long.parseLong(str_nowtime) * 1000;
        long time_P = SystemClock.elapsedRealtime();
        time_dis = time_S - time_P;

    }

    /**
     * Restores full window alpha whenever the completion popup closes, whether by back key or by
     * its button.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);//恢复屏幕透明度
        }
    }
}
