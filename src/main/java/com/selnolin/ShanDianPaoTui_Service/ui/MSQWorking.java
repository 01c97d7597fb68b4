/*
 * Runs the screen for one order in progress: it steps the order through seven rows of actions,
 * sends each step's status to the server, and redraws the rows and the three-stage header from the
 * status the server sends back. It also counts down to the order's end time. On creation it asks
 * the server for its clock and stores the gap between that clock and the device's elapsed-realtime
 * clock in time_dis, and each countdown uses that gap. Each resume loads the order detail twice:
 * one response sets the countdown and reminder, the other restores the current step. Taps go
 * through UpdateStatus; one step needs a camera photo, one needs a typed code, two also place a
 * call, and the last opens a summary popup.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.FuWuQiTimeM;
import com.selnolin.ShanDianPaoTui_Service.beans.OrderMessModel;
import com.selnolin.ShanDianPaoTui_Service.beans.UpdateOrderStatusModel;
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

//任务进行中细节
public class MSQWorking extends BaseActivity {

    /**
     * Request code passed to startActivityForResult in openCamera and matched again in
     * onActivityResult, so only the camera's result is handled.
     */
    private static final int REQUEST_TO_CAMERA = 0xd9;
    private static final int CUT_OK = 0x93;

    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.activity_working)
    LinearLayout activityWorking;
    @BindView(R.id.tv_alltime_head_working)
    TextView tvAlltimeHeadWorking;
    @BindView(R.id.tv_currenttime_head_working)
    CountdownView tvCurrenttimeHeadWorking;
    @BindView(R.id.btn_detail_working)
    Button btnDetailWorking;
    @BindView(R.id.btn_map_working)
    Button btnMapWorking;
    @BindView(R.id.tv_index1_title)
    TextView tvIndex1Title;
    @BindView(R.id.btn_index1)
    Button btnIndex1;
    @BindView(R.id.tv_index1_content)
    TextView tvIndex1Content;
    @BindView(R.id.img_state01_working)
    ImageView imgState01Working;
    @BindView(R.id.tv_index1_status)
    ImageView tvIndex1Status;
    @BindView(R.id.tv_index2_title)
    TextView tvIndex2Title;
    @BindView(R.id.tv_index2_content)
    TextView tvIndex2Content;
    @BindView(R.id.btn_index2)
    Button btnIndex2;
    @BindView(R.id.img_state02_working)
    ImageView imgState02Working;
    @BindView(R.id.tv_index2_status)
    ImageView tvIndex2Status;
    @BindView(R.id.tv_index3_title)
    TextView tvIndex3Title;
    @BindView(R.id.tv_index3_content)
    TextView tvIndex3Content;
    @BindView(R.id.btn_index3)
    Button btnIndex3;
    @BindView(R.id.img_state03_working)
    ImageView imgState03Working;
    @BindView(R.id.tv_index3_status)
    ImageView tvIndex3Status;
    @BindView(R.id.tv_index4_title)
    TextView tvIndex4Title;
    @BindView(R.id.tv_index4_content)
    TextView tvIndex4Content;
    @BindView(R.id.btn_index4)
    Button btnIndex4;
    @BindView(R.id.tv_index4_status)
    ImageView tvIndex4Status;
    @BindView(R.id.tv_index5_title)
    TextView tvIndex5Title;
    @BindView(R.id.tv_index5_content)
    TextView tvIndex5Content;
    @BindView(R.id.btn_index5)
    Button btnIndex5;
    @BindView(R.id.tv_index5_status)
    ImageView tvIndex5Status;
    @BindView(R.id.tv_index6_title)
    TextView tvIndex6Title;
    @BindView(R.id.tv_index6_content)
    TextView tvIndex6Content;
    @BindView(R.id.btn_index6)
    Button btnIndex6;
    @BindView(R.id.tv_index6_status)
    ImageView tvIndex6Status;
    @BindView(R.id.tv_index7_title)
    TextView tvIndex7Title;
    @BindView(R.id.tv_index7_content)
    TextView tvIndex7Content;
    @BindView(R.id.btn_index7)
    Button btnIndex7;
    @BindView(R.id.tv_index7_status)
    ImageView tvIndex7Status;
    @BindView(R.id.tv_yusongda)
    TextView tvYusongda;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_index1_tag)
    TextView tvIndex1Tag;
    @BindView(R.id.tv_index2_tag)
    TextView tvIndex2Tag;
    @BindView(R.id.tv_index3_tag)
    TextView tvIndex3Tag;
    @BindView(R.id.tv_index4_tag)
    TextView tvIndex4Tag;
    @BindView(R.id.tv_index5_tag)
    TextView tvIndex5Tag;
    @BindView(R.id.tv_index6_tag)
    TextView tvIndex6Tag;
    @BindView(R.id.tv_index7_tag)
    TextView tvIndex7Tag;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_index2_title1)
    TextView tvIndex2Title1;
    @BindView(R.id.tv_index1_title1)
    TextView tvIndex1Title1;
    @BindView(R.id.tv_index3_title1)
    TextView tvIndex3Title1;
    @BindView(R.id.tv_index4_title1)
    TextView tvIndex4Title1;
    @BindView(R.id.tv_index5_title1)
    TextView tvIndex5Title1;
    @BindView(R.id.tv_index6_title1)
    TextView tvIndex6Title1;
    @BindView(R.id.tv_index7_title1)
    TextView tvIndex7Title1;
    @BindView(R.id.tv_state01_working)
    TextView tvState01Working;
    @BindView(R.id.tv_state02_working)
    TextView tvState02Working;
    @BindView(R.id.tv_state03_working)
    TextView tvState03Working;
    @BindView(R.id.tv_remind3)
    TextView tvRemind3;

    private BounceTopEnter mBasIn;
    private SlideBottomExit mBasOut;
    /**
     * orderID, QiTel, ZhongTel and orderType are read from the launching Intent in initView;
     * time_fwq holds the server tick string; myphoto holds the Base64 photo; finishMoney is
     * overwritten by every UpdateStatus response and shown by FinishOrder.
     */
    private String orderID, time_fwq, QiTel, ZhongTel, orderType, myphoto, finishMoney;
    private Bitmap photo;
    private Button btnDialog;
    private TextView tv_money_dialogover;
    /**
     * mystatus is filled by getOrderMess1 and picks the reminder text; nowstatus is filled by
     * getOrderMess and passed to getStartStatus to pick the active row.
     */
    private int workstate = 1, mystatus, nowstatus;
    /**
     * Start and end time strings from the server: the 1 pair comes from the order detail, the 2
     * pair from a status-4 update response.
     */
    private String startTime1, endTime1, startTime2, endTime2, quHuoTime, qiangTime;
    private Long qhTime;
    /**
     * time_dis is server milliseconds minus SystemClock.elapsedRealtime(), set by showview;
     * allTime1 and allTime2 are the full order window in milliseconds; qhTime2 is the time left
     * after a status-4 update.
     */
    private long allTime1, allTime2, time_dis, qhTime2;
    private File tempFile;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working);
        ButterKnife.bind(this);
        initView();

        // Set before onResume runs, so on a normal start the check in onResume finds it non-null
        // and stops JPush.
        Const.MSQ = this;//使用极光推送
        // Until this response arrives time_dis stays 0, so any countdown started earlier is
        // measured against the raw device clock and is corrected when the response calls
        // getOrderMess1 again.
        getFuWuQiTime(false);

        // Removes any temp.jpg in the external storage root; File.delete() just returns false when
        // there is no such file.
        file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        file.delete();
    }

    private void initView() {
        init_title("配送中");
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        try {
            // getStringExtra returns null for an absent key, so a missing extra reaches the
            // request parameters and the orderType check in onClick as null.
            orderID = getIntent().getStringExtra("orderID");
            QiTel = getIntent().getStringExtra("QiTel");
            ZhongTel = getIntent().getStringExtra("ZhongTel");
            orderType = getIntent().getStringExtra("orderType");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        //使用极光推送
        if (Const.MSQ != null) {
            // Const.MSQ points at this activity from onCreate until onDestroy, so JPush is stopped
            // while the screen is in use; the resumePush branch runs only if something else has
            // cleared the field.
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }

        // Both calls request Get_OrderDetail: the first sets the timers and reminder text, the
        // second restores the active step, so returning to the screen shows the server's current
        // state.
        getOrderMess1(false);
        getOrderMess(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //使用极光推送
        JPushInterface.resumePush(this);
        Const.MSQ = null;
    }

    //拍照
    private void PaiZhao() {
        // Shows the shared dialog whose kind the caller chose through MyDialog.dialogType;
        // confirming asks for the CAMERA permission and opens the camera only from the granted
        // callback, while cancel just closes it.
        final MyDialog myDialog = new MyDialog(baseContext);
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
        // No EXTRA_OUTPUT is given, so the camera app returns only a small thumbnail Bitmap under
        // the "data" extra, which onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_TO_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results for other request codes fall through and change nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TO_CAMERA) {
            // A missing Intent or missing extras give a null photo instead of an exception; the
            // null is still handed to bitmapToBase64.
            Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            myphoto = CommonUtil.bitmapToBase64(photo);
            // Only a non-empty Base64 string is uploaded, as status 10, which the UpdateStatus
            // response turns into row 4 becoming active; otherwise a toast asks for the photo
            // again.
            if (!TextUtils.isEmpty(myphoto)) {
                UpdateStatus(myphoto, "", 10, true);
            } else {
                LUtils.showToask(baseContext, "请上传拍照凭证");
            }
        }
    }

    /**
     * Opens a full-screen summary popup with the amount from the last status response; the window
     * is dimmed while it shows, and its button returns to MainActivity and closes this screen.
     */
    @SuppressLint("NewApi")
    private void FinishOrder() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.dialog_over, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        // The popup and its content view are focusable so key events reach the content view's key
        // listener; outside touches do not dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims this window to half opacity; poponDismissListener sets it back to 1 on every
        // dismissal, whether by back key or by the button.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new poponDismissListener());

        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes only the popup and consumes the key, so the activity itself does not
                // go back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.showAtLocation(contentview, Gravity.CENTER, 0, 0);
        btnDialog = (Button) contentview.findViewById(R.id.btn_dialogover);
        tv_money_dialogover = (TextView) contentview.findViewById(R.id.tv_money_dialogover);
        // finishMoney holds the money value from the most recent UpdateStatus response, which in
        // this flow is the status-7 reply that opened this popup.
        tv_money_dialogover.setText(finishMoney);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Starts MainActivity and then finishes this activity, so the finished order's
                // screen is not left on the back stack.
                Intent intent = new Intent(baseContext, MainActivity.class);
                startActivity(intent);
                baseContext.finish();
            }
        });

    }

    //输入凭证
    private void YanZhengMa() {
        // Shows the shared dialog with a text field; a non-empty code is sent as status 7 with the
        // CodeNum parameter, while an empty one shows a warning and leaves the dialog open.
        final MyDialog dialog = new MyDialog(baseContext);
        dialog.show();
        dialog.setClicklistener(new ClickListenerInterface2() {
            @Override
            public void doConfirm(String text) {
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

    /**
     * Each step button sends the next status: 1 sends 2, 2 sends 3, 3 takes a photo and sends 10,
     * 4 sends 4, 5 sends 5, 6 sends 6, and 7 asks for a code and sends 7; only one step button is
     * clickable at a time, through CanClick.
     */
    @SuppressLint("NewApi")
    @Override
    @OnClick({R.id.btn_index1, R.id.btn_index2, R.id.btn_index3, R.id.btn_index4, R.id.btn_index5, R.id.btn_index6, R.id.btn_index7, R.id.btn_detail_working, R.id.btn_map_working})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_index1:
                // The dial runs only in the permission callback, but the status-2 update on the
                // next line is sent at once, whether or not the call is made.
                checkPermission(new PermissionActivity.CheckPermListener() {
                                    @Override
                                    public void superPermission() {
                                        GetDail(QiTel);
                                    }
                                },
                        R.string.phone, Manifest.permission.CALL_PHONE);
                UpdateStatus("", "", 2, true);
                break;
            case R.id.btn_index2:
                UpdateStatus("", "", 3, true);
                break;
            case R.id.btn_index3:
                // Static field on the dialog class, set before PaiZhao builds the dialog; the code
                // step sets it to 6 the same way.
                MyDialog.dialogType = 3;
                PaiZhao();
                break;
            case R.id.btn_index4:
                UpdateStatus("", "", 4, true);
                break;
            case R.id.btn_detail_working:
                try {
                    // orderType "0" opens OrderDatails, "1" or "2" opens SQOrderDatails, any other
                    // value does nothing; a null orderType throws here and is caught below.
                    if (orderType.equals("0")) {
                        Intent intent = new Intent(baseContext, OrderDatails.class);
                        intent.putExtra("orderNum", orderID);
                        startActivity(intent);
                    } else if (orderType.equals("1") || orderType.equals("2")) {
                        Intent intent = new Intent(baseContext, SQOrderDatails.class);
                        intent.putExtra("orderNum", orderID);
                        startActivity(intent);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_map_working:
                Intent intent = new Intent(baseContext, OrderMap.class);
                intent.putExtra("orderID", orderID);
                startActivity(intent);
                break;
            case R.id.btn_index5:
                checkPermission(new PermissionActivity.CheckPermListener() {
                                    @Override
                                    public void superPermission() {
                                        GetDail(ZhongTel);
                                    }
                                },
                        R.string.phone, Manifest.permission.CALL_PHONE);
                UpdateStatus("", "", 5, true);
                break;
            case R.id.btn_index6:
                UpdateStatus("", "", 6, true);
                break;
            case R.id.btn_index7:
                Window win = getWindow();
                win.getAttributes();
                // Keeps the window from resizing or panning when the keyboard opens for the code
                // dialog.
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                MyDialog.dialogType = 6;
                YanZhengMa();
                break;
        }
    }

    /**
     * Empty bodies for the BaseActivity connectivity hooks, so network changes do not refresh this
     * screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * Marks one row as current: the status image, four texts in the highlight color and a filled
     * button; it must run after ChangeStatus, which would otherwise paint the row gray again.
     */
    public void setStatus(ImageView img, TextView tv, TextView tv1, TextView tv2, TextView tv3, Button btn) {
        img.setBackgroundResource(R.mipmap.dangqianzhuangtai);
        tv.setTextColor(getResources().getColor(R.color.mainRed));
        tv1.setTextColor(getResources().getColor(R.color.mainRed));
        tv2.setTextColor(getResources().getColor(R.color.mainRed));
        tv3.setTextColor(getResources().getColor(R.color.mainRed));
        btn.setTextColor(getResources().getColor(R.color.white));
        btn.setBackgroundResource(R.drawable.bg_btn_mainred);
    }

    /**
     * Same highlight as setStatus for rows 1 and 7, which are passed only three texts and no tag
     * view.
     */
    public void setStatus2(ImageView img, TextView tv, TextView tv1, TextView tv2, Button btn) {
        img.setBackgroundResource(R.mipmap.dangqianzhuangtai);
        tv.setTextColor(getResources().getColor(R.color.mainRed));
        tv1.setTextColor(getResources().getColor(R.color.mainRed));
        tv2.setTextColor(getResources().getColor(R.color.mainRed));
        btn.setTextColor(getResources().getColor(R.color.white));
        btn.setBackgroundResource(R.drawable.bg_btn_mainred);
    }

    /**
     * Resets every row to the inactive image, gray texts and outlined button; the tags of rows 1
     * and 7 are not reset here, matching setStatus2, which never colors them.
     */
    public void ChangeStatus() {
        tvIndex1Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex1Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex1Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex1Content.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex1.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex1.setBackgroundResource(R.drawable.bg_rec_grayline);
        tvIndex2Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex2Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex2Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex2Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex2Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex2.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex2.setBackgroundResource(R.drawable.bg_rec_grayline);
        tvIndex3Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex3Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex3Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex3Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex3Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex3.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex3.setBackgroundResource(R.drawable.bg_rec_grayline);
        tvIndex4Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex4Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex4Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex4Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex4Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex4.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex4.setBackgroundResource(R.drawable.bg_rec_grayline);
        tvIndex5Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex5Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex5Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex5Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex5Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex5.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex5.setBackgroundResource(R.drawable.bg_rec_grayline);
        tvIndex6Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex6Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex6Content.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex6Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex6Tag.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex6.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex6.setBackgroundResource(R.drawable.bg_rec_grayline);
        tvIndex7Status.setBackgroundResource(R.mipmap.weidaoda);
        tvIndex7Title.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex7Title1.setTextColor(getResources().getColor(R.color.sanText));
        tvIndex7Content.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex7.setTextColor(getResources().getColor(R.color.sanText));
        btnIndex7.setBackgroundResource(R.drawable.bg_rec_grayline);
    }

    /**
     * Disables all seven step buttons; every caller then re-enables at most the one button for the
     * next step.
     */
    public void CanClick() {
        btnIndex1.setClickable(false);
        btnIndex2.setClickable(false);
        btnIndex3.setClickable(false);
        btnIndex4.setClickable(false);
        btnIndex5.setClickable(false);
        btnIndex6.setClickable(false);
        btnIndex7.setClickable(false);
    }

    /**
     * Dims the three stage icons and two connector lines in the header to 0.5; callers then
     * restore to 1 the icons and lines for stages already reached.
     */
    public void sendStatus() {
        imgState01Working.setAlpha((float) 0.5);
        imgState02Working.setAlpha((float) 0.5);
        imgState03Working.setAlpha((float) 0.5);
        tvLine1.setAlpha((float) 0.5);
        tvLine2.setAlpha((float) 0.5);
    }


    //更改订单状态
    public void UpdateStatus(String myphoto, String yzm, int status, boolean isLoading) {
        // Builds the shared mRequest for Inser_OrderStatus with the order id and the new status;
        // the photo and code parameters are added only for statuses 10 and 7.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Inser_OrderStatus");
        mRequest.add("OrderId", orderID);
        mRequest.add("Status", status);
        if (status == 10) {//部分 更新订单添加拍照上传凭证
            mRequest.add("Image1", myphoto);
        }
        if (status == 7) {//部分 订单验证码凭证
            mRequest.add("CodeNum", yzm);
        }
        // The response handler drives the UI from the status the server returns, not from the
        // status that was sent, so a refused or different transition shows what the server
        // reports.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, UpdateOrderStatusModel.class) {

            @Override
            public void doWork(Object o, String code) {
                UpdateOrderStatusModel model = (UpdateOrderStatusModel) o;
                // Stored on every response, even when the status matches no branch, so FinishOrder
                // shows the latest value.
                finishMoney = model.getData().getMoney();//获取订单总金额
                // Returned status picks the next active row: 2 enables row 2, 3 row 3, 10 row 4, 4
                // row 5, 5 row 6, 6 row 7, and 7 enables none and opens the summary popup; the
                // following getOrderMess re-applies the same state through getStartStatus.
                if (model.getData().getStatus().equals("2")) {
                    CanClick();
                    btnIndex2.setClickable(true);
                    ChangeStatus();
                    setStatus(tvIndex2Status, tvIndex2Title, tvIndex2Content, tvIndex2Title1, tvIndex2Tag, btnIndex2);
                    getOrderMess(false);
                    tvRemind.setText("分钟内到达取货地点");
                } else if (model.getData().getStatus().equals("3")) {
                    CanClick();
                    btnIndex3.setClickable(true);
                    ChangeStatus();
                    setStatus(tvIndex3Status, tvIndex3Title, tvIndex3Content, tvIndex3Title1, tvIndex3Tag, btnIndex3);
                    getOrderMess(false);
                    tvRemind.setText("分钟内到达取货地点");
                } else if (model.getData().getStatus().equals("10")) {
                    CanClick();
                    btnIndex4.setClickable(true);
                    ChangeStatus();
                    setStatus(tvIndex4Status, tvIndex4Title, tvIndex4Content, tvIndex4Title1, tvIndex4Tag, btnIndex4);
                    getOrderMess(false);
                    tvRemind.setText("分钟内到达取货地点");
                } else if (model.getData().getStatus().equals("4")) {
                    // Status 4 moves the header to stage two: first icon, first line and second
                    // icon at full opacity, the rest dimmed.
                    sendStatus();
                    imgState01Working.setAlpha(1);
                    tvLine1.setAlpha(1);
                    imgState02Working.setAlpha(1);
                    CanClick();
                    btnIndex5.setClickable(true);
                    ChangeStatus();
                    setStatus(tvIndex5Status, tvIndex5Title, tvIndex5Content, tvIndex5Title1, tvIndex5Tag, btnIndex5);
                    getOrderMess(false);

                    startTime2 = model.getData().getStartTime();
                    endTime2 = model.getData().getEndTime();
                    try {
                        long time_P = SystemClock.elapsedRealtime();//获取系统经过的elapseRealtime时间   开机到现在 包括休眠时间
                        // Time left equals the end timestamp minus the estimated server now, which
                        // is time_dis plus the current elapsed realtime; for example time_dis
                        // 800000 and elapsed 260000 give a server now of 1060000, so an end of
                        // 1300000 leaves 240000 ms, a four-minute countdown.
                        qhTime2 = BaseActivity.getTimeStamp(endTime2) - (time_dis + time_P);
                        allTime2 = BaseActivity.getTimeStamp(endTime2) - BaseActivity.getTimeStamp(startTime2);
                        tvCurrenttimeHeadWorking.start(qhTime2);//开始计时
                        Log.d("pt============", allTime2 / 1000 / 60 + "");
                        // Integer division turns milliseconds into whole minutes, e.g. 2700000 ms
                        // gives 45; a window whose end is before its start would be negative and
                        // is shown as 0 instead.
                        if (allTime2 / 1000 / 60 < 0) {
                            tvAlltimeHeadWorking.setText("0");
                        } else {
                            tvAlltimeHeadWorking.setText(allTime2 / 1000 / 60 + "");
                        }
                        tvRemind.setText("分钟内完成订单任务");
                        // With less than one second left, or the end already passed, the countdown
                        // that was just started is stopped.
                        if (qhTime2 < 1000) {
                            tvCurrenttimeHeadWorking.stop();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (model.getData().getStatus().equals("5")) {
                    CanClick();
                    btnIndex6.setClickable(true);
                    ChangeStatus();
                    setStatus(tvIndex6Status, tvIndex6Title, tvIndex6Content, tvIndex6Title1, tvIndex6Tag, btnIndex6);
                    getOrderMess(false);
                    tvRemind.setText("分钟内完成订单任务");
                } else if (model.getData().getStatus().equals("6")) {
                    CanClick();
                    btnIndex7.setClickable(true);
                    ChangeStatus();
                    setStatus2(tvIndex7Status, tvIndex7Title, tvIndex7Content, tvIndex7Title1, btnIndex7);
                    getOrderMess(false);
                    tvRemind.setText("分钟内完成订单任务");
                } else if (model.getData().getStatus().equals("7")) {
                    CanClick();
                    ChangeStatus();
                    // Status 7 opens the summary popup, then puts the header in its final stage
                    // with all three icons and both lines at full opacity.
                    FinishOrder();
                    sendStatus();
                    tvLine1.setAlpha(1);
                    tvLine2.setAlpha(1);
                    imgState01Working.setAlpha(1);
                    imgState02Working.setAlpha(1);
                    imgState03Working.setAlpha(1);
                    getOrderMess(false);
                    tvRemind.setText("分钟内完成订单任务");
                }
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
                // A response code of "0" shows the server's msg text as an error toast; a missing
                // msg key is caught and only logged.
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

    /**
     * Sets the alpha of the whole activity window; FinishOrder uses 0.5 while its popup shows and
     * the dismiss listener puts back 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Loads the order detail for the header: expected delivery text, total minutes, countdown and
     * the reminder line; it runs on every resume and again once the server clock is known.
     */
    public void getOrderMess1(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderID);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, OrderMessModel.class) {

            @Override
            public void doWork(Object o, String code) {
                OrderMessModel model = (OrderMessModel) o;
                /*来自服务器的开始时间和结束时间*/
                startTime1 = model.getData().getStartTime();
                endTime1 = model.getData().getEndTime();
                tvYusongda.setText("预计" + model.getData().getYuSongDaTime() + "送达");
                mystatus = model.getData().getStatus();
                try {
                    long time_P = SystemClock.elapsedRealtime();//获取系统经过的elapseRealtime时间   开机到现在 包括休眠时间
                    // Same arithmetic as qhTime2: end timestamp minus (time_dis + elapsed
                    // realtime); if this runs before getFuWuQiTime returns, time_dis is 0 and the
                    // value is off by the whole server clock, which the later call corrects.
                    qhTime = BaseActivity.getTimeStamp(endTime1) - (time_dis + time_P);
                    allTime1 = BaseActivity.getTimeStamp(endTime1) - BaseActivity.getTimeStamp(startTime1);
                    tvCurrenttimeHeadWorking.start(qhTime);//开始计时
                    if (allTime1 / 1000 / 60 < 0) {
                        tvAlltimeHeadWorking.setText("0");
                    } else {
                        tvAlltimeHeadWorking.setText(allTime1 / 1000 / 60 + "");
                    }
                    // Statuses 1, 2, 3 and 10 show the pickup reminder and 4 to 7 the completion
                    // reminder; status 8 and any other value leave the text unchanged.
                    if (mystatus == 1 || mystatus == 2 || mystatus == 3 || mystatus == 10) {
                        tvRemind.setText("分钟内到达取货地点");
                    } else if (mystatus == 4 || mystatus == 5 || mystatus == 6 || mystatus == 7) {
                        tvRemind.setText("分钟内完成订单任务");
                    }
                    // Less than one second remaining, or a negative value, stops the countdown
                    // right after it was started.
                    if (qhTime < 1000) {
                        tvCurrenttimeHeadWorking.stop();
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
            }
        }, true, isLoading);
    }

    /**
     * Loads the same detail as getOrderMess1 but uses only the status, handing it to
     * getStartStatus to restore the row and header state.
     */
    public void getOrderMess(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderID);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, OrderMessModel.class) {

            @Override
            public void doWork(Object o, String code) {
                OrderMessModel model = (OrderMessModel) o;
                nowstatus = model.getData().getStatus();
                getStartStatus(nowstatus);
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
            }
        }, true, isLoading);
    }

    //获取网络请求时的状态值
    public void getStartStatus(int status) {
        // Rebuilds the screen for a status from the server: disable all buttons, reset all rows,
        // then highlight and enable the one row for that status; statuses 3, 5, 6 and 10 leave the
        // header alpha as it was.
        switch (status) {
            case 1:
                // Status 1 is the first step: only the first header icon is at full opacity and
                // row 1 is active.
                sendStatus();
                imgState01Working.setAlpha(1);
                CanClick();
                btnIndex1.setClickable(true);
                ChangeStatus();
                setStatus2(tvIndex1Status, tvIndex1Title, tvIndex1Content, tvIndex1Title1, btnIndex1);
                break;
            case 2:
                sendStatus();
                imgState01Working.setAlpha(1);
                CanClick();
                btnIndex2.setClickable(true);
                ChangeStatus();
                setStatus(tvIndex2Status, tvIndex2Title, tvIndex2Content, tvIndex2Title1, tvIndex2Tag, btnIndex2);
                break;
            // Status 3 activates row 3 without touching the header alpha, so it keeps what the
            // layout or an earlier update set.
            case 3:
                CanClick();
                btnIndex3.setClickable(true);
                ChangeStatus();
                setStatus(tvIndex3Status, tvIndex3Title, tvIndex3Content, tvIndex3Title1, tvIndex3Tag, btnIndex3);
                break;
            case 4:
                sendStatus();
                imgState01Working.setAlpha(1);
                tvLine1.setAlpha(1);
                imgState02Working.setAlpha(1);
                CanClick();
                btnIndex5.setClickable(true);
                ChangeStatus();
                setStatus(tvIndex5Status, tvIndex5Title, tvIndex5Content, tvIndex5Title1, tvIndex5Tag, btnIndex5);
                break;
            case 5:
                CanClick();
                btnIndex6.setClickable(true);
                ChangeStatus();
                setStatus(tvIndex6Status, tvIndex6Title, tvIndex6Content, tvIndex6Title1, tvIndex6Tag, btnIndex6);
                break;
            case 6:
                CanClick();
                btnIndex7.setClickable(true);
                ChangeStatus();
                setStatus2(tvIndex7Status, tvIndex7Title, tvIndex7Content, tvIndex7Title1, btnIndex7);
                break;
            // Status 7 means the order is complete: the full header is shown and no step button
            // stays clickable.
            case 7:
                sendStatus();
                imgState01Working.setAlpha(1);
                imgState02Working.setAlpha(1);
                tvLine2.setAlpha(1);
                tvLine1.setAlpha(1);
                imgState03Working.setAlpha(1);
                CanClick();
                ChangeStatus();
                break;
            // Status 8 means the customer cancelled: no step can be taken and a warning toast is
            // shown; the header keeps its earlier state.
            case 8:
                CanClick();
                ChangeStatus();
                CommonUtil.showWarnToask(baseContext, "用户已取消订单！");
                break;
            // Status 10 follows the photo upload, so row 4 becomes active; it is checked by value,
            // not by its order in the switch.
            case 10:
                CanClick();
                btnIndex4.setClickable(true);
                ChangeStatus();
                setStatus(tvIndex4Status, tvIndex4Title, tvIndex4Content, tvIndex4Title1, tvIndex4Tag, btnIndex4);
                break;
            default:
                break;
        }
    }


    /**
     * Restores full window opacity whenever the summary popup closes, however it is closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Requests Get_ServerTimeTick; on success it fixes time_dis through showview and then reloads
     * the detail so the countdown uses server time.
     */
    public void getFuWuQiTime(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_ServerTimeTick");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, FuWuQiTimeM.class) {

            @Override
            public void doWork(Object o, String code) {
                FuWuQiTimeM model = (FuWuQiTimeM) o;
                time_fwq = model.getData().getTicks();
                // time_dis must be set before getOrderMess1 runs, because that method reads it
                // when it computes the remaining time.
                showview(time_fwq);
                getOrderMess1(false);//详情若先于服务器时间返回，按服务器时间重新计时
            }

            @Override
            public void onFinally(JSONObject json, String code) {
                super.onFinally(json, code);
            }
        }, true, isLoading);
    }


    /**
     * Works out the offset between the server clock and the device's elapsed-realtime clock, so
     * later code can estimate server time by adding the offset to a fresh elapsedRealtime reading.
     */
    private void showview(String nowTime) {
        // The tick value is scaled by 1000 so it is in the same unit as the millisecond elapsed
        // clock; a non-numeric string makes Long.parseLong throw, and it is not caught here.
        long time_S = Long.parseLong(nowTime) * 1000;
        long time_P = SystemClock.elapsedRealtime();//获取系统经过的elapseRealtime时间   开机到现在 包括休眠时间
        // For example ticks "1000" give 1000000 ms, and an elapsed time of 200000 ms gives
        // time_dis 800000; elapsedRealtime keeps counting during deep sleep, so the offset stays
        // valid while the device sleeps.
        time_dis = time_S - time_P;
    }

}
