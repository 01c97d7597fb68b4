/*
 * Shows a courier's unfinished orders, fetched page by page from the server and filtered by an
 * order-type code. onResume, setMenuVisibility, pull-to-refresh and every filter entry in the
 * popup clear modelList and reset index to 1 before calling getDaiWanChengList. Pull-to-load
 * instead increments index and appends. Server results are appended to modelList, which backs a
 * SimpleAdapter whose bind step picks labels, visible rows and a target activity from each order's
 * type. The fields ordertype and index are shared by all these paths, so a load-more always
 * continues the filter last chosen.
 */
package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.mrw.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.mrw.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.beans.NoFinishOrderModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.ui.BPWorkActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.KuaiCheOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.MSQWorking;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

import org.json.JSONObject;

public class WaitOrder_Fragment extends Fragment {
    @BindView(R.id.lay_total_empty)
    LinearLayout layTotalEmpty;
    @BindView(R.id.rec_daiwancheng)
    PullToLoadRecyclerView recDaiwancheng;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;

    /**
     * Set from getActivity() in onCreateView and used as the Context for preferences, intents and
     * requests, so it is null until the view has been created.
     */
    private Activity baseContext;
    private String loginStatus;
    private boolean mNoMore = false;
    private boolean isLoadingMore;
    /**
     * Filter code sent to the server as Type. onResume, setMenuVisibility and the tv_all_popu
     * entry set 6; the other popup entries set 0 to 5, matching the type codes handled in
     * onBindViewHolder.
     */
    private int ordertype = 6;
    /**
     * Handed to the adapter once in initView, so the code only mutates this list in place and
     * calls notifyDataSetChanged, never replacing it.
     */
    private ArrayList<NoFinishOrderModel.DataBean> modelList = new ArrayList<>();
    private TextView tvBuyPopu;
    private TextView tvSendPopu;
    private TextView tvTakePopu;
    private TextView tvPaiPopu;
    private TextView tvBangPopu;
    private TextView tvKuaiChePopu;
    private TextView tvAllPopu;
    /**
     * Rebuilt on every popup_Ordertype call; the handlers null-check it before dismissing.
     */
    private PopupWindow popu_ordertype;
    /**
     * One-based page number sent as index; reset to 1 whenever the list is cleared and incremented
     * only by pull-to-load.
     */
    private int index = 1;
    /**
     * These row views are overwritten on every bind with the views of the row currently being
     * bound; visibleStart and visibleEnd act on whatever they last held.
     */
    private TextView tvqidian;
    private TextView tvgou;
    private TextView tvxinxi;
    private TextView tvzhongdian;
    private TextView tvshou;
    private TextView tvweizhi;
    private LinearLayout layBeizhu;
    private LinearLayout layGoodsname;
    private View viewpaidui;
    private LinearLayout layBangTime;
    /**
     * Replaced by each getDaiWanChengList call, so it holds only the most recent request.
     */
    public Request<String> mRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_order, container, false);
        // Binding must come before initView, which configures recDaiwancheng through the bound
        // field.
        ButterKnife.bind(this, view);
        baseContext = getActivity();

        loginStatus = PreferencesUtils.getString(baseContext, "status");
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // doWork appends, so without this clear, returning to the fragment from an order screen
        // would list every order twice. Resuming also drops any chosen filter back to 6 and page
        // 1.
        if (modelList != null) {
            modelList.clear();
            recDaiwancheng.getAdapter().notifyDataSetChanged();
        }
        ordertype = 6;
        index = 1;
        getDaiWanChengList(ordertype, index, true);
    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recDaiwancheng.setLayoutManager(layoutManager);
        // Each row is laid out from item_finish_order; because rows are recycled, every branch
        // below resets visibility and listeners it relies on instead of trusting the row's earlier
        // state.
        recDaiwancheng.setAdapter(new SimpleAdapter<NoFinishOrderModel.DataBean>(baseContext, modelList, R.layout.item_finish_order) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, final NoFinishOrderModel.DataBean data) {
                holder.setText(R.id.tv_juli, data.getSongJuLi());

                holder.setText(R.id.tv_feiyong, data.getMoney());
                holder.setText(R.id.tv_jiajia, data.getAddMoney());
                holder.setText(R.id.tv_beizhu, data.getDesc());
                // Capture this row's views into the shared fields before visibleStart and
                // visibleEnd run, since those helpers read the fields rather than the holder.
                tvqidian = (TextView) holder.getView(R.id.tv_qidian);
                tvgou = (TextView) holder.getView(R.id.tv_gou);
                tvxinxi = (TextView) holder.getView(R.id.tv_xinxi);
                tvzhongdian = (TextView) holder.getView(R.id.tv_zhongdian);
                tvshou = (TextView) holder.getView(R.id.tv_shou);
                tvweizhi = (TextView) holder.getView(R.id.tv_weizhi);
                viewpaidui = holder.getView(R.id.view_paidui);
                TextView time = (TextView) holder.getView(R.id.tv_time);
                // Only the type 1 branch gives the time view a listener, so it is cleared first;
                // otherwise a recycled row that once showed a type 1 order would keep opening that
                // order.
                time.setOnClickListener(null);
                time.setClickable(false);
                layBeizhu = (LinearLayout) holder.getView(R.id.lay_beizhu);
                layGoodsname = (LinearLayout) holder.getView(R.id.lay_goodsname);
                layBangTime = (LinearLayout) holder.getView(R.id.lay_bangTime);
                // Each branch handles one type code. A type outside 0 to 5 matches no branch, so
                // only the distance, fee, extra-fee and remark texts above are updated for that
                // row.
                if (data.getType() == 0) {
                    holder.setText(R.id.tv_time, data.getDownOrderTime());
                    time.setTextColor(getResources().getColor(R.color.sanText));
                    holder.setText(R.id.tv_status, "闪电买");
                    // Both helpers hide the start and end markers and the divider, after which
                    // each branch re-shows the ones it needs.
                    visibleStart();
                    visibleEnd();
                    tvgou.setVisibility(View.VISIBLE);
                    tvshou.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.VISIBLE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    layBangTime.setVisibility(View.GONE);
                    holder.setText(R.id.tv_goodsname, data.getGoodsName());
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    // Type 0 opens MSQWorking with the order id and the type sent as a string, for
                    // example type 0 becomes "0".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(baseContext, MSQWorking.class);
                            intent.putExtra("orderID", data.getOrderId());
                            intent.putExtra("QiTel", data.getZhongTel());
                            intent.putExtra("ZhongTel", data.getZhongTel());
                            intent.putExtra("orderType", data.getType() + "");
                            startActivity(intent);
                        }
                    });
                } else if (data.getType() == 1) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    holder.setText(R.id.tv_status, "闪电送");
                    visibleStart();
                    visibleEnd();
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    layBangTime.setVisibility(View.GONE);
                    // Here the time slot shows a fixed label in orange instead of the order time,
                    // and tapping it opens the same MSQWorking screen as tapping the row.
                    time.setText("立即送货");
                    time.setTextColor(getResources().getColor(R.color.mainOrange));
                    time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(baseContext, MSQWorking.class);
                            intent.putExtra("orderID", data.getOrderId());
                            intent.putExtra("QiTel", data.getQITel());
                            intent.putExtra("ZhongTel", data.getZhongTel());
                            intent.putExtra("orderType", data.getType() + "");
                            startActivity(intent);
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(baseContext, MSQWorking.class);
                            intent.putExtra("orderID", data.getOrderId());
                            intent.putExtra("QiTel", data.getQITel());
                            intent.putExtra("ZhongTel", data.getZhongTel());
                            intent.putExtra("orderType", data.getType() + "");
                            startActivity(intent);
                        }
                    });
                } else if (data.getType() == 2) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    holder.setText(R.id.tv_status, "闪电取");
                    holder.setText(R.id.tv_time, data.getDownOrderTime());
                    time.setTextColor(getResources().getColor(R.color.sanText));
                    visibleStart();
                    visibleEnd();
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    layBangTime.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(baseContext, MSQWorking.class);
                            intent.putExtra("orderID", data.getOrderId());
                            intent.putExtra("QiTel", data.getQITel());
                            intent.putExtra("ZhongTel", data.getZhongTel());
                            intent.putExtra("orderType", data.getType() + "");
                            startActivity(intent);
                        }
                    });
                } else if (data.getType() == 3) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    holder.setText(R.id.tv_status, "闪电摩的");
                    holder.setText(R.id.tv_time, data.getDownOrderTime());
                    time.setTextColor(getResources().getColor(R.color.sanText));
                    visibleStart();
                    visibleEnd();
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.GONE);
                    layBangTime.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type 3 opens KuaiCheOrder and passes only the order id, with no
                            // phone numbers or type.
                            Intent intent = new Intent(baseContext, KuaiCheOrder.class);
                            intent.putExtra("orderID", data.getOrderId());
                            startActivity(intent);
                        }
                    });
                } else if (data.getType() == 4) {
                    // For type 4 the start line shows getBangXinxi and the end line shows
                    // getQIAddress, with tvxinxi and tvweizhi as markers and the extra row
                    // carrying getYuYueTime.
                    holder.setText(R.id.tv_qidian_address, data.getBangXinxi());
                    holder.setText(R.id.tv_zhongdian_address, data.getQIAddress());
                    holder.setText(R.id.tv_status, "闪电帮");
                    holder.setText(R.id.tv_time, data.getDownOrderTime());
                    time.setTextColor(getResources().getColor(R.color.sanText));
                    visibleStart();
                    visibleEnd();
                    tvxinxi.setVisibility(View.VISIBLE);
                    tvweizhi.setVisibility(View.VISIBLE);
                    viewpaidui.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    layBangTime.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bangTime, data.getYuYueTime());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Types 4 and 5 open BPWorkActivity, passing getQITel under the
                            // DownOrderTel key.
                            Intent intent = new Intent(baseContext, BPWorkActivity.class);
                            intent.putExtra("orderID", data.getOrderId());
                            intent.putExtra("orderType", data.getType() + "");
                            intent.putExtra("DownOrderTel", data.getQITel());
                            startActivity(intent);
                        }
                    });
                } else if (data.getType() == 5) {
                    // Type 5 uses the same layout and target as type 4 and differs only in its
                    // status label.
                    holder.setText(R.id.tv_qidian_address, data.getBangXinxi());
                    holder.setText(R.id.tv_zhongdian_address, data.getQIAddress());
                    holder.setText(R.id.tv_status, "闪电排队");
                    holder.setText(R.id.tv_time, data.getDownOrderTime());
                    time.setTextColor(getResources().getColor(R.color.sanText));
                    visibleStart();
                    visibleEnd();
                    tvxinxi.setVisibility(View.VISIBLE);
                    tvweizhi.setVisibility(View.VISIBLE);
                    viewpaidui.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    layBangTime.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bangTime, data.getYuYueTime());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(baseContext, BPWorkActivity.class);
                            intent.putExtra("orderID", data.getOrderId());
                            intent.putExtra("orderType", data.getType() + "");
                            intent.putExtra("DownOrderTel", data.getQITel());
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        recDaiwancheng.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // A refresh keeps the current ordertype, so pulling down after choosing filter 2
                // reloads page 1 of type 2.
                if (modelList != null) {
                    modelList.clear();
                    recDaiwancheng.getAdapter().notifyDataSetChanged();
                }
                // The empty view is hidden before fetching; onFinally shows it again only if the
                // server answers code "0" and nothing has been added.
                layTotalEmpty.setVisibility(View.GONE);
                index = 1;
                getDaiWanChengList(ordertype, index, true);
                // completeRefresh runs right after the request is queued, so the indicator stops
                // before the response arrives and rows appear later from doWork.
                recDaiwancheng.completeRefresh();
            }
        });
        recDaiwancheng.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                // The count is the number of laid-out rows, so a pull on an empty list does not
                // advance index. Example: on page 1 of filter 2, a pull sets index to 2 and asks
                // for Type=2, index=2; the rows are appended after page 1.
                int conut = layoutManager.getChildCount();
                if (conut > 0) {
                    index++;
                    getDaiWanChengList(ordertype, index, true);
                    recDaiwancheng.completeLoad();
                }
            }
        });
    }

    /**
     * Hides the start-side markers and the divider of the row captured in the shared fields; it
     * must run after those fields are set for the current row.
     */
    public void visibleStart() {
        tvqidian.setVisibility(View.GONE);
        tvgou.setVisibility(View.GONE);
        tvxinxi.setVisibility(View.GONE);
        viewpaidui.setVisibility(View.GONE);
    }

    /**
     * Hides the end-side markers; viewpaidui is hidden here too, so calling either helper alone is
     * enough to hide it.
     */
    public void visibleEnd() {
        tvzhongdian.setVisibility(View.GONE);
        tvshou.setVisibility(View.GONE);
        tvweizhi.setVisibility(View.GONE);
        viewpaidui.setVisibility(View.GONE);
    }

    /**
     * Builds a GET request to HttpIp.Public with action Get_DaiWanChengOrder, the type filter, the
     * page number and the courier id read from the "userID" preference, then queues it through
     * CallServer. Callers decide whether to clear modelList first; this method always appends.
     */
    public void getDaiWanChengList(int type, int pindex, boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_DaiWanChengOrder");
        mRequest.add("Type", type);
        mRequest.add("index", pindex);
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        // The listener is built with NoFinishOrderModel.class, and doWork receives its result as
        // data, so the cast below relies on that class.
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener(baseContext, true, NoFinishOrderModel.class) {
            @Override
            public void doWork(Object data, String code) {
                NoFinishOrderModel model = (NoFinishOrderModel) data;
                // Only code "1" appends rows; any other code leaves the list as it was.
                if (code.equals("1")) {
                    modelList.addAll(model.getData());
                    recDaiwancheng.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
                // Code "0" with nothing listed shows the empty layout. On a later page with rows
                // already listed, code "0" leaves the list showing.
                if (code.equals("0") && modelList.size() == 0) {
                    layTotalEmpty.setVisibility(View.VISIBLE);
                }
            }
        }, true, isLoading);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView, so a call made before the view exists does nothing;
        // the first load then comes from onResume.
        if (this.getView() != null) {
            if (menuVisible) {
                this.getView().setVisibility(View.VISIBLE);
                ordertype = 6;
                getData(ordertype);

            } else {
                this.getView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both the filter label and its icon open the same popup, placed under layDivider.
     */
    @OnClick({R.id.tv_shaixuan, R.id.iv_shaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shaixuan:
            case R.id.iv_shaixuan:
                popu_Ordertype(layDivider);
                break;
        }
    }

    public void popu_Ordertype(View view) {
        // The popup and its entries are inflated anew on each open, and the entry fields are
        // reassigned, so initselect only ever touches the entries of the popup now showing.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_popu_ordertype, null);
        tvAllPopu = (TextView) contentView.findViewById(R.id.tv_all_popu);
        tvSendPopu = (TextView) contentView.findViewById(R.id.tv_send_popu);
        tvTakePopu = (TextView) contentView.findViewById(R.id.tv_take_popu);
        tvBuyPopu = (TextView) contentView.findViewById(R.id.tv_buy_popu);
        tvPaiPopu = (TextView) contentView.findViewById(R.id.tv_pai_popu);
        tvBangPopu = (TextView) contentView.findViewById(R.id.tv_bang_popu);
        tvKuaiChePopu = (TextView) contentView.findViewById(R.id.tv_kuaiche_popu);
        TextView tvOutsidePopu = (TextView) contentView.findViewById(R.id.tv_outside_popu);
        // Every type entry follows the same order: reset all entry colors, highlight itself, store
        // its code in ordertype, close the popup, then reload page 1 through getData.
        tvAllPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initselect();
                tvAllPopu.setTextColor(getResources().getColor(R.color.mainRed));
                ordertype = 6;
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
                getData(ordertype);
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
                getData(ordertype);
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
                getData(ordertype);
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
                getData(ordertype);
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
                getData(ordertype);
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
                getData(ordertype);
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
                getData(ordertype);
            }
        });
        // This entry only closes the popup and leaves ordertype, the list and the highlight as
        // they were.
        tvOutsidePopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
            }
        });
        // Full-screen and focusable, so the popup takes touches and the back key while open.
        popu_ordertype = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popu_ordertype.setTouchable(true);
        popu_ordertype.setFocusable(true);
        popu_ordertype.setBackgroundDrawable(new BitmapDrawable());
        popu_ordertype.setOutsideTouchable(true);
        popu_ordertype.setOutsideTouchable(true);
        // A touch reported as ACTION_OUTSIDE closes the popup and is consumed; every other event
        // is passed on normally.
        popu_ordertype.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popu_ordertype.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Anchored below the view passed in, which onClick gives as layDivider.
        popu_ordertype.showAsDropDown(view);
    }


    /**
     * Returns every type entry to base_text so only the entry tapped next appears selected. It
     * reads the entry fields, which are set only after popu_Ordertype has run.
     */
    private void initselect() {
        tvAllPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvSendPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvTakePopu.setTextColor(getResources().getColor(R.color.base_text));
        tvBuyPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvPaiPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvBangPopu.setTextColor(getResources().getColor(R.color.base_text));
        tvKuaiChePopu.setTextColor(getResources().getColor(R.color.base_text));
    }

    /**
     * The parameter hides the field of the same name, so it is the argument, not the field, that
     * is sent; callers set the field first and pass it. Example: choosing the tv_bang_popu entry
     * clears the list, sets index to 1 and requests Type=4, index=1.
     */
    public void getData(int ordertype) {
        if (modelList != null) {
            modelList.clear();
            recDaiwancheng.getAdapter().notifyDataSetChanged();
        }
        layTotalEmpty.setVisibility(View.GONE);
        index = 1;
        getDaiWanChengList(ordertype, index, true);
    }
}
