/*
 * Runs the courier's current-order home screen: it shows today's earnings, order count, phone,
 * head image and located address, and lets the courier switch between listening for orders and
 * stopping work. The server's login call writes profile and daily figures into shared preferences,
 * and refreshData then copies those values into the views. A Handler-driven runnable repeats that
 * login-then-refresh pair every two seconds while the fragment is resumed, and onPause stops it.
 * Button actions are gated by the stored status string. Location results arrive through EventBus,
 * and the order-contest outcome arrives through the static Params.OrderContend.
 */
package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.beans.LoginModel;
import com.selnolin.ShanDianPaoTui_Service.beans.OnOffModel;
import com.selnolin.ShanDianPaoTui_Service.beans.TuiJianImgM;
import com.selnolin.ShanDianPaoTui_Service.beans.TuiJianModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.nohttp.WaitDialog;
import com.selnolin.ShanDianPaoTui_Service.share.MessageEvent;
import com.selnolin.ShanDianPaoTui_Service.share.Params;
import com.selnolin.ShanDianPaoTui_Service.ui.BPWorkActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.KuaiCheOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.MSQWorking;
import com.selnolin.ShanDianPaoTui_Service.ui.login.PersonIDCheckd;
import com.selnolin.ShanDianPaoTui_Service.utils.ClickListenerInterface;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.TimeHelper;
import com.selnolin.ShanDianPaoTui_Service.widget.marquee.MarqueeText;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import hei.permission.EasyPermissions;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前订单
 */
public class CurrentOrder_Fragment extends Fragment implements EasyPermissions.PermissionCallbacks {


    /**
     * ButterKnife fills these views in onCreateView, so they are null until then; refreshData,
     * onWork, offWork and the network callbacks that touch them depend on the view having been
     * created.
     */
    @BindView(R.id.btn_refresh_current)
    Button btnRefreshCurrent;
    @BindView(R.id.btn_recommend_runman)
    Button btnRecommendRunman;
    @BindView(R.id.btn_recommend_user)
    Button btnRecommendUser;
    @BindView(R.id.img_user_head_current)
    RoundedImageView imgUserHeadCurrent;
    @BindView(R.id.tv_orders_current)
    TextView tvOrdersCurrent;
    @BindView(R.id.tv_money_current)
    TextView tvMoneyCurrent;
    @BindView(R.id.tv_phone_current)
    TextView tvPhoneCurrent;
    @BindView(R.id.lay_userinfo_current)
    LinearLayout layUserinfoCurrent;
    @BindView(R.id.tv_current_address)
    MarqueeText tvCurrentAddress;
    @BindView(R.id.img_start_work)
    ImageView imgStartWork;
    @BindView(R.id.btn_start_working)
    TextView btnStartWorking;
    @BindView(R.id.tv_date_current)
    TextView tvDateCurrent;
    @BindView(R.id.tv_week_current)
    TextView tvWeekCurrent;
    @BindView(R.id.tv_over_work)
    TextView tvOverWork;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.tv_paonan)
    TextView tvPaonan;
    @BindView(R.id.lay_start_work_fragment)
    FrameLayout layStartWorkFragment;

    /**
     * The host activity, captured in onCreateView and used as the context for preferences, dialogs
     * and toasts; it is null before the view is created.
     */
    private Activity bContext;
    /**
     * Static, so the value is shared by every instance of the class; getLoginData writes MYSTATUS
     * and MYOFF from the server's status and onOff, and getOnOffWork only changes the push alias
     * when PUSHTYPE equals "0".
     */
    public static String MYSTATUS;  // 跑男状态
    public static String MYOFF;  // 上下班状态
    public static String PUSHTYPE;  // 推送类型
    /**
     * Each request method replaces this field, so it only holds the most recently built request;
     * initView alone fires four requests in a row.
     */
    public Request<String> mRequest;
    private String username;
    private String pwd;
    /**
     * Copied from the "status" preference by refreshData, which initView calls before any click
     * can reach onClick's comparisons.
     */
    private String loginStatus;
    /**
     * 1 when the courier starts taking orders and 0 for a manual stop; passed to getOnOffWork as
     * the Type parameter.
     */
    private int mflag;  // 接单状态
    /**
     * Read from the "onOff" preference on each resume: "1" shows the listening state, "0" shows
     * the idle state, and any other value leaves the views as they are.
     */
    private String onoff;  // 本地接单状态

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts from here until the matching unregister in onDestroy.
        super.onCreate(savedInstanceState);
        // 注册Event Bus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bind must come before initView, because initView writes to the bound views. bContext
        // must also be set first, because every preference read uses it.
        View view = inflater.inflate(R.layout.fragment_current_order, container, false);
        ButterKnife.bind(this, view);
        bContext = getActivity();
        initView();
        // Prefetches both QR image addresses so the promotion dialogs have an image to show when
        // first opened.
        getTj_Runman(false);
        getTj_User(false);
        return view;
    }

    private void initView() {
        // Shown while a location fix is requested and dismissed by onEventBus when the fix
        // arrives.
        mWaitDialog = new WaitDialog(getContext(), R.style.Translucent_NoTitle);
        // With ellipsize cleared, the marquee scrolls the full address instead of cutting it short
        // with an ellipsis.
        tvCurrentAddress.setEllipsize(null);
        tvCurrentAddress.setText(Params.Current_Address);
        tvCurrentAddress.startScroll();

        tvDateCurrent.setText(TimeHelper.getInstance().GetCurrentDate());
        Glide.with(getActivity())
                .load(HttpIp.IP_IMG + PreferencesUtils.getString(bContext, "headimg"))
                .error(R.mipmap.personal_touxiang)
                .into(imgUserHeadCurrent);

        // 获取推广金额
        getTuiJian(false, 7);
        // Flag 7 fills tvYonghu and flag 8 fills tvPaonan with the reward amount returned by the
        // server.
        getTuiJian(false, 8);
        // Shows the cached preference values at once, before any server reply arrives.
        refreshData();

        // 下拉刷新
        refresh.setColorSchemeColors(getResources().getColor(R.color.mainRed));
        // The login reply arrives through a callback, so the refreshData that follows shows the
        // values stored before the reply. The new figures appear on the next refresh or timer
        // tick. The spinner is stopped in getLoginData's onFinally.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                username = PreferencesUtils.getString(bContext, "username");
                pwd = PreferencesUtils.getString(bContext, "password");
                getLoginData(username, pwd, false);
                refreshData();
            }
        });

        // 为了每两秒请求一次网络
        mHandler.post(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次界面可见时判断接单、休息状态，并获取最新数据
        username = PreferencesUtils.getString(bContext, "username");
        pwd = PreferencesUtils.getString(bContext, "password");
        // onResume already runs on the main thread, so runOnUiThread runs this block straight away
        // instead of queuing it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLoginData(username, pwd, false);
                refreshData();
            }
        });

        onoff = PreferencesUtils.getString(bContext, "onOff");
        // A missing "onOff" preference makes equals throw, and the catch leaves the button state
        // unchanged in that case.
        try {
            if (onoff.equals("1")) {
                onWork();
            } else if (onoff.equals("0")) {
                offWork();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        // 1 means the courier won the order and 2 means they lost it. The MyDialog statics are set
        // before the dialog is built, and the flag is reset to 0 so each outcome is shown only
        // once.
        if (Params.OrderContend != 0) {
            if (Params.OrderContend == 1) {  // 抢到单了
                MyDialog.Sucess = true;
                MyDialog.dialogType = 4;
                ShowDialog01(true);
                Params.OrderContend = 0;
            } else if (Params.OrderContend == 2) {  // 没抢到单
                MyDialog.Sucess = false;
                MyDialog.dialogType = 4;
                ShowDialog01(false);
                Params.OrderContend = 0;
            }
        }

        // 每两秒请求一次网络：离开界面时停止，回来时重新开始
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears both the pending runnable and any queued message 1, so no login requests are sent
        // while the fragment is paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    // 数据刷新
    public void refreshData() {
        // Reads only preferences and makes no network call. Statuses "0", "1" and "4" show zero
        // earnings and zero orders. Any other status shows the stored figures: for example, status
        // "3" with dayOrderSy "12.5" shows 12.5.
        String dayOrderSy = PreferencesUtils.getString(bContext, "dayOrderSy");
        String dayOrdernum = PreferencesUtils.getString(bContext, "dayOrdernum");
        String mobile = PreferencesUtils.getString(bContext, "mobile");
        loginStatus = PreferencesUtils.getString(bContext, "status");
        if (loginStatus.equals("0") || loginStatus.equals("1") || loginStatus.equals("4")) {
            tvMoneyCurrent.setText("0");
            tvOrdersCurrent.setText("0");
            tvPhoneCurrent.setText(mobile);
        } else {
            tvMoneyCurrent.setText(dayOrderSy);
            tvOrdersCurrent.setText(dayOrdernum);
            tvPhoneCurrent.setText(mobile);
        }
    }

    /**
     * Holds the callback from the latest checkPermission call, so onPermissionsAllGranted can run
     * it once the user grants the permission.
     */
    private CurrentOrder_Fragment.CheckPermListener mListener;
    private WaitDialog mWaitDialog;  // 定位提示框

    /**
     * Request code passed to EasyPermissions.requestPermissions for the location permission.
     */
    protected static final int RC_PERM = 123;  // 请求码

    // 定位Bus接受反馈
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // An event named "1" reports a location fix. The address text is only replaced when it
        // differs, so repeated identical fixes do not restart the marquee.
        if (message.name.equals("1")) {  // 定位成功
            if (mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }

            if (!tvCurrentAddress.getText().equals(Params.Current_Address)) {
                tvCurrentAddress.stopScroll();
                tvCurrentAddress.setText(Params.Current_Address);
                tvCurrentAddress.startScroll();
            }
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hides the whole view when the menu is marked invisible and shows it when visible. Before
        // onCreateView there is no view, so nothing changes.
        if (this.getView() != null) {
            if (menuVisible) {
                this.getView().setVisibility(View.VISIBLE);
            } else {
                this.getView().setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_refresh_current, R.id.btn_recommend_runman, R.id.btn_recommend_user,
            R.id.lay_start_work_fragment, R.id.tv_over_work
    })
    public void onClick(View view) {
        // Every case except the manual stop applies the same status gate. Status "4" or "2" offers
        // the verification screen, "0" or "1" shows a waiting toast, and any other status performs
        // the action.
        switch (view.getId()) {
            case R.id.btn_refresh_current:  // 刷新
                if (loginStatus.equals("4")) {
                    showBaseDialog("还未提交认证，是否申请？");
                } else if (loginStatus.equals("0")) {
                    CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                } else if (loginStatus.equals("1")) {
                    CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                } else if (loginStatus.equals("2")) {
                    showBaseDialog("认证未通过，是否再次申请？");
                } else {
                    // 开始定位操作
                    checkPermission(new CurrentOrder_Fragment.CheckPermListener() {
                        @Override
                        public void superPermission() {
                            mWaitDialog.setCancelable(false);
                            mWaitDialog.show();
                            EventBus.getDefault().post(new MessageEvent("2", "1"));
                        }
                    }, R.string.address, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            case R.id.btn_recommend_runman:  // 跑男推广
                // The QR address is fetched again, but the reply is asynchronous, so the dialog
                // below may show the address from the previous fetch.
                getTj_Runman(false);
                if (loginStatus.equals("4")) {
                    showBaseDialog("还未提交认证，是否申请？");
                } else if (loginStatus.equals("0")) {
                    CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                } else if (loginStatus.equals("1")) {
                    CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                } else if (loginStatus.equals("2")) {
                    showBaseDialog("认证未通过，是否再次申请？");
                } else {
                    // MyDialog reads the static dialogType, 2 here and 7 for user promotion, so it
                    // must be set before ShowDialog04 builds the dialog.
                    MyDialog.dialogType = 2;
                    ShowDialog04();
                }
                break;
            case R.id.btn_recommend_user://用户推广
                getTj_User(false);
                if (loginStatus.equals("4")) {
                    showBaseDialog("还未提交认证，是否申请？");
                } else if (loginStatus.equals("0")) {
                    CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                } else if (loginStatus.equals("1")) {
                    CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                } else if (loginStatus.equals("2")) {
                    showBaseDialog("认证未通过，是否再次申请？");
                } else {
                    MyDialog.dialogType = 7;
                    ShowDialog04();
                }
                break;
            case R.id.lay_start_work_fragment:  // 开始接单
                if (loginStatus.equals("4")) {
                    showBaseDialog("还未提交认证，是否申请？");
                } else if (loginStatus.equals("0")) {
                    CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                } else if (loginStatus.equals("1")) {
                    CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                } else if (loginStatus.equals("2")) {
                    showBaseDialog("认证未通过，是否再次申请？");
                } else {
                    // Type 1 asks the server to start order taking; onWork runs only after the
                    // server reports success.
                    mflag = 1;
                    getOnOffWork(mflag, true);
                }
                break;
            case R.id.tv_over_work:  // 手动收工
                // A manual stop skips the status gate and goes through a confirmation dialog
                // first.
                ShowShouGong();
                break;
        }
    }

    // 提示推广信息
    private void ShowDialog04() {
        // The dialog's content comes from the static MyDialog.dialogType and the image address set
        // earlier; both buttons only close it.
        MyDialog myDialog = new MyDialog(bContext, R.style.Translucent_NoTitle);
        myDialog.show();
        myDialog.setClicklistener(new ClickListenerInterface() {
            @Override
            public void doConfirm() {
                myDialog.dismiss();
            }

            @Override
            public void doCancel() {
                myDialog.dismiss();
            }
        });
    }

    // 手动收工提示
    private void ShowShouGong() {
        // dialogType 1 is set before the dialog is constructed. Confirming sends Type 0 through
        // getOnOffWork, and cancelling only closes the dialog.
        MyDialog.dialogType = 1;
        MyDialog myDialog = new MyDialog(bContext);
        myDialog.show();
        myDialog.setClicklistener(new ClickListenerInterface() {
            @Override
            public void doConfirm() {
                myDialog.dismiss();
                mflag = 0;
                getOnOffWork(mflag, true);
            }

            @Override
            public void doCancel() {
                myDialog.dismiss();
            }
        });
    }

    // 上下班接口
    public void getOnOffWork(final int type, boolean isLoading) {
        // A msgcode of "1" counts as success. Type 1 then logs in again, may set the push alias
        // and calls onWork. Type 0 logs in again, may clear the alias and calls offWork. Any other
        // msgcode leaves the buttons unchanged.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "UpdateStatus");
        mRequest.add("PeiSongId", PreferencesUtils.getString(bContext, "userID"));
        mRequest.add("Type", type);  // 0表示手动收工，1表示手动接单
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest,
                new CustomHttpListener<OnOffModel>(getActivity(), true,
                        OnOffModel.class) {
                    @Override
                    public void doWork(OnOffModel req, String result) {
                        if (req.getMsgcode().equals("1")) {
                            if (type == 1) {
                                getLoginData(username, pwd, false);
                                if (!TextUtils.isEmpty(PUSHTYPE) && PUSHTYPE.equals("0")) {
                                    // Binds push delivery to "SD" followed by the courier's id, so
                                    // pushes can reach this device. The callback ignores the
                                    // result.
                                    JPushInterface.setAlias(bContext, "SD" + PreferencesUtils.getString(bContext, "userID"), new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {
                                        }
                                    });
                                }
                                onWork();
                            } else if (type == 0) {
                                getLoginData(username, pwd, false);
                                if (!TextUtils.isEmpty(PUSHTYPE) && PUSHTYPE.equals("0")) {
                                    // An empty alias is set when work ends; the callback ignores
                                    // the result.
                                    JPushInterface.setAlias(bContext, "", new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {
                                        }
                                    });
                                }
                                offWork();
                            }
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code) {
                        super.onFinally(jo, code);
                        // A code of "0" shows the server's msg field as an error toast; if msg is
                        // absent, the JSONException is only printed.
                        if (code.equals("0")) {
                            try {
                                CommonUtil.showErrorToask(bContext, jo.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true, isLoading);
    }

    // 登录接口
    public void getLoginData(String username, String pwd, boolean isLoading) {
        // Logs in again with the stored credentials, because the login reply is how the daily
        // figures and status reach preferences. When result is "1", the fields are stored as
        // strings. Numbers are turned into strings by concatenation with "".
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "user_login");
        mRequest.add("Phone", username);
        mRequest.add("pwd", pwd);
        CallServer.getRequestInstance().add(getActivity(),
                0,
                mRequest,
                new CustomHttpListener<LoginModel>(getActivity(), true,
                        LoginModel.class) {
                    @Override
                    public void doWork(LoginModel req, String result) {
                        if (result.equals("1")) {
                            MYSTATUS = req.getData().getStatus() + "";
                            MYOFF = req.getData().getOnOff() + "";
                            PreferencesUtils.putString(bContext, "onOff", req.getData().getOnOff() + "");
                            PreferencesUtils.putString(bContext, "userID", req.getData().getPeiSongId() + "");
                            PreferencesUtils.putString(bContext, "mobile", req.getData().getPhone());
                            PreferencesUtils.putString(bContext, "headimg", req.getData().getImage());
                            PreferencesUtils.putString(bContext, "status", req.getData().getStatus());
                            PreferencesUtils.putString(bContext, "xingJi", req.getData().getXingJi() + "");  // 星级
                            PreferencesUtils.putString(bContext, "jifen", req.getData().getJifen() + ""); // 积分
                            PreferencesUtils.putString(bContext, "dayOrdernum", req.getData().getDayOrderNum() + ""); // 订单
                            PreferencesUtils.putString(bContext, "allorder", req.getData().getAllOrder() + "");  // 总订单
                            PreferencesUtils.putString(bContext, "dayOrderSy", req.getData().getDayOrderShouYi() + ""); // 收益
                            PreferencesUtils.putString(bContext, "dayOrderJl", req.getData().getDayOrderLiCheng() + ""); // 里程
                            PreferencesUtils.putString(bContext, "allMoney", req.getData().getAllMoney() + ""); // 总收益
                            PreferencesUtils.putString(bContext, "allTiXian", req.getData().getAllTiCheng() + ""); // 总提成
                            PreferencesUtils.putString(bContext, "allJuLi", req.getData().getAllJuLi() + ""); // 总里程
                            PreferencesUtils.putString(bContext, "IsRead", req.getData().getIsRead() + "");//是否查看过系统消息   0未读
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String msgcode) {
                        super.onFinally(jo, msgcode);
                        // Runs on every reply, whether or not it succeeded, so the pull-to-refresh
                        // spinner always stops, even on timer ticks where no pull happened.
                        refresh.setRefreshing(false);
                    }
                },
                true, isLoading);
    }

    private int mImgTag;
    /**
     * Both QR callbacks write here, so it holds whichever href arrived last.
     */
    private String imgUrl;

    // 开始收工按钮动画
    public void onWork() {
        // Disabling clicks on the start area stops a second start request while listening. The
        // linear interpolator keeps the rotate animation turning at a constant speed, and the
        // manual stop link appears.
        layStartWorkFragment.setClickable(false);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imgStartWork.setAnimation(operatingAnim);
        btnStartWorking.setText("听单中");
        tvOverWork.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses onWork: stops the rotation, restores the start label, hides the stop link and makes
     * the start area clickable again.
     */
    public void offWork() {
        imgStartWork.clearAnimation();
        btnStartWorking.setText("开始\n接单");
        tvOverWork.setVisibility(View.GONE);
        layStartWorkFragment.setClickable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so this fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has denied a permission and chosen never to be asked again, this shows a
        // prompt with settings and cancel buttons.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.perm_tip),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public void onPermissionsAllGranted() {
        // Runs the callback stored by checkPermission once every requested permission is granted.
        if (mListener != null) {
            mListener.superPermission();
        }
    }

    // 设置一个接口
    public interface CheckPermListener {
        void superPermission();
    }

    /**
     * 动态添加权限
     */
    public void checkPermission(CurrentOrder_Fragment.CheckPermListener listener, int resString, String... mPerms) {
        // The listener is stored before branching, so the same callback runs whether the
        // permission is already held or granted later.
        mListener = listener;
        //Fragment发起请求
        if (EasyPermissions.hasPermissions(getContext(), mPerms)) {
            if (mListener != null) {
                mListener.superPermission();
            }
        } else {
            // The result comes back through the PermissionCallbacks methods, using RC_PERM as the
            // request code.
            EasyPermissions.requestPermissions(this, getString(resString), RC_PERM, mPerms);
        }
    }


    /**
     * Reads the contested order's details from preferences. On a win, confirming opens a screen
     * chosen by ordertype: "0", "1" and "2" open MSQWorking, "4" and "5" open BPWorkActivity, and
     * "3" opens KuaiCheOrder. Any other type opens nothing. On a loss, confirming shows an
     * encouragement toast.
     */
    private void ShowDialog01(final boolean issuccess) {
        final String ordertype = PreferencesUtils.getString(bContext, "ordertype");
        final String myOrderId = PreferencesUtils.getString(bContext, "myOrderId");
        final String myQiTel = PreferencesUtils.getString(bContext, "myQiTel");
        final String myZhongTel = PreferencesUtils.getString(bContext, "myZhongTel");
        PreferencesUtils.getString(bContext, "myDownOrderTel");
        final MyDialog myDialog = new MyDialog(bContext);
        myDialog.show();
        myDialog.setClicklistener(new ClickListenerInterface() {
            @Override
            public void doConfirm() {

                if (issuccess) {
                    if (ordertype.equals("0")) {
                        Intent intent = new Intent(getActivity(), MSQWorking.class);
                        intent.putExtra("orderID", myOrderId);
                        intent.putExtra("orderType", ordertype);
                        intent.putExtra("QiTel", myZhongTel);
                        intent.putExtra("ZhongTel", myZhongTel);
                        startActivity(intent);
                    } else if (ordertype.equals("1") || ordertype.equals("2")) {
                        Intent intent = new Intent(getActivity(), MSQWorking.class);
                        intent.putExtra("orderID", myOrderId);
                        intent.putExtra("orderType", ordertype);
                        intent.putExtra("QiTel", myQiTel);
                        intent.putExtra("ZhongTel", myZhongTel);
                        startActivity(intent);
                    } else if (ordertype.equals("4") || ordertype.equals("5")) {
                        Intent intent = new Intent(getActivity(), BPWorkActivity.class);
                        intent.putExtra("orderType", ordertype);
                        intent.putExtra("orderID", myOrderId);
                        intent.putExtra("DownOrderTel", myQiTel);
                        startActivity(intent);
                    } else if (ordertype.equals("3")) {
                        Intent intent = new Intent(getActivity(), KuaiCheOrder.class);
                        intent.putExtra("orderID", myOrderId);
                        startActivity(intent);
                    }
                    // Clears the contest flag again after a win is handled, matching the reset
                    // done in onResume.
                    Params.OrderContend = 0;
                } else {
                    CommonUtil.showToask(getActivity(), "再接再厉");
                }
                myDialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
    }

    /**
     * Reused by showBaseDialog each time it opens the verification screen.
     */
    private Intent intent;


    // 刷新当前界面
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    username = PreferencesUtils.getString(bContext, "username");
                    pwd = PreferencesUtils.getString(bContext, "password");
                    getLoginData(username, pwd, false);
                    refreshData();
                    break;
            }
        }
    };

    /**
     * Each run schedules its next run 2000 ms ahead before sending message 1. Posted at t=0, it
     * ticks at 0, 2000 and 4000 ms and continues until its callbacks are removed.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            mHandler.postDelayed(this, 2000);
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }
    };

    public void getTj_Runman(boolean isLoading) {
        // Flag "1" requests the courier promotion QR code, which goes into MyDialog.imgUri;
        // getTj_User sends Flag "0" for the user code.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_QRCode");
        mRequest.add("PeiSongId", PreferencesUtils.getString(bContext, "userID"));
        mRequest.add("Flag", "1");
        CallServer.getRequestInstance().add(getActivity(),
                0,
                mRequest,
                new CustomHttpListener<TuiJianImgM>(getActivity(), true,
                        TuiJianImgM.class) {
                    @Override
                    public void doWork(TuiJianImgM req, String result) {

                        imgUrl = req.getData().getQRHref();
                        // The href must be at least four characters long. One ending in ".jpg" is
                        // used as the image directly. Otherwise the href is sent to a
                        // QR-generating service with each "&" escaped as %26, so it stays a single
                        // query value: "a?x=1&y=2" becomes text=a?x=1%26y=2.
                        if (imgUrl.substring(imgUrl.length() - 4, imgUrl.length()).equals(".jpg")) {
                            // Both QR callbacks share the ".jpg" preference key, so it reflects
                            // whichever reply came last.
                            PreferencesUtils.putBoolean(bContext, ".jpg", true);
                            MyDialog.imgUri = imgUrl;
                        } else {
                            PreferencesUtils.putBoolean(bContext, ".jpg", false);
                            MyDialog.imgUri = "http://qr.liantu.com/api.php?text=" + imgUrl.replace("&", "%26");
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code) {
                        super.onFinally(jo, code);
                    }
                },
                true, isLoading);
    }

    public void getTj_User(boolean isLoading) {
        // Same flow as getTj_Runman, but with Flag "0", and the result goes into
        // MyDialog.imgUri_User.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_QRCode");
        mRequest.add("PeiSongId", PreferencesUtils.getString(bContext, "userID"));
        mRequest.add("Flag", "0");
        CallServer.getRequestInstance().add(getActivity(),
                0,
                mRequest,
                new CustomHttpListener<TuiJianImgM>(getActivity(), true,
                        TuiJianImgM.class) {
                    @Override
                    public void doWork(TuiJianImgM req, String result) {
                        imgUrl = req.getData().getQRHref();
                        if (imgUrl.substring(imgUrl.length() - 4, imgUrl.length()).equals(".jpg")) {
                            PreferencesUtils.putBoolean(bContext, ".jpg", true);
                            MyDialog.imgUri_User = imgUrl;
                        } else {
                            PreferencesUtils.putBoolean(bContext, ".jpg", false);
                            MyDialog.imgUri_User = "http://qr.liantu.com/api.php?text=" + imgUrl.replace("&", "%26");
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code) {
                        super.onFinally(jo, code);

                    }
                },
                true, isLoading);
    }

    // 推荐有奖
    public void getTuiJian(boolean isLoading, final int flag) {
        // Fetches one reward amount by flag. Flag 7 writes the user referral text and flag 8
        // writes the courier referral text; any other flag changes no view.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_APPSetParamter");
        mRequest.add("Flag", flag);
        CallServer.getRequestInstance().add(getActivity(),
                0,
                mRequest,
                new CustomHttpListener<TuiJianModel>(getActivity(), true,
                        TuiJianModel.class) {
                    @Override
                    public void doWork(TuiJianModel req, String result) {
                        if (flag == 7) {
                            tvYonghu.setText("推荐用户可赚" + req.getData().getValue() + "元");
                        } else if (flag == 8) {
                            tvPaonan.setText("推荐闪电侠可赚" + req.getData().getValue() + "元");
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code) {
                        super.onFinally(jo, code);

                    }
                },
                true, isLoading);
    }

    /**
     * Shows a two-button dialog with the given message. The first button only closes it, and the
     * second closes it and opens PersonIDCheckd with the stored userID.
     */
    public void showBaseDialog(String content) {
        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();
        final NormalDialog dialog = new NormalDialog(bContext);
        dialog.isTitleShow(false)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .contentTextSize(13)
                .btnNum(2)
                .btnTextColor(Color.parseColor("#FF76C9F9"), Color.parseColor("#FF76C9F9"))
                .btnTextSize(15f, 15f)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        // The listeners are given in button order: the first for the left button and the second
        // for the right.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        intent = new Intent(bContext, PersonIDCheckd.class);
                        intent.putExtra("userID", PreferencesUtils.getString(bContext, "userID"));
                        startActivity(intent);
                    }
                });
    }

}
