/*
 * Shows the invitation screen, which shares one of two links through the share SDK's bottom share
 * board. On creation it sends two Get_QRCode requests that differ only in Flag: 0 fills userUrl
 * and 1 fills paonanUrl. If the returned href ends in .jpg or .png, it is treated as a QR image
 * and posted to an external decoding service, and the decoded raw text becomes the link; otherwise
 * the href is the link itself. Results arrive asynchronously, and a button tapped before its link
 * is set does nothing. Each resume also checks the external storage write permission.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.ErWeiMa_M;
import com.selnolin.ShanDianPaoTui_Service.beans.TuiJianImgM;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener3;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请
 */

public class Recomment extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; both buttons route to onClick.
     */
    @BindView(R.id.btn_user_recomment)
    Button btnUserRecomment;
    @BindView(R.id.btn_runman_recomment)
    Button btnRunmanRecomment;

    /**
     * The share links stay null until their request chain finishes, and while a link is null its
     * button's tap is ignored.
     */
    private String userUrl;
    private String paonanUrl;
    /**
     * Full address of the QR picture, HttpIp.IP2 plus the returned href; set only when the href
     * ends in .jpg or .png.
     */
    private String userUrl_img;
    private String paonanUrl_img;
    /**
     * Holds the single permission that checkStoragePermission checks and requests.
     */
    private String mPermission;
    /**
     * Never reset, so after the first request this instance does not ask again, even if the user
     * denied it.
     */
    private boolean permissionAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomment);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        init_title("邀请");

        // The two requests are independent and may finish in either order; each callback writes
        // only its own fields.
        getData(false);
        getData2(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkStoragePermission();
    }

    //检查存储权限
    private void checkStoragePermission() {
        // After the loop, mPermission holds the last entry of the array, and only that permission
        // is checked and requested.
        String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (int i = 0; i < mPermissionList.length; i++) {
            mPermission = mPermissionList[i];
        }
        // Below API 23 permissions are granted at install time, so nothing is checked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, mPermission);
            // 每次打开页面只申请一次：权限对话框关闭后页面会再次 onResume
            if (permissionCheck != PackageManager.PERMISSION_GRANTED && !permissionAsked) {
                permissionAsked = true;
                // Both branches send the same request with code 0; the rationale branch only shows
                // a short toast first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, mPermission)) {
                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this, new String[]{mPermission}, 0);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{mPermission}, 0);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // An empty grantResults, as when the request is interrupted, counts as a denial; a
                // grant needs no action here.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_user_recomment, R.id.btn_runman_recomment})
    public void onClick(View view) {
        // Each button shares its own link; ShareErWeiMa does nothing if that link has not loaded
        // yet.
        switch (view.getId()) {
            case R.id.btn_user_recomment:
                ShareErWeiMa(userUrl);
                break;
            case R.id.btn_runman_recomment:
                ShareErWeiMa(paonanUrl);
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Only logs results and errors; a share that starts or is cancelled is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Wraps url in a web share card with the app logo as thumbnail and a fixed title and
     * description, then opens the share board limited to four platforms; a null url returns at
     * once without telling the user.
     */
    public void ShareErWeiMa(String url) {
        if (url == null) {
            return;
        }
        UMImage image = new UMImage(this, R.mipmap.mlogo);
        UMWeb web = new UMWeb(url);
        web.setThumb(image);  //缩略图
        web.setTitle("闪电飞侠");//标题
        web.setDescription("轻松赚大钱，赶紧来加入；推荐内容：闪电买、闪电送、闪电取，闪电摩的，闪电帮忙，闪电排队，不用60分钟到全城，早用早方便，早用早省钱。");//描述

        // The board sits at the bottom, with circular item backgrounds and no cancel button, title
        // or indicator.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(false);
        config.setTitleVisibility(false);
        config.setIndicatorVisibility(false);

        new ShareAction(Recomment.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open(config);
    }

    /**
     * 跑男邀请
     */
    private void getData(final boolean isloading) {
        // Flag 1 selects the link stored in paonanUrl, and PeiSongId is the stored userID;
        // getData2 sends the same request with Flag 0.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_QRCode");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        mRequest.add("Flag", "1");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, TuiJianImgM.class) {
            @Override
            public void doWork(Object data, String msgcode) {
                TuiJianImgM model_paonan = (TuiJianImgM) data;

                // The last four characters of QRHref pick the case. An href ending in "qr.png"
                // yields ".png", so HttpIp.IP2 is prefixed and getPaoNanUrl decodes the image. Any
                // other ending, including upper-case ".PNG", is used directly as the link. An href
                // shorter than four characters makes substring throw.
                String img = model_paonan.getData().getQRHref().substring(model_paonan.getData().getQRHref().length() - 4, model_paonan.getData().getQRHref().length());
                if (img.equals(".jpg") || img.equals(".png")) {
                    paonanUrl_img = HttpIp.IP2 + model_paonan.getData().getQRHref();
                    getPaoNanUrl(paonanUrl_img, true);
                } else {
                    paonanUrl = model_paonan.getData().getQRHref();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String msgcode) {
                super.onFinally(obj, msgcode);
                // For this listener a msgcode of "0" means failure and shows the server's msg; a
                // JSONException reading msg is only printed.
                if (msgcode.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, obj.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isloading);
    }

    /**
     * 用户邀请
     */
    private void getData2(final boolean isloading) {
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.GET);
        mRequest.add("action", "Get_QRCode");
        mRequest.add("PeiSongId", PreferencesUtils.getString(baseContext, "userID"));
        mRequest.add("Flag", "0");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener(this, true, TuiJianImgM.class) {
            @Override
            public void doWork(Object data, String msgcode) {
                TuiJianImgM model_user = (TuiJianImgM) data;
                // Same test as in getData, but the decoded link goes to userUrl through
                // getUserUrl.
                String img = model_user.getData().getQRHref().substring(model_user.getData().getQRHref().length() - 4, model_user.getData().getQRHref().length());
                if (img.equals(".jpg") || img.equals(".png")) {
                    userUrl_img = HttpIp.IP2 + model_user.getData().getQRHref();
                    getUserUrl(userUrl_img, true);
                } else {
                    userUrl = model_user.getData().getQRHref();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String msgcode) {
                super.onFinally(obj, msgcode);
                if (msgcode.equals("0")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, obj.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isloading);
    }

    /**
     * 解析二维码
     */
    public void getUserUrl(String url, final boolean isLoading) {
        // Posts the image address to an external QR decoding service, and the decoded raw text
        // becomes userUrl.
        mRequest = NoHttp.createStringRequest("http://api.wwei.cn/dewwei.html", RequestMethod.POST);
        mRequest.add("data", url);
        mRequest.add("apikey", "YOUR_WWEI_API_KEY");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener3(this, true, ErWeiMa_M.class) {
            @Override
            public void doWork(Object data, String msgcode) {
                ErWeiMa_M model = (ErWeiMa_M) data;
                userUrl = model.getData().getRaw_text();
            }

            @Override
            public void onFinally(JSONObject obj, String msgcode) {
                super.onFinally(obj, msgcode);
                // The decoding listener reports failure as "-1", not the "0" used by the
                // Get_QRCode listeners.
                if (msgcode.equals("-1")) {
                    try {
                        CommonUtil.showErrorToask(baseContext, obj.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, isLoading);
    }

    /**
     * 解析二维码
     */
    public void getPaoNanUrl(String url, final boolean isLoading) {
        mRequest = NoHttp.createStringRequest("http://api.wwei.cn/dewwei.html", RequestMethod.POST);
        mRequest.add("data", url);
        mRequest.add("apikey", "YOUR_WWEI_API_KEY");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener3(this, true, ErWeiMa_M.class) {
            @Override
            public void doWork(Object data, String msgcode) {
                ErWeiMa_M model = (ErWeiMa_M) data;
                // Appending "" turns a null raw text into the string "null", so paonanUrl is never
                // null after this runs, unlike userUrl in getUserUrl.
                paonanUrl = model.getData().getRaw_text() + "";
            }

            @Override
            public void onFinally(JSONObject obj, String msgcode) {
                super.onFinally(obj, msgcode);
                if (msgcode.equals("-1")) {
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
