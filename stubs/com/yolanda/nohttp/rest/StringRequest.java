// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest, not served on Maven Central): a request
// whose result is the response body as a String.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(String body) {
        return body;
    }
}
