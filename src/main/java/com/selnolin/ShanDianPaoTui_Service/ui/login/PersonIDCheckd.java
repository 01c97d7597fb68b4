/*
 * Collects a person's name, ID number, a cropped head photo and three identity photos, then sends
 * them all in one POST request. The head photo comes from the camera (request 12) or the album
 * (REQUEST_TO_PHOTOALBUM). Either path goes through the crop screen (REQUEST_TO_PHOTOCUTED) and
 * ends as Base64 text in myHeadImg. The identity photos are picked through ImageSelector from the
 * grid adapter, and their paths land in imagesPath, which the adapter shares and renders.
 * onTextChanged gates the submit button, onClick validates everything in order, and postMyMess
 * sends the request; on success it opens LoginActivity and finishes this screen.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.base.BaseActivity;
import com.selnolin.ShanDianPaoTui_Service.beans.ShenQingModel;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.nohttp.CustomHttpListener;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import hei.permission.PermissionActivity;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonIDCheckd extends BaseActivity {

    @BindView(R.id.img_head_idcheck)
    RoundedImageView imgHeadIdcheck;
    @BindView(R.id.lay_head_idcheck)
    LinearLayout layHeadIdcheck;
    @BindView(R.id.edit_name_idcheck)
    EditText editNameIdcheck;
    @BindView(R.id.edit_idnum_idcheck)
    EditText editIdnumIdcheck;
    @BindView(R.id.img_01_idcheck)
    ImageView img01Idcheck;
    @BindView(R.id.img_02_idcheck)
    ImageView img02Idcheck;
    @BindView(R.id.img_03_idcheck)
    ImageView img03Idcheck;
    @BindView(R.id.btn_submit_idcheck)
    Button btnSubmitIdcheck;
    /**
     * The camera writes its photo to this file under external storage, and the request-12 branch
     * reads the same file back to crop it.
     */
    private static final String fileName = "head.jpg";
    private File tempFile;
    private Intent intent;
    /**
     * Request codes routed in onActivityResult; the camera launch uses the literal 12 instead of a
     * named constant.
     */
    private static final int REQUEST_TO_PHOTOALBUM = 260;
    private static final int REQUEST_TO_PHOTOCUTED = 207;
    private String userID;
    /**
     * Base64 of the uncropped-shape crop bitmap; stays null until a crop result arrives, blocks
     * submit while empty and is sent as Image1.
     */
    private String myHeadImg;
    /**
     * Set before the first camera permission request and never reset here, so each activity
     * instance asks at most once even though onResume repeats.
     */
    private boolean permissionAsked;
    /**
     * Also used as the permission request code matched in onRequestPermissionsResult.
     */
    protected static final int TAKE_PICTURE = 0;
    protected static final int CHOOSE_PICTURE = 1;
    private ApplyAdapter madapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Identity photo paths plus a "-1" placeholder tile; the same list object is passed to
     * ApplyAdapter, so edits through mDatas change this list. While fewer than three photos exist,
     * the placeholder sits at the end: [] → ["-1"], after picking two → ["a","b","-1"], after a
     * third → ["a","b","c"].
     */
    List<String> imagesPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_idcheckd);
        // Binding must happen before initView, which touches the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        init_title("提交资料");
        initWidget();
        // Sent as PeiSongId; null if the starting intent has no "userID" extra.
        userID = getIntent().getStringExtra("userID");

        // Registering this activity as the watcher makes onTextChanged below run for edits in
        // either field.
        editIdnumIdcheck.addTextChangedListener(this);
        editNameIdcheck.addTextChangedListener(this);

        // The button starts gray and unclickable until both text fields are non-empty.
        btnSubmitIdcheck.setBackgroundResource(R.drawable.bg_btn_gray);
        btnSubmitIdcheck.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but permissionAsked limits it to one request.
        checkStoragePermission();
    }

    private void initImagePicker() {
        ImageSelector imageSelector = ImageSelector.getInstance();
        imageSelector.setSelectModel(1);
        imageSelector.setToolbarColor(ContextCompat.getColor(baseContext, R.color.mainRed));
        imageSelector.setShowCamera(true);
        imageSelector.setMaxCount(1);
        imageSelector.setGridColumns(3);
        imageSelector.startSelect(baseContext);
    }

    private void initWidget() {
        // Seeds the placeholder so the grid first shows a single add-photo tile.
        imagesPath.add("-1");

        recyclerView.setLayoutManager(new GridLayoutManager(baseContext, 4));
        madapter = new ApplyAdapter(PersonIDCheckd.this, R.layout.item_apply_img, imagesPath);
        recyclerView.setAdapter(madapter);
    }

    @Override
    @OnClick({R.id.lay_head_idcheck, R.id.btn_submit_idcheck,R.id.img_01_idcheck, R.id.img_02_idcheck, R.id.img_03_idcheck})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lay_head_idcheck:
                // The base class checkPermission takes a callback, and the action sheet opens from
                // superPermission once camera permission is held.
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        ActionSheetDialog();
                    }
                }, R.string.camera, Manifest.permission.CAMERA);
                break;

            case R.id.btn_submit_idcheck:
                String IDCard = editIdnumIdcheck.getText().toString().trim();
                String myname = editNameIdcheck.getText().toString().trim();

                // The checks run in this order, and the first failure shows a warning toast and
                // stops the submit.
                if (TextUtils.isEmpty(myHeadImg)) {
                    CommonUtil.showWarnToask(baseContext,"请上传本人头像");
                    return;
                }

                if (TextUtils.isEmpty(myname)) {
                    CommonUtil.showWarnToask(baseContext,"请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(IDCard)) {
                    CommonUtil.showWarnToask(baseContext,"请输入身份证号码");
                    return;
                }

                try {
                    if (!LUtils.IDCardValidate(IDCard)) {
                        CommonUtil.showWarnToask(baseContext,"请输入有效身份证号码");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Exactly three real paths are required. Two photos give size 3 with "-1" at index
                // 2 and are caught here; one photo gives size 2 and is caught by the next check.
                if (imagesPath.size()==3 && imagesPath.get(2).equals("-1")) {
                    CommonUtil.showWarnToask(baseContext,"请依次上3张传身份证明照片");
                    return;
                }

                if (imagesPath.size()!=3) {
                    CommonUtil.showWarnToask(baseContext,"请依次上3张传身份证明照片");
                    return;
                }

                // postMyMess reads the text fields again instead of taking these locals.
                postMyMess(true);
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the image selector
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> images = data.getStringArrayListExtra("selected_result");
                if (images != null) {
                    // remove(Object) drops the first matching "-1".
                    if (imagesPath.contains("-1")) imagesPath.remove("-1");
                    imagesPath.addAll(images);
                    if (imagesPath.size()<3) imagesPath.add("-1");
                    madapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:// 当选择拍照时调用
                    // Rebuilds the same external-storage path the camera was told to write to,
                    // then sends it to crop.
                    tempFile = new File(Environment.getExternalStorageDirectory(), "/" + fileName);
                    cutImage(Uri.fromFile(tempFile));
                    break;
                case REQUEST_TO_PHOTOALBUM:// 当选择从本地获取图片时
                    // 做非空判断，当我们觉得不满意想重新剪裁的时候便不会报异常
                    if (data != null) {
                        Uri uri = data.getData();
                        cutImage(uri);
                    }
                    break;
                // 调用剪裁后返回的数据
                case REQUEST_TO_PHOTOCUTED:
                    try {
                        // With return-data set, the cropped bitmap arrives in the "data" extra.
                        // Only the display copy is rounded, while the unrounded bitmap is encoded.
                        // Any exception here is printed and leaves myHeadImg as it was.
                        Bitmap bitmap = data.getParcelableExtra("data");
                        Bitmap drawable = CommonUtil.toRoundBitmap(bitmap);
                        imgHeadIdcheck.setImageBitmap(drawable);

                        myHeadImg = CommonUtil.bitmapToBase64(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Position 0 launches the camera with request 12, and position 1 opens the album picker with
     * REQUEST_TO_PHOTOALBUM; either choice dismisses the sheet.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍照", "从手机相册中选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContext, stringItems, null);
        dialog.itemTextColor(Color.parseColor("#000000"))
                .itemTextSize(14.5f)
                .cancelText(Color.parseColor("#000000"))
                .cancelTextSize(14.5f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                switch (position) {
                    case 0:// 拍照
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 判断存储卡是否可以用，可用进行存储
                        if (isExistSd()) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment
                                            .getExternalStorageDirectory(), fileName)));
                        }
                        startActivityForResult(intent, 12);
                        break;
                    case 1:// 本地相册
                        PersonIDCheckd.this.intent = new Intent(Intent.ACTION_PICK);
                        PersonIDCheckd.this.intent.setType("image/*");
                        startActivityForResult(PersonIDCheckd.this.intent, REQUEST_TO_PHOTOALBUM);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 判断sdcard是否被挂载
     */
    private boolean isExistSd() {
        // Only the MEDIA_MOUNTED state counts as available; any other state returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 剪切图片
     */
    public void cutImage(Uri uri) {
        // Asks for a square 1:1 crop scaled to 150×150 and returned inline as a bitmap, which the
        // REQUEST_TO_PHOTOCUTED branch reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_PHOTOCUTED);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request code is handled; a denial shows a long toast, and nothing here
        // asks again.
        switch (requestCode) {
            case TAKE_PICTURE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                Toast.makeText(PersonIDCheckd.this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }
    }

    private void checkStoragePermission() {
        // Runtime permission checks apply only from API 23 (M); older devices skip this block
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);

            // 每次打开页面只申请一次：权限对话框关闭后页面会再次 onResume
            if (permissionCheck != PackageManager.PERMISSION_GRANTED && !permissionAsked) {
                permissionAsked = true;
                // Both branches make the same request; the rationale branch only adds a short
                // toast first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, TAKE_PICTURE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, TAKE_PICTURE);
                }
            }
        }
    }

    public void postMyMess(boolean isLoading){
        String IDCard = editIdnumIdcheck.getText().toString().trim();
        String myname = editNameIdcheck.getText().toString().trim();

        // mRequest is a field from the base activity that is replaced on each call. Image1 is the
        // head photo, and Image2–Image4 are the three paths converted by LUtils.MbitmapToBase64.
        // get(0..2) needs three entries, which onClick guarantees before calling.
        mRequest = NoHttp.createStringRequest(HttpIp.Public, Const.POST);
        mRequest.add("action", "Inser_PeiSongData");
        mRequest.add("PeiSongId", userID);
        mRequest.add("Name", myname);
        mRequest.add("IdCarNum", IDCard);
        mRequest.add("Image1", myHeadImg);
        mRequest.add("Image2", LUtils.MbitmapToBase64(imagesPath.get(0)));
        mRequest.add("Image3", LUtils.MbitmapToBase64(imagesPath.get(1)));
        mRequest.add("Image4", LUtils.MbitmapToBase64(imagesPath.get(2)));

        // doWork receives the parsed ShenQingModel, shows its message, opens LoginActivity,
        // finishes this screen and also finishes Const.main when it is set.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShenQingModel>(this, true,ShenQingModel.class) {
            @Override
            public void doWork(ShenQingModel shenQingModel, String code) {
                CommonUtil.showToask(baseContext,shenQingModel.getMsg());
                startActivity(LoginActivity.class);
                baseContext.finish();
                if (null != Const.main) Const.main.finish();
            }

            @Override
            public void onFinally(JSONObject jo,String code) {
                super.onFinally(jo, code);
                if (code.equals("0")){
                    try {
                        CommonUtil.showErrorToask(baseContext, jo.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },true,isLoading);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        String name = editNameIdcheck.getText().toString().trim();
        String idCard = editIdnumIdcheck.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)){
            btnSubmitIdcheck.setClickable(false);
            btnSubmitIdcheck.setBackgroundResource(R.drawable.bg_btn_gray);
        }else {
            btnSubmitIdcheck.setClickable(true);
            btnSubmitIdcheck.setBackgroundResource(R.drawable.bg_btn_mainred);
        }

    }

    /**
     * Renders each imagesPath entry as a grid tile. Edits go through mDatas, the same list the
     * activity reads at submit time.
     */
    private class ApplyAdapter extends CommonAdapter<String> {

        public ApplyAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(final ViewHolder holder, final String info, int position) {
            ImageView iv_img = holder.getView(R.id.iv_item_apply_img);
            ImageView iv_del = holder.getView(R.id.iv_item_apply_img_del);

            // "-1" marks the add-photo placeholder
            if (TextUtils.equals("-1", info)) {
                iv_del.setVisibility(View.INVISIBLE);
                iv_img.setImageResource(R.mipmap.upload_photo);
            } else {
                iv_del.setVisibility(View.VISIBLE);
                // Glide loads the file path and falls back to the mymoren image if loading fails.
                Glide.with(mContext).load(info).error(R.mipmap.mymoren).centerCrop().into(iv_img);
            }

            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first entry equal to this path, then appends the placeholder if
                    // none exists. Example: ["a","b","c"] minus "b" gives ["a","c","-1"].
                    mDatas.remove(info);
                    if (!mDatas.contains("-1")) {
                        mDatas.add("-1");
                    }
                    notifyDataSetChanged();
                }
            });

            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the placeholder tile opens the selector. The max count is 3 minus its
                    // position, so a placeholder at position 1 allows two more photos. The picks
                    // return through the REQUEST_SELECT_IMAGE branch of onActivityResult.
                    if (TextUtils.equals("-1", info)) {
                        ImageSelector imageSelector = ImageSelector.getInstance();
                        imageSelector.setSelectModel(1);
                        imageSelector.setToolbarColor(ContextCompat.getColor(mContext, R.color.mainRed));
                        imageSelector.setShowCamera(true);
                        imageSelector.setMaxCount(3 - holder.getLayoutPosition());
                        imageSelector.setGridColumns(4);
                        imageSelector.startSelect(mContext);
                    }
                }
            });

        }

    }

}
