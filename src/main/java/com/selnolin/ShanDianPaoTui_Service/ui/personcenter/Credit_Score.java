/*
 * Shows the courier's credit score with two tabs: a paged history of points gained and lost, and
 * an HTML page of penalty handling text. The details tab resets the list and page index to 1 and
 * fetches Get_XinYong. Pull-to-refresh does the same, while pull-to-load increments the index and
 * appends the next page to modelList, which backs the adapter. Every successful page also updates
 * the score view. The penalty tab hides the list, shows the WebView and fetches its HTML with
 * Get_AppText on each click, and initView ends by clicking the details tab so the first page loads
 * on open.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.mrw.wzmrecyclerview.LayoutManager.WZMLinearLayoutManager;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.mrw.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.mrw.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.ChengFaM;
import com.selnolin.ShanDianPaoTui_Service.beans.XinYongModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.selnolin.ShanDianPaoTui_Service.widget.NumberAnimTextView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Credit_Score extends BaseActivity {

    @BindView(R.id.tv_creditscore)
    NumberAnimTextView tvCreditscore;
    @BindView(R.id.tv_details_credit)
    TextView tvDetailsCredit;
    @BindView(R.id.tv_bg_details_credit)
    TextView tvBgDetailsCredit;
    @BindView(R.id.tv_punish_credit)
    TextView tvPunishCredit;
    @BindView(R.id.tv_bg_punish_credit)
    TextView tvBgPunishCredit;
    @BindView(R.id.lay_details_credit)
    LinearLayout layDetailsCredit;
    @BindView(R.id.lay_punish_credit)
    LinearLayout layPunishCredit;
    @BindView(R.id.web_chengjie)
    WebView webChengjie;
    @BindView(R.id.rec_xinyongDetail)
    PullToLoadRecyclerView recXinyongDetail;
    @BindView(R.id.lay_total_empty)
    LinearLayout layTotalEmpty;
    @BindView(R.id.ll_xinyongDetail)
    LinearLayout llXinyongDetail;
    /**
     * Adapter and activity share modelList; changes to it only show after notifyDataSetChanged.
     */
    private SimpleAdapter<XinYongModel.DataBean.JiFenListBean> adpater;
    /**
     * Page number sent to the server; it starts at 1 and is reset to 1 by the details tab and by
     * refresh. E.g. after opening and loading more twice it is 3.
     */
    private int index = 1;
    private ArrayList<XinYongModel.DataBean.JiFenListBean> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_score);
        ButterKnife.bind(this);
        setToolbarVisibility(false);

        initView();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    private void initView() {
        changeTitle("信用积分");
        // Marks the details tab as selected; the click at the end of initView repeats the same
        // styling.
        tvDetailsCredit.setTextColor(getResources().getColor(R.color.mainRed));
        tvBgDetailsCredit.setVisibility(View.VISIBLE);

        //信用积分列表
        recXinyongDetail.setLayoutManager(new WZMLinearLayoutManager(LinearLayoutManager.VERTICAL));
        adpater = new SimpleAdapter<XinYongModel.DataBean.JiFenListBean>(this, modelList, R.layout.item_details_credit) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, XinYongModel.DataBean.JiFenListBean data) {
                // Fills one row with time, reason and signed points: type 0 is a deduction and 1
                // an addition, e.g. type 1 with num 5 shows "+5"; any other type sets no score
                // text.
                holder.setText(R.id.tv_time_details_item, data.getTime());
                holder.setText(R.id.tv_content_details_item, data.getReason());
                //0：减分   1：加分
                if (data.getType() == 0) {
                    holder.setText(R.id.tv_score_details_item, "-" + data.getNum());
                } else if (data.getType() == 1) {
                    holder.setText(R.id.tv_score_details_item, "+" + data.getNum());
                }
            }
        };
        recXinyongDetail.setAdapter(adpater);

        recXinyongDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Clears the old rows and hides the empty view before fetching page 1 again; the
                // refresh indicator ends right after the request is queued, and rows arrive later
                // in doWork.
                if (modelList != null) {
                    modelList.clear();
                    adpater.notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);

                index = 1;
                getXinYongData(index, true);
                recXinyongDetail.completeRefresh();
            }
        });

        recXinyongDetail.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                // Moves to the next page, whose rows are appended after the existing ones; the
                // load indicator ends as soon as the request is queued.
                index++;
                getXinYongData(index, true);
                recXinyongDetail.completeLoad();
            }
        });
        // Goes through the bound click listener into onViewClicked, which selects the details tab
        // and loads page 1.
        layDetailsCredit.performClick();
    }

    /**
     * Resets both tabs to unselected colors and hides their underlines; each tab branch then
     * highlights itself.
     */
    private void initselect() {
        tvDetailsCredit.setTextColor(getResources().getColor(R.color.base_text));
        tvPunishCredit.setTextColor(getResources().getColor(R.color.base_text));
        tvBgDetailsCredit.setVisibility(View.INVISIBLE);
        tvBgPunishCredit.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.lay_details_credit, R.id.lay_punish_credit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_details_credit://信用积分获得失去明细
                initselect();
                tvDetailsCredit.setTextColor(getResources().getColor(R.color.mainRed));
                tvBgDetailsCredit.setVisibility(View.VISIBLE);
                llXinyongDetail.setVisibility(View.VISIBLE);
                webChengjie.setVisibility(View.GONE);

                // Same reset as refresh, so returning to this tab always starts again from page 1.
                if (modelList != null) {
                    modelList.clear();
                    adpater.notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);
                index = 1;
                getXinYongData(index, true);

                break;
            case R.id.lay_punish_credit://惩罚处理意见
                initselect();
                tvPunishCredit.setTextColor(getResources().getColor(R.color.mainRed));
                tvBgPunishCredit.setVisibility(View.VISIBLE);
                llXinyongDetail.setVisibility(View.GONE);
                webChengjie.setVisibility(View.VISIBLE);

                // The penalty text is fetched again on every visit to this tab.
                getData(true);

                break;
        }
    }

    /**
     * 获取信用积分明细
     */
    public void getXinYongData(int pindex, boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_XinYong");
        // pindex is the page to fetch; the courier is identified by the stored "userID"
        // preference.
        mRequest.add("index", pindex);
        mRequest.add("PeiSongId", PreferencesUtils.getString(this, "userID"));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<XinYongModel>
                (this, true, XinYongModel.class) {
            @Override
            public void doWork(XinYongModel data, String code) {
                if (code.equals("1")) {
                    // Each successful page replaces the score shown and appends its entries, so
                    // refresh and tab switches clear modelList first to avoid repeated rows.
                    tvCreditscore.setNumberString(data.getData().getXiYong());
                    modelList.addAll(data.getData().getJiFenList());
                    adpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // On code "0" the server msg is shown, and if no rows have loaded the empty layout
                // appears; a failing later page leaves existing rows in place.
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, obj.getString("msg"));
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
     * 获取惩罚结果处理意见
     */
    public void getData(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_AppText");
        mRequest.add("Flag", "4");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ChengFaM>
                (this, true, ChengFaM.class) {
            @Override
            public void doWork(ChengFaM model, String code) {
                // Checks the model's own msgcode rather than the code argument.
                if (model.getMsgcode().equals("1")) {
                    // A plain WebViewClient keeps link taps inside this WebView; the HTML is
                    // loaded with a null base URL, so relative links have no base to resolve
                    // against.
                    webChengjie.setWebViewClient(new WebViewClient());
                    webChengjie.loadDataWithBaseURL(null, model.getData().getText(),
                            "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // On code "0" the server msg is shown and the WebView keeps whatever it showed
                // before.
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
}
