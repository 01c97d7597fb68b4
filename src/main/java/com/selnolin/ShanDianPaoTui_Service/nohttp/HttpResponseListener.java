/*
 * Bridges NoHttp callbacks to an HttpListener and manages an optional WaitDialog. The constructor
 * builds the dialog only when asked, onStart shows it, onFinish closes it, and cancelling it
 * cancels the request. onSucceed and onFailed pass their arguments straight to the callback when
 * one was given. CallServer.add creates one of these per request, so each dialog belongs to
 * exactly one request.
 */
package com.selnolin.ShanDianPaoTui_Service.nohttp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * 请求回调：负责等待框的显示与关闭，并把结果转给 {@link HttpListener}
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {

    /**
     * onStart also uses this to decide whether the dialog may be shown, since only an Activity
     * context qualifies.
     */
    private Context mContext;
    /**
     * Dialog
     */
    private WaitDialog mWaitDialog;
    /**
     * Request
     */
    private Request<?> mRequest;
    /**
     * 结果回调
     */
    private HttpListener<T> callback;
    /**
     * 是否显示dialog
     */
    private boolean isLoading;

    /**
     * @param context      context用来实例化dialog
     * @param request      请求对象
     * @param httpCallback 回调对象
     * @param canCancel    是否允许用户取消请求
     * @param isLoading    是否显示dialog
     */
    public HttpResponseListener(Context context, Request<?> request, HttpListener<T> httpCallback, boolean canCancel,
                                boolean isLoading) {
        this.mContext = context;
        this.mRequest = request;
        this.callback = httpCallback;
        this.isLoading = isLoading;
        // With a null context or isLoading false, mWaitDialog stays null, and both onStart and
        // onFinish skip all dialog work.
        if (context != null && isLoading) {
            mWaitDialog = new WaitDialog(context);
            mWaitDialog.setCancelable(canCancel);
            mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The dialog can only be cancelled when canCancel was true; doing so cancels
                    // the paired request.
                    mRequest.cancel();
                }
            });
        }
    }

    /**
     * 开始请求, 这里显示一个dialog
     */
    @Override
    public void onStart(int what) {
        if (isLoading && mWaitDialog != null && !mWaitDialog.isShowing() && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Showing a dialog on a finishing or destroyed Activity can fail with a window error,
            // so it is skipped in that case.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                mWaitDialog.show();
            }
        }
    }

    /**
     * 结束请求, 这里关闭dialog
     */
    @Override
    public void onFinish(int what) {
        // This checks only the dialog's own state, not isLoading, so any dialog that is showing
        // gets closed.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 成功回调
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        if (callback != null) {
            callback.onSucceed(what, response);
        }
    }

    /**
     * 失败回调
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if (callback != null) {
            callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
        }
    }

}
