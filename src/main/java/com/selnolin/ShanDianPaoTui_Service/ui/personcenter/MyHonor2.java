/*
 * Shows an honor ranking screen. On creation it sends the Get_RongYuBang action for the user ID
 * stored in preferences. The success callback fills the header (avatar, stored mobile number, rank
 * and order total) and the ranking list. Each successful response refills modelist and installs a
 * new MyHonorAdapter over it, which marks the first three rows with medal images and later rows
 * with a number. When the listener reports code "0", the server's msg is handed to
 * CommonUtil.showErrorToask.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.MyHonorM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.CustomRecyclerView;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHonor2 extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_honor_name)
    TextView tvHonorName;
    @BindView(R.id.tv_honor_paiming)
    TextView tvHonorPaiming;
    @BindView(R.id.tv_honor_leiji)
    TextView tvHonorLeiji;
    @BindView(R.id.rec_honor)
    CustomRecyclerView recHonor;

    /**
     * Backing list for MyHonorAdapter. It is cleared and refilled on each response, so the adapter
     * built afterwards reads this same instance.
     */
    private List<MyHonorM.DataBean.ListBean> modelist = new ArrayList<>();
    private MyHonorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_honor2);
        ButterKnife.bind(this);
        changeTitle("荣誉榜");

        // Passes true as isLoading, which HonorData forwards as the last argument of
        // CallServer.add.
        HonorData(true);
    }

    /**
     * Builds a GET request to HttpIp.Public with the action name and a PeiSongId read from
     * preference key userID, then queues it with request id 0. mRequest is an inherited field, so
     * each call replaces the stored request.
     */
    public void HonorData(boolean isLoading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_RongYuBang");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener
                (this, true, MyHonorM.class) {
            @Override
            public void doWork(Object o, String code) {
                MyHonorM model = (MyHonorM) o;

                // The avatar URL is HttpIp.IP_IMG followed by the image path from the response,
                // center-cropped into ivHead.
                Glide.with(MyHonor2.this.baseContext)
                        .load(HttpIp.IP_IMG + model.getData().getImage())
                        .centerCrop()
                        .into(ivHead);
                System.out.println("===========headImg:" + HttpIp.IP_IMG + model.getData().getImage());
                // The name row shows the mobile number saved in preferences, not a field of the
                // response.
                tvHonorName.setText(PreferencesUtils.getString(MyHonor2.this.baseContext,"mobile"));
                // Rank and order count are shown as the number followed by the literal suffix, so
                // a PaiMing of 3 displays as "3" plus that suffix.
                tvHonorPaiming.setText(model.getData().getPaiMing()+"名");
                tvHonorLeiji.setText(model.getData().getAllOrder()+"个");

                // modelist is assigned once and never reassigned, so this check always passes.
                // Clearing keeps a repeated response from appending duplicate rows.
                if (modelist != null) {
                    modelist.clear();
                }
                modelist.addAll(model.getData().getList());

                // The layout manager and adapter are recreated on every success, and the new
                // adapter wraps the refilled modelist.
                recHonor.setLayoutManager(new LinearLayoutManager(MyHonor2.this.baseContext));
                adapter = new MyHonorAdapter(MyHonor2.this.baseContext, R.layout.item_myhonor, modelist);
                recHonor.setAdapter(adapter);
            }

            // Runs the base handling first, then shows the msg field of the raw JSON only for code
            // "0". A missing msg raises JSONException, which is only printed.
            @Override
            public void onFinally(JSONObject response, String code) {
                super.onFinally(response, code);
                if (code.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(MyHonor2.this.baseContext, response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isLoading);
    }

    /**
     * Binds each ListBean to item_myhonor, filling the rank badge, name, PeiSongId, order count
     * and avatar.
     */
    class MyHonorAdapter extends CommonAdapter<MyHonorM.DataBean.ListBean> {

        public MyHonorAdapter(Context context, int layoutId, List<MyHonorM.DataBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MyHonorM.DataBean.ListBean dataBean, int position) {
            ImageView ivlab=holder.getView(R.id.iv_honor_lab);
            ImageView ivhead=holder.getView(R.id.iv_honor_headimg);
            TextView tvlab=holder.getView(R.id.tv_honor_lab);

            // Layout positions 0, 1 and 2 show the no1, no2 and no3 images and hide the text
            // label. From position 3 on, the image is hidden and the text label shows. Every
            // branch sets both visibilities because holders are reused for other positions.
            if (holder.getLayoutPosition()==0){
                ivlab.setVisibility(View.VISIBLE);
                tvlab.setVisibility(View.GONE);
                ivlab.setBackgroundResource(R.mipmap.no1);
            }else if (holder.getLayoutPosition()==1){
                ivlab.setVisibility(View.VISIBLE);
                tvlab.setVisibility(View.GONE);
                ivlab.setBackgroundResource(R.mipmap.no2);
            }else if (holder.getLayoutPosition()==2){
                ivlab.setVisibility(View.VISIBLE);
                tvlab.setVisibility(View.GONE);
                ivlab.setBackgroundResource(R.mipmap.no3);
            }else {
                ivlab.setVisibility(View.GONE);
                tvlab.setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.tv_honor_user,dataBean.getName());
            // getPeiSongId is concatenated with an empty string to turn it into a String, while
            // getAllOrder is passed to setText as it is.
            holder.setText(R.id.tv_honor_gonghao,dataBean.getPeiSongId()+"");
            holder.setText(R.id.tv_honor_pdNum,dataBean.getAllOrder());

            // The label is the 1-based rank, so position 4 shows 5. It is visible only for
            // positions 3 and up.
            tvlab.setText((position+1)+"");
            Glide.with(MyHonor2.this.baseContext)
                    .load(HttpIp.IP_IMG + dataBean.getImage())
                    .into(ivhead);
        }
    }

    /**
     * Overrides of the inherited network callbacks; nothing happens here on connect or on
     * disconnect.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
