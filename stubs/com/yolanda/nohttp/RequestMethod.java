// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp, not served on Maven Central): the request method.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
