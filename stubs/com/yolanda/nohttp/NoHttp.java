// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp, not served on Maven Central): the entry point.
// Requests are sent for real over HttpURLConnection by rest.RequestQueue.
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

public class NoHttp {

    private NoHttp() {
    }

    /** 文本请求：响应体按 UTF-8 读成 String。 */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    /** 新的请求队列（几个工作线程）。 */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }
}
