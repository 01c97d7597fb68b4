/*
 * Shows a paged list of the courier's finished orders, fetched from the server and filtered by
 * order type through a popup menu. initView sets up the recycler adapter and the pull-to-refresh
 * and load-more listeners. Every fetch goes through getFinishList, which appends each successful
 * page to modelList and stores its page number in index. Refreshing and picking a filter both run
 * the same reset (clear modelList, hide the empty view, set index to 1) and then request page 1
 * again with the current ordertype. The row binder puts each row's label views into activity
 * fields, and visibleStart and visibleEnd act on those fields, so those helpers only work during a
 * bind.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.selnolin.ShanDianPaoTui_Service.beans.FinishOrderModel;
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

public class MyFinishOders extends BaseActivity {

    @BindView(R.id.tv_type_orders)
    TextView tvTypeOrders;
    @BindView(R.id.lay_rechose_orders)
    LinearLayout layRechoseOrders;
    @BindView(R.id.activity_my_finish_oders)
    LinearLayout activityMyFinishOders;
    @BindView(R.id.lay_top_orders)
    LinearLayout layTopOrders;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    private TextView tvAllPopu;
    private TextView tvSendPopu;
    private TextView tvTakePopu;
    private TextView tvBuyPopu;
    private TextView tvPaiPopu;
    private TextView tvBangPopu;
    private TextView tvKuaiChePopu;
    private PopupWindow popu_ordertype;
    private PullToLoadRecyclerView recOrder;
    private SimpleAdapter<FinishOrderModel.DataBean> adapter;
    /**
     * Page number of the last page that loaded successfully; load-more asks for index + 1, and
     * only a success response moves it forward.
     */
    private int index = 1;
    /**
     * Sent as the Type parameter; 0 to 5 match the row types the adapter draws, and 6 is what
     * onCreate and the first popup option send.
     */
    private int ordertype = 6;
    /**
     * Backing list of the adapter; refresh and filter changes clear it, and each successful page
     * is added to it.
     */
    private ArrayList<FinishOrderModel.DataBean> modelList = new ArrayList<>();
    private LinearLayout layTotalEmpty;
    /**
     * Read once from the launching intent; "0" or "1" picks which server action getFinishList
     * calls.
     */
    private String typeForOrder;
    //跑腿订单
    private TextView tvqidian;
    private TextView tvgou;
    private TextView tvxinxi;
    private TextView tvzhongdian;
    private TextView tvshou;
    private TextView tvweizhi;
    private View viewpaidui;
    private LinearLayout layGoodsname;
    private LinearLayout layBangTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_finish_oders);
        ButterKnife.bind(this);
        initView();
        // Starts from page 1 with type 6 before the first fetch.
        index = 1;
        ordertype = 6;
        getFinishList(ordertype, index, true);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        init_title("完成订单", "筛选");
        // The title bar's right button opens the filter popup under layDivider.
        mTvBaseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popu_Ordertype(layDivider);
            }
        });
        typeForOrder = getIntent().getStringExtra("typeForOrder");
        recOrder = (PullToLoadRecyclerView) findViewById(R.id.rec_order);
        layTotalEmpty = (LinearLayout) findViewById(R.id.lay_total_empty);
        recOrder.setLayoutManager(new WZMLinearLayoutManager(LinearLayoutManager.VERTICAL));
        recOrder.setPullRatio(0.25f);
        adapter = new SimpleAdapter<FinishOrderModel.DataBean>(MyFinishOders.this, modelList, R.layout.item_finish_order) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, FinishOrderModel.DataBean data) {
                // The row's views are stored in the activity fields first, because visibleStart
                // and visibleEnd act on these fields and not on the holder.
                tvqidian = (TextView) holder.getView(R.id.tv_qidian);
                tvgou = (TextView) holder.getView(R.id.tv_gou);
                tvxinxi = (TextView) holder.getView(R.id.tv_xinxi);
                tvzhongdian = (TextView) holder.getView(R.id.tv_zhongdian);
                tvshou = (TextView) holder.getView(R.id.tv_shou);
                tvweizhi = (TextView) holder.getView(R.id.tv_weizhi);
                viewpaidui = holder.getView(R.id.view_paidui);
                layGoodsname = (LinearLayout) holder.getView(R.id.lay_goodsname);
                layBangTime = (LinearLayout) holder.getView(R.id.lay_bangTime);
                // Each branch fills the two address lines and the status label, hides all start
                // and end labels through visibleStart and visibleEnd, then shows only the labels
                // its type uses; rows are recycled, so hiding first keeps labels left over from an
                // earlier row out of this one.
                if (data.getType() == 0) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    holder.setText(R.id.tv_status, "闪电买");
                    visibleStart();
                    visibleEnd();
                    // Type 0 shows the gou and shou labels plus the goods name row.
                    tvgou.setVisibility(View.VISIBLE);
                    tvshou.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.VISIBLE);
                    layBangTime.setVisibility(View.GONE);
                    holder.setText(R.id.tv_goodsname, data.getGoodsName());
                } else if (data.getType() == 1) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    holder.setText(R.id.tv_status, "闪电送");
                    visibleStart();
                    visibleEnd();
                    // Types 1, 2 and 3 use the same layout: qidian and zhongdian labels, no goods
                    // name, no time row.
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBangTime.setVisibility(View.GONE);
                } else if (data.getType() == 2) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    visibleStart();
                    visibleEnd();
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBangTime.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status, "闪电取");
                } else if (data.getType() == 3) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    holder.setText(R.id.tv_status, "闪电摩的");
                    visibleStart();
                    visibleEnd();
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBangTime.setVisibility(View.GONE);
                } else if (data.getType() == 4) {
                    // Types 4 and 5 put BangXinxi in the start address slot and QIAddress in the
                    // end slot, and show the appointment time row with the paidui divider.
                    holder.setText(R.id.tv_qidian_address, data.getBangXinxi());
                    holder.setText(R.id.tv_zhongdian_address, data.getQIAddress());
                    holder.setText(R.id.tv_status, "闪电帮");
                    visibleStart();
                    visibleEnd();
                    tvxinxi.setVisibility(View.VISIBLE);
                    tvweizhi.setVisibility(View.VISIBLE);
                    viewpaidui.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBangTime.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bangTime, data.getYuYueTime());
                } else if (data.getType() == 5) {
                    holder.setText(R.id.tv_qidian_address, data.getBangXinxi());
                    holder.setText(R.id.tv_zhongdian_address, data.getQIAddress());
                    holder.setText(R.id.tv_status, "闪电排队");
                    visibleStart();
                    visibleEnd();
                    tvxinxi.setVisibility(View.VISIBLE);
                    tvweizhi.setVisibility(View.VISIBLE);
                    viewpaidui.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBangTime.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bangTime, data.getYuYueTime());
                }
                // These four values are set on every row whatever its type.
                holder.setText(R.id.tv_time, data.getQiangTime());
                holder.setText(R.id.tv_juli, data.getSongJuLi());
                holder.setText(R.id.tv_feiyong, data.getMoney());
                holder.setText(R.id.tv_jiajia, data.getAddMoney());
            }
        };
        recOrder.setAdapter(adapter);
        recOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Clears the rows before page 1 is requested again, so the reload replaces the
                // list rather than adding to it.
                if (modelList != null) {
                    modelList.clear();
                    adapter.notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);
                index = 1;
                getFinishList(ordertype, index, true);
                // completeRefresh runs right after the request is queued, so the pull indicator
                // stops before the response arrives.
                recOrder.completeRefresh();
            }
        });
        recOrder.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                // Requests the page after the last one that succeeded; for example, after pages 1
                // and 2 have loaded, index is 2 and this asks for 3. index only moves in doWork on
                // success, so a failed load asks for the same page next time.
                getFinishList(ordertype, index + 1, true);
                recOrder.completeLoad();
            }
        });
    }

    //设置显示隐藏-起点
    public void visibleStart() {
        // Hides every start-side label; the caller then shows the one its type needs. viewpaidui
        // is hidden here and again in visibleEnd.
        tvqidian.setVisibility(View.GONE);
        tvgou.setVisibility(View.GONE);
        tvxinxi.setVisibility(View.GONE);
        viewpaidui.setVisibility(View.GONE);
    }

    //设置显示隐藏-中点
    public void visibleEnd() {
        // Hides every end-side label, and must run after the row fields are set in
        // onBindViewHolder.
        tvzhongdian.setVisibility(View.GONE);
        tvshou.setVisibility(View.GONE);
        tvweizhi.setVisibility(View.GONE);
        viewpaidui.setVisibility(View.GONE);
    }


    //获取订单列表
    public void getFinishList(int type, final int pindex, boolean isLoading) {
        // Each call builds a new request into mRequest, a field from BaseActivity.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        // The launching intent has to carry typeForOrder, since it is read here; any value other
        // than "0" or "1" sends no action parameter.
        if (typeForOrder.equals("0")) {
            mRequest.add("action", "Get_FishOrderByNow_List");
        } else if (typeForOrder.equals("1")) {
            mRequest.add("action", "Get_FishOrder");
        }
        mRequest.add("Type", type);
        mRequest.add("index", pindex);
        // PeiSongId comes from the stored userID preference.
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, FinishOrderModel.class) {
            @Override
            public void doWork(Object data, String flag) {
                FinishOrderModel bean = (FinishOrderModel) data;
                // Flag "1" is success: the page is added after the existing rows, not in their
                // place, and only then does index take pindex.
                if (flag.equals("1")) {
                    modelList.addAll(bean.getData());
                    index = pindex;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String flag) {
                super.onFinally(jsonObject, flag);
                // Flag "0" shows the server's msg as an error toast; the empty view appears only
                // if nothing has loaded yet, so a failed load-more keeps the rows already on
                // screen.
                if (flag.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, jsonObject.getString("msg"));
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

    @OnClick(R.id.lay_rechose_orders)
    public void onClick() {
        // Opens the filter popup under layTopOrders; the title button opens it under layDivider
        // instead.
        popu_Ordertype(layTopOrders);
    }

    //选择订单
    public void popu_Ordertype(View view) {
        //弹出一个自己编写的View
        View contentView = LayoutInflater.from(this).inflate(R.layout.lay_popu_ordertype, null);
        // Each call inflates a fresh popup and rebinds these fields, so a highlight from an
        // earlier pick doesn't carry over; the option tapped turns mainRed after initselect resets
        // the rest.
        tvAllPopu = (TextView) contentView.findViewById(R.id.tv_all_popu);
        tvSendPopu = (TextView) contentView.findViewById(R.id.tv_send_popu);
        tvTakePopu = (TextView) contentView.findViewById(R.id.tv_take_popu);
        tvBuyPopu = (TextView) contentView.findViewById(R.id.tv_buy_popu);
        tvPaiPopu = (TextView) contentView.findViewById(R.id.tv_pai_popu);
        tvBangPopu = (TextView) contentView.findViewById(R.id.tv_bang_popu);
        tvKuaiChePopu = (TextView) contentView.findViewById(R.id.tv_kuaiche_popu);
        TextView tvOutsidePopu = (TextView) contentView.findViewById(R.id.tv_outside_popu);
        // Each option sets one ordertype (tvAllPopu 6, tvSendPopu 1, tvTakePopu 2, tvBuyPopu 0,
        // tvPaiPopu 5, tvBangPopu 4, tvKuaiChePopu 3), closes the popup and reloads from page 1
        // through getData.
        tvAllPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvAllPopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 6;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData();
            }
        });
        tvSendPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvSendPopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 1;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData();
            }
        });
        tvTakePopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvTakePopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 2;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData();
            }
        });
        tvBuyPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvBuyPopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 0;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData();
            }
        });
        tvPaiPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvPaiPopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 5;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData();
            }
        });
        tvBangPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvBangPopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 4;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData();
            }
        });
        tvKuaiChePopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvKuaiChePopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 3;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData();
            }
        });
        // This area of the popup's own layout only closes it; the current ordertype stays as it
        // was.
        tvOutsidePopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
            }
        });
        // Full screen and focusable, so the popup gets touches over the whole window.
        popu_ordertype = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popu_ordertype.setTouchable(true);
        popu_ordertype.setFocusable(true);
        // PopupWindow needs a background drawable for outside touches and the back key to close it
        // on older platform versions.
        popu_ordertype.setBackgroundDrawable(new BitmapDrawable());
        popu_ordertype.setOutsideTouchable(true);
        //设置点击外部可消失
        popu_ordertype.setOutsideTouchable(true);
        //点击弹窗外部时关闭
        popu_ordertype.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on a touch outside the window and consumes it; other touches go on to
                // the popup's views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popu_ordertype.dismiss();
                    return true;
                }
                return false;
            }
        });
        popu_ordertype.showAsDropDown(view);
    }

    //加载数据
    public void getData() {
        // Same reset as pull-to-refresh: the rows are cleared, the empty view is hidden and page 1
        // is requested with the newly chosen ordertype.
        if (modelList != null) {
            modelList.clear();
            adapter.notifyDataSetChanged();
        }
        layTotalEmpty.setVisibility(View.GONE);
        index = 1;
        getFinishList(ordertype, index, true);
    }

    //初始化
    private void initselect() {
        // Sets every option back to base_text, so only the one tapped afterwards stays
        // highlighted.
        tvAllPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvSendPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvTakePopu.setTextColor(getResources().getColor(R.color.base_text));
        tvBuyPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvPaiPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvBangPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvKuaiChePopu.setTextColor(getResources().getColor(R.color.base_text));
    }

}
