/*
 * Lists message notices in a pull-to-refresh, pull-to-load recycler and opens NewsDetail for a
 * tapped item. Pages come from the Get_Informatica action, with index as the 1-based page number
 * and Flag 0. Each response with code "1" is appended to modelList and the adapter is notified.
 * Refresh clears the list and restarts from page 1, while load-more increments index. On code "0"
 * the server's msg is shown, and the empty-state layout appears if no rows are loaded.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.mrw.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.mrw.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.NewsModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessage extends BaseActivity {

    @BindView(R.id.rec_news)
    PullToLoadRecyclerView recNews;
    @BindView(R.id.lay_total_empty)
    LinearLayout layTotalEmpty;

    /**
     * The adapter reads this same instance, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<NewsModel.DataBean> modelList = new ArrayList<>(); // 数据集合
    private SimpleAdapter<NewsModel.DataBean> adpater;
    private LinearLayoutManager layoutManager;
    /**
     * Page number of the latest request. It starts at 1, is reset to 1 on refresh and goes up by
     * one on each load-more.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initView();
        getNewsList(index, true);
    }

    private void initView() {
        init_title("消息通知");

        layoutManager  = new LinearLayoutManager(this);
        recNews.setLayoutManager(layoutManager);
        // SimpleAdapter binds each DataBean to item_msg, setting the title, the time and the value
        // of getContentSub.
        adpater = new SimpleAdapter<NewsModel.DataBean>(this, modelList, R.layout.item_msg) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, final NewsModel.DataBean data) {
                holder.setText(R.id.tv_title_itemmsg, data.getTitle());
                holder.setText(R.id.tv_date_itemmsg, data.getTime());
                holder.setText(R.id.tv_content_itemmsg, data.getContentSub());

                // The listener is set on every bind, so a recycled row opens the item now bound to
                // it. The id is sent as the String extra newsID, which NewsDetail reads back.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyMessage.this.baseContext, NewsDetail.class);
                        intent.putExtra("newsID", "" + data.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recNews.setAdapter(adpater);

        recNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Clearing before the request keeps page 1 from being appended after old rows. The
                // empty layout stays hidden until a code "0" response with no rows shows it again.
                if (modelList != null) {
                    modelList.clear();
                    adpater.notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);
                index = 1;
                getNewsList(index, true);
                // completeRefresh is called right after the request is queued, without waiting for
                // its response.
                recNews.completeRefresh();
            }
        });

        recNews.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                // Load-more advances the page only when the layout manager has child views. For
                // example, after page 2 the next request asks for index 3.
                if (layoutManager.getChildCount() > 0) {
                    index ++;
                    getNewsList(index, true);
                    recNews.completeLoad();
                }
            }
        });
    }

    /**
     * pindex is sent as the index parameter, and isLoading is forwarded as the last argument of
     * CallServer.add.
     */
    public void getNewsList(int pindex, boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_Informatica");
        mRequest.add("index", pindex);
        mRequest.add("Flag", 0);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener
                (this, true, NewsModel.class) {
            @Override
            public void doWork(Object data, String code) {
                NewsModel model = (NewsModel) data;
                // Rows are appended only when code is "1"; any other code leaves the list
                // unchanged.
                if (code.equals("1")) {
                    modelList.addAll(model.getData());
                    adpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(MyMessage.this.baseContext, obj.getString("msg"));
                        // The empty-state layout appears only if the list holds no rows, so a
                        // failed later page keeps the rows already loaded on screen.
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
     * Overrides of the inherited network callbacks; neither takes any action.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
