/*
 * Shows a paged, filterable list of orders not yet grabbed, fetched from the server by order type,
 * and lets the courier grab one. Each refresh, filter pick, resume or visibility change clears
 * modelList and reloads page 1 through getNoQiangList; each load-more appends the next page. A
 * grab request is allowed only when CurrentOrder_Fragment's MYSTATUS and MYOFF permit it. A
 * successful grab removes the row and shows a result dialog whose confirm fetches the order
 * details. getStartStatus then opens a work screen chosen by the order's type code. The ordertype
 * and index fields are the filter and page state shared by all these paths.
 */
package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.mrw.wzmrecyclerview.SimpleAdapter.SimpleAdapter;
import com.mrw.wzmrecyclerview.SimpleAdapter.ViewHolder;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.beans.NoFinishOrderModel;
import com.selnolin.ShanDianPaoTui_Service.beans.OrderMessModel;
import com.selnolin.ShanDianPaoTui_Service.beans.StartQiangDanM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.share.Params;
import com.selnolin.ShanDianPaoTui_Service.ui.BPWorkActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.KuaiCheOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.MSQWorking;
import com.selnolin.ShanDianPaoTui_Service.ui.login.PersonIDCheckd;
import com.selnolin.ShanDianPaoTui_Service.utils.ClickListenerInterface;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List screen for orders still open to grab. The row views bound last are cached in fields so the
 * visibleStart and visibleEnd helpers can reach them.
 */
public class FreeOrder_Fragment extends Fragment {


    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.lay_divider)
    LinearLayout layDivider;
    @BindView(R.id.rec_weiqiang)
    PullToLoadRecyclerView recWeiqiang;

    /**
     * Filter popup built on each popu_Ordertype call. The option click handlers and the
     * outside-touch handlers dismiss it.
     */
    private PopupWindow popu_ordertype;
    /**
     * Order-type filter sent as the Type parameter. 6 is used for the "all" option, and 0 to 5
     * match the per-type labels set in onBindViewHolder.
     */
    private int ordertype = 6;


    /**
     * Filter popup options, reassigned on each popu_Ordertype call; initselect resets their
     * colours before the picked one is highlighted.
     */
    private TextView tvAllPopu, tvSendPopu, tvTakePopu, tvBuyPopu, tvPaiPopu, tvBangPopu, tvKuaiChePopu;
    /**
     * Backing list of the RecyclerView adapter. It is cleared before each page-1 load and appended
     * to by each page response, so it holds every page loaded since the last reset.
     */
    private ArrayList<NoFinishOrderModel.DataBean> modelList = new ArrayList<>();
    /**
     * One-based page number sent as the index parameter. It is reset to 1 on reload and raised by
     * one per load-more, e.g. after two load-mores it is 3.
     */
    private int index=1;
    /**
     * Last request built. Each of the three request methods overwrites it.
     */
    public Request<String> mRequest;
    /**
     * Views of the row most recently bound. They are reassigned at the start of each
     * onBindViewHolder so the helper methods act on that row.
     */
    private TextView tvgou,tvqidian,tvshou,tvxinxi,tvzhongdian,tvweizhi;
    private LinearLayout layGoodsname,layBeizhu,layBangTime,layBaoJia,laySpec,layIsSui;
    private TextView tvIsSui;
    private TextView tvIsBaoWen;
    private FragmentActivity baseContext;
    private View viewpaidui,viewDivider;
    private String qiTel;
    private String zhongTel;
    /**
     * Type code of the grabbed order from the details response. getStartStatus uses it to pick the
     * work screen.
     */
    private int myType;
    private Intent intent;
    private String username,pwd;
    @BindView(R.id.lay_total_empty)
    LinearLayout layTotalEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_order, container, false);
        // Binds the @BindView fields before initView, which uses recWeiqiang and layTotalEmpty.
        ButterKnife.bind(this, view);
        baseContext = getActivity();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        // Each resume drops the loaded rows and any filter choice and reloads page 1 of all types
        // (6).
        super.onResume();

        if(modelList!=null){
            modelList.clear();
            recWeiqiang.getAdapter().notifyDataSetChanged();
        }
        ordertype=6;
        index=1;
        getNoQiangList(ordertype,index,true);
    }

    /**
     * Sets up the list adapter, pull-to-refresh and load-more. The adapter wraps modelList itself,
     * so changes to that list appear after notifyDataSetChanged.
     */
    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recWeiqiang.setLayoutManager(layoutManager);
        recWeiqiang.setAdapter(new SimpleAdapter<NoFinishOrderModel.DataBean>(baseContext, modelList, R.layout.item_finish_order) {


            // Binds one order. It first caches the row's views in fields, sets the fields common
            // to all types, then shows or hides sections by the order's type code. visibleStart
            // and visibleEnd must run after the caching, since they act on those fields.
            @Override
            protected void onBindViewHolder(final ViewHolder holder, final NoFinishOrderModel.DataBean data) {

                tvqidian = (TextView) holder.getView(R.id.tv_qidian);
                tvgou = (TextView) holder.getView(R.id.tv_gou);
                tvxinxi = (TextView) holder.getView(R.id.tv_xinxi);
                tvzhongdian = (TextView) holder.getView(R.id.tv_zhongdian);
                tvshou = (TextView) holder.getView(R.id.tv_shou);
                tvweizhi = (TextView) holder.getView(R.id.tv_weizhi);
                viewpaidui = holder.getView(R.id.view_paidui);
                layGoodsname = (LinearLayout) holder.getView(R.id.lay_goodsname);
                layBeizhu = (LinearLayout) holder.getView(R.id.lay_beizhu);
                layBangTime = (LinearLayout) holder.getView(R.id.lay_bangTime);
                layBaoJia = (LinearLayout) holder.getView(R.id.lay_baojia);
                laySpec = (LinearLayout) holder.getView(R.id.lay_special);
                layIsSui = (LinearLayout) holder.getView(R.id.lay_isSui);
                tvIsSui = (TextView) holder.getView(R.id.tv_isSui);
                tvIsBaoWen= (TextView) holder.getView(R.id.tv_isBaoWen);
                viewDivider =  holder.getView(R.id.view_divider);

                holder.setText(R.id.tv_juli, data.getSongJuLi());
                holder.setText(R.id.tv_feiyong, data.getMoney());
                holder.setText(R.id.tv_jiajia, data.getAddMoney());

                holder.setText(R.id.tv_beizhu, data.getDesc());
                holder.setText(R.id.tv_goodsPrice, data.getWupinMoney()+"元");
                holder.setText(R.id.tv_baojia_money, data.getBaoJiaMoney()+"元");

                holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());

                // The grab button is shown on every row. Its listener captures this row's holder
                // and data.
                Button btnQiangDan = (Button) holder.getView(R.id.btn_qiangdan);
                btnQiangDan.setVisibility(View.VISIBLE);
                btnQiangDan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order, and the first match wins. Status "4" and "2" offer
                        // the verification dialog, and "0" and "1" only show a toast. Only when no
                        // status branch matches is MYOFF checked: "0" asks the courier to start
                        // work, and "1" sends the grab request.
                        if (CurrentOrder_Fragment.MYSTATUS.equals("4")) {
                            showBaseDialog("还未提交认证，是否申请？");
                        } else if (CurrentOrder_Fragment.MYSTATUS.equals("0")) {
                            CommonUtil.showWarnToask(getActivity(), "申请中，请耐心等待");
                        } else if (CurrentOrder_Fragment.MYSTATUS.equals("1")) {
                            CommonUtil.showWarnToask(getActivity(), "请等待工作人员与你联系,前往闪电培训课堂");
                        } else if (CurrentOrder_Fragment.MYSTATUS.equals("2")) {
                            showBaseDialog("认证未通过，是否再次申请？");
                        } else if (CurrentOrder_Fragment.MYOFF.equals("0")) {
                            CommonUtil.showWarnToask(baseContext, "请先开工，再抢单");
                        } else if (CurrentOrder_Fragment.MYOFF.equals("1")) {
                            // The holder position minus two is the index that StartQiangDan
                            // removes from modelList when the grab succeeds.
                            StartQiangDan(holder.getPosition()-2, data.getOrderId(), true);
                        }
                    }
                });

                // Types 0 to 5 each pick their own labels and sections. Every branch first calls
                // visibleStart and visibleEnd to hide all start and end labels, then shows the
                // pair that type uses. Any other type sets only the shared texts and the time.
                if (data.getType() == 0) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    holder.setText(R.id.tv_status, "闪电买");
                    visibleStart();
                    visibleEnd();
                    tvgou.setVisibility(View.VISIBLE);
                    tvshou.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.VISIBLE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    layBangTime.setVisibility(View.GONE);
                    holder.setText(R.id.tv_goodsname, data.getGoodsName());
                    laySpec.setVisibility(View.VISIBLE);
                    layIsSui.setVisibility(View.GONE);
                    viewDivider.setVisibility(View.GONE);
                    layBaoJia.setVisibility(View.VISIBLE);

                    // YiSui and BaoWen equal to "1" show as yes, and any other value shows as no;
                    // equals is called on the returned string.
                    if (data.getYiSui().equals("1")) {
                        tvIsSui.setText("是");
                    } else {
                        tvIsSui.setText("否");
                    }
                    if (data.getBaoWen().equals("1")) {
                        tvIsBaoWen.setText("是");
                    } else {
                        tvIsBaoWen.setText("否");
                    }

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
                    laySpec.setVisibility(View.VISIBLE);
                    layIsSui.setVisibility(View.VISIBLE);
                    viewDivider.setVisibility(View.VISIBLE);
                    layBaoJia.setVisibility(View.VISIBLE);

                    if (data.getYiSui().equals("1")) {
                        tvIsSui.setText("是");
                    } else {
                        tvIsSui.setText("否");
                    }
                    if (data.getBaoWen().equals("1")) {
                        tvIsBaoWen.setText("是");
                    } else {
                        tvIsBaoWen.setText("否");
                    }

                } else if (data.getType() == 2) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    visibleStart();
                    visibleEnd();
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_status, "闪电取");
                    layBangTime.setVisibility(View.GONE);
                    laySpec.setVisibility(View.VISIBLE);
                    layIsSui.setVisibility(View.VISIBLE);
                    viewDivider.setVisibility(View.VISIBLE);
                    layBaoJia.setVisibility(View.VISIBLE);


                    if (data.getYiSui().equals("1")) {
                        tvIsSui.setText("是");
                    } else {
                        tvIsSui.setText("否");
                    }
                    if (data.getBaoWen().equals("1")) {
                        tvIsBaoWen.setText("是");
                    } else {
                        tvIsBaoWen.setText("否");
                    }

                } else if (data.getType() == 3) {
                    holder.setText(R.id.tv_qidian_address, data.getQIAddress());
                    holder.setText(R.id.tv_zhongdian_address, data.getZhongAddress());
                    visibleStart();
                    visibleEnd();
                    tvqidian.setVisibility(View.VISIBLE);
                    tvzhongdian.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_status, "闪电摩的");
                    layBeizhu.setVisibility(View.GONE);
                    layGoodsname.setVisibility(View.GONE);
                    layBangTime.setVisibility(View.GONE);
                    laySpec.setVisibility(View.GONE);
                    layBaoJia.setVisibility(View.GONE);

                } else if (data.getType() == 4) {
                    // For types 4 and 5, the start slot shows BangXinxi and the end slot shows the
                    // start address. The xinxi/weizhi labels and the paidui divider are shown in
                    // place of the address labels.
                    holder.setText(R.id.tv_qidian_address, data.getBangXinxi());
                    holder.setText(R.id.tv_zhongdian_address, data.getQIAddress());
                    visibleStart();
                    visibleEnd();
                    tvxinxi.setVisibility(View.VISIBLE);
                    tvweizhi.setVisibility(View.VISIBLE);
                    viewpaidui.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_status, "闪电帮");
                    layBangTime.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bangTime, data.getYuYueTime());
                    laySpec.setVisibility(View.GONE);
                    layBaoJia.setVisibility(View.GONE);

                } else if (data.getType() == 5) {
                    holder.setText(R.id.tv_qidian_address, data.getBangXinxi());
                    holder.setText(R.id.tv_zhongdian_address, data.getQIAddress());
                    holder.setText(R.id.tv_status, "闪电排队");
                    layBangTime.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bangTime, data.getYuYueTime());
                    visibleStart();
                    visibleEnd();
                    tvxinxi.setVisibility(View.VISIBLE);
                    tvweizhi.setVisibility(View.VISIBLE);
                    viewpaidui.setVisibility(View.VISIBLE);
                    layGoodsname.setVisibility(View.GONE);
                    layBeizhu.setVisibility(View.VISIBLE);
                    laySpec.setVisibility(View.GONE);
                    layBaoJia.setVisibility(View.GONE);

                }

                // Order time is set after the type branch, for every row.
                holder.setText(R.id.tv_time, data.getDownOrderTime());
            }
        });
        // Pull-to-refresh clears the rows, hides the empty view and reloads page 1 with the
        // current filter. completeRefresh is called right after the request is queued, not in its
        // response callback.
        recWeiqiang.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                if (modelList != null) {
                    modelList.clear();
                    recWeiqiang.getAdapter().notifyDataSetChanged();
                }
                layTotalEmpty.setVisibility(View.GONE);

                index = 1;
                getNoQiangList(ordertype,index,true );
                recWeiqiang.completeRefresh();
            }
        });
        // Load-more asks for the next page only when the layout manager has child views. With an
        // empty list, index stays unchanged and no request is sent.
        recWeiqiang.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                int count = layoutManager.getChildCount();
                if (count > 0) {
                    index++;
                    getNoQiangList(ordertype,index,true);
                    recWeiqiang.completeLoad();
                }
            }
        });

    }

    /**
     * Hides every label of the start slot, including the paidui divider. It is called before a
     * type branch re-shows the labels it needs.
     */
    public void visibleStart() {
        tvqidian.setVisibility(View.GONE);
        tvgou.setVisibility(View.GONE);
        tvxinxi.setVisibility(View.GONE);
        viewpaidui.setVisibility(View.GONE);
    }

    /**
     * Hides every label of the end slot and the paidui divider, the counterpart of visibleStart.
     */
    public void visibleEnd() {
        tvzhongdian.setVisibility(View.GONE);
        tvshou.setVisibility(View.GONE);
        tvweizhi.setVisibility(View.GONE);
        viewpaidui.setVisibility(View.GONE);

    }

    //未抢单列表获取
    public void getNoQiangList(int type, int pindex, boolean isLoading) {
        // GET request to the public endpoint with action Get_NoLotOrder, the type filter, the page
        // index and Flag "0".
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_NoLotOrder");
        mRequest.add("Type", type);
        mRequest.add("index", pindex);
        mRequest.add("Flag", "0");
        // The response is parsed into NoFinishOrderModel. doWork handles code "1", and onFinally
        // shows the empty view for code "0".
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener(baseContext, true, NoFinishOrderModel.class) {
            @Override
            public void doWork(Object data, String code) {
                NoFinishOrderModel model = (NoFinishOrderModel) data;
                if (code.equals("1")) {
                    // Appends the page to what is already loaded, so a refresh path must clear
                    // modelList first or rows repeat.
                    modelList.addAll(model.getData());
                    recWeiqiang.getAdapter().notifyDataSetChanged();
                    // After a successful page, the empty view shows only if the whole list is
                    // still empty. For example, a load-more that returns no rows after page 1 had
                    // five keeps the list visible.
                    if (modelList == null || (modelList.size() == 0) || modelList.equals("[]")) {
                        //暂时没有订单数据
                        layTotalEmpty.setVisibility(View.VISIBLE);
                    }else {
                        layTotalEmpty.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);

                // On code "0" the empty view shows only when nothing was loaded before. A failed
                // later page leaves earlier rows on screen.
                if (code.equals("0")) {
                    if (modelList.size() == 0) {
                        //暂时没有订单数据
                        layTotalEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, true, isLoading);
    }


    /**
     * Called when this fragment becomes shown or hidden, e.g. in a pager. Showing reloads all
     * types from page 1, and hiding sets the root view to GONE. Before the view exists, only the
     * super call runs.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            if (menuVisible) {
                getView().setVisibility(View.VISIBLE);
                ordertype = 6;
                getData(ordertype);
            } else {
                getView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the full-screen filter popup and shows it below the given anchor. Each option
     * recolours itself, sets ordertype, dismisses the popup and reloads page 1 through getData.
     */
    public void popu_Ordertype(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_popu_ordertype, null);
        tvAllPopu = (TextView) contentView.findViewById(R.id.tv_all_popu);
        tvSendPopu = (TextView) contentView.findViewById(R.id.tv_send_popu);
        tvTakePopu = (TextView) contentView.findViewById(R.id.tv_take_popu);
        tvBuyPopu = (TextView) contentView.findViewById(R.id.tv_buy_popu);
        tvPaiPopu = (TextView) contentView.findViewById(R.id.tv_pai_popu);
        tvBangPopu = (TextView) contentView.findViewById(R.id.tv_bang_popu);
        tvKuaiChePopu = (TextView) contentView.findViewById(R.id.tv_kuaiche_popu);
        TextView tvOutsidePopu = (TextView) contentView.findViewById(R.id.tv_outside_popu);

        // "All" maps to 6. The other options map to 1, 2, 0, 5, 4 and 3, matching the type labels
        // used in binding.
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

        // Tapping the outside area dismisses the popup without changing the filter.
        tvOutsidePopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_ordertype != null) {
                    popu_ordertype.dismiss();
                }
            }
        });


        // Full-width, full-height and focusable, so the popup covers the list while open.
        popu_ordertype = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popu_ordertype.setTouchable(true);
        popu_ordertype.setFocusable(true);
        popu_ordertype.setBackgroundDrawable(new BitmapDrawable());
        popu_ordertype.setOutsideTouchable(true);
        popu_ordertype.setOutsideTouchable(true);
        // Touches reported as outside the popup dismiss it and are consumed. All other touches
        // return false and reach the popup's views.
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


        popu_ordertype.showAsDropDown(view);
    }

    /**
     * Resets every filter option to the base text colour, so only the option coloured afterwards
     * appears selected.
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
     * Reload entry used by the filter and by becoming visible. It clears rows, hides the empty
     * view and asks for page 1 with the given type. The parameter shadows the field, so the caller
     * must also set the field for later refreshes and load-mores to use the same filter.
     */
    public void getData(int ordertype) {

        if(modelList!=null){
            modelList.clear();
            recWeiqiang.getAdapter().notifyDataSetChanged();
        }

        layTotalEmpty.setVisibility(View.GONE);
        index=1;
        getNoQiangList(ordertype, index, true);
    }

    /**
     * The filter icon and filter text both open the popup, anchored below the divider layout.
     */
    @OnClick({R.id.iv_shaixuan, R.id.tv_shaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shaixuan:
            case R.id.tv_shaixuan:
                popu_Ordertype(layDivider);
                break;
        }
    }

    //配送员抢单
    public void StartQiangDan(final int poisition, final String orderID, final boolean isLoading) {
        // Grab request with action Get_QiangOrder, the courier id read from preferences under
        // "userID", and the order id.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_QiangOrder");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        mRequest.add("OrderId", orderID);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener(getActivity(), true, StartQiangDanM.class) {
            public boolean issuccess;

            @Override
            public void doWork(Object data, String code) {
                StartQiangDanM model = (StartQiangDanM) data;
                // Success is judged by the model's own msgcode. The row at the given position is
                // removed before the dialog state is set.
                if (model.getMsgcode().equals("1")) {
                    modelList.remove(poisition);
                    recWeiqiang.getAdapter().notifyDataSetChanged();

                    // These static MyDialog fields are set before ShowDialog01 constructs the
                    // dialog.
                    MyDialog.Sucess = true;
                    MyDialog.dialogType = 4;
                    issuccess = true;
                    MyDialog.QiangDanMsg = model.getMsg();
                    ShowDialog01(orderID, issuccess);
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);

                // On code "0" the server's msg is copied into MyDialog. If the JSON has no msg,
                // the trace is printed and the failure dialog still shows, with QiangDanMsg
                // unchanged.
                if (code.equals("0")) {
                    try {
                        MyDialog.QiangDanMsg = obj.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MyDialog.Sucess = false;
                    issuccess = false;
                    MyDialog.dialogType = 4;
                    ShowDialog01(orderID, issuccess);
                }
            }
        }, true, isLoading);
    }


    /**
     * Shows the grab result dialog. On confirm after success, it loads the order details and
     * resets Params.OrderContend; after failure it shows a toast. Cancel does nothing.
     */
    private void ShowDialog01(final String orderid, final boolean issuccess) {
        final MyDialog myDialog = new MyDialog(baseContext);
        myDialog.show();
        myDialog.setClicklistener(new ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (issuccess) {
                    getOrderMess(orderid, true);
                    // Runs right after the details request is queued, before its response arrives.
                    Params.OrderContend = 0;
                } else {
                    CommonUtil.showToask(getContext(), "继续抢单");
                }
                myDialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });

    }



    /**
     * Loads the grabbed order's details with action Get_OrderDetail. The two phone numbers and the
     * type code are stored in fields and passed on to getStartStatus to open the work screen.
     */
    public void getOrderMess(final String orderid, final boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_OrderDetail");
        mRequest.add("OrderId", orderid);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener(getActivity(), true, OrderMessModel.class) {
            @Override
            public void doWork(Object data, String code) {
                OrderMessModel model = (OrderMessModel) data;
                qiTel = model.getData().getQITel();
                zhongTel = model.getData().getZhongTel();
                myType = model.getData().getType();
                getStartStatus(orderid, qiTel, zhongTel, myType);
            }

            @Override
            public void onFinally(JSONObject obj, String code) {
                super.onFinally(obj, code);
            }
        }, true, isLoading);
    }

    /**
     * Opens a work screen by type code. Codes 0, 1 and 2 open MSQWorking with phones and type.
     * Code 3 opens KuaiCheOrder with only the order id. Codes 4 and 5 open BPWorkActivity with the
     * start phone as DownOrderTel. Any other code opens nothing.
     */
    public void getStartStatus(String orderid, String QiTel, String ZhongTel, int orderType) {
        switch (orderType) {
            case 0:
                Intent intent = new Intent(getActivity(), MSQWorking.class);
                intent.putExtra("orderID", orderid);
                intent.putExtra("QiTel", ZhongTel);
                intent.putExtra("ZhongTel", ZhongTel);
                // The type code is passed as a string, e.g. 2 becomes "2".
                intent.putExtra("orderType", orderType + "");
                startActivity(intent);
                break;
            case 1:
            case 2:
                Intent intent2 = new Intent(getActivity(), MSQWorking.class);
                intent2.putExtra("orderID", orderid);
                intent2.putExtra("QiTel", QiTel);
                intent2.putExtra("ZhongTel", ZhongTel);
                intent2.putExtra("orderType", orderType + "");
                startActivity(intent2);
                break;
            case 3:
                Intent intentKuaiCheI = new Intent(getActivity(), KuaiCheOrder.class);
                intentKuaiCheI.putExtra("orderID", orderid);
                startActivity(intentKuaiCheI);
                break;
            case 4:
            case 5:
                Intent intent3 = new Intent(getActivity(), BPWorkActivity.class);
                intent3.putExtra("orderID", orderid);
                intent3.putExtra("orderType", orderType + "");
                intent3.putExtra("DownOrderTel", QiTel);
                startActivity(intent3);
                break;
        }
    }


    /**
     * Two-button confirm dialog shown for unverified or rejected couriers. The first button only
     * closes it; the second closes it and opens the verification screen.
     */
    public void showBaseDialog(final String content) {
        BounceTopEnter topEnter = new BounceTopEnter();
        SlideBottomExit bottomExit = new SlideBottomExit();
        final NormalDialog dialog = new NormalDialog(baseContext);
        dialog.isTitleShow(false)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .contentTextSize(13f)
                .btnNum(2)
                .btnTextColor(Color.parseColor("#FF76C9F9"), Color.parseColor("#FF76C9F9"))
                .btnTextSize(15f, 15f)
                .showAnim(topEnter)
                .dismissAnim(bottomExit)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    // Passes the stored "userID" preference to the verification screen.
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        intent = new Intent(baseContext, PersonIDCheckd.class);
                        intent.putExtra("userID", PreferencesUtils.getString(baseContext, "userID"));
                        startActivity(intent);
                    }
                });
    }
}
