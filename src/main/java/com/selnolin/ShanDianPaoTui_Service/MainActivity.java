/*
 * Runs the courier home screen: three order-list pages under a tab indicator, plus a side drawer
 * whose header shows the courier's profile, rating stars and order counts from stored preferences.
 * onCreate builds the views, registers for EventBus and starts one background settings request.
 * onStart asks for fine-location permission and then starts periodic location updates. Each
 * location fix is written into Params and posted as a MessageEvent. onResume re-sends the stored
 * login, redraws the drawer header from preferences and opens any order id left by a push
 * notification. Most drawer actions check the stored status code first, and only non-listed codes
 * reach the target screen.
 */
package com.selnolin.ShanDianPaoTui_Service;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.bumptech.glide.Glide;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.adapters.VP_Adapter;
import com.selnolin.ShanDianPaoTui_Service.beans.LoginModel;
import com.selnolin.ShanDianPaoTui_Service.beans.MyLocationM;
import com.selnolin.ShanDianPaoTui_Service.beans.TuiJianModel;
import com.selnolin.ShanDianPaoTui_Service.fragments.CurrentOrder_Fragment;
import com.selnolin.ShanDianPaoTui_Service.fragments.FreeOrder_Fragment;
import com.selnolin.ShanDianPaoTui_Service.fragments.WaitOrder_Fragment;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.share.MessageEvent;
import com.selnolin.ShanDianPaoTui_Service.share.Params;
import com.selnolin.ShanDianPaoTui_Service.ui.SnatchOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.UserXieYi;
import com.selnolin.ShanDianPaoTui_Service.ui.login.PersonIDCheckd;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.BankCard;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.Credit_Score;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.MyAccount;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.MyHonor2;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.MyMessage;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.Recomment;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.Today_Work;
import com.selnolin.ShanDianPaoTui_Service.ui.set.Setting;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.MyListView;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.widget.ScaleTransitionPagerTitleView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import hei.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Extends PermissionActivity, which supplies checkPermission, CheckPermListener and the
 * onNetworkConnected/onNetworkDisConnected hooks overridden below.
 */
public class MainActivity extends PermissionActivity {

    /**
     * The pager that holds the three order fragments; initTitle fills it and initIndicator binds
     * the tab strip to it.
     */
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    @BindView(R.id.img_person_main)
    ImageView imgPersonMain;
    @BindView(R.id.img_msg_main)
    ImageView imgMsgMain;
    /**
     * Unread marker on the main screen; refreshAlways shows it when the stored "IsRead" value is
     * "1".
     */
    @BindView(R.id.img_tag_main)
    ImageView imgTagMain;

    /**
     * Drawer holding navView; initVIew locks it closed, so it opens only through openDrawer when
     * the person icon is tapped.
     */
    @BindView(R.id.id_drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    NavigationView navView;

    @BindView(R.id.magic_title_main)
    MagicIndicator magicTitleMain;

    /**
     * Tab titles for the indicator; their order must match the fragment order built in initTitle,
     * since both are read by index.
     */
    private List<String> list_title = new ArrayList<String>();

    /**
     * Header view inflated into navView by initVIew; every header widget and the drawer menu list
     * are looked up inside it.
     */
    private View headerLayout;
    private RoundedImageView headImg;
    private ImageView star1, star2, star3, star4, star5, newsTag;
    private TextView myjifen, mytodaycj, myAllcj, myGonghao;
    /**
     * loginStatus is re-read from preferences on each refreshAlways call, and every click handler
     * reads it at click time. kefuQQ stays unset until the getData response arrives.
     */
    private String username, pwd, loginStatus, kefuQQ;
    private Intent intent;

    private Request<String> mRequest;

    /**
     * Alias for this activity, used as the Context in toasts, requests, dialogs and intents,
     * including those built inside anonymous classes.
     */
    private MainActivity bContext;
    private LinearLayout todayHonor, allHonor, xinYong, starLevel, llNoRenzheng;
    private FrameLayout msgMain;

    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    /*定位相关*/
    private LocationClient mLocationClient;
    private float mCurrentAccracy;
    /**
     * Declared volatile because the location SDK callbacks may run off the main thread; this class
     * never reads or writes it again.
     */
    private volatile boolean isFristLocation = true;
    public MyLocationListener mMyLocationListener;

    /**
     * Static so that code outside this activity can leave an order id here; onResume opens
     * SnatchOrder for it once and then resets it to "".
     */
    public static String JPush_OrderId;
    private String NotifyID, IsRead;
    private String have_ok;
    /**
     * Public static status value that is not read or written anywhere in this class.
     */
    public static String STATUS;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        // Startup order matters: the layout and ButterKnife binding must exist before initVIew
        // touches vpMain, drawer and navView. refreshAlways needs the header widgets that initVIew
        // creates.
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent and lets content draw under it. The catch keeps startup
        // running on a release where setStatusBarColor is missing.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        bContext = this;
        // Publishes this instance through a static field so that other classes can reach the
        // running main screen.
        Const.main = this;

        // Registers onEventBus; onDestroy unregisters it, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        initVIew();

        refreshAlways();
        // Loads the customer-service number into kefuQQ without a loading indicator. The "在线客服"
        // drawer entry depends on this value.
        getData(false);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        CommonUtil.showToask(bContext, "网络连接正常");
    }

    @Override
    protected void onNetworkDisConnected() {
        CommonUtil.showErrorToask(bContext, "网络连接断开");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onStart() {
        super.onStart();

        // Location tracking starts only after checkPermission reports that fine location is
        // granted. Because this runs in onStart, tracking restarts each time the activity comes
        // back to the foreground; initMyLocation stops any earlier client first.
        checkPermission(new CheckPermListener() {

            @Override
            public void superPermission() {
                initMyLocation();
            }

        }, R.string.address, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Credentials are read again on every resume so the login request below uses whatever the
        // login screen last saved.
        username = PreferencesUtils.getString(bContext, "username");
        pwd = PreferencesUtils.getString(bContext, "password");
        // Called from the main thread, runOnUiThread runs the block at once rather than queueing
        // it. The header is redrawn from whatever preferences hold at that moment.
        bContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLoginData(username, pwd, false);
                refreshAlways();
            }
        });

        // Taken from the intent that started this activity, so the same notification id is cleared
        // again on each resume of that intent.
        NotifyID = getIntent().getStringExtra("NotifyID");

        // One-shot hand-off: clearing JPush_OrderId after launching SnatchOrder stops later
        // resumes from opening the same order again.
        if (!TextUtils.isEmpty(JPush_OrderId)) {
            intent = new Intent(bContext, SnatchOrder.class);
            intent.putExtra("JPush_OrderId", JPush_OrderId);
            bContext.startActivity(intent);
            JPush_OrderId = "";
        }

        if (!TextUtils.isEmpty(NotifyID)) {
            // NotifyID must be a decimal integer string for parseInt; its value is the push
            // notification id to remove from the tray.
            JPushInterface.clearNotificationById(bContext, Integer.parseInt(NotifyID));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initVIew() {
        // initTitle must run before initIndicator so that the navigator adapter's getCount sees
        // the three titles when it is attached.
        initTitle();
        initIndicator();
        drawer.closeDrawer(GravityCompat.START);

        //加载一个布局到NavigationView中当做头布局
        headerLayout = navView.inflateHeaderView(R.layout.activity_person_center);

        headImg = (RoundedImageView) headerLayout.findViewById(R.id.img_header_percenter);
        star1 = (ImageView) headerLayout.findViewById(R.id.img_star01_percenter);
        star2 = (ImageView) headerLayout.findViewById(R.id.img_star02_percenter);
        star3 = (ImageView) headerLayout.findViewById(R.id.img_star03_percenter);
        star4 = (ImageView) headerLayout.findViewById(R.id.img_star04_percenter);
        star5 = (ImageView) headerLayout.findViewById(R.id.img_star05_percenter);
        newsTag = (ImageView) headerLayout.findViewById(R.id.img_news_tag);

        myjifen = (TextView) headerLayout.findViewById(R.id.tv_credit_percenter);
        mytodaycj = (TextView) headerLayout.findViewById(R.id.tv_today_cj);
        myAllcj = (TextView) headerLayout.findViewById(R.id.tv_all_cj);

        myGonghao = (TextView) headerLayout.findViewById(R.id.tv_worknum_percenter);
        // The avatar URL is HttpIp.IP_IMG followed by the stored "headimg" path; the default
        // portrait is shown if loading fails.
        Glide.with(bContext).load(HttpIp.IP_IMG + PreferencesUtils.getString(bContext, "headimg")).error(R.mipmap.personal_touxiang).into(headImg);

        todayHonor = (LinearLayout) headerLayout.findViewById(R.id.lay_todaywork_percenter);
        allHonor = (LinearLayout) headerLayout.findViewById(R.id.lay_allwork_percenter);
        xinYong = (LinearLayout) headerLayout.findViewById(R.id.lay_credit_percenter);
        starLevel = (LinearLayout) headerLayout.findViewById(R.id.lay_level_percenter);
        llNoRenzheng = (LinearLayout) headerLayout.findViewById(R.id.ll_no_renzheng);

        msgMain = (FrameLayout) headerLayout.findViewById(R.id.lay_msg_main);

        // setList needs headerLayout, so it must run after the header is inflated above.
        setList();

        // One-shot timer: after 6000 ms it sends whatever coordinates Params holds to the server,
        // then cancels itself so it never repeats. The task runs on the Timer's own thread, not
        // the main thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLocation(false);
                timer.cancel();
            }
        }, 6 * 1000);

        // If push was stopped earlier, it is resumed before init and setAlias so that this device
        // can receive messages again.
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }

        JPushInterface.init(bContext);

        // The alias is "SD" followed by the stored user id, for example "SD" + "1024" gives
        // "SD1024". The result code is reported to mAliasCallback.
        JPushInterface.setAlias(bContext, "SD" + PreferencesUtils.getString(bContext, "userID"), mAliasCallback);

        // Locking the drawer closed disables the edge swipe; drawer.openDrawer from the person
        // icon still opens it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Redraws the drawer header and the unread markers from preferences only; it makes no request,
     * so it shows whatever getLoginData last stored. Public, so other classes can call it through
     * the instance stored in Const.main.
     */
    public void refreshAlways() {
        try {
            loginStatus = PreferencesUtils.getString(bContext, "status");
            String xingji = PreferencesUtils.getString(bContext, "xingJi");
            String jifen = PreferencesUtils.getString(bContext, "jifen");
            String dayOrdernum = PreferencesUtils.getString(bContext, "dayOrdernum");
            String allOrder = PreferencesUtils.getString(bContext, "allorder");
            String userID = PreferencesUtils.getString(bContext, "userID");
            String isRead = PreferencesUtils.getString(bContext, "IsRead");

            // "1" shows both unread markers (main screen and drawer); any other value hides them.
            if (isRead.equals("1")) {
                imgTagMain.setVisibility(View.VISIBLE);
            } else {
                imgTagMain.setVisibility(View.GONE);
            }

            if (isRead.equals("1")) {
                newsTag.setVisibility(View.VISIBLE);
            } else {
                newsTag.setVisibility(View.GONE);
            }

            // Status codes "0", "1" and "4" show the not-submitted label and zero counts with no
            // stars. Any other code shows the stored points, order counts, user id and star
            // rating.
            if (loginStatus.equals("0") || loginStatus.equals("1") || loginStatus.equals("4")) {
                myGonghao.setText("未提交认证");
                starLevel.setVisibility(View.GONE);
                myjifen.setText("0");
                mytodaycj.setText("0");
                myAllcj.setText("0");
            } else {
                starLevel.setVisibility(View.VISIBLE);
                myjifen.setText(jifen);
                mytodaycj.setText(dayOrdernum);
                myAllcj.setText(allOrder);
                myGonghao.setText(userID);

                // All five stars are hidden first, then the first N are shown for xingJi = "N".
                // For example "3" shows star1 to star3, and a value outside "1" to "5" leaves all
                // five hidden.
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
                if (xingji.equals("1")) {
                    star1.setVisibility(View.VISIBLE);
                } else if (xingji.equals("2")) {
                    star1.setVisibility(View.VISIBLE);
                    star2.setVisibility(View.VISIBLE);
                } else if (xingji.equals("3")) {
                    star1.setVisibility(View.VISIBLE);
                    star2.setVisibility(View.VISIBLE);
                    star3.setVisibility(View.VISIBLE);
                } else if (xingji.equals("4")) {
                    star1.setVisibility(View.VISIBLE);
                    star2.setVisibility(View.VISIBLE);
                    star3.setVisibility(View.VISIBLE);
                    star4.setVisibility(View.VISIBLE);
                } else if (xingji.equals("5")) {
                    star1.setVisibility(View.VISIBLE);
                    star2.setVisibility(View.VISIBLE);
                    star3.setVisibility(View.VISIBLE);
                    star4.setVisibility(View.VISIBLE);
                    star5.setVisibility(View.VISIBLE);
                }
            }

            // One shared listener for the header widgets, switched on view id. It is rebuilt and
            // re-attached on every refresh, which replaces the earlier listener on each view.
            View.OnClickListener onclick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For the gated entries, status "4" offers to start verification, "0" and "1"
                    // show a waiting toast, and "2" offers to apply again. Only other codes open
                    // the target screen. The avatar and unverified banner never navigate, and the
                    // message entry is never gated.
                    switch (view.getId()) {
                        case R.id.img_header_percenter:
                        case R.id.ll_no_renzheng:
                            if (loginStatus.equals("4")) {
                                showBaseDialog("还未提交认证，是否申请？");
                            } else if (loginStatus.equals("0")) {
                                CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                            } else if (loginStatus.equals("1")) {
                                CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                            } else if (loginStatus.equals("2")) {
                                showBaseDialog("认证未通过，是否再次申请？");
                            }
                            break;
                        case R.id.lay_todaywork_percenter:
                            if (loginStatus.equals("4")) {
                                showBaseDialog("还未提交认证，是否申请？");
                            } else if (loginStatus.equals("0")) {
                                CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                            } else if (loginStatus.equals("1")) {
                                CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                            } else if (loginStatus.equals("2")) {
                                showBaseDialog("认证未通过，是否再次申请？");
                            } else {
                                Intent intent = new Intent(bContext, Today_Work.class);
                                // WORK_TYPE selects the view in Today_Work: 0 comes from the
                                // today's-orders block and 1 from the all-orders block.
                                intent.putExtra("WORK_TYPE", 0);
                                startActivity(intent);
                            }
                            break;
                        case R.id.lay_allwork_percenter:
                            if (loginStatus.equals("4")) {
                                showBaseDialog("还未提交认证，是否申请？");
                            } else if (loginStatus.equals("0")) {
                                CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                            } else if (loginStatus.equals("1")) {
                                CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                            } else if (loginStatus.equals("2")) {
                                showBaseDialog("认证未通过，是否再次申请？");
                            } else {
                                Intent intent = new Intent(bContext, Today_Work.class);
                                intent.putExtra("WORK_TYPE", 1);
                                startActivity(intent);
                            }
                            break;
                        case R.id.lay_credit_percenter:
                            if (loginStatus.equals("4")) {
                                showBaseDialog("还未提交认证，是否申请？");
                            } else if (loginStatus.equals("0")) {
                                CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                            } else if (loginStatus.equals("1")) {
                                CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                            } else if (loginStatus.equals("2")) {
                                showBaseDialog("认证未通过，是否再次申请？");
                            } else {
                                startActivity(new Intent(bContext, Credit_Score.class));
                            }
                            break;
                        case R.id.lay_msg_main:
                            startActivity(new Intent(bContext, MyMessage.class));
                            break;
                        default:
                            break;
                    }
                }
            };
            todayHonor.setOnClickListener(onclick);
            allHonor.setOnClickListener(onclick);
            xinYong.setOnClickListener(onclick);
            msgMain.setOnClickListener(onclick);
            llNoRenzheng.setOnClickListener(onclick);
            headImg.setOnClickListener(onclick);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void initIndicator() {
        magicTitleMain.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(bContext);
        // Adjust mode spreads the three titles evenly across the width instead of making them
        // scrollable.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads list_title at call time, so titles added later would only appear after the
                // navigator re-reads the adapter.
                return list_title == null ? 0 : list_title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list_title.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#616161"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F64C3F"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(0.5f));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#F64C3F"));
                return indicator;
            }
        });
        magicTitleMain.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 10));
        // Couples the indicator to vpMain's page scroll and selection, so swiping the pager moves
        // the underline and updates the title colors.
        ViewPagerHelper.bind(magicTitleMain, vpMain);
    }

    private void initTitle() {
        // Index 0 is real-time orders, 1 is unclaimed orders and 2 is to-be-completed; these must
        // line up with fragment_01 to fragment_03 below.
        list_title.add("实时订单");
        list_title.add("未抢订单");
        list_title.add("待完成");

        List<Fragment> list_fragments = new ArrayList<>();
        CurrentOrder_Fragment fragment_01 = new CurrentOrder_Fragment();
        FreeOrder_Fragment fragment_02 = new FreeOrder_Fragment();
        WaitOrder_Fragment fragment_03 = new WaitOrder_Fragment();

        list_fragments.add(fragment_01);
        list_fragments.add(fragment_02);
        list_fragments.add(fragment_03);

        FragmentManager fm = getSupportFragmentManager();
        VP_Adapter vp_adapter = new VP_Adapter(fm, list_fragments, bContext);
        vpMain.setAdapter(vp_adapter);
        // A limit of 3 with only three pages keeps every fragment alive while the user switches
        // tabs.
        vpMain.setOffscreenPageLimit(3);
    }

    /**
     * ButterKnife binds this handler; lay_msg_main lives in the drawer header inflated later, so
     * header taps on it are handled by the listener in refreshAlways.
     */
    @OnClick({R.id.lay_msg_main, R.id.img_person_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_msg_main:
                startActivity(new Intent(bContext, MyMessage.class));
                break;
            case R.id.img_person_main:
                // Opening the drawer first re-sends the stored login, then redraws the header from
                // current preferences.
                username = PreferencesUtils.getString(bContext, "username");
                pwd = PreferencesUtils.getString(bContext, "password");
                getLoginData(username, pwd, false);
                refreshAlways();

                drawer.openDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh LocationClient on each call and stops any previous one first, so repeated
     * calls leave only one client delivering fixes. It requests high-accuracy fixes with address
     * text in bd09ll coordinates every 10000 ms. Each fix goes to MyLocationListener.
     */
    public void initMyLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        //声明LocationClient类
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式
        option.setIsNeedAddress(true);
        //返回的定位结果包含地址信息
        option.setCoorType("bd09ll");
        //设置坐标类型
        option.setScanSpan(10 * 1000);
        //设置发起定位请求的间隔时间为10000ms
        mLocationClient.setLocOption(option);
        // Guards against starting a client that is already running; the client here is freshly
        // built, so start runs.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * Delivered on the main thread. Only an event named "2" restarts location tracking; this class
     * posts events named "1", which this handler ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.name.equals("2")) {
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            initMyLocation();
        }
    }

    //填充侧滑菜单列表
    private void setList() {
        // Builds one row map per menu entry, with keys matching the SimpleAdapter "from" array
        // below. cehua_img and cehua_con must be at least as long as cehua_tit, which sets the
        // count.
        List<Map<String, Object>> listems = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < cehua_tit.length; i++) {
            Map<String, Object> listem = new HashMap<String, Object>();
            listem.put("img", cehua_img[i]);
            listem.put("name", cehua_tit[i]);
            listem.put("content", cehua_con[i]);
            listems.add(listem);
        }

        SimpleAdapter simplead = new SimpleAdapter(this, listems, R.layout.item_cehua,
                new String[]{"img", "name", "content"},
                new int[]{R.id.item_image, R.id.item_tit, R.id.item_content});

        // MyListView is looked up inside the drawer header, so the menu scrolls with the header as
        // one block.
        MyListView listView = (MyListView) headerLayout.findViewById(R.id.item_listview);
        listView.setAdapter(simplead);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position follows cehua_tit: 0 account, 1 bank card, 2 honor board, 3 training
                // (UserXieYi with type "4"), 4 invite, 5 online support, 6 settings. Every entry
                // except settings uses the same status gate as the header.
                switch (position) {
                    case 0:
                        if (loginStatus.equals("4")) {
                            showBaseDialog("还未提交认证，是否申请？");
                        } else if (loginStatus.equals("0")) {
                            CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                        } else if (loginStatus.equals("1")) {
                            CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                        } else if (loginStatus.equals("2")) {
                            showBaseDialog("认证未通过，是否再次申请？");
                        } else {
                            startActivity(new Intent(bContext, MyAccount.class));
                        }
                        break;
                    case 1:
                        if (loginStatus.equals("4")) {
                            showBaseDialog("还未提交认证，是否申请？");
                        } else if (loginStatus.equals("0")) {
                            CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                        } else if (loginStatus.equals("1")) {
                            CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                        } else if (loginStatus.equals("2")) {
                            showBaseDialog("认证未通过，是否再次申请？");
                        } else {
                            startActivity(new Intent(bContext, BankCard.class));
                        }
                        break;
                    case 2:
                        if (loginStatus.equals("4")) {
                            showBaseDialog("还未提交认证，是否申请？");
                        } else if (loginStatus.equals("0")) {
                            CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                        } else if (loginStatus.equals("1")) {
                            CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                        } else if (loginStatus.equals("2")) {
                            showBaseDialog("认证未通过，是否再次申请？");
                        } else {
                            startActivity(new Intent(bContext, MyHonor2.class));
                        }
                        break;
                    case 3:
                        if (loginStatus.equals("4")) {
                            showBaseDialog("还未提交认证，是否申请？");
                        } else if (loginStatus.equals("0")) {
                            CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                        } else if (loginStatus.equals("1")) {
                            CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                        } else if (loginStatus.equals("2")) {
                            showBaseDialog("认证未通过，是否再次申请？");
                        } else {
                            Intent intent = new Intent(bContext, UserXieYi.class);
                            intent.putExtra("XIEYI_TYPE", "4");
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if (loginStatus.equals("4")) {
                            showBaseDialog("还未提交认证，是否申请？");
                        } else if (loginStatus.equals("0")) {
                            CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                        } else if (loginStatus.equals("1")) {
                            CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                        } else if (loginStatus.equals("2")) {
                            showBaseDialog("认证未通过，是否再次申请？");
                        } else {
                            startActivity(new Intent(bContext, Recomment.class));
                        }
                        break;
                    case 5:
                        if (loginStatus.equals("4")) {
                            showBaseDialog("还未提交认证，是否申请？");
                        } else if (loginStatus.equals("0")) {
                            CommonUtil.showWarnToask(bContext, "申请中，请耐心等待");
                        } else if (loginStatus.equals("1")) {
                            CommonUtil.showWarnToask(bContext, "请等待工作人员与你联系,前往闪电培训课堂");
                        } else if (loginStatus.equals("2")) {
                            showBaseDialog("认证未通过，是否再次申请？");
                        } else {
                            // Online support opens only if the messaging client checked by
                            // isQQClientAvailable is installed; otherwise a short toast is shown.
                            if (isQQClientAvailable(MainActivity.this)) {
                                NormalDialogStyleOne();
                            } else {
                                Toast.makeText(MainActivity.this, "尚未安装QQ", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case 6:
                        startActivity(new Intent(bContext, Setting.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Field initializers run before onCreate, so these arrays are filled by the time setList reads
     * them even though they are declared below it.
     */
    private String[] cehua_tit = {"我的账户", "银行卡", "荣誉榜", "闪电课堂", "我要邀请", "在线客服", "系统设置"};
    private String[] cehua_con = {"", "", "", "", "", "", ""};
    private int[] cehua_img = {R.mipmap.gr_01, R.mipmap.gr_02, R.mipmap.gr_03, R.mipmap.gr_04, R.mipmap.gr_05, R.mipmap.gr_06
            , R.mipmap.gr_07};

    /**
     * Walks every installed package and returns true on the first exact package-name match. It
     * returns false if the list is null or nothing matches.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the normal back
        // handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirmation dialog for online support: the first button only dismisses it. The second opens
     * a chat by building a URI with kefuQQ as the uin parameter, then dismisses it.
     */
    private void NormalDialogStyleOne() {
        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();

        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("是否联系在线客服?")//
                .isTitleShow(false)
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)//
                .dismissAnim(mBasOut)//
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + kefuQQ + "&version=1";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));

                        dialog.dismiss();
                    }
                });
    }

    /**
     * Logs the JPush alias result: code 0 is success and 6002 is a timeout. Any other code is
     * printed with its number.
     */
    TagAliasCallback mAliasCallback = new TagAliasCallback() {
        public String logs;

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    System.out.println("===========>>>logs:" + logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    System.out.println("===========>>>logs:" + logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    System.out.println("===========>>>logs:" + logs);
                    break;
            }
        }
    };

    /**
     * Receives each fix from the location client and publishes it app-wide through the static
     * Params fields and an EventBus "1" event. Other screens read the latest position from those.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is dropped, so Params keeps the previous position.
            if (location == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Stores the accuracy radius in meters; locData above is built from the same fix.
            mCurrentAccracy = location.getRadius();

            String mCurrentAddress = location.getAddrStr();
            double mCurrentLantitude = location.getLatitude();
            double mCurrentLongitude = location.getLongitude();

            if (!TextUtils.isEmpty(mCurrentAddress)) {
                // Drops the first two characters of the address text, for example "ABcd" becomes
                // "cd". An empty or null address becomes the placeholder text instead.
                mCurrentAddress = mCurrentAddress.substring(2, mCurrentAddress.length());
            } else {
                mCurrentAddress = "暂无位置信息";
            }

            Params.Current_Address = mCurrentAddress;
            // Coordinates are stored as strings because MyLocation and other request code send
            // them as text parameters.
            Params.Current_Lat = "" + mCurrentLantitude;
            Params.Current_Lng = "" + mCurrentLongitude;

            Log.d("--lfc", "定位信息\n维度" + Params.Current_Lat + "经度" + Params.Current_Lng + "\n位置信息 " + Params.Current_Address);

            // Event "1" carries the trimmed address; onEventBus in this class reacts only to "2",
            // so other subscribers consume this one.
            EventBus.getDefault().post(new MessageEvent("1", mCurrentAddress));
        }
    }

    /**
     * Sends the current Params coordinates and the stored user id to the server with action
     * Confirm_PeiSongGPS. The response is parsed as MyLocationM but otherwise left unused.
     * isLoading is passed through to CallServer.
     */
    public void MyLocation(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Confirm_PeiSongGPS");
        mRequest.add("longtitude", Params.Current_Lng);
        mRequest.add("latitude", Params.Current_Lat);
        mRequest.add("PeiSongId", PreferencesUtils.getString(bContext, "userID"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, MyLocationM.class) {
            @Override
            public void doWork(Object data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }

        }, true, isLoading);
    }

    /**
     * Time of the last back press that showed the exit hint, in milliseconds; 0 means the first
     * press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on this screen closes the drawer or goes through the double-press exit check. The
        // method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                ExitApp();
            }
        }
        return false;
    }

    public void ExitApp() {
        // Exit needs two presses within 2000 ms. For example, a press at 10000 shows the hint and
        // records 10000, a press at 11500 (difference 1500) finishes, and a press at 12500 would
        // show the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            CommonUtil.showWarnToask(bContext, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            bContext.finish();
        }
    }

    /**
     * Re-sends stored credentials with action user_login. On response code "1" it copies the
     * profile fields into preferences, where refreshAlways and other screens read them. Any other
     * code leaves preferences unchanged. Numbers are stored as text by appending "".
     */
    public void getLoginData(String username, String pwd, boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "user_login");
        mRequest.add("Phone", username);
        mRequest.add("pwd", pwd);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, LoginModel.class) {
            @Override
            public void doWork(Object data, String code) {
                LoginModel model = (LoginModel) data;
                // Only a "1" code updates the cache, so a failed login keeps the last known
                // status, stars and counts.
                if (code.equals("1")) {
                    PreferencesUtils.putString(bContext, "onOff", model.getData().getOnOff() + "");
                    PreferencesUtils.putString(bContext, "userID", model.getData().getPeiSongId() + "");
                    PreferencesUtils.putString(bContext, "mobile", model.getData().getPhone());
                    PreferencesUtils.putString(bContext, "headimg", model.getData().getImage());
                    PreferencesUtils.putString(bContext, "status", model.getData().getStatus());
                    PreferencesUtils.putString(bContext, "xingJi", model.getData().getXingJi() + "");
                    PreferencesUtils.putString(bContext, "jifen", model.getData().getJifen() + "");
                    PreferencesUtils.putString(bContext, "dayOrdernum", model.getData().getDayOrderNum() + "");
                    PreferencesUtils.putString(bContext, "allorder", model.getData().getAllOrder() + "");
                    PreferencesUtils.putString(bContext, "dayOrderSy", model.getData().getDayOrderShouYi() + "");
                    PreferencesUtils.putString(bContext, "dayOrderJl", model.getData().getDayOrderLiCheng() + "");
                    PreferencesUtils.putString(bContext, "allMoney", model.getData().getAllMoney() + "");
                    PreferencesUtils.putString(bContext, "allTiXian", model.getData().getAllTiCheng() + "");
                    PreferencesUtils.putString(bContext, "allJuLi", model.getData().getAllJuLi() + "");
                    PreferencesUtils.putString(bContext, "IsRead", model.getData().getIsRead() + "");
                    PreferencesUtils.putString(bContext, "money", model.getData().getMoney() + "");
                }
            }
        }, true, isLoading);
    }

    /**
     * Two-button prompt used by every status gate: the first button only closes it. The second
     * closes it and opens PersonIDCheckd with the stored user id so that verification can be
     * submitted.
     */
    public void showBaseDialog(String content) {
        BounceTopEnter topEnter = new BounceTopEnter();
        SlideBottomExit bottomExit = new SlideBottomExit();

        final NormalDialog dialog = new NormalDialog(bContext);
        dialog.isTitleShow(false)
                .content(content)//
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .contentTextSize(13)
                .btnNum(2)
                .btnTextColor(Color.parseColor("#FF76C9F9"), Color.parseColor("#FF76C9F9"))
                .btnTextSize(15f, 15f)
                .showAnim(topEnter)//
                .dismissAnim(bottomExit)//
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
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

    /**
     * Requests app setting Flag "3" with action Get_APPSetParamter and keeps its value as the
     * support contact in kefuQQ. The online-support dialog reads that value.
     */
    public void getData(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_APPSetParamter");
        mRequest.add("Flag", "3");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, TuiJianModel.class) {
            @Override
            public void doWork(Object data, String code) {
                TuiJianModel model = (TuiJianModel) data;

                kefuQQ = model.getData().getValue();
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }

        }, true, isLoading);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the client no longer calls into this destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }

        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // this activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
