// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest, not served on Maven Central): sends the
// requests for real over java.net.HttpURLConnection on a few worker threads and calls the
// listener on the main looper (onStart, then onSucceed or onFailed, then onFinish).
// A cancelled request delivers nothing more. HTTP codes >= 400 and I/O errors go to onFailed.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private static final int TIMEOUT_MILLIS = 10_000;

    private final ExecutorService executor;

    public RequestQueue(int threads) {
        executor = Executors.newFixedThreadPool(threads, r -> {
            Thread t = new Thread(r, "NoHttp-worker");
            t.setDaemon(true);
            return t;
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!request.isCanceled()) listener.onStart(what);
        });
        executor.execute(() -> {
            if (request.isCanceled()) return;
            long begin = System.currentTimeMillis();
            int code = -1;
            String body = null;
            Exception error = null;
            try {
                HttpURLConnection conn = open(request);
                code = conn.getResponseCode();
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                body = in == null ? "" : readUtf8(in);
                conn.disconnect();
                if (code >= 400) error = new IOException("HTTP " + code + ": " + body);
            } catch (Exception e) {
                error = e;
            }
            final long millis = System.currentTimeMillis() - begin;
            final int responseCode = code;
            final String text = body;
            final Exception exception = error;
            main.post(() -> {
                if (request.isCanceled()) return;
                if (exception == null) {
                    T result;
                    try {
                        result = request.parseResponse(text);
                    } catch (RuntimeException e) {
                        listener.onFailed(what, request.url(), null, e, responseCode, millis);
                        listener.onFinish(what);
                        return;
                    }
                    listener.onSucceed(what, new Response<>(request.url(), responseCode, result, millis));
                } else {
                    listener.onFailed(what, request.url(), null, exception, responseCode, millis);
                }
                listener.onFinish(what);
            });
        });
    }

    /** 停止工作线程：还没发出的请求不再发送。 */
    public void stop() {
        executor.shutdownNow();
    }

    private static HttpURLConnection open(Request<?> request) throws IOException {
        String params = request.encodedParams();
        String url = request.url();
        boolean post = request.getRequestMethod() == RequestMethod.POST;
        if (!post && !params.isEmpty()) {
            url += (url.indexOf('?') >= 0 ? "&" : "?") + params;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MILLIS);
        conn.setReadTimeout(TIMEOUT_MILLIS);
        conn.setRequestMethod(post ? "POST" : "GET");
        conn.setRequestProperty("Accept-Charset", "UTF-8");
        if (post) {
            byte[] bytes = params.getBytes(StandardCharsets.UTF_8);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
        }
        return conn;
    }

    private static String readUtf8(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = is.read(b)) != -1) buf.write(b, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
