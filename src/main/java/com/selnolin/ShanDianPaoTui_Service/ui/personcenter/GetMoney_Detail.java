/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and pull-to-load. index
 * holds the next page to request. getDetailList advances index only when a page comes back with
 * code "1", so a failed page is asked for again on the next pull. A refresh empties the list,
 * resets index to 1 and reloads. The adapter wraps modelList itself, so every change to the list
 * is followed by notifyDataSetChanged, and the empty layout is shown whenever nothing has been
 * loaded.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.mrw.wzmrecyclerview.LayoutManager.WZMLinearLayoutManager;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.mrw.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.mrw.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.TiXianDetailModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现明细
 */
public class GetMoney_Detail extends BaseActivity {

    /**
     * Shared with the adapter as its backing data; rows are appended here, never replaced.
     */
    private ArrayList<TiXianDetailModel.DataBean> modelList = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1.
     */
    private int index = 1;
    private SimpleAdapter<TiXianDetailModel.DataBean> adapter;
    private PullToLoadRecyclerView recDetail;
    private LinearLayout layTotalEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money_detail);
        changeTitle("提现明细");
        initView();
        // Loads the first page once the views and listeners exist.
        getDetailList(index, true);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        recDetail = (PullToLoadRecyclerView) findViewById(R.id.rec_tixian_detail);
        layTotalEmpty = (LinearLayout) findViewById(R.id.lay_total_empty);

        recDetail.setLayoutManager(new WZMLinearLayoutManager(LinearLayoutManager.VERTICAL));
        adapter = new SimpleAdapter<TiXianDetailModel.DataBean>(
                GetMoney_Detail.this,
                modelList,
                R.layout.item_tixian_detail) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, TiXianDetailModel.DataBean data) {
                // Each row shows the record's time and amount text as they come from the server.
                holder.setText(R.id.tv_det_time, data.getTime());
                holder.setText(R.id.tv_det_money, data.getMoney());
            }
        };
        recDetail.setAdapter(adapter);
        recDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                if (modelList != null) {
                    // Clearing before the reload stops page 1 from being appended after the old
                    // rows.
                    modelList.clear();
                    adapter.notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);
                // Resets paging so loading resumes from the first page.
                index = 1;
                getDetailList(index, true);
                // The refresh indicator is ended as soon as the request is queued, not when its
                // response arrives.
                recDetail.completeRefresh();
            }
        });

        recDetail.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                // index already points at the next page after each successful load
                getDetailList(index, true);
                recDetail.completeLoad();
            }
        });
    }

    public void getDetailList(final int pIndex, boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_TiXianDetail");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        // Page number the server returns records for.
        mRequest.add("index", pIndex);
        CallServer.getRequestInstance().add(GetMoney_Detail.this, 0, mRequest,
                new CustomHttpListener<TiXianDetailModel>(GetMoney_Detail.this, true, TiXianDetailModel.class) {
                    @Override
                    public void doWork(TiXianDetailModel model, String code) {
                        // Rows are added and index advanced only for code "1"; after loading pages
                        // 1 and 2, index is 3.
                        if (code.equals("1")) {
                            modelList.addAll(model.getData());
                            index++;
                            adapter.notifyDataSetChanged();
                            // The list can only be empty here if nothing was loaded before and
                            // this page had no rows.
                            if (modelList.size() == 0) {
                                layTotalEmpty.setVisibility(View.VISIBLE);
                            } else {
                                layTotalEmpty.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code) {
                        super.onFinally(obj, code);
                        // On a "0" code the server message is shown, but rows already loaded stay
                        // visible; the empty layout appears only when the list has none.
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
}
