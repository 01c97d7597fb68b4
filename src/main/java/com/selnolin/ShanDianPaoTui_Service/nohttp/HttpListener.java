package com.selnolin.ShanDianPaoTui_Service.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * Callback pair for a queued request. T is the response body type, and the CustomHttpListener
 * classes fix it to String.
 */
public interface HttpListener<T> {

    /**
     * 成功请求
     *
     * @param what     ：请求标志。
     * @param response ：服务器响应结果。
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 失败请求
     *
     * @param what          请求标志。
     * @param url           请求地址。
     * @param tag           标志
     * @param exception     错误消息。
     * @param responseCode  服务器响应码。
     * @param networkMillis 请求花费的时间。
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

}
