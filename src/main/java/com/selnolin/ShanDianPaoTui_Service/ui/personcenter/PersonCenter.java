/*
 * Personal-center screen that sends taps on to other activities. initView sets the title and shows
 * the header's right text view as a button that opens Setting. The ButterKnife-bound onClick opens
 * Today_Work with WORK_TYPE 0 or 1, depending on the row, and opens Credit_Score for the credit
 * row. The star images, header image and text fields are bound but are not filled in anywhere in
 * this class.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.set.Setting;
import com.selnolin.ShanDianPaoTui_Service.widget.BounceScrollView;

public class PersonCenter extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.img_header_percenter)
    RoundedImageView imgHeaderPercenter;
    @BindView(R.id.img_star01_percenter)
    ImageView imgStar01Percenter;
    @BindView(R.id.img_star02_percenter)
    ImageView imgStar02Percenter;
    @BindView(R.id.img_star03_percenter)
    ImageView imgStar03Percenter;
    @BindView(R.id.img_star04_percenter)
    ImageView imgStar04Percenter;
    @BindView(R.id.img_star05_percenter)
    ImageView imgStar05Percenter;
    @BindView(R.id.tv_isrunman_percenter)
    TextView tvIsrunmanPercenter;
    @BindView(R.id.lay_level_percenter)
    LinearLayout layLevelPercenter;
    @BindView(R.id.tv_worknum_percenter)
    TextView tvWorknumPercenter;
    @BindView(R.id.lay_todaywork_percenter)
    LinearLayout layTodayworkPercenter;
    @BindView(R.id.lay_allwork_percenter)
    LinearLayout layAllworkPercenter;
    @BindView(R.id.tv_credit_percenter)
    TextView tvCreditPercenter;
    @BindView(R.id.lay_credit_percenter)
    LinearLayout layCreditPercenter;
    @BindView(R.id.activity_person_center)
    BounceScrollView activityPersonCenter;

    /**
     * Not bound by ButterKnife but looked up in initView by id tv_base_right. setVisibility would
     * throw NullPointerException if that id were not in the inflated layout.
     */
    private TextView img_set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        init_title("个人中心");

        // Looked up after setContentView so that the view exists. The startActivity(Class)
        // overload used in the listener is inherited, not part of Activity.
        img_set = (TextView) findViewById(R.id.tv_base_right);
        img_set.setVisibility(View.VISIBLE);
        img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Setting.class);
            }
        });
    }

    /**
     * tv_isrunman_percenter is registered as a click target but has no case in the switch, so
     * tapping it starts nothing.
     */
    @Override
    @OnClick({R.id.tv_isrunman_percenter, R.id.lay_todaywork_percenter, R.id.lay_allwork_percenter, R.id.lay_credit_percenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_todaywork_percenter:
                // Both work rows open Today_Work and differ only in the int extra WORK_TYPE: 0 for
                // the today row and 1 for the all-work row.
                startActivity(new Intent(baseContext, Today_Work.class)
                        .putExtra("WORK_TYPE", 0));

                break;
            case R.id.lay_allwork_percenter:
                startActivity(new Intent(baseContext, Today_Work.class)
                        .putExtra("WORK_TYPE", 1));
                break;
            case R.id.lay_credit_percenter:
                startActivity(new Intent(baseContext, Credit_Score.class));
                break;
        }
    }

    /**
     * Overrides of the inherited network callbacks; both are left empty.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
