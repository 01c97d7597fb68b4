/*
 * Parses a NoHttp string response as JSON and routes it by its msgcode field to the subclass's
 * doWork and onFinally callbacks. A code of "0" never reaches doWork. Other codes reach doWork in
 * one of two ways: as a Gson-built instance of dataM when Gson mode is on and dataM is set, or
 * otherwise as a raw JSONObject, for codes "1" and "2" only. The parsed object is kept in a field
 * so the finally block can show its msg and call onFinally.
 */
package com.selnolin.ShanDianPaoTui_Service.nohttp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.selnolin.ShanDianPaoTui_Service.utils.CommonUtil;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomHttpListener<T> implements HttpListener<String> {

    private Context context;
    private boolean isGson;
    /**
     * Class that Gson fills in Gson mode; when it is null, a "0" code is shown as an error toast
     * here.
     */
    private Class<?> dataM;
    private JSONObject object;

    public CustomHttpListener(Context context, boolean isGson, Class<?> dataM) {
        this.context = context;
        this.isGson = isGson;
        this.dataM = dataM;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.i("onSucceed", "请求成功：\n" + response.get());
        System.out.println("================" + response.toString());
        try {
            object = new JSONObject(response.get());
            if (dataM == null && "0".equals(object.getString("msgcode"))){
                CommonUtil.showErrorToask(context, object.getString("msg"));
            } else if (!"0".equals(object.getString("msgcode"))) {
                if (isGson && dataM != null) {
                    Gson gson = new Gson();
                    // The whole response, not only data, becomes one dataM instance; the cast to T
                    // is unchecked, so the subclass must expect dataM's type.
                    doWork((T) gson.fromJson(object.toString(), dataM), object.getString("msgcode"));
                    Log.i("isGo", "true");
                } else {
                    if ("1".equals(object.getString("msgcode"))) {
                        // E.g. {"msgcode":"1","data":{"a":1}} passes {"a":1}; with no data key,
                        // the whole response is passed.
                        if (!object.isNull("data")) {
                            doWork((T) object.getJSONObject("data"), object.getString("msgcode"));
                        } else {
                            doWork((T) object, object.getString("msgcode"));
                        }
                    }

                    if ("2".equals(object.getString("msgcode"))) {
                        doWork((T) object.getJSONObject("data"), object.getString("msgcode"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                // Without Gson, every non-"0" code also shows msg; a null object from a failed
                // parse throws NullPointerException, caught below, so onFinally is skipped.
                if (!isGson && !"0".equals(object.getString("msgcode"))) {
                    CommonUtil.showErrorToask(context, object.getString("msg"));
                }
                onFinally(object, object.getString("msgcode"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void doWork(T data, String code);

    public void onFinally(JSONObject object,String msgcode){
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long
            networkMillis) {
        Log.i("onFailed", "请求失败：\n" + exception.getMessage());
    }


}
