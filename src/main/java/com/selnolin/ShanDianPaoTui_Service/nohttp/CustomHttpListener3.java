/*
 * Parses a NoHttp string response as JSON and treats a status of "1" as success. Only then, with
 * Gson mode on and a target class given, is the whole response converted by Gson and handed to
 * doWork. The finally block shows msg for other statuses when Gson is off and passes the object
 * and status to onFinally.
 */
package com.selnolin.ShanDianPaoTui_Service.nohttp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.selnolin.ShanDianPaoTui_Service.utils.LUtils;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomHttpListener3 implements HttpListener<String> {

    private Context context;
    private boolean isGson;
    private Class<?> dataM;
    private JSONObject object;

    public CustomHttpListener3(Context context, boolean isGson, Class<?> dataM) {
        this.context = context;
        this.isGson = isGson;
        this.dataM = dataM;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.i("onSucceed", "请求成功：\n" + response.get());
        System.out.println("Url:================" + response.toString());
        try {
            object = new JSONObject(response.get());
            // With Gson off or dataM null, doWork is never called, so subclasses must rely on
            // onFinally alone.
            if ("1".equals(object.getString("status")) && isGson && dataM != null) {
                Gson gson = new Gson();
                doWork(gson.fromJson(object.toString(), dataM), object.getString("status"));
                Log.i("isGo", "true");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                // If parsing failed, object is null; the NullPointerException is caught, so
                // onFinally is not reached.
                if (!isGson && !"1".equals(object.getString("status"))) {
                    LUtils.showToask(context, object.getString("msg"));
                }
                onFinally(object, object.getString("status"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void doWork(Object data, String code);

    /**
     * The msgcode parameter receives the status value here, e.g. "1" on success.
     */
    public void onFinally(JSONObject object,String msgcode){
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long
            networkMillis) {
        Log.i("onFailed", "请求失败：\n" + exception.getMessage());
    }


}
