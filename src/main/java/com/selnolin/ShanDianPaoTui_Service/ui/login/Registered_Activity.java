/*
 * Android sign-up screen that collects a phone number, SMS code, password and city, then posts a
 * registration request and opens PersonIDCheckd for the new account. A Baidu LocationClient starts
 * in onStart once location permission is granted, and the first fix is saved into the static
 * Params fields. The city popup reads those fields to reverse-geocode the current city. The popup
 * list shows provinces from the server first and swaps to that province's cities when one is
 * tapped. Tapping a city sets cityid, which the submit check requires to equal 155. Each request
 * reuses the inherited mRequest field, and onTextChanged enables the submit button once all four
 * inputs are non-empty.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.mrw.wzmrecyclerview.LayoutManager.WZMLinearLayoutManager;
import com.mrw.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.mrw.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.AddressM;
import com.selnolin.ShanDianPaoTui_Service.beans.CityModel;
import com.selnolin.ShanDianPaoTui_Service.beans.ProvinceModel;
import com.selnolin.ShanDianPaoTui_Service.beans.RegisterModel;
import com.selnolin.ShanDianPaoTui_Service.beans.YanzhengmaM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener2;
import com.selnolin.ShanDianPaoTui_Service.share.Params;
import com.selnolin.ShanDianPaoTui_Service.ui.UserXieYi;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.TimeCount;
import com.selnolin.ShanDianPaoTui_Service.widget.SmoothCheckBox;
import com.yolanda.nohttp.NoHttp;

import hei.permission.PermissionActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Registered_Activity extends BaseActivity {

    /**
     * Stays 0 until a city row in the popup is tapped; it is checked against 155 before submitting
     * and sent as CityId.
     */
    private int cityid;

    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Popup views are looked up again each time initPopupWindow2 builds a new popup.
     */
    private TextView tvNowCity;
    private RecyclerView recCity;
    /**
     * Set only by the reverse-geocode response, so it is null until that request succeeds.
     */
    private String currentCity;
    /**
     * Province adapter over proList; getCityData later puts a city adapter on the same
     * RecyclerView.
     */
    private SimpleAdapter<ProvinceModel.DataBean> adapter;

    // 定位相关
    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    private float mCurrentAccracy;
    /**
     * Gates the one-time save of the first fix into Params; later fixes from the 10 s scan are
     * ignored.
     */
    private volatile boolean isFristLocation = true;

    /**
     * Built in initView with 60000 ms, 1000 ms and the send-code button, and started only after
     * the server accepts a code request.
     */
    private TimeCount time;

    @BindView(R.id.edit_phone_reg)
    EditText editPhoneReg;
    @BindView(R.id.btn_send_reg)
    TextView btnSendReg;
    @BindView(R.id.edit_checknum_reg)
    EditText editChecknumReg;
    @BindView(R.id.edit_ps_reg)
    EditText editPsReg;
    @BindView(R.id.tv_cityname_reg)
    TextView tvCitynameReg;
    @BindView(R.id.lay_cityshow_reg)
    LinearLayout layCityshowReg;
    @BindView(R.id.edit_city_reg)
    EditText editCityReg;
    @BindView(R.id.check_isallow_reg)
    SmoothCheckBox checkIsallowReg;
    @BindView(R.id.tv_register_xieyi)
    TextView tvRegisterXieyi;
    @BindView(R.id.btn_submit_reg)
    Button btnSubmitReg;

    private String str_province = "河南";
    /**
     * Filled by getProvinceData; the popup adapter is built over this same list instance.
     */
    private ArrayList<ProvinceModel.DataBean> proList = new ArrayList<>();
    private PopupWindow popupWindow;

    /**
     * Cleared and refilled each time a province is tapped.
     */
    private ArrayList<CityModel.DataBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);

        // Reset for each new activity instance so its first fix is recorded again.
        isFristLocation = true;

        initView();
    }

    private void initView() {
        init_title("立即注册");

        time = new TimeCount(baseContext, 60000, 1000, btnSendReg);

        // Provinces are requested right away so the list can be filled before the popup opens.
        getProvinceData(true);

        // The activity itself is registered as the TextWatcher, so any edit, including city text
        // set from code, runs onTextChanged below.
        tvCitynameReg.addTextChangedListener(this);
        editChecknumReg.addTextChangedListener(this);
        editPsReg.addTextChangedListener(this);
        editPhoneReg.addTextChangedListener(this);

        // Starts disabled and gray; only onTextChanged turns it on.
        btnSubmitReg.setBackgroundResource(R.drawable.bg_btn_gray);
        btnSubmitReg.setClickable(false);
        checkIsallowReg.setChecked(true);
    }

    /**
     * 控件点击事件
     **/
    @Override
    @OnClick({R.id.btn_send_reg, R.id.lay_cityshow_reg, R.id.tv_register_xieyi, R.id.btn_submit_reg})
    public void onClick(View view) {
        String str_phone = editPhoneReg.getText().toString().trim();
        // Runs before the switch, so the trimmed phone text is stored for every clicked control,
        // even when empty or invalid.
        PreferencesUtils.putString(baseContext, str_phone, "phone");
        switch (view.getId()) {
            case R.id.btn_send_reg:
                if (TextUtils.isEmpty(str_phone)) {
                    CommonUtil.showWarnToask(baseContext, "请先输入手机号");
                    return;
                }
                if (!LUtils.isMobileNumber(str_phone)) {
                    CommonUtil.showWarnToask(baseContext, "电话号码格式不正确！");
                    return;
                }

                // POSTs action get_phoneCode with type "0" to HttpIp.Public.
                mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
                mRequest.add("action", "get_phoneCode");
                mRequest.add("phone", str_phone);
                mRequest.add("type", "0");
                CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(baseContext, true, YanzhengmaM.class) {
                    @Override
                    public void doWork(Object data, String code) {
                        // Only a "1" code disables the send button and starts the countdown, so a
                        // failed request lets the user retry at once.
                        if (code.equals("1")) {
                            btnSendReg.setClickable(false);
                            time.start();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code) {
                        super.onFinally(obj, code);

                        // On code "0" the server's msg is shown; a missing msg key is caught and
                        // only logged.
                        if (code.equals("0")) {
                            try {
                                CommonUtil.showToask(baseContext, obj.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, false);
                break;

            case R.id.lay_cityshow_reg:
                initPopupWindow2();
                break;

            // Opens the terms screen with XIEYI_TYPE "1".
            case R.id.tv_register_xieyi:
                Intent intent = new Intent(baseContext, UserXieYi.class);
                intent.putExtra("XIEYI_TYPE", "1");
                startActivity(intent);
                break;

            // The checks run in order, and the first failing one shows a warning and returns. For
            // example, password "abc12" has 5 characters and stops at the length check, before the
            // Chinese-character check.
            case R.id.btn_submit_reg:
                String phone = editPhoneReg.getText().toString().trim();
                String yzm = editChecknumReg.getText().toString().trim();
                String pwd = editPsReg.getText().toString().trim();
                String city = tvCitynameReg.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showWarnToask(this, "请输入手机号码");
                    return;
                }

                if (!CommonUtil.isMobileNumber(phone)) {
                    CommonUtil.showWarnToask(this, "手机号格式不正确");
                    return;
                }

                // The code must be exactly 6 characters; its content is not checked here.
                if (yzm.length() != 6) {
                    CommonUtil.showWarnToask(this, "验证码格式不正确");
                    return;
                }

                if (pwd.length() < 6) {
                    CommonUtil.showWarnToask(this, "密码长度不少于6位");
                    return;
                }

                if (CommonUtil.isContainChinese(pwd)) {
                    CommonUtil.showWarnToask(this, "密码不能包含汉字,请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(city)) {
                    CommonUtil.showWarnToask(this, "请选择城市");
                    return;
                }

                // cityid + "" turns the int into text. Before any city row is tapped it is "0", so
                // choosing only the "current city" label still fails here.
                if (!"155".equals(cityid + "")) {
                    CommonUtil.showWarnToask(this, "目前只开通郑州，其他城市暂未开通");
                    return;
                }

                if (!checkIsallowReg.isChecked()) {
                    CommonUtil.showWarnToask(this, "请选择接受服务条款");
                    return;
                }

                // Reached only when every check above passes.
                getRegisterData(true);
                break;
        }


    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Runs on every start; since onStop stops the client, location restarts each time the screen
     * returns.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onStart() {
        super.onStart();
        checkPermission(new PermissionActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                // 开始定位
                initMyLocation();
            }
        }, R.string.address, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds a new popup on each open, 4/5 of the screen wide and dropped below tv_basebar,
     * shifted right by a third of the width. For a 1080 px screen that is 864 px wide at x offset
     * 360.
     */
    protected void initPopupWindow2() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        View popupWindowView = getLayoutInflater().inflate(R.layout.right_popup2, null);
        popupWindow = new PopupWindow(popupWindowView, width * 4 / 5, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAsDropDown(tv_basebar, width / 3, 0);
        // The window is dimmed to half alpha; popupDismissListener restores it on every dismiss.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so the popup's own views still
                // receive them.
                return false;
            }
        });

        TextView tvClose = (TextView) popupWindowView.findViewById(R.id.tv_close);
        tvNowCity = (TextView) popupWindowView.findViewById(R.id.tv_now_city);
        recCity = (RecyclerView) popupWindowView.findViewById(R.id.rec_city);

        // Params.Current_Lat and Current_Lng must hold numeric strings here; parseDouble throws on
        // text that is not a number.
        getCurrentCity(tvNowCity, Double.parseDouble(Params.Current_Lat), Double.parseDouble(Params.Current_Lng), false);

        tvNowCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the geocoded city name into the form, but cityid is left unchanged.
                tvCitynameReg.setText(currentCity);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // 纵向列表
        recCity.setLayoutManager(new WZMLinearLayoutManager(LinearLayoutManager.VERTICAL));
        // Tapping a province loads its cities by province id, and that response replaces this
        // adapter.
        adapter = new SimpleAdapter<ProvinceModel.DataBean>(baseContext, proList, R.layout.item_city) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, final ProvinceModel.DataBean data) {
                holder.setText(R.id.tv_city, data.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCityData(true, data.getId());
                    }
                });
            }
        };

        recCity.setAdapter(adapter);
    }

    /**
     * Sets the whole window's alpha, from 0.0 to 1.0, to dim or restore the content behind the
     * popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Creates a new client and listener on each call. The client requests GPS, high accuracy,
     * address text and bd09ll coordinates, every 10000 ms.
     */
    public void initMyLocation() {
        mLocationClient = new LocationClient(this);
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);

        LocationClientOption option = new LocationClientOption();

        // 打开gps
        option.setOpenGps(true);
        // 高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回信息
        option.setIsNeedAddress(true);
        // 返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔时间为10s
        option.setScanSpan(10000);

        mLocationClient.setLocOption(option);

        // start is skipped if the client already reports it is started.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * Receives every fix, but only the first one after isFristLocation was set changes shared
     * state.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                mCurrentAccracy = location.getRadius();

                String mCurrentAddress = location.getAddrStr();
                double mCurrentLantitude = location.getLatitude();
                double mCurrentLongitude = location.getLongitude();

                // 第一次定位时，保存当前位置信息
                if (isFristLocation) {
                    // Cleared before the address is processed, so a later fix cannot repeat the
                    // save.
                    isFristLocation = false;
                    if (!TextUtils.isEmpty(mCurrentAddress)) {
                        // Drops the first two characters of the address; an address of a single
                        // character would make substring throw.
                        mCurrentAddress = mCurrentAddress.substring(2, mCurrentAddress.length());
                    } else {
                        mCurrentAddress = "暂无位置信息";
                    }

                    // These statics are what initPopupWindow2 later parses for the reverse-geocode
                    // request.
                    Params.Current_Address = mCurrentAddress;
                    Params.Current_Lat = mCurrentLantitude + "";
                    Params.Current_Lng = mCurrentLongitude + "";

                    // Trims two more characters, so for a raw address "abcdef", Current_Address is
                    // "cdef" and str_province is "ef".
                    if (!mCurrentAddress.equals("暂无位置信息"))
                        str_province = mCurrentAddress.substring(2, mCurrentAddress.length());

                }
            }
        }

    }

    @Override
    protected void onStop() {
        // Stops location updates while the screen is not visible.
        super.onStop();
        // onStart 会重新定位
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.stop();
        // Detaches this activity from the default EventBus as it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores full window alpha whenever the city popup closes, whether from the close label or
     * after a city is picked.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);
        }
    }

    //根据经纬度获取当前城市
    public void getCurrentCity(final TextView tvNowCity, final double lat, final double lng, final boolean isLoading) {
        // Sends a GET to Baidu's geocoder with "lat,lng"; the city is read from
        // result.addressComponent.city in the AddressM response.
        mRequest = NoHttp.createStringRequest("http://api.map.baidu.com/geocoder?output=json&location=" + lat + "," + lng + "&key=YOUR_BAIDU_MAP_KEY", Const.GET);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, AddressM.class) {
            @Override
            public void doWork(Object data, String code) {
                AddressM model = (AddressM) data;
                currentCity = model.getResult().getAddressComponent().getCity();
                tvNowCity.setText(currentCity);
                // Prints the resolved city to standard output.
                System.out.println("================================>>>>currentCity:" + currentCity);
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }

        }, true, isLoading);
    }

    //获取省份信息
    public void getProvinceData(boolean isLoading) {
        // GETs action get_province; each response appends to proList without clearing it first.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "get_province");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, ProvinceModel.class) {
            @Override
            public void doWork(Object data, String code) {
                ProvinceModel model = (ProvinceModel) data;
                proList.addAll(model.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);

    }

    //获取城市信息
    public void getCityData(boolean isLoading, int pid) {
        // GETs action get_city for the given province id.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "get_city");
        mRequest.add("pid", pid);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, CityModel.class) {
            @Override
            public void doWork(Object data, String code) {
                CityModel model = (CityModel) data;
                if (cityList != null) {
                    cityList.clear();
                }

                cityList.addAll(model.getData());
                // Puts a new city adapter on the same RecyclerView, so the province list comes
                // back only when the popup is rebuilt.
                recCity.setLayoutManager(new WZMLinearLayoutManager(LinearLayoutManager.VERTICAL));
                SimpleAdapter<CityModel.DataBean> adapter = new SimpleAdapter<CityModel.DataBean>(baseContext, cityList, R.layout.item_city) {
                    @Override
                    protected void onBindViewHolder(ViewHolder holder, final CityModel.DataBean data) {
                        holder.setText(R.id.tv_city, data.getName());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stores both the name and the id the submit check needs, then
                                // dismisses the popup, which also restores the window alpha.
                                tvCitynameReg.setText(data.getName());
                                cityid = data.getId();
                                popupWindow.dismiss();
                            }
                        });
                    }
                };

                recCity.setAdapter(adapter);
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);
    }

    //注册
    public void getRegisterData(boolean isLoading) {
        // Reads the fields again, trimmed; the city name is not sent, only cityid.
        String phone = editPhoneReg.getText().toString().trim();
        String yzm = editChecknumReg.getText().toString().trim();
        String pwd = editPsReg.getText().toString().trim();

        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "user_register");
        mRequest.add("Phone", phone);
        mRequest.add("Pwd", pwd);
        mRequest.add("VilidCode", yzm);
        mRequest.add("CityId", cityid);
        // Longitude and latitude are sent as empty strings, not the saved location.
        mRequest.add("Longtitude", "");
        mRequest.add("Latitude", "");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, RegisterModel.class) {
            @Override
            public void doWork(Object data, String code) {
                RegisterModel model = (RegisterModel) data;
                // Only msgcode "1" counts as success. It shows the message, opens PersonIDCheckd
                // with the returned PeiSongId as userID, and finishes this screen so Back does not
                // return here.
                if (model.getMsgcode().equals("1")) {
                    CommonUtil.showToask(baseContext, model.getMsg());

                    Intent intent = new Intent(baseContext, PersonIDCheckd.class);
                    intent.putExtra("userID", model.getData().getPeiSongId());
                    startActivity(intent);

                    baseContext.finish();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);

                // On code "0" the server's msg is shown as an error toast.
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

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        String phone = editPhoneReg.getText().toString().trim();
        String yzm = editChecknumReg.getText().toString().trim();
        String pwd = editPsReg.getText().toString().trim();
        String city = tvCitynameReg.getText().toString().trim();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(yzm) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(city)) {
            btnSubmitReg.setClickable(false);
            btnSubmitReg.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
        } else {
            btnSubmitReg.setClickable(true);
            btnSubmitReg.setBackground(getResources().getDrawable(R.drawable.bg_btn_mainred));
        }
    }
}
