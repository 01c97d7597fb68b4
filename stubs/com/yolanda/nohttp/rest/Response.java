// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest, not served on Maven Central): a response
// (result, HTTP code, time taken).
package com.yolanda.nohttp.rest;

public class Response<T> {

    private final String url;
    private final int responseCode;
    private final T result;
    private final long networkMillis;

    Response(String url, int responseCode, T result, long networkMillis) {
        this.url = url;
        this.responseCode = responseCode;
        this.result = result;
        this.networkMillis = networkMillis;
    }

    public T get() {
        return result;
    }

    public int responseCode() {
        return responseCode;
    }

    public String url() {
        return url;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
