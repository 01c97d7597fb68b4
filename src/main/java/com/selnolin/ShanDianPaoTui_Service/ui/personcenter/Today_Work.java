/*
 * Shows either today's or the all-time totals of orders, distance and earnings, read from saved
 * preferences, and opens a detail screen when a total is tapped. The int extra "WORK_TYPE" chooses
 * the mode: 0 means today and any other value means all-time. Tapping orders opens MyFinishOders
 * with the mode passed as a string. Tapping distance or money opens RunMileages with "TYPE_WORk"
 * set to 1 or 2 for today and 3 or 4 for all-time.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.widget.NumberAnimTextView;

public class Today_Work extends BaseActivity {

    @BindView(R.id.tv_orders_tdwork)
    NumberAnimTextView tvOrdersTdwork;
    @BindView(R.id.lay_orders_tdwork)
    LinearLayout layOrdersTdwork;
    @BindView(R.id.tv_distance_tdwork)
    NumberAnimTextView tvDistanceTdwork;
    @BindView(R.id.lay_distance_tdwork)
    LinearLayout layDistanceTdwork;
    @BindView(R.id.tv_money_tdwork)
    NumberAnimTextView tvMoneyTdwork;
    @BindView(R.id.lay_money_tdwork)
    LinearLayout layMoneyTdwork;
    @BindView(R.id.activity_today_work)
    LinearLayout activityTodayWork;
    /**
     * Defaults to 0, the today mode, and stays 0 if there is no intent.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_work);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getExtras().getInt("WORK_TYPE");
        }
        initView();
        getdata();
    }

    private void getdata() {

    }

    private void initView() {
        if (type == 0) {
            init_title("今日成就");
            // Each counter gets a start string and the value stored under a preference key. The
            // order count starts from "0"; distance and money start from "0.00".
            tvOrdersTdwork.setNumberString("0", PreferencesUtils.getString(baseContext, "dayOrdernum"));
            tvDistanceTdwork.setNumberString("0.00", PreferencesUtils.getString(baseContext,"dayOrderJl"));
            tvMoneyTdwork.setNumberString("0.00", PreferencesUtils.getString(baseContext,"dayOrderSy"));
        } else {
            init_title("累计成就");
            // The all-time mode reads the "allorder", "allJuLi" and "allTiXian" keys in place of
            // the day keys.
            tvOrdersTdwork.setNumberString("0", PreferencesUtils.getString(baseContext,"allorder"));
            tvDistanceTdwork.setNumberString("0.00", PreferencesUtils.getString(baseContext,"allJuLi"));
            tvMoneyTdwork.setNumberString("0.00", PreferencesUtils.getString(baseContext,"allTiXian"));

        }
    }

    @OnClick({R.id.lay_orders_tdwork, R.id.lay_distance_tdwork, R.id.lay_money_tdwork})
    public void onClick(View v) {
        // This blank intent is replaced in the orders case. The other cases give it a target class
        // with setClass.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.lay_orders_tdwork:
                // Both branches start MyFinishOders with "typeForOrder" set to the string form of
                // type, for example "0" for today.
                if (type == 0) {
                    intent = new Intent(baseContext,MyFinishOders.class);
                    intent.putExtra("typeForOrder",""+type);
                    startActivity(intent);
                } else {
                    intent = new Intent(baseContext,MyFinishOders.class);
                    intent.putExtra("typeForOrder",""+type);
                    startActivity(intent);
                }
                break;
            case R.id.lay_distance_tdwork:
                // Maps the mode to a RunMileages type: distance is 1 for today and 3 for all-time.
                // RunMileages shows the date-range row only for 3.
                if (type == 0) {
                    intent.setClass(baseContext, RunMileages.class);
                    intent.putExtra("TYPE_WORk", 1);
                    startActivity(intent);
                } else {
                    intent.setClass(baseContext, RunMileages.class);
                    intent.putExtra("TYPE_WORk", 3);
                    startActivity(intent);
                }
                break;
            case R.id.lay_money_tdwork:
                // Money uses 2 for today and 4 for all-time, which makes RunMileages show
                // commission instead of distance.
                if (type == 0) {
                    intent.setClass(baseContext, RunMileages.class);
                    intent.putExtra("TYPE_WORk", 2);
                    startActivity(intent);

                } else {
                    intent.setClass(baseContext, RunMileages.class);
                    intent.putExtra("TYPE_WORk", 4);
                    startActivity(intent);
                }

                break;
        }

    }

    /**
     * Both network callbacks are empty, so the totals stay as they were read when the screen was
     * created.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
