/*
 * Shows a paged list of the courier's orders, with each row showing either a distance or a
 * commission, chosen by the int extra "TYPE_WORk" (1 to 4). onCreate reads that value, initView
 * sets the title, the date-range row, the header's right button, the adapter and the pull
 * listeners, and then the first page is requested. getDataList sends a GET with action
 * Get_BenPaoLiCheng, the page index, the two dates shown on screen and the stored userID. Each
 * page that succeeds is appended to modelList, the list the adapter displays. Both refresh paths
 * clear that list and reset the page to 1, load-more moves to the next page, and the date pickers
 * accept only a start date before the end date.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lvfq.pickerview.TimePickerView;
import com.mrw.wzmrecyclerview.LayoutManager.WZMLinearLayoutManager;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.mrw.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.mrw.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.LCAndCjModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//action=Get_BenPaoLiCheng    奔跑里程

public class RunMileages extends BaseActivity {


    /**
     * The text of both date views is read on every request as StartTime and EndTime. initView sets
     * both to the current day.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.activity_run_mileages)
    LinearLayout activityRunMileages;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    /**
     * This date-range row is visible only for types 3 and 4 and is hidden for 1 and 2.
     */
    @BindView(R.id.lay_select_runmi)
    LinearLayout laySelectRunmi;
    /**
     * Holds the "TYPE_WORk" value. Types 1 and 3 show distance, 2 and 4 show commission, and 3 and
     * 4 also show the date row and a "刷新" label on the right button.
     */
    private int type;
    private PullToLoadRecyclerView recLCAndCj;
    private SimpleAdapter<LCAndCjModel.DataBean> adpater;
    private LinearLayout layTotalEmpty;
    private TextView selectTime;
    /**
     * The page number sent as "index". It starts at 1, both refresh paths reset it to 1, and
     * load-more increments it before requesting.
     */
    private int index = 1;
    /**
     * The adapter holds this same list. Pages are only ever appended to it, so refreshes must
     * clear it first or rows would repeat.
     */
    private ArrayList<LCAndCjModel.DataBean> modelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_mileages);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Reads the extra sent by Today_Work. Any value outside 1 to 4 leaves the switch below and
        // the row binding without effect.
        type = intent.getExtras().getInt("TYPE_WORk");
        initView();
        // Must run after initView: getDataList reads the date views, and its callback notifies the
        // adapter, which initView creates.
        getDataList(index, true);
    }

    private void initView() {

        tvStartTime.setText(LUtils.getCurrentDay());
        tvEndTime.setText(LUtils.getCurrentDay());
        layTotalEmpty = (LinearLayout) findViewById(R.id.lay_total_empty);

        recLCAndCj = (PullToLoadRecyclerView) findViewById(R.id.rec_LCAndCj);
        switch (type) {
            case 1:
                init_title("奔跑里程");
                laySelectRunmi.setVisibility(View.GONE);
                layDivider.setVisibility(View.GONE);
                // For types 1 and 2 the right button gets empty text, but it still receives the
                // click listener below.
                mTvBaseRight.setText("");

                break;
            case 2:
                init_title("获取收益");
                laySelectRunmi.setVisibility(View.GONE);
                layDivider.setVisibility(View.GONE);
                mTvBaseRight.setText("");
                break;
            case 3:
                init_title("奔跑里程");
                laySelectRunmi.setVisibility(View.VISIBLE);
                layDivider.setVisibility(View.VISIBLE);
                mTvBaseRight.setText("刷新");
                break;
            case 4:
                init_title("获取收益");
                laySelectRunmi.setVisibility(View.VISIBLE);
                layDivider.setVisibility(View.VISIBLE);
                mTvBaseRight.setText("刷新");
                break;

        }
        // Restarts the list from page 1. The empty view is hidden so that it reappears only if the
        // new first page returns code "0" with nothing loaded.
        mTvBaseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelList != null) {
                    modelList.clear();
                    // Notifying right after clear keeps the RecyclerView from showing rows whose
                    // data is gone.
                    adpater.notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);
                index = 1;
                getDataList(index, true);
            }
        });
        recLCAndCj.setLayoutManager(new WZMLinearLayoutManager(LinearLayoutManager.VERTICAL));
        // Binds each DataBean to item_details_order. Time and order number are set for every row,
        // and type decides which of the two value rows is visible.
        adpater = new SimpleAdapter<LCAndCjModel.DataBean>(RunMileages.this, modelList, R.layout.item_details_order) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, LCAndCjModel.DataBean data) {

                LinearLayout laydis = (LinearLayout) holder.getView(R.id.lay_distance_itemorders);
                LinearLayout laymoney = (LinearLayout) holder.getView(R.id.lay_money_itemorders);
                holder.setText(R.id.tv_time_itemorders, data.getQiangTime());
                holder.setText(R.id.tv_ordernum_itemorders, data.getOrderNum());
                // Example: with type 3 the distance text comes from getQuJuLi and the money row is
                // hidden. With type 2 or 4, getTiCheng is shown with "元" appended.
                if (type == 1 || type == 3) {
                    holder.setText(R.id.tv_distance_itemorders, data.getQuJuLi());
                    laymoney.setVisibility(View.GONE);
                    laydis.setVisibility(View.VISIBLE);
                } else if(type == 2 || type == 4) {
                    holder.setText(R.id.tv_money_itemorders, data.getTiCheng()+"元");
                    laydis.setVisibility(View.GONE);
                    laymoney.setVisibility(View.VISIBLE);
                }



            }
        };

        recLCAndCj.setAdapter(adpater);
        // Pull-to-refresh applies the same reset as the header button: it clears the list, hides
        // the empty view and reloads page 1.
        recLCAndCj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                if (modelList != null) {
                    modelList.clear();
                    adpater.notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);
                index = 1;
                getDataList(index, true);
                // completeRefresh is called as soon as the request is queued, so the refresh
                // indicator ends without waiting for the response.
                recLCAndCj.completeRefresh();
            }
        });

        recLCAndCj.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                // Example: after the first page, index goes from 1 to 2 and page 2 is requested.
                // Its rows are appended below the rows already shown.
                index++;
                getDataList(index, true);
                recLCAndCj.completeLoad();
            }
        });
    }

    /**
     * Builds and queues one page request; isLoading is passed through as the last argument of the
     * queue call. The Type parameter is always the constant 6, whatever the type field holds.
     */
    public void getDataList(int pindex, boolean isLoading) {
        String starttime = tvStartTime.getText().toString().trim();
        String endtime = tvEndTime.getText().toString().trim();
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_BenPaoLiCheng");
        mRequest.add("index", pindex);
        mRequest.add("Type", 6);
        mRequest.add("StartTime", starttime);
        mRequest.add("EndTime", endtime);
        // The courier id comes from preferences under "userID" and is read again on every call.
        mRequest.add("PeiSongId", PreferencesUtils.getString(RunMileages.this, "userID"));
        // CustomHttpListener parses the body into LCAndCjModel. doWork handles the data, and
        // onFinally runs after it with the raw JSON and the code.
        CallServer.getRequestInstance().add(RunMileages.this, 0, mRequest, new CustomHttpListener(RunMileages.this, true, LCAndCjModel.class) {

            @Override
            public void doWork(Object data, String code) {
                LCAndCjModel model = (LCAndCjModel) data;
                // Only code "1" adds data, and it goes to the end of the list, so pages pile up in
                // the order their responses arrive.
                if (code.equals("1")) {
                    modelList.addAll(model.getData());
                    adpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject object, String code) {
                super.onFinally(object, code);
                // Code "0" shows the server's "msg" as a toast. The empty view appears only when
                // nothing has been loaded yet, so a failing later page keeps the earlier rows
                // visible.
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, object.getString("msg"));
                        if (modelList.size() == 0) {
                            layTotalEmpty.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isLoading);

    }

    /**
     * Each branch reads the other date field when the picker opens, and the check compares the
     * chosen date against that saved value. Choosing a date only changes the text; the list is
     * reloaded with the new range only through a refresh.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View v) {
        final String end;
        final String start;
        switch (v.getId()) {
            case R.id.tv_start_time://起始时间


                end = tvEndTime.getText().toString().trim();
                LUtils.alertTimerPicker(baseContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new LUtils.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        // Only a compare_date result of -1 sets the start date. Results of 1 and 0
                        // show a warning and leave the field unchanged, and any other result does
                        // nothing.
                        if (compare_date(date, end) == -1) {
                            tvStartTime.setText(date);
                        } else if (compare_date(date, end) == 1) {

                            CommonUtil.showWarnToask(baseContext, "起始日期选择须在结束日期之前~");
                        } else if (compare_date(date, end) == 0) {

                            CommonUtil.showWarnToask(baseContext, "起始日期选择须比结束日期至少少一天~");
                        }
                    }
                });
                break;
            case R.id.tv_end_time:
                start = tvStartTime.getText().toString().trim();
                LUtils.alertTimerPicker(baseContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new LUtils.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        // The mirror case: the end date is set only when compare_date(start, date)
                        // returns -1, so the start must come before the chosen end.
                        if (compare_date(start, date) == -1) {
                            tvEndTime.setText(date);
                        } else if (compare_date(start, date) == 1) {
                            CommonUtil.showWarnToask(baseContext, "结束日期选择须在起始日期之后~");
                        } else if (compare_date(start, date) == 0) {

                            CommonUtil.showWarnToask(baseContext, "结束日期选择须比起始日期至少多一天~");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Both network callbacks are empty, so changes in connectivity do not affect the list or the
     * requests.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
